// Stand-in for the umeng share SDK's WeChat callback activity (WXCallbackActivity, obfuscated name in
// the code): with no WeChat SDK there is no answer to hand back, so it closes at once.
package com.umeng.socialize.f.b;

import android.app.Activity;
import android.os.Bundle;

public class a_2 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
