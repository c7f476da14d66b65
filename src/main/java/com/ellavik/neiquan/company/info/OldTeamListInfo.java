/*
 * Serializable data holder for a server reply: a status code plus a list of ResponseInfoBean
 * records. ResponseInfoBean is one wide, flat record whose fields mostly hold text, including
 * numbers and dates kept as strings. It nests itself through nameAndUserId, contents and
 * sceneList, so one reply can form a tree of records. The small Type record holds a num and type
 * pair used by many content fields. MonthPerformance reuses several of the same field names but is
 * a separate, non-Serializable class.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OldTeamListInfo implements Serializable{

    public String code;
    public List<ResponseInfoBean> response;

    public static  class ResponseInfoBean implements Serializable{

        /**
         * factTurnoverPiece : 是否回传
         * pieceNum : 件
         * id : 66

         * name : 姓名
         * number : 86.05
         * schedule : 被邀约
         */
        public String name;
        /**
         * Numeric values such as 86.05 arrive as strings here; callers must parse them before
         * doing any arithmetic.
         */
        public String number;
        public String schedule;
        public String TurnoverPiece;
        public String pieceNum;
        //标题
        public String title;
        //客户
        public String client;
        public String num;
        /**
         * Holds another record of the same type, so one entry can nest a second full record.
         */
        public ResponseInfoBean nameAndUserId;

        //个人考评
        public String classText;


        public String proformanceReach;
        //业绩目标
        public String ProformanceObjextives;
        /**
         * The fact* fields are booleans, unlike the string fields around them; on an object built
         * with new they start as false.
         */
        public boolean factNum;
        public boolean factClient;
        public boolean factVisit;
        public boolean factTurnoverPiece;
        public boolean factPieceNum;
        public boolean factIntroduce;
        public boolean factTeleTime;
        public boolean factProformanceObjextives;


        //内容
        public String content;
        //TL
        public String tlPremium;
        public String  topicNum;
        /**
         * The content2 to content13 fields each hold a Type pair (num and type), while content16
         * and content17 are plain strings.
         */
        public Type content10;
        public Type content11;
        public Type content12;
        public Type content13;
        public String WEEK_ID;
        public String  sceneContentTitle;
        /**
         * The iscon fields hold strings, not booleans, so any flag check must compare text.
         */
        public String iscon2;
        public String iscon3;
        public String iscon4;
        public String iscon5;

        public String dayArr;
        public String content16;
        public String content17;
        public Type content2;
        public Type content3;
        public Type content4;
        public Type content5;
        public Type content6;
        public Type content7;
        public Type content8;
        public Type content9;
        public String iscon6;
        public String iscon7;
        public String iscon8;
        public String iscon9;
        public String iscon10;
        public String iscon11;
        public String iscon12;

        public String rate;
        public String rateName;
        //值
        public String record;

        //开始时间
        public String startTime;
        //录音随机次数
        public String analogDialing;
        //拜访量
        public String visit;
        //接通  入单  目标客单
        public String teleNum;
        public String teleTime;
        //接通电话量
        public String conversion;
        //邀约到店量
        public String passNum;
        public String mealId;
        //邀约量
        public String paperNum;
        //到店量
        public String passStatus;
        public String MONTH_ID;
        /**
         * user_id and userId, and later meal_id and mealId, are separate fields; each keeps its
         * own value and nothing copies one into the other.
         */
        public String user_id;
        public String audioTime;
        public String dtCreat;
        public String mealImg;
        public String mealNum;
        public String mealName;
        public String audioUrl;
        //录屏地址
        public String systemAudioUrl;
        //分组考评
        public String option;
        public String  studyTime;

        /**
         * Both lists start empty, so a record made with new can be added to without a null check;
         * each element is again a full ResponseInfoBean.
         */
        public List<ResponseInfoBean> contents=new ArrayList<>();
        public List<ResponseInfoBean> sceneList=new ArrayList<>();

         public String ranking;
         public String flowTitle;
        public String avgContent3;
        public String passType;
        public String kk;
        public String userName;
        public String titleCore;
        public String userType;
        /**
         * A plain boolean that is false unless set.
         */
        public  boolean isCheck;
        public String topic;

        public String userId;
        public String headpic;


        public String messes;

        public String nickname;

        public String level;

        public String id;

        public String isSelect;

        public String userTargetId;



        public String meal_id;

        //产品介绍对象
        public String introduce;

        public String recordNum;
        public String recordReciteNum;
        public String recordAnalysisNum;

        //题目
        public String topicTitle;

        public String timeId;
        public String targetPremium;
    }
    /**
     * Shares MONTH_ID, dayArr, rate, rateName, tlPremium, userId, userType, targetPremium, timeId
     * and WEEK_ID with ResponseInfoBean and adds colorType; it does not implement Serializable.
     */
    public static class MonthPerformance{
        public String MONTH_ID;
        public String dayArr;
        public String rate;
        public String rateName;
        public String tlPremium;
        public String userId;
        public String userType;
        public String colorType;
        public String targetPremium;
        public String timeId;
        public String WEEK_ID;

    }
    /**
     * Serializable pair of strings used by the contentN fields of ResponseInfoBean.
     */
    public static class Type implements Serializable{
        public String num;
        public String type;
    }
}
