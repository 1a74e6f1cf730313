package com.galdarix.uhome.vdn;

import com.galdarix.uhome.vdn.exception.IllegalTargetStageException;
import com.galdarix.uhome.vdn.exception.PageLoopException;

import java.util.List;

/**
 * ClassName     : com.galdarix.uhome.vdn.IDispatcher<br>
 * Description   : Responsible for dispatching page to a certain VDN whether it is Dns, Router or Navigator.<br>
 */
public interface IDispatcher {

    String getName();

    /**
     * Implementations hand the page to dns or router according to its target stage, and throw on a
     * wrong stage or a looping page.
     */
    void dispatch(Page page, IVdnProcessor dns, IVdnProcessor router, List<IParameterProcessor> preparams, List<IParameterProcessor> posparams)
            throws IllegalTargetStageException, PageLoopException;

}
