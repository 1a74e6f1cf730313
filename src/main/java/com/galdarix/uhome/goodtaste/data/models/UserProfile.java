/*
 * Holds one user's profile as plain mutable fields, each with a getter and a setter that store and
 * return the value unchanged. Extending DBFlow's BaseModel lets an instance be saved to and loaded
 * from its table.
 */
package com.galdarix.uhome.goodtaste.data.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A row of the `UserProfile` table, mapped by UserProfile_Adapter.
 */
public class UserProfile extends BaseModel {

    /**
     * Stays 0 until setId is called, since a long field defaults to 0. No setter here checks or
     * converts its argument, so each field holds exactly what was last set, null included.
     */
    private long id;
    private String nickName;
    private String userBpic;
    private String sex;
    private String city;
    private String about;
    private String email;
    private String phone;
    /**
     * Kept as text, like sex; nothing here parses it or checks its format.
     */
    private String birthday;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserBpic() {
        return userBpic;
    }

    public void setUserBpic(String userBpic) {
        this.userBpic = userBpic;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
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
}
