package com.galdarix.uhome.goodtaste.data.models.req;

/**
 * The request that creates a recipe. Only named by the recipe data source's signatures so far.
 */
public class CreateRecipeReq {
}
