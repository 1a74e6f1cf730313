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
 * Shares a recipe to WEIXIN_CIRCLE, gated on the WEIXIN install check.
 */
class DialogHelper$4 implements View.OnClickListener {
    final DialogHelper helper;
    final Dialog shareDialog;
    final String recipeName;
    final String targetUrl;

    DialogHelper$4(DialogHelper dialogHelper, Dialog dialog, String name, String url) {
        helper = dialogHelper;
        shareDialog = dialog;
        recipeName = name;
        targetUrl = url;
    }

    public void onClick(View v) {
        shareDialog.dismiss();
        if (helper.mShareAPI.isInstall(helper.mContext, SHARE_MEDIA.WEIXIN)) {
            // recipeName serves as both text and title here, whereas DialogHelper$2 builds the
            // title from a string resource.
            new ShareAction(helper.mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(helper.umShareListener).withText(recipeName).withTitle(recipeName).withTargetUrl(targetUrl).withMedia(new j(helper.mContext, BitmapFactory.decodeResource(helper.mContext.getResources(), R.drawable.share_img))).share();
        } else {
            // The dialog is already dismissed when this toast shows, so retrying means reopening
            // it.
            Toast.makeText(helper.mContext, helper.mContext.getString(R.string.weixin_login), 0).show();
        }
    }
}
