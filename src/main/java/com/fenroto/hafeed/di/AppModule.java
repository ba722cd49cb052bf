/*
 * Builds the two external resources of the graph: a Retrofit client for the pictures API and the
 * Room database. Each method creates a fresh object per call; the providers in DaggerAppComponent
 * cache the first result, and that cache is what makes them shared.
 */
package com.fenroto.hafeed.di;

import android.arch.persistence.room.Room;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.fenroto.hafeed.data.database.AppDatabase;
import com.fenroto.hafeed.data.network.IPicturesFeedAPI;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule {
    private final Context context;

    public AppModule(Context context) {
        // Rejects null at once, because provideDatabase needs this context later.
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Singleton
    public final IPicturesFeedAPI providePicturesFeedApi() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // The feed.api system property overrides the default base URL; Retrofit rejects a base URL
        // whose path does not end in a slash. Both connect and read time out after 30 seconds.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("feed.api", "https://feed.example/api/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(IPicturesFeedAPI.class);
    }

    @Singleton
    public final AppDatabase provideDatabase() {
        // With this option, Room lets queries on this database run on the main thread without
        // raising an error.
        return Room.databaseBuilder(context, AppDatabase.class, "database")
                .allowMainThreadQueries().build();
    }
}
