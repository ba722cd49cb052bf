/*
 * Logs each RxJava error handed to it as a non-fatal Crashlytics report; App installs the shared
 * INSTANCE as RxJava's global error handler.
 */
package com.fenroto.hafeed;

import io.reactivex.functions.Consumer;

final class CrashReporter implements Consumer<Throwable> {
    public static final CrashReporter INSTANCE = new CrashReporter();

    CrashReporter() {
    }

    @Override
    public final void accept(Throwable e) {
        com.crashlytics.android.Crashlytics.logException(e);
    }
}
