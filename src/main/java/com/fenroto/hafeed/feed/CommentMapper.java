/*
 * Stateless function that takes the comment object out of a comment response; addComment maps with
 * it after the success check.
 */
package com.fenroto.hafeed.feed;

import com.fenroto.hafeed.data.database.model.Comment;
import com.fenroto.hafeed.data.network.response.comment.CommentResponse;

final class CommentMapper implements io.reactivex.functions.Function<CommentResponse, Comment> {
   public static final CommentMapper INSTANCE = new CommentMapper();

   @Override
   public final Comment apply(CommentResponse it) {
      return it.getCommentObj();
   }

}
