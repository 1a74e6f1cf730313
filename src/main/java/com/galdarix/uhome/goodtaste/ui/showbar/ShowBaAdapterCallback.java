/*
 * Declares the actions a show-bar list hands back to its host, passed a show id, a user id, a
 * ShowBarItemInfo with or without its list position, or a ShowInfo with a position, comment id or
 * target user.
 */
package com.galdarix.uhome.goodtaste.ui.showbar;

import com.galdarix.uhome.goodtaste.data.models.ShowBarItemInfo;
import com.galdarix.uhome.goodtaste.data.models.ShowInfo;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;

public interface ShowBaAdapterCallback {
    public void updataShowMsg(String showId);//更新数据
    public void clickImage();
    public void gotoAllComment(ShowInfo showInfo,int position);
    public void showDeleteShowDialog(ShowBarItemInfo showBarItemInfo);
    public void gotoReSend(ShowBarItemInfo showBarItemInfo);
    public void toShare(ShowBarItemInfo showBarItemInfo);
    public void gotoUserPage(String userId);
    /**
     * Both focus callbacks take the item and its position in the list.
     */
    public void onClickFocus(ShowBarItemInfo item, int position);
    public void onClickHasFocus(ShowBarItemInfo item, int position);
    public void addPraise(String showId);
    /**
     * Takes the whole ShowInfo, despite the parameter name, together with the comment's id.
     */
    public void showDeleteCommentDialog(ShowInfo showId,String commentId);
    public void openCommentInput(UserInfo mTargetUserInfo, ShowInfo selectedShowInfo);
}
