package com.galdarix.uhome.goodtaste.data.models;

/**
 * A comment on a recipe. Only named by the recipe data source's signatures so far.
 */
public class CommentInfo {
}
