package com.galdarix.uhome.goodtaste.data.models.req;

/**
 * The request that adds a step to a recipe. Only named by the recipe data source's signatures so far.
 */
public class CreateRecipeStepReq {
}
