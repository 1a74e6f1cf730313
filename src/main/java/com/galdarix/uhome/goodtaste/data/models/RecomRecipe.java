/*
 * Subclass of RecipeWithUser that adds no fields besides its serialization version id.
 */
package com.galdarix.uhome.goodtaste.data.models;

public class RecomRecipe extends RecipeWithUser {

  private static final long serialVersionUID = 1013579776760199671L;

}
