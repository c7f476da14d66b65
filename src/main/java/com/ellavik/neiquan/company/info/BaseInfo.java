/*
 * Holds a form-post reply, read mostly through getters. Paging replies set list, currentPage and
 * hasNext together. The page number read back becomes the base for the next request, and hasNext
 * false marks the last page.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

/**
 * The response object of the form posts (ResponseInfo.response). Each request fills the fields of
 * its own reply: a page of items, one item's details, a template, a report or the user.
 */
public class BaseInfo implements Serializable {
    private String id;
    private String title;
    private String content;
    private String remark;
    private String url;
    private String timeLength;
    private String startTime;
    private String stopTime;
    private String number;
    private String identity;
    private String questionlogId;
    private String relevanceRecordingId;
    /**
     * The page number this reply holds; callers ask for this number plus one next.
     */
    private int currentPage;
    /**
     * Stays false when not set, which callers take as the last page.
     */
    private boolean hasNext;
    /**
     * The page's items. MySpeechFragment appends them on load more and replaces its list with them
     * otherwise.
     */
    private List<SaleItemInfo> list;
    private List<SaleItemInfo> selectmoodule;
    private List<SaleItemInfo> tsrList;
    private SaleItemInfo head;
    /**
     * A nested BaseInfo of the same shape, read through getMoodule.
     */
    private BaseInfo moodule;
    private DesInfo details;
    private UserInfo user;
    /**
     * These four fields are public with no getters, so callers read them directly.
     */
    public String totalNumber;
    public String nickName;
    public List<UserFindInfo.DataProduct> customerBackground;
    public List<UserFindInfo.DataProduct> verificationAndImprovement;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getNumber() {
        return number;
    }

    public String getIdentity() {
        return identity;
    }

    public String getQuestionlogId() {
        return questionlogId;
    }

    public String getRelevanceRecordingId() {
        return relevanceRecordingId;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public List<SaleItemInfo> getList() {
        return list;
    }

    public List<SaleItemInfo> getSelectmoodule() {
        return selectmoodule;
    }

    public List<SaleItemInfo> getTsrList() {
        return tsrList;
    }

    public SaleItemInfo getHead() {
        return head;
    }

    public BaseInfo getMoodule() {
        return moodule;
    }

    public DesInfo getDetails() {
        return details;
    }

    public UserInfo getUser() {
        return user;
    }
}
