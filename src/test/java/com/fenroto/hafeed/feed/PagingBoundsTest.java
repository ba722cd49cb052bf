/*
 * Drives PictureFeedStore, LikedPicturesStore and CommentsRepository against the test server
 * through an API wrapper that records every request. Each test can therefore assert exactly which
 * pages were requested. The store lists are read directly, so only what the network loads fill in
 * is checked. A loadMore before any first load must send nothing, and so must one after the last
 * page.
 */
package com.fenroto.hafeed.feed;

import com.fenroto.hafeed.AppTestSupport;
import com.fenroto.hafeed.data.database.AppDatabase;
import com.fenroto.hafeed.data.database.model.Comment;
import com.fenroto.hafeed.data.database.model.Picture;
import com.fenroto.hafeed.data.network.IPicturesFeedAPI;
import com.fenroto.hafeed.domain.network.ConnectionState;

import io.reactivex.Single;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/**
 * Paging against the server (45 pictures, 20 a page; picture 3 has 25 comments): the first load
 * asks for page 0 and replaces the list, the next loads append the following pages, and nothing
 * more is asked for once last_page is reached. A comments page that failed is asked for again, and
 * a load for another picture takes the place of one still running.
 */
@RunWith(RobolectricTestRunner.class)
public class PagingBoundsTest extends AppTestSupport {
    /**
     * One entry per recorded request, written as the method name followed by its arguments, e.g.
     * "requestPictureFeed[2]". JUnit builds a new test instance per test, so each test starts with
     * an empty list.
     */
    private final List<String> calls = new ArrayList<>();
    private IPicturesFeedAPI api;
    private AppDatabase db;

    @Before
    public void setUp() {
        api = recordingApi(calls);
        // Every store and repository gets this database, but the assertions look only at the
        // in-memory lists.
        db = unopenedDatabase();
    }

    @Test
    public void feedRefreshReplacesAndLoadMoreAppendsUpToTheLastPage() throws Exception {
        PictureFeedStore store = new PictureFeedStore(db, api, new ConnectionState());
        List<Picture> list = listOf(store);
        store.loadMore("0"); // no page loaded yet
        store.refresh("0");
        waitFor(() -> list.size() == 20);
        store.loadMore("0");
        waitFor(() -> list.size() == 40);
        store.loadMore("0");
        waitFor(() -> list.size() == 45);
        store.loadMore("0"); // page 3 is the last
        // The refresh asked for page 0 (20 pictures), and the two loadMore calls asked for pages 2
        // (20) and 3 (the last 5), making 45. Both the leading and the trailing loadMore sent
        // nothing.
        assertEquals(asList("requestPictureFeed[0]", "requestPictureFeed[2]", "requestPictureFeed[3]"), calls);
        // Newest first: the first item is picture 45 and the 45th item is picture 1.
        assertEquals(45, list.get(0).getId());
        assertEquals(1, list.get(44).getId());

        // A refresh after the last page starts again from the first page and replaces the 45 items
        // with 20.
        store.refresh("0");
        waitFor(() -> !store.getLoadingSubject().getValue());
        assertEquals(20, list.size());
    }

    @Test
    public void likedPicturesPageTheSignedInUsersLikes() throws Exception {
        String token = serverToken("liker");
        for (int id = 1; id <= 25; id++) {
            // These likes go through api(), which does not write to calls, so calls holds only the
            // store's own requests.
            api().like(id, token, "app").blockingGet();
        }
        LikedPicturesStore store = new LikedPicturesStore(db, api, new ConnectionState());
        List<Picture> list = listOf(store);
        store.refresh(token);
        waitFor(() -> list.size() == 20);
        store.loadMore(token);
        waitFor(() -> list.size() == 25);
        store.loadMore(token);
        // 25 likes fill the first page (20) and page 2 (5), and the third loadNextPage-style call
        // sends nothing.
        assertEquals(asList("requestLikedPictures[0]", "requestLikedPictures[2]"), calls);
        // Picture 25 leads the liked list.
        assertEquals(25, list.get(0).getId());

        store.refresh(token);
        waitFor(() -> !store.getLoadingSubject().getValue());
        assertEquals(20, list.size());
    }

    @Test
    public void commentsLoadTheFirstPageThenNextPagesUpToTheLast() throws Exception {
        String token = serverToken("reader");
        CommentsRepository repository = new CommentsRepository(db, api, new ConnectionState());
        // The value list is filled in place by later loads, so this reference sees each new page.
        List<Comment> list = repository.observeComments(3).getValue();
        repository.loadNextPage(3, token); // no page loaded yet
        repository.loadComments(3, token);
        waitFor(() -> list.size() == 20);
        repository.loadNextPage(3, token);
        waitFor(() -> list.size() == 25);
        repository.loadNextPage(3, token);
        // Picture 3 has 25 comments: page 0 brings 20, page 2 the other 5, and the third call
        // sends nothing.
        assertEquals(asList("requestPictureComments[3, 0]", "requestPictureComments[3, 2]"), calls);
        assertEquals("Comment 25 on picture 3", list.get(0).getCommentText());
        assertEquals("Comment 1 on picture 3", list.get(24).getCommentText());
    }

    @Test
    public void aCommentsPageThatFailedOfflineIsAskedForAgain() throws Exception {
        String token = serverToken("reader");
        // A one-element array, so the lambda below can flip the proxy between online and offline.
        boolean[] offline = {false};
        IPicturesFeedAPI flaky = (IPicturesFeedAPI) Proxy.newProxyInstance(IPicturesFeedAPI.class.getClassLoader(),
                new Class<?>[] {IPicturesFeedAPI.class}, (proxy, method, args) -> {
                    // The request is built through the recording api first, so an offline call is
                    // logged in calls even though an error replaces its result.
                    Object request = method.invoke(api, args);
                    return offline[0] ? Single.error(new UnknownHostException("offline")) : request;
                });
        ConnectionState connection = new ConnectionState();
        CommentsRepository repository = new CommentsRepository(db, flaky, connection);
        List<Comment> list = repository.observeComments(3).getValue();
        repository.loadComments(3, token);
        waitFor(() -> list.size() == 20);
        offline[0] = true;
        repository.loadNextPage(3, token);
        // The failed page shows up as a network error on the ConnectionState handed to the
        // repository.
        waitFor(() -> connection.hasNetworkError().getValue());
        offline[0] = false;
        repository.loadNextPage(3, token);
        waitFor(() -> list.size() == 25);
        // Page 2 appears twice, once for the offline attempt and once for the retry, because the
        // failure did not move the page forward.
        assertEquals(asList("requestPictureComments[3, 0]", "requestPictureComments[3, 2]", "requestPictureComments[3, 2]"), calls);
    }

    @Test
    public void commentsOfAnotherPictureReplaceALoadStillRunning() throws Exception {
        String token = serverToken("reader");
        CommentsRepository repository = new CommentsRepository(db, api, new ConnectionState());
        List<Comment> list = repository.observeComments(6).getValue();
        repository.loadComments(3, token);
        // Started while picture 3's load is still running; only picture 6's comments may end up in
        // the list observed for 6.
        repository.loadComments(6, token);
        // Checked straight after both calls: replacing the first load keeps the loading state
        // true.
        assertEquals(true, repository.observeLoading().getValue());
        waitFor(() -> !repository.observeLoading().getValue());
        assertEquals(20, list.size());
        // Picture 6's first page, newest first, starts with its comment 25.
        assertEquals("Comment 25 on picture 6", list.get(0).getCommentText());
    }

    /**
     * The list a store fills from the network and hands to its subject. Read directly, because
     * the public getters also start a database subscription whose rows replace the list.
     */
    @SuppressWarnings("unchecked")
    private static List<Picture> listOf(Object store) throws Exception {
        // getDeclaredField finds only a field declared in the store's own runtime class, not one
        // in a superclass.
        java.lang.reflect.Field field = store.getClass().getDeclaredField("pictures");
        field.setAccessible(true);
        return (List<Picture>) field.get(store);
    }
}
