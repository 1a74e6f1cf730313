package com.galdarix.uhome.goodtaste.data.models;

/**
 * The answer of a verification code request; only CommonDataSource's signatures name it.
 */
public class UvcResult {
}
