/*
 * Ids for the point lookup and reward requests, plus the two calls that start them; results arrive
 * under these ids.
 */
package com.galdarix.uhome.goodtaste.actions;

public interface GiveRewardActions {

    public final static String ID_FIND_POINT = "findUserPoint";
    public final static String ID_RAWARD_USER = "rewardUser";

    void findUserPoint(String userName);

    void rewardUser(String userName, String beUserName, String favContent);
}
