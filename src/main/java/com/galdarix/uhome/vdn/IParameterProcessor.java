package com.galdarix.uhome.vdn;

/**
 * A parameters listener, which can add parameters according to the configuration information.<br>
 */
public interface IParameterProcessor extends IVdnProcessor {

    /**
     * Execution priority. The greater number is, the lower priority it has.<br>
     * Same level means there is no order requirements.
     */
    int getPriority();

    /**
     * Get parameter name, which will be dispatched by this processor. Two or more processors can not care the same parameter name.<br>
     */
    String getParameterName();
}
