package com.galdarix.uhome.goodtaste.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.a.a.a.a.c;
import com.galdarix.uhome.goodtaste.R;

/** A screen with annotated view fields, bound by BaseActivity the way CommentVideoActivity is. */
public class BoundActivity extends BaseActivity {

    @butterknife.a_2(a = R.id.toolbar_title)
    TextView title;
    @butterknife.a_2(a = R.id.wv_web)
    WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
    }

    @Override
    public void onRxStoresRegister() {
    }

    @Override
    public void onRxStoreChanged(com.a.a.a.c.b change) {
    }

    @Override
    public void onRxError(c error) {
    }
}
