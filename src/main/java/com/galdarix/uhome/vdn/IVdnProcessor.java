package com.galdarix.uhome.vdn;

import com.galdarix.uhome.vdn.exception.IllegalTargetStageException;

/**
 * The base interface for all classes involved in VDN<br>
 */
public interface IVdnProcessor {

    /**
     * Returns false when the page cannot be handled yet, as Dns does while it reloads.
     */
    boolean process(Page page) throws IllegalTargetStageException;

}
