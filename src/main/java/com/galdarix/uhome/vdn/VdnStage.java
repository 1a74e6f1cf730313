package com.galdarix.uhome.vdn;

/**
 * 将一次页面请求所经过的阶段列举出来。这个阶段是请求到达的第一个阶段。
 * 如果中间动用了插件，比如参数处理器，那么这种插件也有代理的阶段。
 * 总体而言，参数处理界的阶段包含在DNS和ROUTER之内。
 */
public enum VdnStage {
  /**
   * DNS阶段
   */
  DNS,
  /**
   * 路由阶段
   */
  ROUTER,
  /**
   * 跳转阶段
   */
  NAVIGATION,

  /**
   * 页面取消阶段。Page被证明不应该被继续处理了。
   */
  CANCEL,
}
