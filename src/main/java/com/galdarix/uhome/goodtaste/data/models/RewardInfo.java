package com.galdarix.uhome.goodtaste.data.models;

/**
 * The answer of a reward: the points given and the giver's points left.
 */
public class RewardInfo {

    private String userName;
    private String beUserName;
    private int rewardScore;
    private int score;

    public String getUserName() {
        return userName;
    }

    public String getBeUserName() {
        return beUserName;
    }

    public int getRewardScore() {
        return rewardScore;
    }

    public int getScore() {
        return score;
    }
}
