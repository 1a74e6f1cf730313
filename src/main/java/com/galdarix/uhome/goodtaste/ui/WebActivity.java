package com.galdarix.uhome.goodtaste.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.a.a.a.a.c;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.widgets.DialogHelper;
import com.galdarix.uhome.vdn.VirtualDomain;

/**
 * Shows a web page: the extra "url" (or vdn's VirtualDomain.PARAM_KEY_URL) in a WebView,
 * "title" in the toolbar, and when "is_Show_hare" is true a share button that shares the page.
 */
public class WebActivity extends BaseActivity {

    private WebView mWebView;
    private String mUrl;
    private String mTitle;
    private boolean mShowShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        mUrl = getIntent().getStringExtra("url");
        if (mUrl == null) {
            // vdn's WebLauncher hands the address on under its own key
            mUrl = getIntent().getStringExtra(VirtualDomain.PARAM_KEY_URL);
        }
        mTitle = getIntent().getStringExtra("title");
        mShowShare = getIntent().getBooleanExtra("is_Show_hare", false);
        setToolbarTitle(mTitle);
        if (mShowShare) {
            ((TextView) findViewById(R.id.toolbar_right_btn)).setText(R.string.share);
        }
        mWebView = (WebView) findViewById(R.id.wv_web);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // links open in this screen rather than in a browser
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(mUrl);
    }

    @Override
    protected void onToolbarRightButtonClicked(View v) {
        if (mShowShare) {
            new DialogHelper(this).showDialogShare(mTitle, mUrl);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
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
