/*
 * Turns user account requests (registration, profile lookup, avatar upload, profile edits and SMS
 * code requests) into asynchronous repository calls whose results or errors are posted as actions.
 * Each public method first builds an empty action with its ID and returns early if hasRxAction
 * reports it. Otherwise it checks its input locally and posts a BaseException with a localized
 * message when a check fails. If the input passes, it registers the request chain through
 * addRxAction. On success a new action with the same ID carries the payload through postRxAction,
 * and any error goes to postError with the original placeholder action. The package-level and
 * private helpers chain image resizing, upload and third-party profile fetching into those
 * requests.
 */
package com.galdarix.uhome.goodtaste.actions;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.a.a.a.b.a_2;
import com.a.a.a.d.b;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.data.DataManager;
import com.galdarix.uhome.goodtaste.data.models.BaseResult;
import com.galdarix.uhome.goodtaste.data.models.UserInfo;
import com.galdarix.uhome.goodtaste.data.source.CommonDataSource;
import com.galdarix.uhome.goodtaste.data.source.UserDataSource;
import com.galdarix.uhome.goodtaste.exception.BaseException;
import com.galdarix.uhome.goodtaste.utils.AccountUtil;
import com.galdarix.uhome.goodtaste.utils.BitmapUtil;
import com.galdarix.uhome.goodtaste.utils.MD5Utils;
import com.galdarix.uhome.social.OauthTool;

import java.io.File;
import java.util.Map;

import rx.bg;
import rx.cw;
import rx.c.z;
import rx.f.c;

public class UserActionCreator extends BaseActionCreator implements UserActions {

    public UserActionCreator(Context context, DataManager dataManager, a_2 actionFactory, b errorHandler) {
        super(context, dataManager, actionFactory, errorHandler);
    }

    @Override
    public void register(final String phoneNumber, final String pwd, final String mobCode, final String userName) {
        final com.a.a.a.a.a_2 action = newRxAction(ID_REGISTER, null);
        // The placeholder action has no data and serves only as the key for the in-flight check
        // and for error reporting; the result travels in a fresh action created in onNext.
        if (hasRxAction(action)) return;

        // Checks run in this order, so an empty code is reported before an empty password, and
        // AccountUtil.getVerify checks the code's format only when both are present.
        if (TextUtils.isEmpty(mobCode)) {
            postError(action, new BaseException(mContext.getString(R.string.null_regis_verification)));
        } else if (TextUtils.isEmpty(pwd)) {
            postError(action, new BaseException(mContext.getString(R.string.pls_input_pwd)));
        } else if (!AccountUtil.getVerify(mobCode)) {
            postError(action, new BaseException(mContext.getString(R.string.invalid_regis_verification)));
        } else {
            addRxAction(action,
                    mDataManager.getUserRepository()
                            .register(phoneNumber, pwd, mobCode, userName)
                            .b(new cw<BaseResult>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    postError(action, e);
                                }

                                @Override
                                public void onNext(BaseResult data) {
                                    // This inner action shadows the placeholder and carries the
                                    // server result to listeners under the same ID.
                                    final com.a.a.a.a.a_2 action = newRxAction(ID_REGISTER, data);
                                    postRxAction(action);
                                }
                            })
            );
        }
    }

    @Override
    public void getUserInfo(final Activity activity, final String userId, final int platformId) {
        final com.a.a.a.a.a_2 action = newRxAction(ID_GET_USER_INFO, null);
        if (hasRxAction(action)) return;

        addRxAction(action,
                mDataManager.getUserRepository()
                        .findUserInfoById(userId)
                        .a(rx.a.b.a_2.a())
                        .n(new z<UserInfo, bg<UserInfo>>() {
                            @Override
                            public bg<UserInfo> call(UserInfo userInfo) {
                                // Maps the caller's platformId to the access type passed to the
                                // OAuth helper: 2 becomes 5, 1 becomes 2, and anything else stays
                                // 0, which means the stored profile is returned as is.
                                int accessType = 0;

                                if (platformId == 2) {
                                    accessType = 5;
                                } else if (platformId == 1) {
                                    accessType = 2;
                                }


                                boolean isNeedGetUserInfoFromThirdParty = accessType != 0;

                                // 第三方登录且无头像或为默认头像时，从第三方获取用户信息
                                if (isNeedGetUserInfoFromThirdParty
                                        && (userInfo == null || TextUtils.isEmpty(userInfo.getAvater())
                                        || userInfo.getAvater().contains("usercenter_default_img"))) {

                                    // For example, platformId 1 with a null userInfo, or with an
                                    // avatar containing the default image marker, triggers a fetch
                                    // with accessType 2, and the updated UserInfo from that fetch
                                    // replaces the stored one in the stream.
                                    return updateUserInfoForThirdParty(activity, userId, accessType);
                                }

                                // Otherwise the looked-up userInfo, possibly null, is passed on
                                // unchanged.
                                return bg.a(userInfo);
                            }
                        })
                        .b(new cw<UserInfo>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                postError(action, e);
                            }

                            @Override
                            public void onNext(UserInfo data) {
                                final com.a.a.a.a.a_2 action = newRxAction(ID_GET_USER_INFO, data);
                                postRxAction(action);
                            }
                        })
        );
    }

    @Override
    public void uploadAvatar(final String userId, File file) {
        final com.a.a.a.a.a_2 action = newRxAction(ID_UPLOAD_AVATAR, null);
        if (hasRxAction(action)) return;

        // The image is first shrunk toward 300 by 300 and cached, and then the cached file, not
        // the original, is uploaded through updateUserAvatar; listeners receive the avatar string
        // read back from the updated profile.
        addRxAction(action,
                resizeBitmap(file, 300, 300)
                        .n(new z<File, bg<String>>() {
                            @Override
                            public bg<String> call(File file) {
                                return updateUserAvatar(userId, file);
                            }
                        })
                        .a(rx.a.b.a_2.a())
                        .b(new cw<String>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                postError(action, e);
                            }

                            @Override
                            public void onNext(String data) {
                                final com.a.a.a.a.a_2 action = newRxAction(ID_UPLOAD_AVATAR, data);
                                postRxAction(action);
                            }
                        })
        );
    }

    @Override
    public void updateUserProfile(final String userId, final int type, final String value) {
        final com.a.a.a.a.a_2 action = newRxAction(ID_UPDATE_USER_PROFILE, null);
        if (hasRxAction(action)) return;

        addRxAction(action,
                mDataManager.getUserRepository()
                        .updateUserInfoById(userId, type, value)
                        .b(new cw<UserInfo>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                postError(action, e);
                            }

                            @Override
                            public void onNext(UserInfo data) {
                                // Listeners get the requested type and value in a Bundle under the
                                // keys "type" and "content"; the UserInfo returned by the server
                                // is not forwarded.
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", type);
                                bundle.putString("content", value);
                                final com.a.a.a.a.a_2 action = newRxAction(ID_UPDATE_USER_PROFILE, bundle);
                                postRxAction(action);
                            }
                        })
        );
    }

    @Override
    public void postUvcMobile(final String mobile, final String validCode, final String callId) {
        final com.a.a.a.a.a_2 action = newRxAction(ID_POST_UVC_MOBILE, null);
        if (hasRxAction(action)) return;

        // The number must be non-empty and pass AccountUtil.isMobileNum before applyRegMsgCode is
        // called, and the empty case is reported first.
        if (TextUtils.isEmpty(mobile)) {
            postError(action, new BaseException(mContext.getString(R.string.null_phone_number)));
        } else if (!AccountUtil.isMobileNum(mobile)) {
            postError(action, new BaseException(mContext.getString(R.string.invalid_phone_number)));
        } else {
            addRxAction(action,
                    mDataManager.getUserRepository()
                            .applyRegMsgCode(mobile)
                            .b(new cw<BaseResult>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    postError(action, e);
                                }

                                @Override
                                public void onNext(BaseResult o) {
                                    final com.a.a.a.a.a_2 action = newRxAction(ID_POST_UVC_MOBILE, o);
                                    postRxAction(action);
                                }
                            })
            );
        }
    }

    /**
     * 缩放图片
     *
     * @return 返回缓存路径
     */
    private bg<File> resizeBitmap(final File src, final int reqWidth, final int reqHeight) {
        // The work runs when subscribed: decode, save, then recycle; any exception from decoding
        // or saving goes to onError and no file is emitted.
        return bg.a(new bg.a_2<File>() {
            @Override
            public void call(cw<? super File> subscriber) {
                try {
                    // 压缩图片
                    Bitmap newBitmap = BitmapUtil.decodeBitmap(src, reqWidth, reqHeight);
                    // The cache name is the MD5 of the source path plus ".jpg", so resizing the
                    // same path twice targets the same cache file name.
                    String imageFile = MD5Utils.md5(src.getPath().getBytes()) + ".jpg";
                    File file = BitmapUtil.saveBitmap(
                            newBitmap,
                            BitmapUtil.getImageCacheDir(mContext).getPath(),
                            imageFile);

                    // The bitmap is recycled only after saveBitmap returns, so newBitmap must not
                    // be used after this point.
                    newBitmap.recycle();
                    subscriber.onNext(file);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).d(c.e());
    }

    /**
     * 上传头像，然后更新用户头像信息
     */
    final bg<String> updateUserAvatar(final String userId, File file) {

        final CommonDataSource cds = mDataManager.getCommonRepository();
        final UserDataSource uds = mDataManager.getUserRepository();
        // The upload must finish first because the avatar string it returns is the value written
        // into the profile with type 99; the last step maps the updated UserInfo back to its
        // avatar.
        return cds.uploadAvatar(userId, file)
                .n(new z<String, bg<UserInfo>>() {
                    @Override
                    public bg<UserInfo> call(String avatar) {
                        return uds.updateUserInfoById(
                                userId, 99, avatar);
                    }
                })
                .r(new z<UserInfo, String>() {
                    @Override
                    public String call(UserInfo userInfo) {
                        return userInfo.getAvater();
                    }
                });
    }

    /**
     * 获取第三方用户信息，然后更新用户信息
     */
    final bg<UserInfo> updateUserInfoForThirdParty(final Activity activity, final String userId, final int platformId) {
        final UserDataSource uds = mDataManager.getUserRepository();
        // Fetches the platform's profile map for the given access type, copies avatar, gender,
        // nickname and province plus city into a new UserInfo, and saves it with type 100.
        return OauthTool.get(activity.getApplicationContext())
                .getPlatformInfo(activity, platformId)
                .n(new z<Map<String, String>, bg<UserInfo>>() {
                    @Override
                    public bg<UserInfo> call(Map<String, String> info) {
                        UserInfo userInfo = new UserInfo();

                        // Gender is normalized differently per platform: for 5, a sex value of "2"
                        // gives "0" and anything else gives "1"; for 2, a gender of 男 gives "1"
                        // and anything else gives "0". Any other platform value leaves the
                        // UserInfo empty before it is saved.
                        if (platformId == 5) {
                            userInfo.setAvater(info.get("profile_image_url"));
                            userInfo.setGender("2".equals(info.get("sex"))
                                    ? "0" : "1");
                            userInfo.setNickName(info.get("screen_name"));
                            userInfo.setAddress(info.get("province") + info.get("city"));
                        } else if (platformId == 2) {
                            userInfo.setAvater(info.get("profile_image_url"));
                            userInfo.setGender("男".equals(info.get("gender"))
                                    ? "1" : "0");
                            userInfo.setNickName(info.get("screen_name"));
                            userInfo.setAddress(info.get("province") + info.get("city"));
                        }

                        return uds.updateUserInfoById(
                                userId, 100, userInfo);
                    }
               });

    }

}
