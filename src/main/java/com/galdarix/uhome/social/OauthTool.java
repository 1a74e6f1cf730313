/*
 * One OauthTool per process holds the share SDK's UMShareAPI. Both public calls go through ask,
 * which returns a bg built by bg.a. Its call method, given a subscriber, turns the platform number
 * into a SHARE_MEDIA and starts the SDK request. The SDK's answer reaches the subscriber through
 * listener, either as one map followed by completion or as an error.
 */
package com.galdarix.uhome.social;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import rx.bg;
import rx.cw;

/**
 * Third-party sign-in through the share SDK: the platform (an OauthPlatform type) is asked, and
 * its answer (openid or unionid, access_token, profile fields) is emitted as a map.
 */
public class OauthTool {

    private static OauthTool instance;

    private final UMShareAPI mShareAPI;

    private OauthTool(Context context) {
        mShareAPI = UMShareAPI.get(context);
    }

    /**
     * Synchronized, so concurrent first calls build only one instance. It keeps the application
     * context of the first caller, so no activity is held; contexts passed later are ignored.
     */
    public static synchronized OauthTool get(Context context) {
        if (instance == null) {
            instance = new OauthTool(context.getApplicationContext());
        }
        return instance;
    }

    /** Signs in on the platform; emits its ids and access token. */
    public bg<Map<String, String>> doOauthVerify(Activity activity, int platform) {
        return ask(activity, platform, true);
    }

    /** The user's profile on the platform: avatar, nickname, gender, province and city. */
    public bg<Map<String, String>> getPlatformInfo(Activity activity, int platform) {
        return ask(activity, platform, false);
    }

    /**
     * The verify flag picks the SDK call: true signs in, false fetches the profile.
     */
    private bg<Map<String, String>> ask(final Activity activity, final int platform, final boolean verify) {
        return bg.a(new bg.a_2<Map<String, String>>() {
            @Override
            public void call(cw<? super Map<String, String>> subscriber) {
                SHARE_MEDIA media = toShareMedia(platform);
                // An unknown platform fails the subscriber with an IllegalArgumentException and
                // makes no SDK call.
                if (media == null) {
                    subscriber.onError(new IllegalArgumentException("No sign-in for platform " + platform));
                } else if (verify) {
                    mShareAPI.doOauthVerify(activity, media, listener(subscriber));
                } else {
                    mShareAPI.getPlatformInfo(activity, media, listener(subscriber));
                }
            }
        });
    }

    private static SHARE_MEDIA toShareMedia(int platform) {
        // Only QQ and WEIXIN map to a SHARE_MEDIA; any other number gives null.
        switch (platform) {
            case OauthPlatform.QQ:
                return SHARE_MEDIA.QQ;
            case OauthPlatform.WEIXIN:
                return SHARE_MEDIA.WEIXIN;
            default:
                return null;
        }
    }

    private static UMAuthListener listener(final cw<? super Map<String, String>> subscriber) {
        return new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, Map<String, String> data) {
                // On success the data map is sent once, and then the subscriber completes.
                subscriber.onNext(data);
                subscriber.onCompleted();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                subscriber.onError(t);
            }
        };
    }
}
