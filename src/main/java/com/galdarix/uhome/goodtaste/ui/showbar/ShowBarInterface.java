/*
 * Callbacks the comment adapter uses to delete a comment and to open an author's page.
 */
package com.galdarix.uhome.goodtaste.ui.showbar;

public interface ShowBarInterface {
    public void deleteComment(String commentId,String fromUserId,int position);
    public void goUserPage(String userId);
}
