// Stand-in for the crash-reporting SDK's kit base class (the SDK is not served by any registry
// reachable here). A kit is what c_2.a starts.
package b.a.a.a;

public abstract class i {
}
