/*
 * Builds the app's dialogs and runs the shares they offer. Each show method creates a dialog,
 * fills in its texts and gives each button a small static listener. The listener holds the helper,
 * the dialog and the values to share, dismisses the dialog, and then either starts a ShareAction
 * or does nothing more. Every share reports to the one umShareListener, which toasts the outcome
 * and, after a success, calls the mOnShareSucess callback. Only showCommonShareDialog sets that
 * callback; the recipe and video share methods clear it. The WeChat and WeChat moments buttons
 * first check that WeChat is installed, while the Weibo buttons share without a check.
 */
package com.galdarix.uhome.goodtaste.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.uhome.goodtaste.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.j;

/**
 * The app's dialogs: a two-button question (showDialog2) and the share dialogs, whose buttons
 * share to WeChat, WeChat moments or Weibo through the share SDK and report back to
 * umShareListener.
 */
public class DialogHelper {

    /** Told when a share of showCommonShareDialog went out. */
    public interface OnShareSucess {
        void onSucess();
    }

    /**
     * The activity that every dialog, toast, string lookup and ShareAction here is built from.
     */
    final Activity mContext;
    /**
     * Fetched once per helper; the WeChat and moments listeners use it for their install check.
     */
    final UMShareAPI mShareAPI;
    /**
     * Holds the callback of the latest share dialog this helper opened: set by
     * showCommonShareDialog and cleared by the recipe and video share methods.
     */
    private OnShareSucess mOnShareSucess;

    /**
     * One callback shared by every ShareAction this helper starts. It reads mOnShareSucess when
     * the result arrives, not when the share began, so opening another share dialog before the
     * result comes in changes who is told.
     */
    final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, R.string.share_success, Toast.LENGTH_SHORT).show();
            // Null after a recipe or video share dialog, so in that case only the toast appears.
            if (mOnShareSucess != null) {
                mOnShareSucess.onSucess();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Errors and cancels only show a toast; mOnShareSucess is not told of them.
            Toast.makeText(mContext, R.string.share_fail, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext, R.string.share_cancel, Toast.LENGTH_SHORT).show();
        }
    };

    public DialogHelper(Activity context) {
        mContext = context;
        mShareAPI = UMShareAPI.get(context);
    }

    /** A title, a message, a cancel button that closes, and an ok button that closes and runs okClickListener. */
    public void showDialog2(String title, String message, String cancel, String ok,
                            View.OnClickListener okClickListener) {
        // Inflated without a parent; the AlertDialog built next supplies the window around this
        // view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_common, null);
        AlertDialog dialog = new AlertDialog.Builder(mContext).setView(view).create();
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(message);
        TextView cancelButton = (TextView) view.findViewById(R.id.btn_dialog_cancel);
        cancelButton.setText(cancel);
        // Both buttons come from the layout and dismiss the dialog themselves; the builder sets no
        // buttons of its own.
        cancelButton.setOnClickListener(new DialogCancel(this, dialog));
        TextView okButton = (TextView) view.findViewById(R.id.btn_dialog_ok);
        okButton.setText(ok);
        // DialogOk hands okClickListener the ok button as its view.
        okButton.setOnClickListener(new DialogOk(this, dialog, okClickListener));
        dialog.show();
    }

    /** Shares a page (a recipe) by its name and link, from the bottom of the screen. */
    public void showDialogShare(String name, String url) {
        // Clears a callback left by an earlier showCommonShareDialog, so a success here runs only
        // the toast.
        mOnShareSucess = null;
        // Bottom gravity makes createShareDialog stretch the window to the full screen width.
        Dialog dialog = createShareDialog(mContext.getString(R.string.share_dialog_title), Gravity.BOTTOM);
        dialog.findViewById(R.id.tv_share_weixin).setOnClickListener(new WeixinRecipeShare(this, dialog, name, url));
        dialog.findViewById(R.id.tv_share_sina).setOnClickListener(new SinaRecipeShare(this, dialog, name, url));
        dialog.findViewById(R.id.tv_share_circle).setOnClickListener(new CircleRecipeShare(this, dialog, name, url));
        dialog.findViewById(R.id.tv_share_cancel).setOnClickListener(new RecipeShareCancel(this, dialog));
        dialog.show();
    }

    /** Shares a video by its name, description and link, from the bottom of the screen. */
    public void showDialogShareVedio(String name, String remark, String url) {
        showVideoShare(name, remark, url, Gravity.BOTTOM);
    }

    /** The same for a video played full screen: the dialog stands at the right side. */
    public void showDialogShareVideoHorizontal(String name, String remark, String url) {
        // RIGHT | CENTER_VERTICAL is not BOTTOM, so createShareDialog keeps the window's default
        // size instead of the full width.
        showVideoShare(name, remark, url, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    private void showVideoShare(String name, String remark, String url, int gravity) {
        mOnShareSucess = null;
        Dialog dialog = createShareDialog(mContext.getString(R.string.share_dialog_title), gravity);
        // WeixinShare takes the text first, so the remark becomes the shared text and the name the
        // title. The Weibo and moments listeners get only the name, and the remark is not sent to
        // them.
        dialog.findViewById(R.id.tv_share_weixin).setOnClickListener(new WeixinShare(this, dialog, remark, name, url));
        dialog.findViewById(R.id.tv_share_sina).setOnClickListener(new SinaVideoShare(this, dialog, name, url));
        dialog.findViewById(R.id.tv_share_circle).setOnClickListener(new CircleVideoShare(this, dialog, name, url));
        dialog.findViewById(R.id.tv_share_cancel).setOnClickListener(new ShareCancel(this, dialog));
        dialog.show();
    }

    /** Shares a title, a text and a link under the given dialog title; onShareSucess hears a share that went out. */
    public void showCommonShareDialog(String dialogTitle, String title, String text, String url,
                                      OnShareSucess onShareSucess) {
        // Set before the dialog shows, because umShareListener reads it only when a share result
        // comes back.
        mOnShareSucess = onShareSucess;
        Dialog dialog = createShareDialog(dialogTitle, Gravity.BOTTOM);
        // The WeChat share keeps title and text apart, while the moments and Weibo listeners below
        // join them into a single string.
        dialog.findViewById(R.id.tv_share_weixin).setOnClickListener(new WeixinShare(this, dialog, text, title, url));
        dialog.findViewById(R.id.tv_share_circle).setOnClickListener(new CircleCommonShare(this, dialog, title, text, url));
        dialog.findViewById(R.id.tv_share_sina).setOnClickListener(new SinaCommonShare(this, dialog, title, text, url));
        dialog.findViewById(R.id.tv_share_cancel).setOnClickListener(new ShareCancel(this, dialog));
        dialog.show();
    }

    private Dialog createShareDialog(String title, int gravity) {
        Dialog dialog = new Dialog(mContext);
        // Android requires window features to be requested before setContentView; the share
        // layout's own tv_share_title then carries the title.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_share);
        ((TextView) dialog.findViewById(R.id.tv_share_title)).setText(title);
        dialog.getWindow().setGravity(gravity);
        // Only the bottom placement spans the width; any other gravity keeps the window's default
        // size.
        if (gravity == Gravity.BOTTOM) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * Recipe share to WeChat: the recipe name is the text, and the share_recipe_content string,
     * formatted with the name, is the title.
     */
    static class WeixinRecipeShare implements View.OnClickListener {
        final DialogHelper helper;
        final Dialog shareDialog;
        final String recipeName;
        final String targetUrl;

        WeixinRecipeShare(DialogHelper dialogHelper, Dialog dialog, String name, String url) {
            helper = dialogHelper;
            shareDialog = dialog;
            recipeName = name;
            targetUrl = url;
        }

        public void onClick(View v) {
            // Dismissed before the install check, so the dialog closes even when only the toast
            // follows.
            shareDialog.dismiss();
            // When WeChat is not installed, nothing is shared and the weixin_login text is toasted
            // instead.
            if (helper.mShareAPI.isInstall(helper.mContext, SHARE_MEDIA.WEIXIN)) {
                new ShareAction(helper.mContext).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(helper.umShareListener).withText(recipeName).withTitle(helper.mContext.getString(R.string.share_recipe_content, recipeName)).withTargetUrl(targetUrl).withMedia(new j(helper.mContext, BitmapFactory.decodeResource(helper.mContext.getResources(), R.drawable.share_img))).share();
            } else {
                Toast.makeText(helper.mContext, helper.mContext.getString(R.string.weixin_login), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Recipe share to Weibo: the text is the share_recipe_content2 string formatted with the name.
     * It sets no title and makes no install check.
     */
    static class SinaRecipeShare implements View.OnClickListener {
        final DialogHelper helper;
        final Dialog shareDialog;
        final String recipeName;
        final String targetUrl;

        SinaRecipeShare(DialogHelper dialogHelper, Dialog dialog, String name, String url) {
            helper = dialogHelper;
            shareDialog = dialog;
            recipeName = name;
            targetUrl = url;
        }

        public void onClick(View v) {
            shareDialog.dismiss();
            new ShareAction(helper.mContext).setPlatform(SHARE_MEDIA.SINA).setCallback(helper.umShareListener).withText(helper.mContext.getString(R.string.share_recipe_content2, recipeName)).withTargetUrl(targetUrl).withMedia(new j(helper.mContext, BitmapFactory.decodeResource(helper.mContext.getResources(), R.drawable.share_img))).share();
        }
    }

    /**
     * Recipe share to WeChat moments; the install check asks about WEIXIN, not WEIXIN_CIRCLE.
     */
    static class CircleRecipeShare implements View.OnClickListener {
        final DialogHelper helper;
        final Dialog shareDialog;
        final String recipeName;
        final String targetUrl;

        CircleRecipeShare(DialogHelper dialogHelper, Dialog dialog, String name, String url) {
            helper = dialogHelper;
            shareDialog = dialog;
            recipeName = name;
            targetUrl = url;
        }

        public void onClick(View v) {
            shareDialog.dismiss();
            if (helper.mShareAPI.isInstall(helper.mContext, SHARE_MEDIA.WEIXIN)) {
                // recipeName serves as both text and title here, whereas WeixinRecipeShare builds the
                // title from a string resource.
                new ShareAction(helper.mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(helper.umShareListener).withText(recipeName).withTitle(recipeName).withTargetUrl(targetUrl).withMedia(new j(helper.mContext, BitmapFactory.decodeResource(helper.mContext.getResources(), R.drawable.share_img))).share();
            } else {
                Toast.makeText(helper.mContext, helper.mContext.getString(R.string.weixin_login), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Closes the recipe share dialog without sharing; no callback runs.
     */
    static class RecipeShareCancel implements View.OnClickListener {
        final DialogHelper helper;
        final Dialog shareDialog;

        RecipeShareCancel(DialogHelper dialogHelper, Dialog dialog) {
            helper = dialogHelper;
            shareDialog = dialog;
        }

        public void onClick(View v) {
            shareDialog.dismiss();
        }
    }

    /**
     * WeChat share used by the video and common share dialogs. The share_img drawable is decoded
     * again on each tap and sent as the picture.
     */
    static class WeixinShare implements View.OnClickListener {
        final DialogHelper helper;
        final Dialog shareDialog;
        final String text;
        final String title;
        final String targetUrl;

        /**
         * The text comes before the title, the reverse of SinaCommonShare and CircleCommonShare. Swapping the
         * arguments silently swaps the shared fields.
         */
        WeixinShare(DialogHelper dialogHelper, Dialog dialog, String shareText, String shareTitle, String url) {
            helper = dialogHelper;
            shareDialog = dialog;
            text = shareText;
            title = shareTitle;
            targetUrl = url;
        }

        public void onClick(View v) {
            shareDialog.dismiss();
            if (helper.mShareAPI.isInstall(helper.mContext, SHARE_MEDIA.WEIXIN)) {
                // Returns once the share has started, so the toast below runs only when WeChat is
                // not installed.
                new ShareAction(helper.mContext).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(helper.umShareListener).withText(text).withTitle(title).withTargetUrl(targetUrl).withMedia(new j(helper.mContext, BitmapFactory.decodeResource(helper.mContext.getResources(), R.drawable.share_img))).share();
                return;
            }
            Toast.makeText(helper.mContext, helper.mContext.getString(R.string.weixin_login), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Video share to Weibo: the title fills the share_video_sina_content string, and no separate
     * title or description is sent.
     */
    static class SinaVideoShare implements View.OnClickListener {
        final DialogHelper helper;
        final Dialog shareDialog;
        final String title;
        final String targetUrl;

        SinaVideoShare(DialogHelper dialogHelper, Dialog dialog, String shareTitle, String url) {
            helper = dialogHelper;
            shareDialog = dialog;
            title = shareTitle;
            targetUrl = url;
        }

        public void onClick(View v) {
            shareDialog.dismiss();
            new ShareAction(helper.mContext).setPlatform(SHARE_MEDIA.SINA).setCallback(helper.umShareListener).withText(helper.mContext.getString(R.string.share_video_sina_content, title)).withTargetUrl(targetUrl).withMedia(new j(helper.mContext, BitmapFactory.decodeResource(helper.mContext.getResources(), R.drawable.share_img))).share();
        }
    }

    /**
     * WEIXIN_CIRCLE share for a plain title, gated on the WEIXIN install check like CircleRecipeShare.
     */
    static class CircleVideoShare implements View.OnClickListener {
        final DialogHelper helper;
        final Dialog shareDialog;
        final String title;
        final String targetUrl;

        CircleVideoShare(DialogHelper dialogHelper, Dialog dialog, String shareTitle, String url) {
            helper = dialogHelper;
            shareDialog = dialog;
            title = shareTitle;
            targetUrl = url;
        }

        public void onClick(View v) {
            shareDialog.dismiss();
            if (helper.mShareAPI.isInstall(helper.mContext, SHARE_MEDIA.WEIXIN)) {
                // The title stands as both the text and the title, so moments shows the name
                // alone.
                new ShareAction(helper.mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(helper.umShareListener).withText(title).withTitle(title).withTargetUrl(targetUrl).withMedia(new j(helper.mContext, BitmapFactory.decodeResource(helper.mContext.getResources(), R.drawable.share_img))).share();
            } else {
                Toast.makeText(helper.mContext, helper.mContext.getString(R.string.weixin_login), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Cancel button of the video and common share dialogs; it closes the dialog without sharing.
     */
    static class ShareCancel implements View.OnClickListener {
        final DialogHelper helper;
        final Dialog shareDialog;

        ShareCancel(DialogHelper dialogHelper, Dialog dialog) {
            helper = dialogHelper;
            shareDialog = dialog;
        }

        public void onClick(View v) {
            shareDialog.dismiss();
        }
    }

    /**
     * Weibo share of the common dialog. It has no title field, so title and text are joined with a
     * colon into the text.
     */
    static class SinaCommonShare implements View.OnClickListener {
        final DialogHelper helper;
        final Dialog dialog;
        final String title;
        final String text;
        final String targetUrl;

        SinaCommonShare(DialogHelper dialogHelper, Dialog shareDialog, String shareTitle, String shareText, String url) {
            this.helper = dialogHelper;
            this.dialog = shareDialog;
            this.title = shareTitle;
            this.text = shareText;
            this.targetUrl = url;
        }

        public void onClick(View v) {
            this.dialog.dismiss();
            // For example, title "Soup" and text "Try it" give the Weibo text "Soup:Try it".
            new ShareAction(this.helper.mContext).setPlatform(SHARE_MEDIA.SINA).setCallback(this.helper.umShareListener).withText(this.title + ":" + this.text).withTargetUrl(this.targetUrl).withMedia(new j(this.helper.mContext, BitmapFactory.decodeResource(this.helper.mContext.getResources(), R.drawable.share_img))).share();
        }
    }

    /**
     * Shares to WEIXIN_CIRCLE, taking the same fields in the same parameter order as SinaCommonShare.
     */
    static class CircleCommonShare implements View.OnClickListener {
        final DialogHelper helper;
        final Dialog dialog;
        final String title;
        final String text;
        final String targetUrl;

        CircleCommonShare(DialogHelper dialogHelper, Dialog shareDialog, String shareTitle, String shareText, String url) {
            this.helper = dialogHelper;
            this.dialog = shareDialog;
            this.title = shareTitle;
            this.text = shareText;
            this.targetUrl = url;
        }

        public void onClick(View v) {
            this.dialog.dismiss();
            if (this.helper.mShareAPI.isInstall(this.helper.mContext, SHARE_MEDIA.WEIXIN)) {
                // Both the text and the title are the joined string, for example "Soup:Try it".
                new ShareAction(this.helper.mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(this.helper.umShareListener).withText(this.title + ":" + this.text).withTitle(this.title + ":" + this.text).withTargetUrl(this.targetUrl).withMedia(new j(this.helper.mContext, BitmapFactory.decodeResource(this.helper.mContext.getResources(), R.drawable.share_img))).share();
            } else {
                Toast.makeText(this.helper.mContext, this.helper.mContext.getString(R.string.weixin_login), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Cancel button of showDialog2: closes the dialog, and okClickListener is not run.
     */
    static class DialogCancel implements View.OnClickListener {
        final DialogHelper helper;
        final AlertDialog dialog;

        DialogCancel(DialogHelper dialogHelper, AlertDialog alertDialog) {
            this.helper = dialogHelper;
            this.dialog = alertDialog;
        }

        public void onClick(View v) {
            this.dialog.dismiss();
        }
    }

    /**
     * Ok button of showDialog2; it runs the caller's listener after closing the dialog.
     */
    static class DialogOk implements View.OnClickListener {
        final DialogHelper helper;
        final AlertDialog dialog;
        final View.OnClickListener okClickListener;

        DialogOk(DialogHelper dialogHelper, AlertDialog alertDialog, View.OnClickListener onClickListener) {
            this.helper = dialogHelper;
            this.dialog = alertDialog;
            this.okClickListener = onClickListener;
        }

        public void onClick(View v) {
            // Dismisses first, so okClickListener runs with the dialog already closing and can
            // open another dialog in its place.
            this.dialog.dismiss();
            this.okClickListener.onClick(v);
        }
    }
}
