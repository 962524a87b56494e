// Stand-in for the Braintree drop-in UI (a billing service, not rebuilt): it answers unpaid.
package com.braintreepayments.api.dropin;

import android.app.Activity;
import android.os.Bundle;

/** The payment screen: no payment can be made here, so it closes at once with RESULT_CANCELED. */
public class DropInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
