package com.galdarix.uhome.goodtaste.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.a.a.a.b.j;
import com.a.a.a.c.c;
import com.galdarix.uhome.goodtaste.HaierApplication;

/**
 * Base of the app's fragments: the stores are registered once the fragment's activity is created
 * and unregistered when it is destroyed; it hears store changes and errors while in front.
 */
public abstract class BaseFragment extends Fragment implements j, c {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onRxStoresRegister();
        getFluxDispatcher().c(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getFluxDispatcher().c(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getFluxDispatcher().d(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getFluxDispatcher().d(this);
        onRxStoresUnRegister();
    }

    private com.a.a.a.b.a_2 getFluxDispatcher() {
        return ((HaierApplication) getActivity().getApplicationContext()).getRxFlux().e();
    }
}
