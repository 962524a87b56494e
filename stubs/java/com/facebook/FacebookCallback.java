// Stand-in for the Facebook login SDK (a sign-in service, not rebuilt): nobody is signed in
// unless (test) code sets a current AccessToken.
package com.facebook;

/** Hears how a Facebook operation ended. */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
