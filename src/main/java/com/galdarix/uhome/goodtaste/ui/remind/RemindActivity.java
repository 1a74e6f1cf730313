/*
 * Keeps the chosen users twice, as a set of ids and as a list of UserInfo, both seeded from the
 * incoming extra and open to the tab fragments through the getters and setFocuslist. Both
 * fragments share one container, and the activity switches between them with show/hide while
 * recoloring the two tab labels. A selection change reported through getUserId updates the Done
 * label and refreshes both fragments. Done returns the list, not the id set.
 */
package com.galdarix.uhome.goodtaste.ui.remind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.a.a.a.a.c;
import com.a.a.a.c.b;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Choosing the people a show reminds, from the people the user follows and the user's fans (one
 * tab each). The selection given under "ser_key" is shown chosen; "Done" returns the chosen users
 * under "FOLLOW" with RESULT_OK.
 */
public class RemindActivity extends BaseActivity implements View.OnClickListener {
    private static final String SER_KEY = "ser_key";
    private static final String FOLLOW_LIST_KEY = "FOLLOW";

    /* the chosen users' ids, and the chosen users */
    private Set<String> checkPositionlist = new HashSet<>();
    /**
     * Holds the same users as checkPositionlist, in insertion order; a user repeated in the extra
     * appears twice here but only once in the set.
     */
    private ArrayList<UserInfo> focuslist = new ArrayList<>();
    private FollowFragment followFragment;
    private FansFragment fansFragment;
    private TextView mFollowTab;
    private TextView mFansTab;
    private TextView mDoneBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind);
        setToolbarTitle(getString(R.string.remind_title));
        // Without the extra nothing starts chosen and the Done label shows 0.
        ArrayList<UserInfo> chosen = (ArrayList<UserInfo>) getIntent().getSerializableExtra(SER_KEY);
        if (chosen != null) {
            for (UserInfo user : chosen) {
                checkPositionlist.add(user.getUserId());
                focuslist.add(user);
            }
        }
        mDoneBtn = (TextView) findViewById(R.id.toolbar_right_btn);
        mFollowTab = (TextView) findViewById(R.id.tv_remind_follow);
        mFansTab = (TextView) findViewById(R.id.tv_remind_fans);
        mFollowTab.setOnClickListener(this);
        mFansTab.setOnClickListener(this);
        // After re-creation the fragment manager already holds the fragments under these tags;
        // reusing them keeps a second pair from being added to the container.
        followFragment = (FollowFragment) getSupportFragmentManager().findFragmentByTag("followBtn");
        fansFragment = (FansFragment) getSupportFragmentManager().findFragmentByTag("fansBtn");
        if (followFragment == null || fansFragment == null) {
            followFragment = new FollowFragment("followBtn");
            fansFragment = new FansFragment("fansBtn");
            // commitNow adds both at once, so they are attached before showTab queues its
            // show/hide transaction.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_remind_content, followFragment, "followBtn")
                    .add(R.id.fl_remind_content, fansFragment, "fansBtn")
                    .commitNow();
        }
        showTab(true);
        // The count is the set's size, so a duplicate id in the extra counts once.
        showCount(checkPositionlist.size());
    }

    @Override
    public void onClick(View v) {
        // Only the two tab labels have this listener, so any id other than the follow tab means
        // the fans tab.
        showTab(v.getId() == R.id.tv_remind_follow);
    }

    private void showTab(boolean follow) {
        getSupportFragmentManager().beginTransaction()
                .show(follow ? followFragment : fansFragment)
                .hide(follow ? fansFragment : followFragment)
                .commit();
        mFollowTab.setTextColor(getResources().getColor(follow ? R.color.remind_tab_chosen : R.color.remind_tab_normal));
        mFansTab.setTextColor(getResources().getColor(follow ? R.color.remind_tab_normal : R.color.remind_tab_chosen));
    }

    private void showCount(int count) {
        mDoneBtn.setText(getString(R.string.remind_done, count));
    }

    /**
     * Returns the live set, not a copy, so a caller's add or remove changes the selection itself.
     */
    public Set<String> getCheckPositionlist() {
        return checkPositionlist;
    }

    public ArrayList<UserInfo> getFocuslist() {
        return focuslist;
    }

    public void setFocuslist(ArrayList<UserInfo> focuslist) {
        // Replaces the list that Done sends back; the id set is not changed here.
        this.focuslist = focuslist;
    }

    /** A user was chosen or unchosen in one tab: both lists show it, the count is updated. */
    public void getUserId(UserInfo info, int count) {
        // The count shown is the one the caller passes, not one recomputed from checkPositionlist.
        showCount(count);
        followFragment.refreshList();
        fansFragment.refreshList();
    }

    /** Done: the chosen users go back. */
    @Override
    protected void onToolbarRightButtonClicked(View v) {
        Intent data = new Intent();
        // Only focuslist goes back, as a Serializable extra; the id set stays behind.
        data.putExtra(FOLLOW_LIST_KEY, focuslist);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onRxStoresRegister() {
    }

    @Override
    public void onRxStoreChanged(b change) {
    }

    @Override
    public void onRxError(c error) {
    }
}
