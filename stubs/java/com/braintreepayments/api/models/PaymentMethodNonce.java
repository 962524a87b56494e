// Stand-in for the Braintree drop-in UI (a billing service, not rebuilt): it answers unpaid.
package com.braintreepayments.api.models;

/** The one-time reference to a payment method that the server charges. */
public class PaymentMethodNonce {

    private final String nonce;

    public PaymentMethodNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() {
        return nonce;
    }
}
