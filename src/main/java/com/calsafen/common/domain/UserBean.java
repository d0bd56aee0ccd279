/*
 * Holds the logged-in user's id, name, school id, phone numbers, image, type and sex. It can be
 * written with Java serialization, and only id can change after construction.
 */
package com.calsafen.common.domain;

import java.io.Serializable;

/**
 * The logged-in user as the login answer gives it. userType 4 is a teacher, 5 a student; sex 1 is
 * male, 2 female.
 */
public class UserBean implements Serializable {
    private int id;
    private String name;
    private int schoolId;
    private String mobile;
    private String telephone;
    private String image;
    private int userType;
    private int sex;

    /**
     * Parses the id text, so "42" gives 42, while null or non-numeric text such as "abc" throws
     * NumberFormatException before the object exists.
     */
    public UserBean(String id) {
        this.id = Integer.parseInt(id);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getImage() {
        return image;
    }

    public int getUserType() {
        return userType;
    }

    public int getSex() {
        return sex;
    }
}
