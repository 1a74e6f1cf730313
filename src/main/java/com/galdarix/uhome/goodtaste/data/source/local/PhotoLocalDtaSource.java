/*
 * Local side of the photo data interface. It receives the preference store and Context through the
 * shared base class and declares the photo message and upload methods the interface requires, with
 * no database work.
 */
package com.galdarix.uhome.goodtaste.data.source.local;

import android.content.Context;

import com.galdarix.uhome.goodtaste.data.models.PhotoInfo;
import com.galdarix.uhome.goodtaste.data.source.PhotoDataSource;
import com.galdarix.uhome.goodtaste.utils.rxPreference.RxPreference;

import rx.bg;

public class PhotoLocalDtaSource extends AbsLocalDataSource implements PhotoDataSource{
    public PhotoLocalDtaSource(RxPreference preference, Context context) {
        super(preference,context);
    }

    @Override
    public bg<String> sendPhotoMsg(String path, String wxuid, String msg, String type) {
        return null;
    }

    @Override
    public bg<PhotoInfo> upLoadPhoto(String token, String path) {
        return null;
    }
}
