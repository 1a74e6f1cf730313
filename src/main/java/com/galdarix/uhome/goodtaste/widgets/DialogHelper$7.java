package com.galdarix.uhome.goodtaste.widgets;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;

import com.galdarix.uhome.goodtaste.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.j;

/**
 * SINA share for a video title, attempted without any install check.
 */
class DialogHelper$7 implements View.OnClickListener {
    final DialogHelper helper;
    final Dialog shareDialog;
    final String title;
    final String targetUrl;

    DialogHelper$7(DialogHelper dialogHelper, Dialog dialog, String shareTitle, String url) {
        helper = dialogHelper;
        shareDialog = dialog;
        title = shareTitle;
        targetUrl = url;
    }

    public void onClick(View v) {
        shareDialog.dismiss();
        // The text is share_video_sina_content formatted with title. The title appears only if
        // that resource has a placeholder for it.
        new ShareAction(helper.mContext).setPlatform(SHARE_MEDIA.SINA).setCallback(helper.umShareListener).withText(helper.mContext.getString(R.string.share_video_sina_content, title)).withTargetUrl(targetUrl).withMedia(new j(helper.mContext, BitmapFactory.decodeResource(helper.mContext.getResources(), R.drawable.share_img))).share();
    }
}
