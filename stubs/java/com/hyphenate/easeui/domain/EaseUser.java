// Stand-in for the customised easeui EaseUser the app was written against: ease-im-kit 3.9.2's bean
// (same members, so the kit's own code keeps working) plus the share-card fields the app sets before it
// sends the user as JSON in a chat message. It shadows the jar's class (target/classes come first).
package com.hyphenate.easeui.domain;

import com.hyphenate.chat.EMUserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class EaseUser implements Serializable {
    private String username, nickname, initialLetter, avatar, email, phone, sign, birth, ext;
    private int gender, contact;
    private long lastModifyTimestamp, modifyInitialLetterTimestamp;
    private DesInfo details;
    private String title, dateStr, userId, userType, number, nowTime, image, accountType;
    private String customerID, businessID, customerAvatar, customerDescription, customerName;

    public EaseUser() {
    }

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getInitialLetter() { return initialLetter == null ? getInitialLetter(nickname != null ? nickname : username) : initialLetter; }
    public void setInitialLetter(String initialLetter) { this.initialLetter = initialLetter; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
    public String getBirth() { return birth; }
    public void setBirth(String birth) { this.birth = birth; }
    public String getExt() { return ext; }
    public void setExt(String ext) { this.ext = ext; }
    public int getContact() { return contact; }
    public void setContact(int contact) { this.contact = contact; }
    public long getLastModifyTimestamp() { return lastModifyTimestamp; }
    public void setLastModifyTimestamp(long t) { lastModifyTimestamp = t; }
    public long getModifyInitialLetterTimestamp() { return modifyInitialLetterTimestamp; }
    public void setModifyInitialLetterTimestamp(long t) { modifyInitialLetterTimestamp = t; }

    /** "#" for a name that does not start with a letter, else its first letter in upper case. */
    public String getInitialLetter(String name) {
        if (name == null || name.isEmpty() || !Character.isLetter(name.charAt(0)) || name.charAt(0) > 'z') return "#";
        return name.substring(0, 1).toUpperCase();
    }

    public void setDetails(DesInfo details) { this.details = details; }
    public void setTitle(String title) { this.title = title; }
    public void setDateStr(String dateStr) { this.dateStr = dateStr; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setUserType(String userType) { this.userType = userType; }
    public void setNumber(String number) { this.number = number; }
    public void setNowTime(String nowTime) { this.nowTime = nowTime; }
    public void setImage(String image) { this.image = image; }
    public void setAccountType(String accountType) { this.accountType = accountType; }
    public void setCustomerID(String customerID) { this.customerID = customerID; }
    public void setBusinessID(String businessID) { this.businessID = businessID; }
    public void setCustomerAvatar(String customerAvatar) { this.customerAvatar = customerAvatar; }
    public void setCustomerDescription(String customerDescription) { this.customerDescription = customerDescription; }
    public void setCustomerName(String customerName) { this.customerName = customerName; }

    @Override
    public String toString() {
        return nickname == null ? username : nickname;
    }

    public static List<EaseUser> parse(List<String> names) {
        List<EaseUser> users = new ArrayList<>();
        if (names != null) for (String n : names) users.add(new EaseUser(n));
        return users;
    }

    public static List<EaseUser> parse(String[] names) {
        return parse(names == null ? null : Arrays.asList(names));
    }

    public static List<EaseUser> parseUserInfo(Map<String, EMUserInfo> infos) {
        List<EaseUser> users = new ArrayList<>();
        if (infos != null) for (Map.Entry<String, EMUserInfo> e : infos.entrySet()) {
            EaseUser u = new EaseUser(e.getKey());
            u.setNickname(e.getValue().getNickName());
            u.setAvatar(e.getValue().getAvatarUrl());
            users.add(u);
        }
        return users;
    }
}
