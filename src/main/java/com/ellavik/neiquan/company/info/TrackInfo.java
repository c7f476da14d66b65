/*
 * Tree-shaped record for tracking tasks, passes, questions and study times: one class serves both
 * parent and child nodes, since active and the lists childInfoList, questionList, parallelTask,
 * serialTask, passList, userPass and passStudyTimeList all hold further TrackInfo values. Counts
 * and times are strings; the only non-string scalars are the two boolean flags.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class TrackInfo implements Serializable {
    public String endTime;
    public String finishType;
    public String taskDetailsTitle;
    public String createdTime;
    public String examNum;
    public String dtCreat;
    public String useTime;
    public String userStudyTimeFormat;
    public List<TrackInfo> childInfoList;


    public String id;
    public String name;
    public String content;
    public String startTime;
    public String totalTime;
    public String totalStudyTime;
    public String userNum;
    public String unitNum;
    public String paper_num;
    public String topicNum;
    public String unitTopicNum;
    public String unitRecordNum;
    public String unitRecordAnalysisNum;
    public String istrue;
    public String userImprovementScheme;
    public String active_num;
    public String pass_num;
    /**
     * isOpe starts true while isCheck starts false; both are primitives and never null.
     */
    public boolean isOpe = true;
    public String patter_type;
    public String openNum;


    public String contenta;
    public String mealName;

    public String titleMessage;
    public String surplusTimeOrg;
    public String factNumber;
    public String limitedTimeNumberOrg;
    public String limitedTime;
    public TrackInfo active;
    public List<TrackInfo> questionList;
    public List<TrackInfo> parallelTask;
    public List<TrackInfo> serialTask;
    public List<TrackInfo> passList;
    //    活跃度用户
    public String userPassNum;
    public List<TrackInfo> userPass;
    public String studyType;
    public String isPaper;
    public String paperId;
    public List<TrackInfo> passStudyTimeList;
    //    课程试听
    public String up_music;
    public String gradeImgUrl;
    public String gradeName;
    public String title;
    public String type;//类型key
    public boolean isCheck = false;
}
