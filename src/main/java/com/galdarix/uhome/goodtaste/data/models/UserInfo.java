/*
 * Holds one user's profile as a DBFlow row that can also be serialized: twenty-one String fields,
 * each with a plain getter and setter and no checks. userId is the column that other tables point
 * at. RecomRecipe's creation query references UserInfo(`userId`), and its adapter loads users by
 * UserInfo_Table.userId.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * A row of the `UserInfo` table, mapped by UserInfo_Adapter.
 */
public class UserInfo extends BaseModel implements Serializable {

    /**
     * userId is the key that RecomRecipe_Adapter binds and looks up; changing its name or type
     * breaks that foreign key and that lookup.
     */
    private String userId;
    /**
     * id is a separate field from userId; the lookups shown use userId, not id.
     */
    private String id;
    private String loginId;
    /**
     * score, honorScore, fansNumber, followsNumber and inviteNumber are Strings, so parse them
     * before comparing or adding. As text, "10" sorts before "9".
     */
    private String score;
    private String nickName;
    private String honorScore;
    private String level;
    private String levelName;
    private String fansNumber;
    private String followsNumber;
    private String userType;
    private String avater;
    /**
     * gender is a free String; nothing here limits its values.
     */
    private String gender;
    private String address;
    private String introduction;
    /**
     * email, phone and birthday are stored as given, with no format checks.
     */
    private String email;
    private String phone;
    private String birthday;
    /**
     * time is a plain String like every other field; no date type or parsing is used.
     */
    private String time;
    /**
     * inviteCode and inviteNumber are independent fields; neither setter touches the other.
     */
    private String inviteCode;
    private String inviteNumber;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHonorScore() {
        return honorScore;
    }

    public void setHonorScore(String honorScore) {
        this.honorScore = honorScore;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getFansNumber() {
        return fansNumber;
    }

    public void setFansNumber(String fansNumber) {
        this.fansNumber = fansNumber;
    }

    public String getFollowsNumber() {
        return followsNumber;
    }

    public void setFollowsNumber(String followsNumber) {
        this.followsNumber = followsNumber;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getInviteNumber() {
        return inviteNumber;
    }

    public void setInviteNumber(String inviteNumber) {
        this.inviteNumber = inviteNumber;
    }
}
