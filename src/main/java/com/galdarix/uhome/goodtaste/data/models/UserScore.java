/*
 * A read-only user name and int score, the result type of findUserPoint; nothing here sets them.
 */
package com.galdarix.uhome.goodtaste.data.models;

/**
 * A user's points.
 */
public class UserScore {

    private String userName;
    private int score;

    public String getUserName() {
        return userName;
    }

    public int getScore() {
        return score;
    }
}
