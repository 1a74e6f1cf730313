/*
 * Forwards each lifecycle callback it overrides to the ActivityLifecycleCallbacks that
 * VirtualDomain hands out, which is its Navigation object, always after calling super, and routes
 * the back key to VirtualDomain.goBack. getInstance creates the singleton on first use, so a
 * subclass started before any other VDN call still sets the service up.
 */
package com.galdarix.uhome.vdn;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * VDN场景下所使用的self-controlled Activity的虚类。
 * 将此类的子类在manifest文件中声明后，Activity在生命期变化时会自动通知navigation进行相关处理。
 * <br><br>
 * 此模块用于普通Activity的生命周期监控。
 */
public abstract class VdnBaseActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The singleton is handed this activity but keeps only the application context.
    VirtualDomain.getInstance(this).getActivityLifecycleCallbacks().onActivityCreated(this, savedInstanceState);
  }

  @Override
  protected void onStart() {
    super.onStart();
    VirtualDomain.getInstance(this).getActivityLifecycleCallbacks().onActivityStarted(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    VirtualDomain.getInstance(this).getActivityLifecycleCallbacks().onActivityResumed(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    VirtualDomain.getInstance(this).getActivityLifecycleCallbacks().onActivityPaused(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    VirtualDomain.getInstance(this).getActivityLifecycleCallbacks().onActivityStopped(this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    VirtualDomain.getInstance(this).getActivityLifecycleCallbacks().onActivitySaveInstanceState(this, outState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    VirtualDomain.getInstance(this).getActivityLifecycleCallbacks().onActivityDestroyed(this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean res;
    // Returning true without calling super for the back key keeps the activity's default back
    // action from running here, leaving VirtualDomain to decide what going back does; other keys
    // keep normal handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      VirtualDomain.getInstance(this).goBack();
      res = true;
    } else {
      res = super.onKeyDown(keyCode, event);
    }
    return res;
  }
}
