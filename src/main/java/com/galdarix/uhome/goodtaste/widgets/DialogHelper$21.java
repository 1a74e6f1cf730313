package com.galdarix.uhome.goodtaste.widgets;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.galdarix.uhome.goodtaste.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.j;

/**
 * Shares to WEIXIN_CIRCLE, taking the same fields in the same parameter order as DialogHelper$20.
 */
class DialogHelper$21 implements View.OnClickListener {
    final DialogHelper helper;
    final Dialog dialog;
    final String title;
    final String text;
    final String targetUrl;

    DialogHelper$21(DialogHelper dialogHelper, Dialog shareDialog, String shareTitle, String shareText, String url) {
        this.helper = dialogHelper;
        this.dialog = shareDialog;
        this.title = shareTitle;
        this.text = shareText;
        this.targetUrl = url;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        // Availability is checked against WEIXIN, not WEIXIN_CIRCLE.
        if (this.helper.mShareAPI.isInstall(this.helper.mContext, SHARE_MEDIA.WEIXIN)) {
            // The same "title:text" string, such as "Soup:Quick", is used for both the text and
            // the title.
            new ShareAction(this.helper.mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(this.helper.umShareListener).withText(this.title + ":" + this.text).withTitle(this.title + ":" + this.text).withTargetUrl(this.targetUrl).withMedia(new j(this.helper.mContext, BitmapFactory.decodeResource(this.helper.mContext.getResources(), R.drawable.share_img))).share();
        } else {
            // The share is skipped, but the dialog has already been dismissed by this point.
            Toast.makeText(this.helper.mContext, this.helper.mContext.getString(R.string.weixin_login), 0).show();
        }
    }
}
