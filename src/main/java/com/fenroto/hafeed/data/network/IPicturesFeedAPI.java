/*
 * Retrofit endpoints of the picture feed server, each a GET whose result arrives as an RxJava
 * Single of a Gson response type. The auth call trades a Google id token for a profile; the other
 * calls send the user token as a query parameter. The paged calls take a page number, and their
 * responses carry the current and last page.
 */
package com.fenroto.hafeed.data.network;

import com.fenroto.hafeed.data.network.response.AuthResponse;
import com.fenroto.hafeed.data.network.response.LikeResponse;
import com.fenroto.hafeed.data.network.response.LikedPicturesResponse;
import com.fenroto.hafeed.data.network.response.PictureFeedResponse;
import com.fenroto.hafeed.data.network.response.comment.CommentListResponse;
import com.fenroto.hafeed.data.network.response.comment.CommentResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IPicturesFeedAPI {

    @GET("auth")
    Single<AuthResponse> requestAuth(@Query("id_token") String idToken);

    @GET("post")
    Single<PictureFeedResponse> requestPictureFeed(@Query("page") int page, @Query("token")String token, @Query("application_id") String applicationId);

    /**
     * like and dislike return the same LikeResponse with the updated count, but only like sends
     * the application parameter.
     */
    @GET("like")
    Single<LikeResponse> like(@Query("post_id") int postId, @Query("token")String token, @Query("application") String app);

    @GET("dislike")
    Single<LikeResponse> dislike(@Query("post_id") int postId, @Query("token")String token);

    @GET("likes")
    Single<LikedPicturesResponse> requestLikedPictures(@Query("page") int page, @Query("token") String userToken, @Query("application") String application);

    /**
     * Comments are paged per post: post_id picks the picture and page picks the slice within it.
     */
    @GET("comment/list")
    Single<CommentListResponse> requestPictureComments(@Query("post_id") int postId, @Query("page") int page, @Query("token") String userToken);

    @GET("comment/add")
    Single<CommentResponse> addPictureComment(@Query("post_id") int postId, @Query("text") String text, @Query("token") String userToken, @Query("application_id") String application);


}
