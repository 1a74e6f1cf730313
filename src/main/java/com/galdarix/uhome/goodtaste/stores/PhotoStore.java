/*
 * Keeps the latest payloads of the upload action and the photo-message action, and posts a store
 * change after either one so listeners can fetch them through getUpLoadPhoto and getSendPhotoMsg.
 * Other action types return before posting.
 */
package com.galdarix.uhome.goodtaste.stores;

import android.content.Context;

import com.a.a.a.b.a_2;
import com.a.a.a.c.b;
import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.data.models.PhotoInfo;
import com.galdarix.uhome.goodtaste.utils.HaierLoger;

public class PhotoStore  extends BaseStore {

    public static final String ID = "PhotoStore";

    private static PhotoStore instance;

    private PhotoInfo upLoadPhotoList;

    private String getPhotoMsgdata;


    protected PhotoStore(a_2 dispatcher) {
        super(dispatcher);
    }

    public static PhotoStore get(Context context){
        if(instance == null){
            HaierApplication application = (HaierApplication) context.getApplicationContext();
            instance = new PhotoStore(application.getRxFlux().e());
        }
        return instance;
    }

    /**
     * Stays null until an "id_upload_photo" action arrives.
     */
    public PhotoInfo getUpLoadPhoto() {
        return upLoadPhotoList;
    }

    public String getSendPhotoMsg() {
        return getPhotoMsgdata;
    }

    @Override protected void onAction(com.a.a.a.a.a_2 action) {
        switch (action.a()) {
            case "id_upload_photo":
                // The payload must be a PhotoInfo. The log line's marker "2" shows that this
                // branch ran.
                upLoadPhotoList = (PhotoInfo)action.b();
                HaierLoger.i("PhotoStore", "2");
                break;
            case "id_send_photomsg":
                // The payload is kept as a String, so a non-String payload throws
                // ClassCastException before the post.
                getPhotoMsgdata = (String) action.b();
                HaierLoger.i("PhotoStore", "1");
                break;
            default:
                return;


        }
        postStoreChange(new b(ID, action));
    }
}
