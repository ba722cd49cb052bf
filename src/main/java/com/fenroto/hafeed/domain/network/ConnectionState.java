/*
 * Holds a network-error flag in a BehaviorSubject that starts at false, so each new subscriber
 * gets the current value at once. handleError sets the flag to true only for UnknownHostException;
 * other errors leave it unchanged.
 */
package com.fenroto.hafeed.domain.network;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

import java.net.UnknownHostException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ConnectionState {
    private final BehaviorSubject<Boolean> networkError;

    @Inject
    public ConnectionState() {
        this.networkError = BehaviorSubject.createDefault(false);
    }

    public final BehaviorSubject<Boolean> hasNetworkError() {
        return networkError;
    }

    public final void handleError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        if(e instanceof UnknownHostException) {
            networkError.onNext(true);
        }
    }
}
