package com.galdarix.uhome.goodtaste.data.models;

/**
 * A cooking material of the material list. Only named by the recipe data source's signatures so far.
 */
public class Material {
}
