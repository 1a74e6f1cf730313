/*
 * Launches a page by starting a web-view activity in this app, passing the page's parameters,
 * including its request URL, as Intent extras.
 */
package com.galdarix.uhome.vdn;

import android.content.Context;
import android.content.Intent;

/**
 * 默认的启动WebView的Launcher。
 * 用户可以手动设置webViewActivity的类名，使得VDN最终使用的是用户自定义扩展的WebActivity。
 */
public class WebLauncher implements IVirtualDomainLauncher {

  private final Context context;
  /**
   * Fully qualified name of an activity in this app's package; the one-argument constructor leaves
   * it null, so it must be set before launch.
   */
  private String webViewActivityClassName;

  public WebLauncher(Context context) {
    this(context, null);
  }

  /**
   * 新建一个WebLauncher。
   *
   * @param context                上下文信息
   * @param webViewActivityClassName 用来显示网页的Activity的类名
   */
  public WebLauncher(Context context, String webViewActivityClassName) {
    this.context = context;
    this.webViewActivityClassName = webViewActivityClassName;
  }

  /**
   * 创建Intent对象，并启动对应的Activity。
   *
   * @param page 待跳转的page对象
   */
  @Override
  public void launch(Page page) {
    // 将url存在参数中传过去，供活动种使用
    page.obtainParameterMap().put(VirtualDomain.PARAM_KEY_URL, page.getRequestUrl());

    // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity, such as an application
    // context; the page's own flags are OR-ed on top. The URL was put into the map first so that
    // it reaches the extras.
    Intent intent = new Intent()
        .setClassName(context.getPackageName(), webViewActivityClassName)
        .putExtras(Utils.convertMapToBundle(page.getParameterMapSafely()))
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | page.getIntentFlag());
    Utils.dumpIntent(intent);
    context.startActivity(intent);
  }

  public String getWebViewActivityClassName() {
    return webViewActivityClassName;
  }

  public void setWebViewActivityClassName(String webViewActivityClassName) {
    this.webViewActivityClassName = webViewActivityClassName;
  }
}
