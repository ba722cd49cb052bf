// Stand-in for the crash-reporting SDK's kit base class (the SDK is not served by any registry
// reachable here). A kit is what Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
