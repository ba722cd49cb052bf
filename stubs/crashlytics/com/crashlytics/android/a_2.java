// Stand-in for the crash-reporting SDK's reporting kit (the SDK is not served by any registry
// reachable here): a reported throwable is written to the log unless the kit's core is disabled
// or no kit was started.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.c.l;

public final class a_2 extends b.a.a.a.i {
    private final l core;

    private a_2(l core) {
        this.core = core;
    }

    public static void a(Throwable throwable) {
        a_2 kit = b.a.a.a.c_2.a(a_2.class);
        if (kit != null && !kit.core.disabled) {
            Log.e("CrashReporting", "Reported: " + throwable, throwable);
        }
    }

    public static final class a_3 {
        private l core = new l.a_2().a();

        public a_3 a(l core) {
            this.core = core;
            return this;
        }

        public a_2 a() {
            return new a_2(core);
        }
    }
}
