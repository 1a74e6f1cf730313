package com.galdarix.uhome.goodtaste.ui.main;

import android.os.Bundle;
import android.view.View;

import com.a.a.a.a.c;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.ui.BaseActivity;

/**
 * The launcher: the home screen, which hosts the show bar.
 */
public class HomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setToolbarTitle(getString(R.string.app_name));
        // the home screen has nothing to go back to
        findViewById(R.id.toolbar_left_btn).setVisibility(View.INVISIBLE);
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
