/*
 * Supplies login state and the auth page URL to AuthenticationProcessor.
 */
package com.galdarix.uhome.vdn.processor;

/**
 * Do authentication operation
 */
public interface IAuthenticationHandler {
    boolean isAuthenticated();

    String getAuthPageUrl();
}
