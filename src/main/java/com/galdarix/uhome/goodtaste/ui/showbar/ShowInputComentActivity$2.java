package com.galdarix.uhome.goodtaste.ui.showbar;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.stores.UserStore;
import com.galdarix.uhome.goodtaste.utils.DateUtil;

class ShowInputComentActivity$2 implements View.OnClickListener {
    final ShowInputComentActivity activity;

    ShowInputComentActivity$2(ShowInputComentActivity showInputComentActivity) {
        this.activity = showInputComentActivity;
    }

    public void onClick(View v) {
        String content = this.activity.etInput.getText().toString();
        // Empty text and text longer than 140 UTF-16 chars are rejected with a toast, and nothing
        // is sent.
        if (content.length() == 0) {
            Toast.makeText(this.activity, R.string.message_empty, Toast.LENGTH_SHORT).show();
        } else if (content.length() > 140) {
            Toast.makeText(this.activity, R.string.message_length_max, Toast.LENGTH_SHORT).show();
        } else {
            // commsInfo is filled before the request so that the success handler can return it
            // with only the id added.
            this.activity.commsInfo.setContent(content);
            this.activity.commsInfo.setFromUser(this.activity.userId);
            this.activity.commsInfo.setFromUserInfo(UserStore.get(this.activity.getApplicationContext()).getUserInfo());
            this.activity.commsInfo.setToUser(this.activity.toUserId);
            this.activity.commsInfo.setToUserInfo(this.activity.toUserInfo);
            this.activity.commsInfo.setShowId(this.activity.showId);
            this.activity.commsInfo.setCreateTime(DateUtil.getFormatCurrentTime("yyyy-MM-dd HH:mm"));
            if (!TextUtils.isEmpty(content)) {
                // The dialog cannot be cancelled. It closes only on the send result or on a send
                // error.
                this.activity.showProgressDialog(this.activity.getString(R.string.showba_allcomment_send_comment), null, false);
                this.activity.mShowBarActionCreator.sendComment(this.activity.userId, this.activity.toUserId, this.activity.showId, content, "");
            }
        }
    }
}
