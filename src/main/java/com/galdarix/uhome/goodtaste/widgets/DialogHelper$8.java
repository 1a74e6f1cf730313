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
 * WEIXIN_CIRCLE share for a plain title, gated on the WEIXIN install check like DialogHelper$4.
 */
class DialogHelper$8 implements View.OnClickListener {
    final DialogHelper helper;
    final Dialog shareDialog;
    final String title;
    final String targetUrl;

    DialogHelper$8(DialogHelper dialogHelper, Dialog dialog, String shareTitle, String url) {
        helper = dialogHelper;
        shareDialog = dialog;
        title = shareTitle;
        targetUrl = url;
    }

    public void onClick(View v) {
        shareDialog.dismiss();
        if (helper.mShareAPI.isInstall(helper.mContext, SHARE_MEDIA.WEIXIN)) {
            // title fills both the text and the title, and no other description is sent.
            new ShareAction(helper.mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(helper.umShareListener).withText(title).withTitle(title).withTargetUrl(targetUrl).withMedia(new j(helper.mContext, BitmapFactory.decodeResource(helper.mContext.getResources(), R.drawable.share_img))).share();
        } else {
            // Short toast when WEIXIN is missing. The dialog stays dismissed.
            Toast.makeText(helper.mContext, helper.mContext.getString(R.string.weixin_login), 0).show();
        }
    }
}
