// Stand-in for the umeng share SDK's sign-in callback: the platform's answer (ids, token, profile)
// or why the sign-in failed.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onComplete(SHARE_MEDIA platform, Map<String, String> data);

    void onError(SHARE_MEDIA platform, Throwable t);
}
