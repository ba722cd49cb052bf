/*
 * Dialog that shows the sign-in button and receives the sign-in activity's result. It holds no
 * sign-in logic of its own: a button click calls back into its GoogleAuthHelper, and the result
 * for request code 101 is turned into a task and passed back to the helper. The controller must be
 * set before the view is created, since the click listener is bound to it at that point.
 */
package com.fenroto.auth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.tasks.Task;

public class GoogleAuthFragment extends DialogFragment {
    /**
     * Set by GoogleAuthHelper.show before the dialog is shown. If it were null, binding the
     * controller::startSignIn method reference would throw NullPointerException.
     */
    private GoogleAuthHelper controller;

    /**
     * Android recreates fragments through a public no-argument constructor.
     */
    public GoogleAuthFragment() {

    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    void setController(GoogleAuthHelper controller) {
        this.controller = controller;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 101 is the request code GoogleAuthHelper.startSignIn passes to startActivityForResult
        // from this fragment; results for other codes are ignored here.
        if (requestCode == 101) {
            // Failures that handleSignInResult doesn't catch itself land here and show only a
            // toast; in that case the callback gets neither onSuccess nor onError.
            try {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                controller.handleSignInResult(task);
            } catch (Exception e) {
                Toast.makeText(getContext(), R2.StringRes.auth_error_text, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R2.LayoutRes.fragment_google_auth, container, false);

        SignInButton signInButton = rootView.findViewById(R2.IdRes.btn_auth);
        signInButton.setSize(SignInButton.SIZE_STANDARD);
        // The method reference captures the controller now, so a later setController call doesn't
        // change this listener.
        signInButton.setOnClickListener(controller::startSignIn);

        // Closing only dismisses the dialog; the callback is not told about it.
        rootView.findViewById(R2.IdRes.btn_google_auth_close).setOnClickListener(this::onCloseClicked);
        return rootView;
    }
}
