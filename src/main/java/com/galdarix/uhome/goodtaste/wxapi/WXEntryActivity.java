package com.galdarix.uhome.goodtaste.wxapi;

import com.umeng.socialize.f.b.a_2;

/**
 * 处理auth回调。
 */

public class WXEntryActivity extends a_2 {
}
