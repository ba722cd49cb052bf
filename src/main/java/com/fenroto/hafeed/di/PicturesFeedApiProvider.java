/*
 * Adapts AppModule.providePicturesFeedApi to Dagger's Factory; each get builds a new OkHttp client
 * and Retrofit service, so DaggerAppComponent caches the result through DoubleCheck.
 */
package com.fenroto.hafeed.di;

import com.fenroto.hafeed.data.network.IPicturesFeedAPI;

public final class PicturesFeedApiProvider implements dagger.internal.Factory<IPicturesFeedAPI> {
    private final AppModule module;

    public PicturesFeedApiProvider(AppModule module) {
        this.module = module;
    }

    public static PicturesFeedApiProvider create(AppModule module) {
        return new PicturesFeedApiProvider(module);
    }

    @Override
    public IPicturesFeedAPI get() {
        // A null service from the module becomes an immediate NullPointerException here.
        return dagger.internal.Preconditions.checkNotNull(
                module.providePicturesFeedApi(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
