/*
 * Turns photo upload and photo-message requests into posted actions. Both methods share one
 * pattern: skip if an action with the same key is pending, and register the repository request
 * through addRxAction. Failures are posted on the registered null-payload action, and each success
 * posts a fresh action carrying the emitted value.
 */
package com.galdarix.uhome.goodtaste.actions;

import android.content.Context;

import com.a.a.a.b.a_2;
import com.a.a.a.d.b;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.PhotoInfo;

import rx.cw;

public class PhotoActionCreator extends BaseActionCreator implements PhotoActions {

    public PhotoActionCreator(Context context, DataManager dataManager, a_2 dispatcher, b actionStore) {
        super(context,dataManager,dispatcher,actionStore);
    }
    /**
     * Each emitted PhotoInfo becomes the payload of its own ID_UPLOAD_PHOTO action; onCompleted
     * posts nothing.
     */
    @Override
    public void upLoadPhoto(String userId, String filePath) {
        final com.a.a.a.a.a_2 action = newRxAction(
                ID_UPLOAD_PHOTO, null);
        if (hasRxAction(action)) {
            return;
        }
        addRxAction(action, mDataManager.getPhotoRepository().upLoadPhoto(userId,filePath).b(new cw<PhotoInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                postError(action, e);
            }

            @Override
            public void onNext(PhotoInfo photoInfo) {
                com.a.a.a.a.a_2 action = newRxAction(
                        ID_UPLOAD_PHOTO, photoInfo);
                postRxAction(action);
            }
        }));
    }

    /**
     * The four arguments go to the repository unchanged. Success posts the returned String, not a
     * bundle, under ID_SEND_PHOTOMSG.
     */
    @Override
    public void sendPhotoMsg(String userId, String toUserId, String objectId, String state) {
        final com.a.a.a.a.a_2 action = newRxAction(
                ID_SEND_PHOTOMSG, null);
        if (hasRxAction(action)) {
            return;
        }
        addRxAction(action, mDataManager.getPhotoRepository().sendPhotoMsg(userId, toUserId, objectId, state).b(new cw<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                postError(action, e);
            }

            @Override
            public void onNext(String str) {
                com.a.a.a.a.a_2 action = newRxAction(
                        ID_SEND_PHOTOMSG, str);
                postRxAction(action);
            }
        }));
    }
}
