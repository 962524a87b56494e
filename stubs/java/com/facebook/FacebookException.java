// Stand-in for the Facebook login SDK (a sign-in service, not rebuilt): nobody is signed in
// unless (test) code sets a current AccessToken.
package com.facebook;

/** A failed Facebook operation. */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
