/*
 * Lets the user write a comment on a show, optionally as a reply to another user, and returns the
 * saved comment to the caller. The caller passes the show id and an optional UserInfo as intent
 * extras. SendClick checks the text length, fills commsInfo, and asks ShowBarActionCreator to send
 * the comment while a non-cancelable progress dialog is shown. The reply arrives either in
 * onRxStoreChanged, which finishes with RESULT_OK and the CommsInfo under "commentInfo", or in
 * onRxError, which shows a toast. Unsent text is kept as a draft in RxPreference under
 * "showba_comment_input" across pauses.
 */
package com.galdarix.uhome.goodtaste.ui.showbar;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.a.a.a.b.a_2;
import com.a.a.a.b.j;
import com.a.a.a.c.c;
import com.a.a.a.c_2;
import com.a.a.a.d.b;
import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.actions.ShowBarActionCreator;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.CommsInfo;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.stores.ShowBarStore;
import com.galdarix.uhome.goodtaste.stores.UserStore;
import com.galdarix.uhome.goodtaste.utils.DateUtil;
import com.galdarix.uhome.goodtaste.utils.ErrorHandler;
import com.galdarix.uhome.goodtaste.utils.rxPreference.RxPreference;
import com.galdarix.uhome.goodtaste.widgets.ProgressDialog;

public class ShowInputComentActivity extends Activity implements j, c {

    /**
     * SendClick fills this object. The comment id is added only after the store reports a
     * successful send.
     */
    CommsInfo commsInfo = new CommsInfo();
    private RelativeLayout contentLay;
    EditText etInput;
    private TextView btnSend;
    private RxPreference mPreference;

    ShowBarActionCreator mShowBarActionCreator;
    private ShowBarStore mShowBarStore;
    /**
     * showId comes from the intent, and userId comes from UserStore. These fields are
     * package-visible because SendClick reads them.
     */
    String showId;
    String userId;
    String toUserId;
    private String toUserName;
    UserInfo toUserInfo;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_show_comment_input);
        showId = getIntent().getStringExtra("showId");
        // Null when the activity is opened without a reply target.
        toUserInfo = (UserInfo) getIntent().getSerializableExtra("toUserInfo");
        mShowBarActionCreator = new ShowBarActionCreator(this, getDataManager(), getDispatcher(), getSubscriptionManager());
        mPreference = new RxPreference(getApplicationContext());
        // initViews reads toUserInfo and mPreference, so both are set before it runs.
        initViews();
        userId = UserStore.get(getApplicationContext()).getUserId();

        onRxStoresRegister();
        c_2.a().e().c(this);
    }

    private void initViews() {
        contentLay = (RelativeLayout) findViewById(R.id.content_lay);
        btnSend = (TextView) findViewById(R.id.btn_message_send);
        etInput = (EditText) findViewById(R.id.et_comment_file);
        // Restores the draft saved by onPause. When no draft exists, the field starts empty.
        etInput.setText(mPreference.getString("showba_comment_input", ""));
        if (toUserInfo != null) {
            toUserId = toUserInfo.getUserId();
            toUserName = toUserInfo.getNickName();
            // In reply mode the hint is built from show_commet_reply and the target's nickname.
            // Without toUserInfo, toUserId and toUserName stay null, and that null toUserId is
            // passed to sendComment later.
            etInput.setHint(getString(R.string.show_commet_reply, toUserName));
        }

        contentLay.setOnClickListener(new CloseClick(this));

        // showProgressDialog and stopProgressDialog share this single dialog instance.
        mProgressDialog = new ProgressDialog(this, R.style.AppTheme_ProgressDialog);

        btnSend.setOnClickListener(new SendClick(this));
    }

    private DataManager getDataManager() {
        return ((HaierApplication) getApplicationContext()).getDataManager();
    }

    private a_2 getDispatcher() {
        return ((HaierApplication) getApplicationContext()).getRxFlux().e();
    }

    private b getSubscriptionManager() {
        return ((HaierApplication) getApplicationContext()).getRxFlux().f();
    }

    /**
     * Hides the keyboard.
     *
     * @param activity the activity
     */
    public static void hideKeyboard(Activity activity) {
        // Checks the activity, its window and the decor view in turn before taking the window
        // token. A null at any step makes the call do nothing.
        if (activity != null && activity.getWindow() != null && activity
                .getWindow().getDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onRxStoresRegister() {
        mShowBarStore = ShowBarStore.get(this);
        mShowBarStore.register();
    }

    @Override
    public void onRxStoresUnRegister() {
        mShowBarStore.unregister();
    }

    @Override
    public void onRxStoreChanged(com.a.a.a.c.b event) {
        switch (event.a()) {
            case "ShowBarStore":
                String id = event.b().a();
                switch (id) {
                    case "id_showbar_send_comment":
                        // Stops the dialog on every send-comment event, including one that carries
                        // no comment id.
                        stopProgressDialog();

                        // The payload is the new comment's id. When it is null nothing else
                        // happens, and the user can edit the text and send again.
                        String commentId = (String) event.b().b();
                        if (commentId != null) {
                            // The field is cleared along with the draft because finish() leads to
                            // onPause, which writes etInput's text back to the draft. Without
                            // this, the sent text would reappear the next time the activity opens.
                            etInput.setText("");
                            mPreference.put("showba_comment_input", "");
                            Toast.makeText(
                                    ShowInputComentActivity.this,
                                    getString(R.string.comment_success),
                                    Toast.LENGTH_SHORT
                            ).show();
                            commsInfo.setId(commentId);
                            Intent intent = new Intent();
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("commentInfo", commsInfo);
                            intent.putExtras(mBundle);
                            // The caller receives the filled CommsInfo, now carrying its comment
                            // id, under the key commentInfo.
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                        break;
                }

                break;
        }
    }

    @Override
    public void onRxError(com.a.a.a.a.c error) {

        // Every error shows the message from ErrorHandler. Only an error whose id from
        // error.c().a() is the send-comment action also stops the progress dialog.
        Toast.makeText(
                ShowInputComentActivity.this,
                ErrorHandler.handelError(error.d(), ShowInputComentActivity.this),
                Toast.LENGTH_SHORT
        ).show();
        switch (error.c().a()) {
            case "id_showbar_send_comment":
                stopProgressDialog();
                break;
        }
    }

    public void showProgressDialog(
            String message,
            DialogInterface.OnCancelListener listener,
            boolean cancelable
    ) {
        // A call made while the dialog is showing is ignored, so the first message and cancelable
        // setting stay in effect. A null listener leaves any earlier cancel listener in place.
        if (!mProgressDialog.isShowing()) {
            if (listener != null) {
                mProgressDialog.setOnCancelListener(listener);
            }
            mProgressDialog.setCancelable(cancelable);
            mProgressDialog.setMessage(message);
            mProgressDialog.show();
        }
    }

    public void stopProgressDialog() {
        if (mProgressDialog.isShowing()) {
            // Uses cancel() rather than dismiss(), so any installed cancel listener runs as well.
            mProgressDialog.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        c_2.a().e().c(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the current input as the draft on every pause, even when it is empty. Because of
        // this, closing through CloseClick keeps unsent text for the next opening.
        mPreference.put(
                "showba_comment_input",
                etInput.getText().toString()
        );
        c_2.a().e().d(this);
    }

    @Override
    public void onDestroy() {
        // Stops the dialog before teardown so it is not left showing over a destroyed activity.
        stopProgressDialog();
        super.onDestroy();
    }

    /**
     * The static nested listeners reach the activity through an explicit field set in their
     * constructors.
     */
    static class CloseClick implements View.OnClickListener {
        final ShowInputComentActivity activity;

        CloseClick(ShowInputComentActivity showInputComentActivity) {
            this.activity = showInputComentActivity;
        }

        public void onClick(View v) {
            // Hides the keyboard, then finishes without setting a result, so the caller gets
            // RESULT_CANCELED. onPause still keeps the draft.
            ShowInputComentActivity.hideKeyboard(this.activity);
            this.activity.finish();
            this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    static class SendClick implements View.OnClickListener {
        final ShowInputComentActivity activity;

        SendClick(ShowInputComentActivity showInputComentActivity) {
            this.activity = showInputComentActivity;
        }

        public void onClick(View v) {
            String content = this.activity.etInput.getText().toString();
            // The length checks use the raw text. 0 characters shows message_empty, 141 or more
            // shows message_length_max, and 1 to 140 (exactly 140, for example) is sent. Text made
            // only of spaces counts as content.
            if (content.length() == 0) {
                Toast.makeText(this.activity, R.string.message_empty, Toast.LENGTH_SHORT).show();
            } else if (content.length() > 140) {
                Toast.makeText(this.activity, R.string.message_length_max, Toast.LENGTH_SHORT).show();
            } else {
                this.activity.commsInfo.setContent(content);
                this.activity.commsInfo.setFromUser(this.activity.userId);
                this.activity.commsInfo.setFromUserInfo(UserStore.get(this.activity.getApplicationContext()).getUserInfo());
                this.activity.commsInfo.setToUser(this.activity.toUserId);
                this.activity.commsInfo.setToUserInfo(this.activity.toUserInfo);
                this.activity.commsInfo.setShowId(this.activity.showId);
                // Stores the local time to the minute in yyyy-MM-dd HH:mm form, using a 24-hour
                // clock.
                this.activity.commsInfo.setCreateTime(DateUtil.getFormatCurrentTime("yyyy-MM-dd HH:mm"));
                if (!TextUtils.isEmpty(content)) {
                    // The dialog cannot be cancelled by the user and stays until onRxStoreChanged
                    // or onRxError stops it.
                    this.activity.showProgressDialog(this.activity.getString(R.string.showba_allcomment_send_comment), null, false);
                    this.activity.mShowBarActionCreator.sendComment(this.activity.userId, this.activity.toUserId, this.activity.showId, content, "");
                }
            }
        }
    }
}
