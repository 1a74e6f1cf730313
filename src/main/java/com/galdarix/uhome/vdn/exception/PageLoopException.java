/*
 * Reports a redirect loop on a page, adding the page's snapshot to the message.
 */
package com.galdarix.uhome.vdn.exception;

import com.galdarix.uhome.vdn.Page;

public class PageLoopException extends Exception {
    public PageLoopException(Page page) {
        super(String.format("Oops, a redirect loop occurred in page : %s. And the page's current snapshot is : %s", page, page.generateSnapshot()));
    }
}
