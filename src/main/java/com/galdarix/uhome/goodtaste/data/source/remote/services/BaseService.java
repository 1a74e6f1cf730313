/*
 * Hosts that the service interfaces join with their own ports to form base URLs.
 */
package com.galdarix.uhome.goodtaste.data.source.remote.services;

interface BaseService {

    String PRE_PRODUCT_HOST = "203.0.113.30";

    String PRODUCT_HOST = "api.example";

    String DEBUG_HOST = "203.0.113.10";

    String DEBUG_VERIFY_HOST = "203.0.113.20";
}
