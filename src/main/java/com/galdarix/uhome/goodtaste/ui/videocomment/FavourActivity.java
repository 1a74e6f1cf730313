/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.galdarix.uhome.goodtaste.ui.videocomment;

public class FavourActivity {
}
