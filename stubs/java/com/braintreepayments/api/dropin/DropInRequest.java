// Stand-in for the Braintree drop-in UI (a billing service, not rebuilt): it answers unpaid.
package com.braintreepayments.api.dropin;

import android.content.Context;
import android.content.Intent;

/** Builds the intent that opens the payment screen. */
public class DropInRequest {

    public static final String EXTRA_CLIENT_TOKEN = "com.braintreepayments.api.dropin.EXTRA_CLIENT_TOKEN";

    private String clientToken;

    public DropInRequest clientToken(String clientToken) {
        this.clientToken = clientToken;
        return this;
    }

    /** The intent for startActivityForResult; the client token travels as EXTRA_CLIENT_TOKEN. */
    public Intent getIntent(Context context) {
        return new Intent(context, DropInActivity.class).putExtra(EXTRA_CLIENT_TOKEN, clientToken);
    }
}
