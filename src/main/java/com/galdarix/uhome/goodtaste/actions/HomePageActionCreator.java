/*
 * Each public method builds a placeholder action with null data for its id and drops the call if a
 * request under that id is still running. Otherwise it starts the repository call and tracks the
 * subscription under that placeholder. The data comes back wrapped in a new action with the same
 * id, and posting it through the base class ends the tracking.
 */
package com.galdarix.uhome.goodtaste.actions;

import android.content.Context;


import com.a.a.a.d.b;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.FocusUser;

import java.util.List;

import rx.a.b.a_2;
import rx.cw;

/**
 * The home page's follow requests that the show bar uses: the followed users (to ShowBarStore)
 * and following or unfollowing a cook (to ChefStore), each posted under its HomePageActions id.
 */
public class HomePageActionCreator extends BaseActionCreator {

    public HomePageActionCreator(Context context, DataManager dataManager,
                                 com.a.a.a.b.a_2 dispatcher, b subscriptionManager) {
        super(context, dataManager, dispatcher, subscriptionManager);
    }

    public void getAllFocusUser(String userId) {
        final com.a.a.a.a.a_2 action = newRxAction(HomePageActions.ID_GET_ALL_FOCUS_USER, null);
        // The guard keys on the id alone, so a second call for another user is dropped while the
        // first is running.
        if (!hasRxAction(action)) {
            // on the main thread, after the screen that asked has registered its stores
            addRxAction(action, mDataManager.getChefRepository().findAllFocusByUserId(userId).a(a_2.a())
                    .b(new cw<List<FocusUser>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error goes out against the null-data placeholder, which also
                            // ends the tracking, so the next call can start a new request.
                            postError(action, e);
                        }

                        @Override
                        public void onNext(List<FocusUser> users) {
                            // This is a new action carrying the list, so stores switching on
                            // HomePageActions.ID_GET_ALL_FOCUS_USER receive the users, not the
                            // placeholder.
                            postRxAction(newRxAction(HomePageActions.ID_GET_ALL_FOCUS_USER, users));
                        }
                    }));
        }
    }

    public void homeCookerSubscribe(String userID, String cookerID) {
        final com.a.a.a.a.a_2 action = newRxAction(HomePageActions.ID_COOKER_SUBSCRIBE, null);
        // Follow and unfollow are tracked under separate ids, so both can run at once. A second
        // follow while one is running is dropped, even when it is for another cook.
        if (!hasRxAction(action)) {
            addRxAction(action, mDataManager.getChefRepository().subscribe(userID, cookerID).a(a_2.a())
                    .b(new Result(action)));
        }
    }

    public void homeCookerUnSubscribe(String userID, String cookerID) {
        final com.a.a.a.a.a_2 action = newRxAction(HomePageActions.ID_COOKER_UNSUBSCRIBE, null);
        if (!hasRxAction(action)) {
            addRxAction(action, mDataManager.getChefRepository().unsubscribe(userID, cookerID).a(a_2.a())
                    .b(new Result(action)));
        }
    }

    /** Posts the server's answer, or the error, under the request's id. */
    private class Result extends cw<BaseResult> {
        /**
         * This is the tracked placeholder; onError posts against it so that tracking ends for the
         * same id that was added.
         */
        private final com.a.a.a.a.a_2 action;

        Result(com.a.a.a.a.a_2 action) {
            this.action = action;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            postError(action, e);
        }

        @Override
        public void onNext(BaseResult result) {
            postRxAction(newRxAction(action.a(), result));
        }
    }
}
