/*
 * Runs the comments screen against the feed server through AppTestSupport helpers: openComments
 * clicks a feed row's comment icon and finds the comments fragment by its postId argument. One
 * test signs in, waits for the first page and checks the pull-to-refresh cycle; the other covers a
 * send before sign-in, a send after it and a first comment. Both watch the comments interactor's
 * refreshing stream from the app graph.
 */
package com.fenroto.hafeed;

import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenroto.hafeed.presentation.ui.activity.HomeActivity;
import com.fenroto.optimist.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A row's comment button opens the picture's comments, after sign-in when the token fails. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest extends AppTestSupport {
    static View openComments(HomeActivity activity, int rowIndex) throws Exception {
        // feedRow waits until that row is laid out.
        feedRow(activity, rowIndex).findViewById(R.id.ivComment).performClick();
        // The comments screen is pushed on the back stack, so one entry means it is open.
        waitFor(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 1);
        // Identified by its postId argument, since the comments fragment has no tag here.
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.getArguments().containsKey("postId"))
                .findFirst().get().getView();
    }

    @Test
    public void showsCommentsPagesAndRefreshesWithTheBarHidden() throws Exception {
        HomeActivity activity = launch();
        View screen = openComments(activity, 0); // picture 45, 25 comments
        assertEquals(View.GONE, activity.findViewById(R.id.bottomNav).getVisibility());
        // Opening the comments asks for sign-in; the helper waits for the dialog and completes it.
        signInThroughDialog(activity, "reader");

        RecyclerView comments = screen.findViewById(R.id.recyclerView);
        // each list shown is scrolled to its last comment, and reaching the end asks for the next page
        LinearLayoutManager layout = (LinearLayoutManager) comments.getLayoutManager();
        // 24 as the last visible position confirms the list was scrolled to its 25th comment.
        waitFor(() -> comments.getAdapter().getItemCount() == 25 && layout.findLastVisibleItemPosition() == 24);
        assertEquals(View.GONE, screen.findViewById(R.id.tvNoComments).getVisibility());

        SwipeRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        List<Boolean> loading = new ArrayList<>();
        // skip(1) drops the first value delivered on subscribing, so the list holds only changes
        // from the swipe.
        App.getGraph().getCommentsInteractor().isRefreshing().skip(1).subscribe(loading::add);
        swipe(refresh); // loads the first page again, with the spinner on until it comes
        // The spinner turns on at once, before the page arrives.
        assertTrue(refresh.isRefreshing());
        // The first two changes must be true then false: one load started and finished.
        waitFor(() -> loading.size() > 1 && loading.subList(0, 2).equals(Arrays.asList(true, false)) && !refresh.isRefreshing());
    }

    @Test
    public void postsACommentFirstInTheListAndSendsNothingWhenEmpty() throws Exception {
        HomeActivity activity = launch();
        View screen = openComments(activity, 1); // picture 44, no comments
        // sending before sign-in fails on the token and asks for sign-in again
        waitFor(() -> authDialog(activity) != null);
        // Closes the dialog without signing in, so the next send still uses the failing token.
        authDialog(activity).getView().findViewById(R.id.btn_google_auth_close).performClick();
        waitFor(() -> authDialog(activity) == null);
        TextInputEditText field = screen.findViewById(R.id.etComment);
        field.setText("до входа");
        screen.findViewById(R.id.tvSend).performClick();
        List<Boolean> loading = new ArrayList<>();
        // Subscribed before sign-in, so the reload triggered by the new token is caught.
        App.getGraph().getCommentsInteractor().isRefreshing().skip(1).subscribe(loading::add);
        signInThroughDialog(activity, "writer");
        // the page asked for with the new token has come, before anything is posted
        waitFor(() -> loading.contains(true) && !loading.get(loading.size() - 1));
        // The comment sent before sign-in never reached the list.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvNoComments).getVisibility());

        // The writer's token lets the test read the server's list as that user.
        String token = serverToken("writer");
        screen.findViewById(R.id.tvSend).performClick();
        // The server itself holds no comment for picture 44 after this send.
        assertTrue(get("/api/comment/list?post_id=44&page=1&token=" + token).contains("\"data\":[]"));

        field.setText("Первый комментарий");
        screen.findViewById(R.id.tvSend).performClick();
        RecyclerView comments = screen.findViewById(R.id.recyclerView);
        // Child count as well as item count, so the row is laid out before its text is read.
        waitFor(() -> comments.getAdapter().getItemCount() == 1 && comments.getChildCount() == 1);
        assertEquals("Первый комментарий", FeedTest.text(comments.getChildAt(0), R.id.tvComment));
        assertNotNull(FeedTest.text(comments.getChildAt(0), R.id.tvUser));
        // The field is emptied after a successful post.
        assertEquals(0, field.getText().length());
    }
}
