/*
 * Declares an empty abstract base type with no members; it cannot be instantiated directly.
 */
package com.galdarix.uhome.goodtaste.data.models;

public abstract class Item {

}
