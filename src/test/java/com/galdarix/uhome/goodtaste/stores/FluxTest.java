package com.galdarix.uhome.goodtaste.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.a.a.a.b.j;
import com.galdarix.uhome.goodtaste.HaierApplication;
import com.galdarix.uhome.goodtaste.actions.BaseActionCreator;
import com.galdarix.uhome.goodtaste.actions.LoginActions;
import com.galdarix.uhome.goodtaste.exception.BaseException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import rx.bg;
import rx.cw;

@RunWith(RobolectricTestRunner.class)
public class FluxTest {

    private final List<com.a.a.a.c.b> changes = new ArrayList<>();
    private final List<com.a.a.a.a.c> errors = new ArrayList<>();
    private final j view = new j() {
        @Override
        public void onRxStoreChanged(com.a.a.a.c.b change) {
            changes.add(change);
        }

        @Override
        public void onRxError(com.a.a.a.a.c error) {
            errors.add(error);
        }
    };
    private HaierApplication app;
    private BaseActionCreator creator;

    @Before
    public void setUp() {
        app = (HaierApplication) RuntimeEnvironment.getApplication();
        creator = new BaseActionCreator(app, app.getDataManager(), app.getRxFlux().e(), app.getRxFlux().f()) {
        };
        app.getRxFlux().e().c(view);
    }

    @Test
    public void actionReachesRegisteredStoreAndItsChangeReachesTheView() {
        LoginStore store = LoginStore.get(app);
        store.register();
        Bundle bundle = new Bundle();
        bundle.putString("password", "secret");
        bundle.putBoolean("isSaveState", true);
        creator.postRxAction(creator.newRxAction(LoginActions.ID_LOGIN, bundle));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(store.isLoginSuccess());
        assertEquals("secret", app.getDataManager().getPreference().getString("password", ""));
        assertEquals(1, changes.size());
        assertEquals(LoginStore.ID, changes.get(0).a());
        assertEquals(LoginActions.ID_LOGIN, changes.get(0).b().a());

        store.unregister();
        creator.postRxAction(creator.newRxAction(LoginActions.ID_LOGOUT, null));
        assertTrue("an unregistered store hears nothing", store.isLoginSuccess());
    }

    @Test
    public void errorReachesTheViewWithItsActionUntilTheViewUnsubscribes() {
        com.a.a.a.a.a_2 action = creator.newRxAction(LoginActions.ID_LOGIN, null);
        creator.postError(action, new BaseException("wrong password"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errors.size());
        assertSame(action, errors.get(0).c());
        assertEquals("wrong password", errors.get(0).d().getMessage());

        app.getRxFlux().e().d(view);
        creator.postError(action, new BaseException("again"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errors.size());
    }

    @Test
    public void aRequestIsTrackedWhileItRunsAndNotOnceItEnds() {
        com.a.a.a.a.a_2 action = creator.newRxAction(LoginActions.ID_LOGIN, null);
        final List<cw<? super String>> running = new ArrayList<>();
        creator.addRxAction(action, bg.a(new bg.a_2<String>() {
            @Override
            public void call(cw<? super String> subscriber) {
                running.add(subscriber);
            }
        }).b(new Recorder()));
        assertTrue(creator.hasRxAction(creator.newRxAction(LoginActions.ID_LOGIN, null)));
        assertFalse(creator.hasRxAction(creator.newRxAction(LoginActions.ID_LOGOUT, null)));

        running.get(0).onCompleted();
        assertFalse(creator.hasRxAction(action));

        creator.addRxAction(action, bg.a(new bg.a_2<String>() {
            @Override
            public void call(cw<? super String> subscriber) {
            }
        }).b(new Recorder()));
        creator.postRxAction(creator.newRxAction(LoginActions.ID_LOGIN, null));
        assertFalse("posting the result ends the tracking", creator.hasRxAction(action));
    }

    private static class Recorder extends cw<String> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(String s) {
        }
    }
}
