/*
 * Stateless function that unwraps the comment page from a list response; requestComments uses it
 * only after its filter has passed a non-null page.
 */
package com.fenroto.hafeed.feed;

import com.fenroto.hafeed.data.network.response.comment.CommentListResponse;
import com.fenroto.hafeed.data.network.response.comment.CommentPage;

final class CommentPageMapper implements io.reactivex.functions.Function<CommentListResponse, CommentPage> {
    public static final CommentPageMapper INSTANCE = new CommentPageMapper();

   @Override
   public final CommentPage apply(CommentListResponse it) {
      return it.getComments();
   }

}
