package com.galdarix.uhome.goodtaste.data.models;

/**
 * The element type that RecipeData_Adapter's child transactions name; Ingredients rows are of it.
 */
public interface Ingredient {
}
