/*
 * Declares a subtype of Item that adds no fields or methods.
 */
package com.galdarix.uhome.goodtaste.data.models;

public class CookerStarVideoItem extends Item{

}
