/*
 * Drives the Google sign-in dialog three times on one plain FragmentActivity, with one callback
 * that records each outcome in order. A completed sign-in delivers its token. The close button
 * dismisses the dialog without adding an outcome. A cancelled result from Google's sign-in
 * activity reaches onError as an ApiException and shows the error toast. The outcomes list is
 * shared by all three rounds, so its indexes depend on this order.
 */
package com.fenroto.hafeed;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.fenroto.auth.AuthCallback;
import com.fenroto.auth.GoogleAuthHelper;
import com.fenroto.optimist.R;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in dialog starts Google's sign-in and hands its result to the callback. */
@RunWith(RobolectricTestRunner.class)
public class GoogleAuthTest extends AppTestSupport {
    @Test
    public void signInResultReachesTheCallbackCloseDismissesFailureToasts() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Holds tokens and errors in arrival order: index 0 is the first sign-in and index 1 the
        // cancelled one. The close round must add nothing, or index 1 would hold something else.
        List<Object> outcomes = new ArrayList<>();
        AuthCallback callback = new AuthCallback() {
            public void onSuccess(String token) {
                outcomes.add(token);
            }

            public void onError(Throwable error) {
                outcomes.add(error);
            }
        };

        // Each round uses a fresh helper, but all of them share the callback and the activity's
        // fragment manager.
        new GoogleAuthHelper().show(activity.getSupportFragmentManager(), callback);
        signInThroughDialog(activity, "google-id-token");
        assertEquals("google-id-token", outcomes.get(0));

        new GoogleAuthHelper().show(activity.getSupportFragmentManager(), callback);
        waitFor(() -> authDialog(activity) != null);
        authDialog(activity).getView().findViewById(R.id.btn_google_auth_close).performClick();
        // The third round waits on this, so it does not pick up the dialog that was just closed.
        waitFor(() -> authDialog(activity) == null);

        new GoogleAuthHelper().show(activity.getSupportFragmentManager(), callback);
        waitFor(() -> authDialog(activity) != null);
        ((ViewGroup) authDialog(activity).getView().findViewById(R.id.btn_auth)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), request.intent.getComponent().getClassName());
        // Returning RESULT_CANCELED with a Status extra turns the sign-in result into a failure,
        // which the callback must receive as an ApiException.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(12501)));
        waitFor(() -> outcomes.size() == 2);
        assertTrue(outcomes.get(1) instanceof ApiException);
        // The expected text comes from the app's own string resource rather than a literal.
        assertEquals(activity.getString(R.string.auth_error_text), ShadowToast.getTextOfLatestToast());
    }
}
