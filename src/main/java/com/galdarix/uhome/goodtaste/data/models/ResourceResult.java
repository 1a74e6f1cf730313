package com.galdarix.uhome.goodtaste.data.models;

/**
 * An assigned resource; only CommonDataSource's signatures name it.
 */
public class ResourceResult {
}
