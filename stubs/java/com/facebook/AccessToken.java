// Stand-in for the Facebook login SDK (a sign-in service, not rebuilt): nobody is signed in
// unless (test) code sets a current AccessToken.
package com.facebook;

/** A Facebook access token; the current one is null while nobody is signed in. */
public class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }
}
