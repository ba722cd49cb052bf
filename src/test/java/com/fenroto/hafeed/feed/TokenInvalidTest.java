/*
 * Uses the token "unknown", which the test server never issued, against LikeStore,
 * LikedPicturesStore and CommentsRepository. Each must end with a false token-valid value. The
 * comments test then loads with a real server token and expects validity to return to true on the
 * same repository.
 */
package com.fenroto.hafeed.feed;

import com.fenroto.hafeed.AppTestSupport;
import com.fenroto.hafeed.domain.network.ConnectionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The server answers success:false to a token it does not know; the stores turn that into
 * "token is not valid" and push false to their token subjects.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenInvalidTest extends AppTestSupport {
    @Test
    public void dislikeWithAnUnknownTokenMarksTheTokenInvalid() throws Exception {
        LikeStore store = new LikeStore(unopenedDatabase(), api(), new ConnectionState());
        // The two-argument subscribe stores whichever error arrives, and the test waits until one
        // has been stored.
        AtomicReference<Throwable> failure = new AtomicReference<>();
        store.toggleLike(3, "unknown", true).subscribe((response, error) -> failure.set(error));
        waitFor(() -> failure.get() != null);
        assertEquals("token is not valid", failure.get().getMessage());
        // The assertion message states the failure case: the subject was expected to turn false.
        assertFalse("token subject still true", store.getTokenValidSubject().getValue());
    }

    @Test
    public void likedPicturesWithAnUnknownTokenMarkTheTokenInvalid() throws Exception {
        LikedPicturesStore store = new LikedPicturesStore(unopenedDatabase(), api(), new ConnectionState());
        store.refresh("unknown");
        // Waiting for loading to end means the failed refresh has finished before the token
        // subject is read.
        waitFor(() -> !store.getLoadingSubject().getValue());
        assertFalse(store.getTokenValidSubject().getValue());
    }

    @Test
    public void commentsMarkTheTokenInvalidThenValidAgainOnAGoodLoad() throws Exception {
        CommentsRepository repository = new CommentsRepository(unopenedDatabase(), api(), new ConnectionState());
        repository.loadComments(3, "unknown");
        waitFor(() -> !repository.observeLoading().getValue());
        assertFalse(repository.observeTokenValidity().getValue());

        // Same repository as the failed load, so its validity must go from false back to true.
        repository.loadComments(3, serverToken("reader"));
        waitFor(() -> !repository.observeLoading().getValue());
        assertTrue(repository.observeTokenValidity().getValue());
    }
}
