/*
 * Checks how Page splits a request URL into scheme, target stage, domain with port, path and query
 * parameters. It also checks that an unknown scheme falls back to WEB and that a scheme written in
 * mixed case is still recognised.
 */
package com.galdarix.uhome.vdn;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageTest {

    @Test
    public void requestUrlGivesSchemeDomainPathAndParameters() {
        // The domain name is expected to keep the scheme and the port, and the query string is
        // expected to be split into the parameter map.
        Page page = Page.generateFromRequestUrl("native://recipe.host:8080/detail?id=7&from=home");
        assertEquals(PageScheme.NATIVE, page.getScheme());
        assertEquals(VdnStage.DNS, page.getTargetStage());
        assertEquals("native://recipe.host:8080", page.getUrl().getDomainName());
        assertEquals("/detail", page.getUrl().getPath());
        assertEquals("7", page.getParameterMap().get("id"));
        assertEquals("home", page.getParameterMap().get("from"));
    }

    @Test
    public void unknownSchemeFallsBackToWeb() {
        assertEquals(PageScheme.WEB, Page.generateFromRequestUrl("ftp://files.host/a").getScheme());
        // "Bridge" in mixed case is expected to map to BRIDGE, so scheme matching ignores case.
        assertEquals(PageScheme.BRIDGE, Page.generateFromRequestUrl("Bridge://x/y").getScheme());
    }
}
