package com.galdarix.uhome.goodtaste.widgets;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.galdarix.uhome.goodtaste.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.j;

class DialogHelper$6 implements View.OnClickListener {
    final DialogHelper helper;
    final Dialog shareDialog;
    final String text;
    final String title;
    final String targetUrl;

    /**
     * The text comes before the title, the reverse of DialogHelper$20 and $21. Swapping the
     * arguments silently swaps the shared fields.
     */
    DialogHelper$6(DialogHelper dialogHelper, Dialog dialog, String shareText, String shareTitle, String url) {
        helper = dialogHelper;
        shareDialog = dialog;
        text = shareText;
        title = shareTitle;
        targetUrl = url;
    }

    public void onClick(View v) {
        shareDialog.dismiss();
        if (helper.mShareAPI.isInstall(helper.mContext, SHARE_MEDIA.WEIXIN)) {
            new ShareAction(helper.mContext).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(helper.umShareListener).withText(text).withTitle(title).withTargetUrl(targetUrl).withMedia(new j(helper.mContext, BitmapFactory.decodeResource(helper.mContext.getResources(), R.drawable.share_img))).share();
            // This early return stands in for an else, so the toast below runs only when WEIXIN is
            // absent.
            return;
        }
        Toast.makeText(helper.mContext, helper.mContext.getString(R.string.weixin_login), 0).show();
    }
}
