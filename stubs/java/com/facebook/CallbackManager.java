// Stand-in for the Facebook login SDK (a sign-in service, not rebuilt): nobody is signed in
// unless (test) code sets a current AccessToken.
package com.facebook;

import android.content.Intent;

/**
 * Routes activity results to Facebook callbacks. No Facebook screen runs here (LoginManager
 * answers its callback directly), so no result is Facebook's and onActivityResult returns false.
 */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
