/*
 * Receives one sign-in outcome: the ID token on success, or the failure.
 */
package com.fenroto.auth;

public interface AuthCallback {
    void onSuccess(String s);

    void onError(Throwable error);
}
