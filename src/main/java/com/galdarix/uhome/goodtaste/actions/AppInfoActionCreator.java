/*
 * Asks the user repository for the version data of this application's id and posts what it emits
 * as a new action under ID_CHECK_UPDATE. The request is registered through addRxAction only when
 * hasRxAction is false for the null-payload placeholder action. Both onError and onCompleted are
 * empty, so a failed check posts nothing, not even an error action.
 */
package com.galdarix.uhome.goodtaste.actions;

import android.content.Context;

import com.a.a.a.b.a_2;
import com.a.a.a.d.b;
import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.AppVersion;

import rx.cw;

public class AppInfoActionCreator extends BaseActionCreator implements AppInfoActions {

    public AppInfoActionCreator(Context context, DataManager dataManager, a_2 uActionsCreator, b rxHelper) {
        super(context, dataManager, uActionsCreator, rxHelper);
    }

    @Override
    public void checkAppUpdate() {
        final com.a.a.a.a.a_2 action = newRxAction(ID_CHECK_UPDATE, null);
        if (!hasRxAction(action)) {
            // mContext is cast to HaierApplication to read the app id, so this creator must be
            // built with that application as its context; any other Context makes the cast throw
            // ClassCastException.
            addRxAction(action, mDataManager.getUserRepository().getAppVersion(((HaierApplication)mContext).getAppId())
                    .b(new cw<AppVersion>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(AppVersion data) {
                    // The result action reuses ID_CHECK_UPDATE so listeners for the check receive
                    // the AppVersion as its payload.
                    com.a.a.a.a.a_2 sendRegisterSuccessAction = newRxAction(ID_CHECK_UPDATE,data);
                    postRxAction(sendRegisterSuccessAction);
                }
            }));
        }
    }
}
