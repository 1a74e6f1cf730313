// Stand-in for the umeng share SDK's platform list: the platforms the code shares to and signs in
// with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA,
    QQ
}
