/*
 * Hosts the message screen, where one container, fl_message, shows either the show-bar
 * notification list or the direct messages list. onCreate sets the title and starts with
 * ShowBarMessageFragment. The two toolbar callbacks inherited from BaseActivity swap in the other
 * fragment with replace.
 */
package com.galdarix.uhome.goodtaste.ui.showbar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.a.a.a.a.c;
import com.galdarix.uhome.goodtaste.R;
import com.galdarix.uhome.goodtaste.ui.BaseActivity;
import com.galdarix.uhome.goodtaste.ui.message.DirectMessagesFragment;

public class ShowMessageActivity extends BaseActivity {
    private ShowBarMessageFragment sbmf;
    private DirectMessagesFragment dmf;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_message);
        showbarMessageTitle();
        initShowBarMsgFragment();

    }

    /**
     * The store hooks do nothing here. ShowBarMessageFragment registers its own store.
     */
    @Override
    public void onRxStoresRegister() {

    }

    @Override
    public void onRxStoreChanged(com.a.a.a.c.b event) {

    }

    @Override
    public void onRxError(c error) {

    }

    @Override
    protected void onToolbarMessageClicked(View v) {
        super.onToolbarMessageClicked(v);
        initDirectMsgFragment();
    }

    @Override
    protected void onToolbarShowMessageClicked(View v) {
        super.onToolbarShowMessageClicked(v);
        initShowBarMsgFragment();

    }

    /**
     * Each call builds a new fragment, so switching back fetches the notifications again through
     * its onActivityCreated.
     */
    private void initShowBarMsgFragment() {
        sbmf = new ShowBarMessageFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_message, sbmf).commit();
    }

    private void initDirectMsgFragment() {
        dmf = new DirectMessagesFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_message, dmf).commit();
    }
}
