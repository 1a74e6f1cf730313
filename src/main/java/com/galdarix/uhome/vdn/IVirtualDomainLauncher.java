package com.galdarix.uhome.vdn;

/**
 * The base interface which is responsible for launching real page.<br>
 */
public interface IVirtualDomainLauncher {

    /**
     * A {@link Page} object include page parameters for launching real page..<br>
     *
     * @param page A {@link Page} object.
     */
    void launch(Page page);

}
