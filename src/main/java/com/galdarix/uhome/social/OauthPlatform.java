/*
 * Keeps social login settings: integer codes name each platform, and a static map keyed by those
 * codes holds custom configs, seeded with a JingDong entry at class load. setJingDong fills that
 * entry in place, so it reports configured only after being given a non-empty key and secret.
 * setAli starts the Alibaba SDK asynchronously and only logs the outcome.
 */
package com.galdarix.uhome.social;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.callback.InitResultCallback;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OauthPlatform extends PlatformConfig {

    public static final int SINA = 1;
    public static final int QQ = 2;
    public static final int QZONE = 3;
    public static final int TENCENT_WEIBO = 4;
    public static final int WEIXIN = 5;
    public static final int DOUBAN = 6;
    public static final int RENREN = 7;

    public static final int ALI = 8;
    public static final int JD = 9;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * Only JD is put here, so get for any other code returns null.
     */
    public static Map<Integer, Platform> sCustomConfigs = new HashMap<>();

    static {
        sCustomConfigs.put(JD, new JingDong());
    }


    public static void setJingDong(String appKey, String appSecret) {
        // The cast relies on the static block having stored a JingDong under JD.
        JingDong config = (JingDong) sCustomConfigs.get(JD);
        config.appKey = appKey;
        config.appSecret = appSecret;
        config.redirectUri = "http://www.vendor.example";
    }

    public static void setAli(Context context) {
        // Returns before init finishes; its result shows only in the log.
        AlibabaSDK.asyncInit(context, new InitResultCallback() {
            @Override
            public void onSuccess() {
                Log.d("OauthPlatform", "AlibabaSDK init success");
            }

            @Override
            public void onFailure(int code, String message) {
                Log.e("OauthPlatform", "AlibabaSDK init failed");
            }
        });
    }

    public static class JingDong implements Platform {
        public String appKey = null;
        public String appSecret = null;
        public String redirectUri = null;

        @Override
        public void parse(JSONObject obj) {

        }

        @Override
        public boolean isAuthrized() {
            return false;
        }

        @Override
        public SHARE_MEDIA getName() {
            return null;
        }

        @Override
        public boolean isConfigured() {
            // Both key and secret must be non-empty; redirectUri is not checked.
            return !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(appSecret);
        }
    }
}
