/*
 * Reports a page with a disallowed target stage, optionally naming the stage that was expected.
 */
package com.galdarix.uhome.vdn.exception;

import com.galdarix.uhome.vdn.Page;
import com.galdarix.uhome.vdn.VdnStage;

public class IllegalTargetStageException extends Exception {
    public IllegalTargetStageException(Page page) {
        super(String.format("Illegal targetStage value in page : %s", page.toString()));
    }

    public IllegalTargetStageException(Page page, VdnStage expectedTargetStage) {
        // Names the expected stage before the page's current one.
        super(String.format("We need %s, but the targetStage is %s in page : %s", expectedTargetStage.name(), page.getTargetStage().name(), page.toString()));
    }
}
