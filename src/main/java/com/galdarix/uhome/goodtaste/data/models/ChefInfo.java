/*
 * Adds nothing to UserInfo except its own serialization version identifier.
 */
package com.galdarix.uhome.goodtaste.data.models;

public class ChefInfo extends UserInfo {
    private static final long serialVersionUID = 8315467180366315850L;
}
