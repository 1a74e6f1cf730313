package com.galdarix.uhome.goodtaste.data.models;

/**
 * The device gateway's address; only CommonDataSource's signatures name it.
 */
public class GatewayResult {
}
