package com.galdarix.uhome.goodtaste.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.uhome.goodtaste.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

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

    final Activity mContext;
    final UMShareAPI mShareAPI;
    private OnShareSucess mOnShareSucess;

    final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, R.string.share_success, Toast.LENGTH_SHORT).show();
            if (mOnShareSucess != null) {
                mOnShareSucess.onSucess();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_common, null);
        AlertDialog dialog = new AlertDialog.Builder(mContext).setView(view).create();
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(message);
        TextView cancelButton = (TextView) view.findViewById(R.id.btn_dialog_cancel);
        cancelButton.setText(cancel);
        cancelButton.setOnClickListener(new DialogHelper$22(this, dialog));
        TextView okButton = (TextView) view.findViewById(R.id.btn_dialog_ok);
        okButton.setText(ok);
        okButton.setOnClickListener(new DialogHelper$23(this, dialog, okClickListener));
        dialog.show();
    }

    /** Shares a page (a recipe) by its name and link, from the bottom of the screen. */
    public void showDialogShare(String name, String url) {
        mOnShareSucess = null;
        Dialog dialog = createShareDialog(mContext.getString(R.string.share_dialog_title), Gravity.BOTTOM);
        dialog.findViewById(R.id.tv_share_weixin).setOnClickListener(new DialogHelper$2(this, dialog, name, url));
        dialog.findViewById(R.id.tv_share_sina).setOnClickListener(new DialogHelper$3(this, dialog, name, url));
        dialog.findViewById(R.id.tv_share_circle).setOnClickListener(new DialogHelper$4(this, dialog, name, url));
        dialog.findViewById(R.id.tv_share_cancel).setOnClickListener(new DialogHelper$5(this, dialog));
        dialog.show();
    }

    /** Shares a video by its name, description and link, from the bottom of the screen. */
    public void showDialogShareVedio(String name, String remark, String url) {
        showVideoShare(name, remark, url, Gravity.BOTTOM);
    }

    /** The same for a video played full screen: the dialog stands at the right side. */
    public void showDialogShareVideoHorizontal(String name, String remark, String url) {
        showVideoShare(name, remark, url, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    private void showVideoShare(String name, String remark, String url, int gravity) {
        mOnShareSucess = null;
        Dialog dialog = createShareDialog(mContext.getString(R.string.share_dialog_title), gravity);
        dialog.findViewById(R.id.tv_share_weixin).setOnClickListener(new DialogHelper$6(this, dialog, remark, name, url));
        dialog.findViewById(R.id.tv_share_sina).setOnClickListener(new DialogHelper$7(this, dialog, name, url));
        dialog.findViewById(R.id.tv_share_circle).setOnClickListener(new DialogHelper$8(this, dialog, name, url));
        dialog.findViewById(R.id.tv_share_cancel).setOnClickListener(new DialogHelper$9(this, dialog));
        dialog.show();
    }

    /** Shares a title, a text and a link under the given dialog title; onShareSucess hears a share that went out. */
    public void showCommonShareDialog(String dialogTitle, String title, String text, String url,
                                      OnShareSucess onShareSucess) {
        mOnShareSucess = onShareSucess;
        Dialog dialog = createShareDialog(dialogTitle, Gravity.BOTTOM);
        dialog.findViewById(R.id.tv_share_weixin).setOnClickListener(new DialogHelper$6(this, dialog, text, title, url));
        dialog.findViewById(R.id.tv_share_circle).setOnClickListener(new DialogHelper$21(this, dialog, title, text, url));
        dialog.findViewById(R.id.tv_share_sina).setOnClickListener(new DialogHelper$20(this, dialog, title, text, url));
        dialog.findViewById(R.id.tv_share_cancel).setOnClickListener(new DialogHelper$9(this, dialog));
        dialog.show();
    }

    private Dialog createShareDialog(String title, int gravity) {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_share);
        ((TextView) dialog.findViewById(R.id.tv_share_title)).setText(title);
        dialog.getWindow().setGravity(gravity);
        if (gravity == Gravity.BOTTOM) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
