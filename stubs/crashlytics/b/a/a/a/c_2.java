// Stand-in for the crash-reporting SDK's entry point (the SDK is not served by any registry
// reachable here): it keeps the kits it is started with for the process.
package b.a.a.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class c_2 {
    private static final List<i> kits = new ArrayList<>();

    public static synchronized void a(Context context, i... started) {
        kits.addAll(Arrays.asList(started));
    }

    public static synchronized <T extends i> T a(Class<T> type) {
        for (i kit : kits) {
            if (type.isInstance(kit)) {
                return type.cast(kit);
            }
        }
        return null;
    }
}
