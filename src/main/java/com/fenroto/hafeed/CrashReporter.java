package com.fenroto.hafeed;

import b.b.d.f;

/**
 * Keeps no state. INSTANCE is the one handler registered from App.onCreate.
 */
final class CrashReporter<T> implements f<Throwable> {
    public static final CrashReporter INSTANCE = new CrashReporter();

    CrashReporter() {
    }

    @Override
    public final void a(Throwable e) {
        com.crashlytics.android.a_2.a(e);
    }
}
