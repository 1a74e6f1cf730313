/*
 * Sets up the home screen's toolbar and places a ShowBarFragment in its content frame; it reacts
 * to no store events itself.
 */
package com.galdarix.uhome.goodtaste.ui.main;

import android.os.Bundle;
import android.view.View;

import com.a.a.a.a.c;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.ui.BaseActivity;
import com.galdarix.uhome.goodtaste.ui.showbar.ShowBarFragment;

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
        // After recreation the fragment manager restores the fragment already added, so adding it
        // here again would stack a second show bar.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_home_content, new ShowBarFragment()).commit();
        }
    }

    /**
     * No stores are needed here, so the hooks stay empty.
     */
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
