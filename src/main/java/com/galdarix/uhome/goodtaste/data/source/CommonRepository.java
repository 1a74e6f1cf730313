/*
 * Forwards avatar upload and logout to CommonRemoteDataSource, and reads the login token from the
 * shared RxPreference for logout. It keeps no state of its own beyond the three references set in
 * the constructor.
 */
package com.galdarix.uhome.goodtaste.data.source;

import android.content.Context;

import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.GatewayResult;
import com.galdarix.uhome.goodtaste.data.models.ResourceResult;
import com.galdarix.uhome.goodtaste.data.models.UvcResult;
import com.galdarix.uhome.goodtaste.data.source.remote.CommonRemoteDataSource;
import com.galdarix.uhome.goodtaste.utils.rxPreference.RxPreference;

import java.io.File;

import rx.bg;

/**
 * Logout and the avatar upload go to the server. The user center's verification codes, the device
 * gateway and resources have no caller here, and give null as the remote sources do for what they
 * don't serve.
 */
public class CommonRepository implements CommonDataSource {

    private final Context mContext;
    private final RxPreference mPreference;
    private final CommonRemoteDataSource mCommonRemoteDataSource;

    public CommonRepository(Context context, RxPreference preference,
                            CommonRemoteDataSource commonRemoteDataSource) {
        mContext = context;
        mPreference = preference;
        mCommonRemoteDataSource = commonRemoteDataSource;
    }

    /**
     * userId and file reach the remote source unchanged, with no check here that the file exists.
     * The server's answer is passed through as a String.
     */
    @Override
    public bg<String> uploadAvatar(String userId, File file) {
        return mCommonRemoteDataSource.uploadAvatar(userId, file);
    }

    /** Ends the session of the token the login stored. */
    @Override
    public bg<BaseResult> logout() {
        // With no stored "token", the default "" is passed on as it is. This method does not
        // remove the stored token, so it still reads back after logout.
        return mCommonRemoteDataSource.logout(mPreference.getString("token", ""));
    }

    /**
     * Returns null, not an empty bg, as does each method below through assignResource. A caller
     * must check for null before chaining or subscribing, or it gets a NullPointerException.
     */
    @Override
    public bg<UvcResult> postUserVerificationCode(String account, int type, int codeLength,
                                                  String countryCode, int lang) {
        return null;
    }

    @Override
    public bg<UvcResult> postUvcEmail(String account, String lang, int type) {
        return null;
    }

    @Override
    public bg<UvcResult> postUvcMobile(String account, String lang, int type) {
        return null;
    }

    @Override
    public bg<BaseResult> verifyUserVerificationCode(String address, String checkNumber, int type,
                                                     int codeLength, String countryCode, int caseId) {
        return null;
    }

    @Override
    public bg<BaseResult> verifyUvcEmail(String address, String checkNumber, String languageCode, int type) {
        return null;
    }

    @Override
    public bg<BaseResult> verifyUvcMobile(String mobile, String vCode, String lang, int type) {
        return null;
    }

    @Override
    public bg<GatewayResult> getDeviceGateWay(String appId, String appVersion, String languageCode, String sign) {
        return null;
    }

    @Override
    public bg<ResourceResult> assignResource(String sysUserGatewayId, String deviceType, String resourceName,
                                             String type, String rule, String languageCode) {
        return null;
    }
}
