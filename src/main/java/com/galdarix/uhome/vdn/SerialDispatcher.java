/*
 * Drives a page through its stages in a loop until the target stage is NAVIGATION or CANCEL. DNS
 * and ROUTER each run their main processor and then their extra parameter processors. After each
 * run that reports a change, a snapshot is recorded. A processor that leaves the page unchanged
 * therefore makes refreshHistory throw PageLoopException rather than loop forever.
 */
package com.galdarix.uhome.vdn;

import com.galdarix.uhome.vdn.exception.IllegalTargetStageException;
import com.galdarix.uhome.vdn.exception.PageLoopException;

import java.util.List;

/**
 * 页面串行处理器
 */
public class SerialDispatcher implements IDispatcher {

    @Override
    public String getName() {
        return "SerialDispatcher";
    }

    @Override
    public void dispatch(Page page, IVdnProcessor dnsProcessor, IVdnProcessor routerProcessor,
                         List<IParameterProcessor> extraDnsProcessors, List<IParameterProcessor> extraRouterProcessors)
            throws IllegalTargetStageException, PageLoopException {
        // A null or unsupported stage throws; CANCEL and NAVIGATION return normally.
        while (true) {
            VdnStage targetStage = page.getTargetStage();
            if (targetStage == null) {
                throw new IllegalTargetStageException(page);
            }

            switch (targetStage) {
                case CANCEL:
                    return;
                case DNS:
                    processPage(page, dnsProcessor, extraDnsProcessors);
                    break;
                case ROUTER:
                    processPage(page, routerProcessor, extraRouterProcessors);
                    break;
                case NAVIGATION:
                    return;
                default:
                    throw new IllegalTargetStageException(page);
            }
        }
    }

    /**
     * 处理页面信息
     * @param page 页面信息
     * @param processor 处理器
     * @param extras 附属处理器
     * @throws IllegalTargetStageException 异常的处理状态
     * @throws PageLoopException 发生页面循环转向
     */
    private void processPage(Page page, IVdnProcessor processor, List<IParameterProcessor> extras)
            throws IllegalTargetStageException, PageLoopException {
        // 1、执行processor的处理
        processor.process(page);
        // 2、记录页面快照，检测页面循环
        page.refreshHistory();
        // 3、处理页面扩展处理器的处理
        for (IParameterProcessor parameterProcessor : extras) {
            // Once any processor cancels, the remaining extras are skipped.
            if (page.getTargetStage() != VdnStage.CANCEL) {
                // Only processors that report a change get a snapshot, so unchanged passes do not
                // trigger the loop check.
                if (parameterProcessor.process(page)) {
                    page.refreshHistory();
                }
            } else {
                break;
            }
        }
    }
}
