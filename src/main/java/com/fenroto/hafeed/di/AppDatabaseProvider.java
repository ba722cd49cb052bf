/*
 * Adapts AppModule.provideDatabase to Dagger's Factory; each get builds a new Room database
 * object, so DaggerAppComponent wraps it in DoubleCheck to keep just one.
 */
package com.fenroto.hafeed.di;

import com.fenroto.hafeed.data.database.AppDatabase;

public final class AppDatabaseProvider implements dagger.internal.Factory<AppDatabase> {
    private final AppModule module;

    public AppDatabaseProvider(AppModule module) {
        this.module = module;
    }

    public static AppDatabaseProvider create(AppModule module) {
        return new AppDatabaseProvider(module);
    }

    @Override
    public AppDatabase get() {
        // Fails with the given message if the module returns null.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideDatabase(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
