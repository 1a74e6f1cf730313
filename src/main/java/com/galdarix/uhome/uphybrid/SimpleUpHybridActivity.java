/*
 * Loads the start page as soon as the activity is created, after the base setup has settled
 * launchUrl.
 */
package com.galdarix.uhome.uphybrid;

import android.os.Bundle;

/**
 * 提供一个简单的基本的 UpHybridActivity 的实现。<br>
 *
 */
public class SimpleUpHybridActivity extends UpHybridActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载启动页面。
        loadUrl(launchUrl);
    }
}
