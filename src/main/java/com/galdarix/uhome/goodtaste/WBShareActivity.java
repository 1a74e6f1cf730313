/*
 * Reuses the Umeng share callback activity unchanged under this app's package.
 */
package com.galdarix.uhome.goodtaste;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
