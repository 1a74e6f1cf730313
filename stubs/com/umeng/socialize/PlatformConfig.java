// Stand-in for the umeng share SDK's PlatformConfig: the settings of one sign-in or share platform.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;

public class PlatformConfig {

    public interface Platform {
        void parse(JSONObject obj);

        boolean isAuthrized();

        SHARE_MEDIA getName();

        boolean isConfigured();
    }
}
