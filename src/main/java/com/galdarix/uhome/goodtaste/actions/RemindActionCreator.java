/*
 * Turns follow, fan and reminder-checkbox requests into posted actions. Follow and fan lists come
 * from the chef repository, and the checkbox state comes from the remind repository. Each method
 * returns early if an action with its key is pending and posts errors on the registered
 * null-payload action. On success it posts a new action whose payload is the emitted value.
 */
package com.galdarix.uhome.goodtaste.actions;

import android.content.Context;

import com.a.a.a.b.a_2;
import com.a.a.a.d.b;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;

import java.util.List;

import rx.cw;

public class RemindActionCreator extends BaseActionCreator implements RemindActions {

    public RemindActionCreator(Context context, DataManager dataManager, a_2 dispatcher, b actionStore) {
        super(context,dataManager,dispatcher,actionStore);
    }

    /**
     * Follows are looked up by userId and name and posted as a List of UserInfo under GET_FOLLOWS.
     * The list is posted without any check, so an empty list still reaches listeners.
     */
    @Override
    public void findFocusByUserId(final String userId, String name) {
        final com.a.a.a.a.a_2 action = newRxAction(
                GET_FOLLOWS, null);
        if (hasRxAction(action)) {
            return;
        }
        addRxAction(action, mDataManager.getChefRepository().findFocusByUserId(userId, name).b(new cw<List<UserInfo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                postError(action, e);
            }

            @Override
            public void onNext(List<UserInfo> info) {
                com.a.a.a.a.a_2 action = newRxAction(
                        GET_FOLLOWS, info);
                postRxAction(action);
            }
        }));
    }

    /**
     * Same flow as findFocusByUserId, but it asks for fans and tags the result GET_FANS.
     */
    @Override
    public void findFansByUserId(final String userId, String name) {
        final com.a.a.a.a.a_2 action = newRxAction(
                GET_FANS, null);
        if (hasRxAction(action)) {
            return;
        }
        addRxAction(action, mDataManager.getChefRepository().findFansByUserId(userId, name).b(new cw<List<UserInfo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                postError(action, e);
            }

            @Override
            public void onNext(List<UserInfo> info) {
                com.a.a.a.a.a_2 action = newRxAction(
                        GET_FANS, info);
                postRxAction(action);
            }
        }));
    }

    /**
     * The boxed isChose, which may be null, is passed on as given. The onNext parameter shadows
     * the userId argument, so the String the repository emits, not the argument, becomes the
     * payload.
     */
    @Override
    public void saveChoseStateCheckBox(final String userId, Boolean isChose) {
        final com.a.a.a.a.a_2 action = newRxAction(
                SAVE_CHOSE_USERID, null);
        if (hasRxAction(action)) {
            return;
        }
        addRxAction(action, mDataManager.getRemindRepository().saveChoseStateCheckBox(userId,isChose).b(new cw<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                postError(action, e);
            }

            @Override
            public void onNext(String userId) {
                com.a.a.a.a.a_2 action = newRxAction(
                        SAVE_CHOSE_USERID, userId);
                postRxAction(action);
            }
        }));
    }

    /**
     * The stored checkbox state for userId comes back as a Boolean payload under GET_CHOSE_USERID.
     */
    @Override
    public void getChoseCheckBox(String userId) {
        final com.a.a.a.a.a_2 action = newRxAction(
                GET_CHOSE_USERID, null);
        if (hasRxAction(action)) {
            return;
        }
        addRxAction(action, mDataManager.getRemindRepository().getChoseCheckBox(userId).b(new cw<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                postError(action, e);
            }

            @Override
            public void onNext(Boolean isChose) {
                com.a.a.a.a.a_2 action = newRxAction(
                        GET_CHOSE_USERID, isChose);
                postRxAction(action);
            }
        }));
    }
}
