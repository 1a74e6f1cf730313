/*
 * Declares the remind contract: keys for follows, fans, and saving or reading a per-user checkbox
 * choice, with the matching request methods.
 */
package com.galdarix.uhome.goodtaste.actions;

public interface RemindActions {

    String GET_FOLLOWS = "get_follows";
    String SAVE_CHOSE_USERID = "save_chose_userid";
    String GET_CHOSE_USERID = "get_chose_userid";
    String GET_FANS = "get_fans";

    void findFocusByUserId(String userId, String name);

    void findFansByUserId(String userId, String name);

    void saveChoseStateCheckBox(String userId, Boolean ischose);

    void getChoseCheckBox(String userId);
}
