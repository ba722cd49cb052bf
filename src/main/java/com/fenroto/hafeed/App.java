/*
 * Sets up crash reporting when the process starts, routes RxJava errors that have no other handler
 * to it, then builds the dependency graph and keeps it in a static field read through getGraph.
 */
package com.fenroto.hafeed;

import android.app.Application;

import io.fabric.sdk.android.Fabric;

import kotlin.jvm.internal.Intrinsics;

import com.fenroto.hafeed.di.AppComponent;
import com.fenroto.hafeed.di.AppModule;
import com.fenroto.hafeed.di.DaggerAppComponent;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

public final class App extends Application {
    private static AppComponent graph;

    public static final AppComponent getGraph() {
        AppComponent graph = App.graph;
        // Null means onCreate has not run yet, so this throws UninitializedPropertyAccessException
        // rather than handing back null.
        if (graph == null) {
            Intrinsics.throwUninitializedPropertyAccessException("graph");
        }
        return graph;
    }

    private final AppComponent buildGraph() {
        return DaggerAppComponent.builder().appModule(new AppModule(getApplicationContext())).build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Crashlytics crashlytics = new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder().disabled(false).build())
                .build();
        Fabric.with(this, crashlytics);
        // Set after Fabric.with, so errors passed on to Crashlytics find it already started.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(CrashReporter.INSTANCE);
        graph = buildGraph();
    }
}
