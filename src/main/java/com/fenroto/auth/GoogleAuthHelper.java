/*
 * Runs Google sign-in from a dialog and hands the ID token to the caller. show must come first,
 * because it creates the fragment, wires it back to this helper and stores the callback.
 * startSignIn and handleSignInResult read that stored state. The sign-in intent is started from
 * the fragment, so the result comes back to the fragment's onActivityResult, which calls
 * handleSignInResult. Success passes the token on and dismisses the dialog. On failure the dialog
 * stays open and the error is passed on.
 */
package com.fenroto.auth;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;

/**
 * Shows GoogleAuthFragment and forwards the sign-in outcome to one AuthCallback. Calling show
 * again replaces both the dialog and the callback.
 */
public class GoogleAuthHelper {
    private GoogleAuthFragment dialog;
    private AuthCallback callback;

    public GoogleAuthHelper() {
    }

    public void show(FragmentManager fragmentManager, AuthCallback callback) {
        // A new fragment on each call; the previous dialog is no longer referenced here but is not
        // dismissed by this method.
        GoogleAuthFragment controllerDialog = new GoogleAuthFragment();
        controllerDialog.setController(this);
        this.dialog = controllerDialog;
        this.callback = callback;
        this.dialog.show(fragmentManager, null);
    }

    // -------------------------------------------------
    //          Called from GoogleAuthFragment
    // -------------------------------------------------
    void startSignIn(View view) {
        // Requesting an ID token is what makes account.getIdToken return a value later; without it
        // the token passed to onSuccess would be null.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestScopes(new Scope("profile"))
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .build();


        GoogleSignInClient signInClient = GoogleSignIn.getClient(view.getContext(), gso);
        Intent signInIntent = signInClient.getSignInIntent();
        // Starting from the fragment, not an activity, routes the result to
        // GoogleAuthFragment.onActivityResult. The request code has to stay equal to the one the
        // fragment checks.
        this.dialog.startActivityForResult(signInIntent, 101);
    }


    void handleSignInResult(Task<GoogleSignInAccount> task) {
        // With no callback the result is dropped and the dialog stays open.
        if (callback == null) return;

        try {
            // getResult throws ApiException when sign-in failed or was cancelled; any other
            // exception goes up to the fragment's catch block.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            callback.onSuccess(account.getIdToken());
            // The dialog closes only after the callback has run, and only on success.
            dialog.dismiss();
        } catch (ApiException apiException) {
            // The dialog stays open on error, so the user can try the button again.
            Toast.makeText(dialog.getContext(), R2.StringRes.auth_error_text, Toast.LENGTH_SHORT).show();
            callback.onError(apiException);
        }
    }
}
