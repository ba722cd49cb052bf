// Stand-in for the crash-reporting SDK's core settings (the SDK is not served by any registry
// reachable here): only whether reporting is disabled.
package com.crashlytics.android.c;

public final class l {
    public final boolean disabled;

    private l(boolean disabled) {
        this.disabled = disabled;
    }

    public static final class a_2 {
        private boolean disabled;

        public a_2 a(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public l a() {
            return new l(disabled);
        }
    }
}
