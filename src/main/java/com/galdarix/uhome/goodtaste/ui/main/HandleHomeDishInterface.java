/*
 * Callbacks keyed by dish and cook identifiers for home-screen dish actions.
 */
package com.galdarix.uhome.goodtaste.ui.main;

public interface HandleHomeDishInterface {

    public void onDishCookerPage(String cookerName);

    public void onDishPraise(String dishid);

    public void onDishMainPage(String dishid, String name);
}
