/*
 * Asks for the logged-in user's points on create and shows them once GiveRewardStore reports them.
 * Each tap on the give button sends the trimmed input as the amount unless the network is down. A
 * successful reward rewrites the points from the response, clears the input and toasts the amount
 * given with the author's nickname. Errors from either request only toast.
 */
package com.galdarix.uhome.goodtaste.ui.videocomment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.a.a.c;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.actions.GiveRewardActions;
import com.galdarix.uhome.goodtaste.actions.GiveRewardActionsCreator;
import com.galdarix.uhome.goodtaste.data.models.RewardInfo;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.stores.GiveRewardStore;
import com.galdarix.uhome.goodtaste.stores.UserStore;
import com.galdarix.uhome.goodtaste.ui.BaseActivity;
import com.galdarix.uhome.goodtaste.utils.ErrorHandler;
import com.galdarix.uhome.goodtaste.utils.ImageDownLoader;
import com.galdarix.uhome.goodtaste.utils.NetWorkUtils;

/**
 * Giving points to a video's author (extra CommentVideoActivity.VIDEO_INFO, the author's UserInfo):
 * the logged-in user's points, and a number of them to give.
 */
public class GiveRewardActivity extends BaseActivity implements View.OnClickListener {

    private UserInfo mAuthor;
    private TextView mPoints;
    private EditText mInput;

    private GiveRewardActionsCreator mActionsCreator;
    private GiveRewardStore mRewardStore;
    private UserStore mUserStore;

    @Override
    public void onRxStoresRegister() {
        mRewardStore = GiveRewardStore.get(this);
        mRewardStore.register();
        mUserStore = UserStore.get(this);
        mUserStore.register();
    }

    @Override
    public void onRxStoresUnRegister() {
        mRewardStore.unregister();
        mUserStore.unregister();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give_reward);
        setToolbarTitle(getString(R.string.give_reward_title));
        mActionsCreator = new GiveRewardActionsCreator(this, getApp().getDataManager(),
                getApp().getRxFlux().e(), getApp().getRxFlux().f());
        // The extra must be present, because mAuthor's avatar and nickname are read straight after
        // this.
        mAuthor = (UserInfo) getIntent().getSerializableExtra(CommentVideoActivity.VIDEO_INFO);
        mPoints = (TextView) findViewById(R.id.tv_reward_points);
        mInput = (EditText) findViewById(R.id.et_reward_points);
        findViewById(R.id.btn_reward_give).setOnClickListener(this);
        ImageDownLoader.get(this).display(mAuthor.getAvater(), R.drawable.test_pic_user,
                (ImageView) findViewById(R.id.iv_reward_avatar));
        ((TextView) findViewById(R.id.tv_reward_name)).setText(mAuthor.getNickName());
        mActionsCreator.findUserPoint(mUserStore.getUserId());
    }

    @Override
    public void onClick(View v) {
        // Checked on each tap, so no request is made offline and the typed amount is kept.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            showToast(R.string.net_no);
            return;
        }
        // the stand-in server refuses a number that is not positive or above the user's points
        mActionsCreator.rewardUser(mUserStore.getUserId(), mAuthor.getUserId(), mInput.getText().toString().trim());
    }

    @Override
    public void onRxStoreChanged(com.a.a.a.c.b change) {
        if (!GiveRewardStore.ID.equals(change.a())) {
            return;
        }
        switch (change.b().a()) {
            case GiveRewardActions.ID_FIND_POINT:
                // The score is read from the store's find-point data, which findUserPoint's
                // response fills in.
                mPoints.setText(getString(R.string.give_reward_my_points, mRewardStore.getFindPointData().getScore()));
                break;
            case GiveRewardActions.ID_RAWARD_USER:
                RewardInfo reward = mRewardStore.getRewardUserDate();
                // The points shown are the score in the reward response, not the old number minus
                // the amount.
                mPoints.setText(getString(R.string.give_reward_my_points, reward.getScore()));
                // Cleared only on success; after an error the typed amount stays for another try.
                mInput.setText("");
                showToast(getString(R.string.give_reward_done, reward.getRewardScore(), mAuthor.getNickName()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onRxError(c error) {
        // Any failure, of the points query or of the reward, only shows a toast, and the points
        // text keeps its last value.
        showToast(ErrorHandler.handelError(error.d(), this));
    }
}
