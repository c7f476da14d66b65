// Stand-in for domain.DesInfo of the customised easeui module the app was built with (ease-im-kit 3.9.2 lacks it):
// the card a shared item carries in a chat message; Gson writes its fields into the message JSON.
package com.hyphenate.easeui.domain;

import java.io.Serializable;

public class DesInfo implements Serializable {
    private String accountType;
    private String callComple;
    private String dataId;
    private String dataType;
    private String dayClient;
    private String dayTeleNum;
    private String dayTeleTime;
    private String eachTeleTime;
    private String headpic;
    private String iscoll;
    private String level;
    private String monthClient;
    private String name;
    private String newsId;
    private String number;
    private String performanceObjectives;
    private String pieceNum;
    private String targetRevenues;
    private String time;
    private String title;
    private String turnoverPiece;
    private String turnoverRatio;
    private String url;
    private String userId;
    private String userType;
    private String workDays;

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setCallComple(String callComple) {
        this.callComple = callComple;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDayClient(String dayClient) {
        this.dayClient = dayClient;
    }

    public void setDayTeleNum(String dayTeleNum) {
        this.dayTeleNum = dayTeleNum;
    }

    public void setDayTeleTime(String dayTeleTime) {
        this.dayTeleTime = dayTeleTime;
    }

    public void setEachTeleTime(String eachTeleTime) {
        this.eachTeleTime = eachTeleTime;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setIscoll(String iscoll) {
        this.iscoll = iscoll;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMonthClient(String monthClient) {
        this.monthClient = monthClient;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPerformanceObjectives(String performanceObjectives) {
        this.performanceObjectives = performanceObjectives;
    }

    public void setPieceNum(String pieceNum) {
        this.pieceNum = pieceNum;
    }

    public void setTargetRevenues(String targetRevenues) {
        this.targetRevenues = targetRevenues;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTurnoverPiece(String turnoverPiece) {
        this.turnoverPiece = turnoverPiece;
    }

    public void setTurnoverRatio(String turnoverRatio) {
        this.turnoverRatio = turnoverRatio;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setWorkDays(String workDays) {
        this.workDays = workDays;
    }
}
