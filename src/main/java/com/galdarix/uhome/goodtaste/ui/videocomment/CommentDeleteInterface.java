/*
 * Callback that the adapter calls with the video, commenter and comment ids of a comment to
 * delete.
 */
package com.galdarix.uhome.goodtaste.ui.videocomment;

public interface CommentDeleteInterface {
    void delete(String videoId,String commenterId,String commentId);
}
