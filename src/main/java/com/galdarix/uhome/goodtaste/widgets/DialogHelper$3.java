package com.galdarix.uhome.goodtaste.widgets;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;

import com.galdarix.uhome.goodtaste.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.j;

/**
 * Shares a recipe to SINA. There is no install check, so the share is attempted on every click.
 */
class DialogHelper$3 implements View.OnClickListener {
    final DialogHelper helper;
    final Dialog shareDialog;
    final String recipeName;
    final String targetUrl;

    DialogHelper$3(DialogHelper dialogHelper, Dialog dialog, String name, String url) {
        helper = dialogHelper;
        shareDialog = dialog;
        recipeName = name;
        targetUrl = url;
    }

    public void onClick(View v) {
        shareDialog.dismiss();
        // The text is share_recipe_content2 formatted with recipeName. No title is set, unlike the
        // WEIXIN variant.
        new ShareAction(helper.mContext).setPlatform(SHARE_MEDIA.SINA).setCallback(helper.umShareListener).withText(helper.mContext.getString(R.string.share_recipe_content2, recipeName)).withTargetUrl(targetUrl).withMedia(new j(helper.mContext, BitmapFactory.decodeResource(helper.mContext.getResources(), R.drawable.share_img))).share();
    }
}
