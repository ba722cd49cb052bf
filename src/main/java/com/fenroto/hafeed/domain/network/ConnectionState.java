package com.fenroto.hafeed.domain.network;

import b.b.j.a_2;

import c.c.b.c_2;

import java.net.UnknownHostException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ConnectionState {
    private final a_2<Boolean> refreshing;

    @Inject
    public ConnectionState() {
        this.refreshing = a_2.a(false);
    }

    public final a_2<Boolean> isRefreshing() {
        return refreshing;
    }

    /**
     * Only UnknownHostException pushes true. Other errors are ignored, and nothing in this class
     * pushes false again.
     */
    public final void handleError(Throwable e) {
        c_2.b(e, "e");
        if(e instanceof UnknownHostException) {
            refreshing.onNext(true);
        }
    }
}
