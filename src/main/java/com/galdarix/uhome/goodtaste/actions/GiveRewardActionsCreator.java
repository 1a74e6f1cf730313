/*
 * Looks up a user's points and sends a reward from one user to another, each through the
 * repository. Both methods build a null-payload placeholder and skip the request if hasRxAction
 * reports it. Otherwise they register the call with addRxAction, post emitted data as a new action
 * under the same id, and route failures to postError against the placeholder. The lookup yields a
 * UserScore, the reward a RewardInfo, and nothing in between links the two calls.
 */
package com.galdarix.uhome.goodtaste.actions;

import android.content.Context;

import com.a.a.a.b.a_2;
import com.a.a.a.d.b;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.RewardInfo;
import com.galdarix.uhome.goodtaste.data.models.UserScore;

import rx.cw;

public class GiveRewardActionsCreator extends BaseActionCreator implements GiveRewardActions {
    public GiveRewardActionsCreator(Context context, DataManager dataManager, a_2 uActionsCreator, b rxHelper) {
        super(context, dataManager, uActionsCreator, rxHelper);
    }

    @Override
    public void findUserPoint(String userName) {
        final com.a.a.a.a.a_2 action = newRxAction(ID_FIND_POINT, null);
        if (!hasRxAction(action)) {
            // userName goes to findUserPoint unchanged; no blank or null check happens here.
            addRxAction(action, mDataManager.getUserRepository().findUserPoint(userName)
                    .b(new cw<UserScore>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    postError(action, e);
                }

                @Override
                public void onNext(UserScore data) {
                    // The UserScore is wrapped in a new ID_FIND_POINT action so listeners for the
                    // lookup get the score as payload.
                    com.a.a.a.a.a_2 sendRegisterSuccessAction = newRxAction(ID_FIND_POINT, data);
                    postRxAction(sendRegisterSuccessAction);
                }
            }));
        }
    }

    @Override
    public void rewardUser(String userName, String beUserName, String favContent) {
        final com.a.a.a.a.a_2 action = newRxAction(ID_RAWARD_USER, null);
        if (!hasRxAction(action)) {
            // The giving user, the receiving user and favContent are passed through in that order
            // to the repository.
            addRxAction(action, mDataManager.getUserRepository().rewardUser(userName, beUserName, favContent)
                    .b(new cw<RewardInfo>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // Failures of the reward request are reported against the ID_RAWARD_USER
                    // placeholder, so the error keeps that id.
                    postError(action, e);
                }

                @Override
                public void onNext(RewardInfo data) {
                    // The RewardInfo becomes the payload of a fresh ID_RAWARD_USER action.
                    com.a.a.a.a.a_2 sendRegisterSuccessAction = newRxAction(ID_RAWARD_USER, data);
                    postRxAction(sendRegisterSuccessAction);
                }
            }));
        }
    }

}
