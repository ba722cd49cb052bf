/*
 * Plain JUnit tests with no Android runner. A fresh ConnectionState given an UnknownHostException
 * reports true from hasNetworkError. A timeout, a plain IOException and a generic Exception,
 * handled in turn, leave it false.
 */
package com.fenroto.hafeed.domain.network;

import org.junit.Test;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Only a missing host (no network) pushes true to hasNetworkError(); other failures leave it. */
public class ConnectionStateTest {
    @Test
    public void unknownHostPushesTrue() {
        ConnectionState state = new ConnectionState();
        state.handleError(new UnknownHostException("feed.example"));
        // Read straight after handleError with no wait, so the value must already be set when the
        // call returns.
        assertTrue(state.hasNetworkError().getValue());
    }

    @Test
    public void otherErrorsDoNot() {
        ConnectionState state = new ConnectionState();
        state.handleError(new SocketTimeoutException());
        state.handleError(new IOException("reset"));
        // Even the token failure message counts as a non-network error here.
        state.handleError(new Exception("token is not valid"));
        assertFalse(state.hasNetworkError().getValue());
    }
}
