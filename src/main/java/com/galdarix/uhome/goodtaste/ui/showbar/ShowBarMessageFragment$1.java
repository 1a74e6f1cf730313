/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.galdarix.uhome.goodtaste.ui.showbar;

class ShowBarMessageFragment$1 {
}
