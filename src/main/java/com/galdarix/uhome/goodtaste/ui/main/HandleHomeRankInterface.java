/*
 * Callbacks to open the full cook ranking or one cook's page.
 */
package com.galdarix.uhome.goodtaste.ui.main;

public interface HandleHomeRankInterface {
    public void onCookerRankListPage();

    public void onCookerMainPage(String userid, String cookername);

}
