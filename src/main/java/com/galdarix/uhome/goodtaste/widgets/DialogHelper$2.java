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
 * Share-dialog click handler that sends a recipe to WEIXIN, or shows a toast instead when that app
 * is not installed.
 */
class DialogHelper$2 implements View.OnClickListener {
    final DialogHelper helper;
    final Dialog shareDialog;
    final String recipeName;
    final String targetUrl;

    DialogHelper$2(DialogHelper dialogHelper, Dialog dialog, String name, String url) {
        helper = dialogHelper;
        shareDialog = dialog;
        recipeName = name;
        targetUrl = url;
    }

    public void onClick(View v) {
        // Dismissed before the install check, so the dialog closes on both paths.
        shareDialog.dismiss();
        if (helper.mShareAPI.isInstall(helper.mContext, SHARE_MEDIA.WEIXIN)) {
            // The title is share_recipe_content formatted with recipeName, while the text is the
            // bare name. share_img is decoded again on every click.
            new ShareAction(helper.mContext).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(helper.umShareListener).withText(recipeName).withTitle(helper.mContext.getString(R.string.share_recipe_content, recipeName)).withTargetUrl(targetUrl).withMedia(new j(helper.mContext, BitmapFactory.decodeResource(helper.mContext.getResources(), R.drawable.share_img))).share();
        } else {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(helper.mContext, helper.mContext.getString(R.string.weixin_login), 0).show();
        }
    }
}
