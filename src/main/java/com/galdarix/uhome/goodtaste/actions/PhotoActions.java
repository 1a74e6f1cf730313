/*
 * Declares the photo contract: keys for upload and photo-message actions, each placed beside the
 * method it tags.
 */
package com.galdarix.uhome.goodtaste.actions;

public interface PhotoActions {
    String ID_UPLOAD_PHOTO = "id_upload_photo";

    void upLoadPhoto(String userId,String filePath);

    String ID_SEND_PHOTOMSG = "id_send_photomsg";
    void sendPhotoMsg(String userId,String toUserId,String objectId,String state);
}
