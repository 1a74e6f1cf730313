/*
 * Process-wide entry point of the VDN service: a lazily created singleton that owns the Dns,
 * Router, Navigation, dispatcher and Updater, plus priority-ordered parameter-processor lists.
 * gotoPage turns a request URL into a Page and lets the dispatcher run it through the DNS and
 * ROUTER stages with their processors. It then either logs a cancelled page or hands it to
 * Navigation to launch. Navigation also serves as the activity lifecycle callbacks, handles going
 * back and holds launchers per page scheme. Table refreshes go through the Updater, which reloads
 * the same Dns instance.
 */
package com.galdarix.uhome.vdn;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galdarix.uhome.vdn.exception.IllegalTargetStageException;
import com.galdarix.uhome.vdn.exception.PageLoopException;
import com.galdarix.uhome.vdn.processor.AuthenticationProcessor;
import com.galdarix.uhome.vdn.processor.IAuthenticationHandler;
import com.galdarix.uhome.vdn.processor.INetworkHandler;
import com.galdarix.uhome.vdn.processor.NetworkProcessor;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

/**
 * VDN服务的主类
 */
public class VirtualDomain {

  /**
   * dns表json文件的加载出来后存放的文件夹名字。。
   */
  static final String DIR_DNS_JSON = "dns_json";
  /**
   * 用于存储vdn服务一些配置信息的SharedPreferences的名字
   */
  static final String SP_NAME_VDN_CONFIG = "vdn.config";
  /**
   * 用于存储最近获取的dns json文件名
   */
  static final String SP_KEY_DNS_FILE = "dns_file";
  /**
   * 无任何标志，什么都不做。
   */
  public static final long FLAG_NULL = 0;
  /**
   * 关闭页面跳转运行的当前页面
   */
  public static final long FLAG_FINISH_CURRENT_PAGE = 0x0000000100000000L;
  /**
   * 参数的后缀，用于标记这个参数是来自vdn的。
   */
  private static final String PARAM_SUFFIX = "@[com.galdarix.uhome.vdn.VirtualDomain]";
  /**
   * 用于在Parameter中记录页面名字的时候用的键值。例如，在某些参数处理器中可能需要用到这个。
   */
  public static final String PARAM_KEY_PAGE_ID = "pageId" + PARAM_SUFFIX;
  /**
   * 记录本次请求的url的键值。
   */
  public static final String PARAM_KEY_URL = "url" + PARAM_SUFFIX;
  /**
   * 记录了此次Page解析时开始时的原页面名字
   */
  public static final String PARAM_ORIGINAL_PAGE_NAME = "param_original_page_name";

  /**
   * Only the application context is kept, so the singleton does not hold an activity; every part
   * built in the constructor receives it.
   */
  private final Context appContext;
  private final Dns dns;
  private final Router router;
  private final Navigation navigation;

  private IDispatcher dispatcher;
  private Updater updater;

  /* 参数处理器 */
  private final LinkedList<IParameterProcessor> dnsParameterProcessorList;
  /**
   * Both lists are kept sorted by descending priority by addProcessorIntoList; only the DNS list
   * is searched by setNetworkHandler and setAuthenticationHandler.
   */
  private final LinkedList<IParameterProcessor> routerParameterProcessorList;

  private static VirtualDomain instance;

  /**
   * Synchronized so that concurrent first calls build exactly one instance; any context passed
   * after the first call is ignored.
   */
  public static synchronized VirtualDomain getInstance(Context context) {
    if (instance == null) {
      instance = new VirtualDomain(context);
    }
    return instance;
  }

  /**
   * 初始化VDN服务
   *
   * @param context 系统提供的上下文变量。为了防止内存问题我们只保留applicationContext。
   */
  private VirtualDomain(Context context) {
    // 减少内存使用，只保留Application Context
    appContext = context.getApplicationContext();

    // Created before initPlugins, which fills the DNS list.
    dnsParameterProcessorList = new LinkedList<>();
    routerParameterProcessorList = new LinkedList<>();

    // 辅助类的初始化
    Utils.initLogger();
    dns = new Dns(appContext);
    router = new Router(appContext);
    navigation = new Navigation(appContext);

    // 分发方式在这里设置。可以自行添加并修改。
    dispatcher = new SerialDispatcher();
    // Updater gets this same Dns, so a finished download reloads the table that dispatchPage and
    // findPage query; Updater also logs through Utils.logger, which was set up above.
    updater = new Updater(appContext, dns);
    // Runs last so that appContext and both lists already exist.
    initPlugins();

    Utils.logger.info("VirtualDomain : initialized !");
  }

  /**
   * 启动一个页面
   *
   * @param requestUrl 请求的url
   */
  public void gotoPage(@NonNull String requestUrl) {
    gotoPage(requestUrl, FLAG_NULL);
  }

  /**
   * 启动一个页面
   *
   * @param requestUrl 请求的url
   * @param flag       flag
   */
  public void gotoPage(@NonNull String requestUrl, long flag) {
    gotoPageForResult(requestUrl, flag, null);
  }

  /**
   * 启动一个页面
   *
   * @param requestUrl     请求的url
   * @param pageResultListener 回调接口
   */
  public void gotoPageForResult(@NonNull String requestUrl, IPageResultListener pageResultListener) {
    gotoPageForResult(requestUrl, FLAG_NULL, pageResultListener);
  }

  /**
   * 启动一个页面
   *
   * @param requestUrl     请求的url
   * @param flag           flag
   * @param pageResultListener 回调接口
   */
  public void gotoPageForResult(@NonNull String requestUrl, long flag, IPageResultListener pageResultListener) {
    // Null or empty URLs are rejected here; @NonNull alone does not stop them at run time.
    if (TextUtils.isEmpty(requestUrl)) {
      throw new IllegalArgumentException("FATAL ERROR !!! \"url\" should not be null !!!");
    }

    // 初始化Page对
    Page page = Page.generateFromRequestUrl(requestUrl, flag, pageResultListener);

    Utils.logger.info("VDN GOTO PAGE : " + page);

    dispatchPage(page);
  }

  /**
   * 获取本服务用于监控Activity生命周期的{@link android.app.Application.ActivityLifecycleCallbacks}。
   * 主要是提供给{@link VdnBaseActivity}用的。
   * @return ActivityLifecycleCallbacks
   */
  public Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
    // The Navigation object is itself the lifecycle callback, so events forwarded by
    // VdnBaseActivity reach the same instance that launches pages and goes back.
    return navigation;
  }

  /**
   * 为页面（通过DNS表）添加中间参数，并退入跳转队列中。
   *
   * @param page 请求本来的面貌
   */
  private void dispatchPage(Page page) {
    try {
      // After dispatch, a CANCEL target stage means the page is dropped with only a log line; any
      // other stage goes to Navigation.
      dispatcher.dispatch(page, dns, router, dnsParameterProcessorList, routerParameterProcessorList);

      if (page.getTargetStage() == VdnStage.CANCEL) {
        Utils.logger.info(String.format("Page has been cancelled ! %s, ", page));
      } else {
        navigation.gotoPage(page);
      }
    } catch (IllegalTargetStageException e) {
      Utils.logger.severe("VirtualDomain : Dispatch page failed for IllegalTargetStageException !!! " + e.getMessage());
      e.printStackTrace();
    } catch (PageLoopException e) {
      Utils.logger.severe("VirtualDomain : Dispatch page failed for PageLoopException !!! " + e.getMessage());
      e.printStackTrace();
    }
  }

  /**
   * 返回到上一种页面，如果这个页面是通过VirtualDomain服务打开的页面
   *
   * @param bundle bundle
   */
  public void goBack(Bundle bundle) {
    navigation.goBack(bundle);
  }

  /**
   * 返回到上一种页面，如果这个页面是通过VirtualDomain服务打开的页面
   */
  public void goBack() {
    // Passes a null bundle to Navigation, so no result data is sent back.
    goBack(null);
  }

  /**
   * 在当前的dns表中查询给定url是否存在已经注册的页面。这个方法同步执行。
   *
   * @param url 查询的url
   * @return 是否存在对应的页面。
   */
  public boolean findPage(String url) {
    // Builds a Page with no flag or listener and queries Dns only; no processor runs and nothing
    // is launched.
    Page page = Page.generateFromRequestUrl(url);
    return dns.isUrlExistedInTable(page);
  }

  /**
   * 请求更新dns表
   *
   * @param listener 回调接口
   */
  public void updateDnsTable(IUpdateListener listener) {
    updater.updateDnsTable(listener);
  }

  /**
   * 设置默认的web显示页面的activity的类名。
   *
   * @param className 要设置的Activity的类名(package name + . + class name)<br><br>
   *                  形如 com.samcrop.vdn.MyWebActivity
   */
  public VirtualDomain setClassNameOfDefaultWebViewActivity(String className) {
    navigation.setClassNameOfDefaultWebViewActivity(className);
    // Returns this so that setters can be chained.
    return this;
  }

  /**
   * @return 现在使用的page dispatcher 名字
   */
  public String getPageDispatcherName() {
    return dispatcher.getName();
  }

  /**
   * 设置新的dispatcher用于dispatch
   *
   * @param dispatcher 新的dispatcher
   * @return VirtualDomain 对象
   */
  private VirtualDomain setPageDispatcher(IDispatcher dispatcher) {
    this.dispatcher = dispatcher;
    return this;
  }

  /**
   * 在DNS阶段注册默认的网络和认证参数处理器。
   */
  private void initPlugins() {
    registerParameterProcessor(new NetworkProcessor(appContext), VdnStage.DNS);
    registerParameterProcessor(new AuthenticationProcessor(appContext), VdnStage.DNS);
  }

  /**
   * 注册参数处理器
   *
   * @param processor 处理器
   * @param stage     这个处理器要处理的阶段
   */
  private void registerParameterProcessor(IParameterProcessor processor, VdnStage stage) {
    // Only DNS and ROUTER have lists; a processor registered for NAVIGATION or CANCEL is stored
    // nowhere.
    switch (stage) {
      case DNS:
        addProcessorIntoList(processor, dnsParameterProcessorList);
        break;
      case ROUTER:
        addProcessorIntoList(processor, routerParameterProcessorList);
        break;
    }
  }

  /**
   * 为已经存在的{@link NetworkProcessor}设置处理器。如果{@link NetworkProcessor}不存在，那么这个设置会失败。
   *
   * @param handler 网络处理器
   */
  public VirtualDomain setNetworkHandler(INetworkHandler handler) {
    // Every NetworkProcessor in the DNS list gets the handler; if none is registered the call does
    // nothing, and ROUTER-stage processors are not searched.
    for (IParameterProcessor processor : dnsParameterProcessorList) {
      if (processor instanceof NetworkProcessor) {
        ((NetworkProcessor) processor).setHandler(handler);
      }
    }
    return this;
  }

  /**
   * 为已经存在的{@link AuthenticationProcessor}设置handler。如果{@link AuthenticationProcessor}不存在，
   * 那么这个设置会失败
   *
   * @param handler 处理器
   */
  public VirtualDomain setAuthenticationHandler(IAuthenticationHandler handler) {
    // Same search as setNetworkHandler, applied to AuthenticationProcessor instances in the DNS
    // list.
    for (IParameterProcessor processor : dnsParameterProcessorList) {
      if (processor instanceof AuthenticationProcessor) {
        ((AuthenticationProcessor) processor).setHandler(handler);
      }
    }
    return this;
  }

  /**
   * 注册plugin到相应的plugin列表，之后按照priority排序
   */
  private void addProcessorIntoList(IParameterProcessor processor, LinkedList<IParameterProcessor> list) {
    // The list is re-sorted after every insertion. Collections.sort is stable, so processors with
    // equal priority keep their registration order: priorities added as 5, 10 and another 5 end up
    // 10, 5, 5, with the first 5 ahead of the second.
    list.addLast(processor);
    Collections.sort(list, new Comparator<IParameterProcessor>() {
      @Override
      public int compare(IParameterProcessor o1, IParameterProcessor o2) {
        return o2.getPriority() - o1.getPriority();// 优先级是从大到小的排序。
      }
    });
  }

  /**
   * 为指定页面scheme注册一个自定义的launcher。
   *
   * @param pageScheme 本launcher将要处理的页面scheme
   * @return 原来的launcher（如果有）
   */
  public IVirtualDomainLauncher registerLauncher(PageScheme pageScheme, IVirtualDomainLauncher launcher) {
    // Returns whatever Navigation.putLauncher gives back for the scheme; unregisterLauncher calls
    // this with a null launcher.
    return navigation.putLauncher(pageScheme, launcher);
  }

  /**
   * 为指定页面scheme删除以前注册过的自定义的launcher
   *
   * @param pageScheme 本launcher将要处理的页面scheme
   * @return 如果存在，返回原来注册过的launcher
   */
  public IVirtualDomainLauncher unregisterLauncher(PageScheme pageScheme) {
    return registerLauncher(pageScheme, null);
  }

}
