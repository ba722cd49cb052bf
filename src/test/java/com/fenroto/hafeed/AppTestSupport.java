package com.fenroto.hafeed;

import android.app.Activity;
import android.arch.persistence.room.Room;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.fenroto.auth.GoogleAuthFragment;
import com.fenroto.hafeed.data.database.AppDatabase;
import com.fenroto.hafeed.data.network.IPicturesFeedAPI;
import com.fenroto.hafeed.di.AppModule;
import com.fenroto.hafeed.presentation.ui.activity.HomeActivity;
import com.fenroto.optimist.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import feedserver.FeedServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in feed server on loopback and points the app's settings at it before App
 * builds its graph; helpers wait for the app's background work and read the screen.
 */
public abstract class AppTestSupport {
    protected static FeedServer server;

    @BeforeClass
    public static void startServer() {
        server = FeedServer.start(0);
        System.setProperty("feed.api", server.baseUrl() + "/api/");
        System.setProperty("feed.images", server.baseUrl());
        System.setProperty("feed.pictures", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Glide keeps its cache folder for the process; each test has a folder of its own. */
    @After
    public void releaseGlide() {
        Glide.tearDown();
    }

    /** Runs the main looper, its clock moving on as the real one does, until the condition holds (ten seconds at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** A GET to the feed server, as another client would send it; the body. */
    public static String get(String pathAndQuery) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + pathAndQuery).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The token the feed server gives the user of this Google id token. */
    public static String serverToken(String idToken) throws Exception {
        String body = get("/api/auth?id_token=" + idToken);
        return body.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
    }

    public static HomeActivity launch() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> true);
        return activity;
    }

    /** The feed tab's row at index, once the feed has shown it. */
    public static View feedRow(HomeActivity activity, int index) throws Exception {
        android.support.v7.widget.RecyclerView feed = activity.findViewById(R.id.recyclerView);
        waitFor(() -> feed.getChildCount() > index);
        return feed.getChildAt(index);
    }

    /** The Google sign-in dialog on screen, or null. */
    public static GoogleAuthFragment authDialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GoogleAuthFragment && fragment.isAdded()) {
                return (GoogleAuthFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Presses the dialog's sign-in button and plays the part of Google's sign-in, which can't run
     * here: the started sign-in activity returns an account with the given id token.
     */
    public static void signInThroughDialog(FragmentActivity activity, String idToken) throws Exception {
        waitFor(() -> authDialog(activity) != null);
        // the sign-in button passes clicks on its inner button to its listener
        ((ViewGroup) authDialog(activity).getView().findViewById(R.id.btn_auth)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"tokenId\":\"" + idToken
                + "\",\"expirationTime\":4102444800,\"grantedScopes\":[],\"obfuscatedIdentifier\":\"" + idToken + "\"}");
        Intent result = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        waitFor(() -> authDialog(activity) == null);
    }

    /** A pull on the refresh layout: what its listener hears when the user swipes down. */
    public static void swipe(SwipeRefreshLayout layout) throws Exception {
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The texts of the visible text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The app's own API client, pointed at the server. */
    public static IPicturesFeedAPI api() {
        return new AppModule(RuntimeEnvironment.getApplication()).providePicturesFeedApi();
    }

    /** The API client; each call is noted in calls as its name and int arguments, e.g. "requestPictureFeed[2]". */
    public static IPicturesFeedAPI recordingApi(List<String> calls) {
        IPicturesFeedAPI real = api();
        return (IPicturesFeedAPI) Proxy.newProxyInstance(IPicturesFeedAPI.class.getClassLoader(),
                new Class<?>[] {IPicturesFeedAPI.class}, (proxy, method, args) -> {
                    List<Object> ints = new ArrayList<>();
                    for (Object arg : args) {
                        if (arg instanceof Integer) ints.add(arg);
                    }
                    calls.add(method.getName() + ints);
                    return method.invoke(real, args);
                });
    }

    /**
     * An in-memory database that nothing has opened: the stores skip caching while isOpen() is
     * false, so their lists hold only what the network pages gave.
     */
    public static AppDatabase unopenedDatabase() {
        return Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).build();
    }
}
