package com.galdarix.uhome.goodtaste.widgets;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;

import com.galdarix.uhome.goodtaste.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.j;

/**
 * Shares to SINA with no install check, unlike the WEIXIN handlers.
 */
class DialogHelper$20 implements View.OnClickListener {
    final DialogHelper helper;
    final Dialog dialog;
    final String title;
    final String text;
    final String targetUrl;

    DialogHelper$20(DialogHelper dialogHelper, Dialog shareDialog, String shareTitle, String shareText, String url) {
        this.helper = dialogHelper;
        this.dialog = shareDialog;
        this.title = shareTitle;
        this.text = shareText;
        this.targetUrl = url;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        // Title and text are joined with a colon into the text alone. For example, "Soup" and
        // "Quick" give "Soup:Quick". No separate title is set.
        new ShareAction(this.helper.mContext).setPlatform(SHARE_MEDIA.SINA).setCallback(this.helper.umShareListener).withText(this.title + ":" + this.text).withTargetUrl(this.targetUrl).withMedia(new j(this.helper.mContext, BitmapFactory.decodeResource(this.helper.mContext.getResources(), R.drawable.share_img))).share();
    }
}
