/*
 * Holds a code, an error message, an update count and a list of ResponseInfoBean entries, defined
 * as plain public fields with no methods. Each entry is a wide container that can nest further
 * entries through children, nodeList, sceneList, infoList, contents, nameAndUserId and response.
 * Entries also point into TeamInfo.Info and this file's Type class, which nests itself through
 * targetList and children. Values are mostly text; nothing converts or validates them.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike TeamInfo, response here is a list of beans, and it starts null. errorMessage and
 * updateTaskNum sit beside code at the top level.
 */
public class TeamListInfo implements Serializable {
    public String updateTaskNum;
    public String code;
    public String errorMessage;
    public List<ResponseInfoBean> response;

    /**
     * This is a different class from TeamInfo.ResponseInfoBean despite sharing the simple name,
     * and several shared field names have different types. updateNum and visitTime are Strings
     * here, and messes is a String here but a list there.
     */
    public static class ResponseInfoBean implements Serializable {
        /**
         * The same eight score fields appear in TeamInfo.Info, and lineChartList holds entries of
         * that Info type.
         */
        public String knowScore;
        public String skilledScore;
        public String ApplyScore;
        public String convertScore;
        public String studyScore;
        public String examScore;
        public String clearanceScore;
        public String trainScore;
        public List<TeamInfo.Info> lineChartList;
        public String knowledgeId;
        public String productIssuer;
        public String collectionType;
        public String selectType;
        public String customerId;
        public String kycArray;
        public String kycDifficulty;
        public String kycStartPoint;
        public String difficultyLevel;
        public String finishRatio;
        public String levelNum;
        public String levelName;
        /**
         * isCanca, isOpen, isvib, isCheck and isEdit are primitive booleans, so each reads false
         * until set.
         */
        public boolean isCanca;
        public String formwork;
        public String restrictType;
        public String integral;
        public String account;

        public String icon;
        public String info;
        public boolean isOpen;
        public String kycId;
        public String kycTitle;
        public String mainImg;
        public String price;
        public String recommendType;
        /**
         * size is an int here and defaults to 0, while the other count fields in this bean are
         * Strings.
         */
        public int size;
        public List<TeamInfo.Info> strategyList;
        public String studyNum;
        public String studySize;
        public String taskDayNum;
        public String taskPackageTitle;
        public String taskTime;

        public String fundName;
        public String netValue;

        public String laberId;
        public String twoTitle;
        public String communicateType;
        public String remarkTime;
        public String cover;
        public String url;
        public String buyWish;
        public String followLevel;
        public String targetTime;
        public String visitTime;
        public String amount;
        public String avgContent3;
        public String avgRatioName;
        public String childNum;
        public String communitNum;
        public String content2;
        public String content3;
        public String content4;
        public String content5;
        public String content6;
        public String content7;
        public String content8;
        public String content9;
        public String content10;
        public String content12;
        public String content13;
        public String content16;
        public String content17;
        public String dataId;
        public String fackSize;
        public String finishNum;
        public String iscon2;
        public String iscon3;
        public String iscon4;
        public String iscon5;
        public String iscon6;
        public String iscon7;
        public String iscon8;
        public String iscon9;
        public String iscon10;
        public String iscon12;
        public String kpiName;
        public String kpiType;
        public String metNum;
        public String nodeId;
        public String nodeNum;
        public String nodeTitle;
        public String numRatioName;
        public String packageNum;
        public String prpNum;
        public String pushTime;
        public String queryTrainNum;
        public String remark;
        public String remindType;
        public String replayAvg;
        public String replayNum;
        public String salesChildNum;
        public String salesPackageNum;
        public String status;
        public String strategyId;
        public String strategyNum;
        public String strategyTitle;
        public String targetId;
        public String targetName;
        public String targetNum;
        public String taskDayId;
        public String taskPackageId;
        public String teamName;
        public String totalNum;
        public String totalStudyTime;
        public String trainDate;
        public String userType;
        public boolean isvib;
        /**
         * nodeList holds further beans of this class, while proposalList holds Type entries. Both
         * start null.
         */
        public List<ResponseInfoBean> nodeList;
        public List<Type> proposalList;
        public String content;
        public String type;
        public String id;
        public String title;
        public String name;
        public String intermediateTime;
        public String createTime;
        public String dtCreat;

        public String startTime;
        public String stopTime;
        public String TurnoverPiece;
        public String ProformanceObjextives;
        public String audioTime;
        public String audioUrl;
        public String systemAudioUrl;
        public List<String> imgList;
        public String headPic;
        public String conversion;
        public String nickname;
        public String totalScore;
        public String userName;
        public String ranking;
        //问题类型
        public String pid;
        public String classText;
        public String option;
        public String meetingContent;
        public String meetingTime;
        public String meetingMode;
        public String quadrantValue;
        public String titleCore;
        public String followStep;
        public String hierarchyTitle;//题目标题名称
        public String isSelect;
        public String targetType;//1目标类型
        //人力
        public String proformance;
        public String nationality;
        public String seniorTime;
        public String rateImg;
        public String iconUrl;
        public String rate;
        public String userId;
        public String user_id;
        //文档
        public String flowTitle;
        public String level;
        public String timeStampDay;
        //会议
        public String rankNumber;
        public String headImg;
        public String visitDay;
        public boolean isCheck;
        public boolean isEdit;
        public String total;  //总分
        public String meal_id;  //考试id
        public String messes;  //季度id
        /**
         * These fact flags default to false, so every item they mark reads as hidden until the
         * flag is set to true.
         */
        public boolean factProformanceObjextives;  //业务目标是否显示
        public boolean factAvgTeleTime;  //平均通话时长是否显示
        public boolean factTurnoverPiece;  //件数是否显示
        public boolean factTeleTime;
        public boolean factClient;
        public boolean factPieceNum;
        public boolean factNum;  //客户数是否显示
        public boolean factVisit;   //拜访页面面谈人数是否显示

        public String insuranceSuccessNum;   //出单人数
        public String insuranceRenewNum;    //续保人数
        public String teleNum;    //电话量
        public String sumNum;    //总人数

        public String proformanceReach;    //业绩达成率
        public String userTargetId;
        public String isFinish;    //用户信息是否完善
        public String visitNum;    //拜访次数
        //标杆字段
        public String visit;//拜访款项
        public String kk;//考课
        public String recordNum;//录像人数
        public String recordAnalysisNum;//录像分析人数
        public String recordReciteNum;//录像背诵人数
        public String analogDialing;//模拟陪打

        /**
         * sceneList, infoList and contents start as empty lists. The other collection fields start
         * null.
         */
        public List<ResponseInfoBean> sceneList = new ArrayList<>();
        public List<ResponseInfoBean> infoList = new ArrayList<>();
        public String sceneContentTitle;

        public String meetingRecord;
        public String conferenceDate;
        public String conferenceDateTime;
        public String remind;

        public List<ResponseInfoBean> contents = new ArrayList<>();
        public String sex;
        public String birthday;
        public String age;
        public String phone;
        public String email;
        public String introduce;
        public String address;
        public String certificateType;
        public String certificateID;
        public String demand;
        //电销支队
        public String validity;
        public String avgTeleTime;
        public String teleTime;

        /**
         * children starts null, unlike sceneList and infoList, so code reading it must check for
         * null before iterating.
         */
        public List<ResponseInfoBean> children;
        public boolean factIntroduce;

        public List<Type> templateInfo;
        public String templateType;

        public String birthdayNum;
        public String client;
        public String code;
        public String communitySize;
        public String dataTypeName;
        public String demandColor;
        public String headpic;
        public String inseranceNum;
        public String introduceColor;
        public String mealId;
        public String mealImg;
        public String mealName;
        public String mealNum;
        public String meetingType;
        public String modularSize;
        public String monStudyTime;
        public String monthProformance;
        /**
         * nameAndUserId and response each hold another bean of this class, so reading through them
         * means walking another level of the same structure.
         */
        public ResponseInfoBean nameAndUserId;
        public String noPass;
        public String num;
        public String number;
        public String numberTotal;
        public String numberTotalColor;
        public String paperNum;
        public String paperSize;
        public String pass;
        public String passNum;
        public String passStatus;
        public String passType;
        public String periodPayTotal;
        public String periodPayTotalColor;
        public String pieceNum;
        public String premium;
        public String primaryTime;
        public String promoteClinchADeal;
        public String promoteClinchADealColor;
        public String ratio;
        public String reSize;
        public String record;
        public String relationship;
        public ResponseInfoBean response;
        public String schedule;
        public String studyTime;
        public String studyscheduleSize;
        public String tlNname;
        public String tlTime;
        public String topic;
        public String topicNum;
        public String topicTitle;
        public String totalTime;
        public String traceIndexTitle;
        public String traceIndexid;
        /**
         * updateNum is text here, while TeamInfo.ResponseInfoBean and TeamInfo.TsrTarget declare
         * it as an int.
         */
        public String updateNum;
        public String yesStudyTime;
    }

    /**
     * Type holds its own rows and can nest itself through targetList and children. Both lists
     * start null.
     */
    public static class Type implements Serializable{
        public String eachPiece;
        public String transactionRate;
        public String MONTH_ID;
        public String analysis;
        public String badJob;
        public String callRate;
        public String classNum;
        public String closeRate;
        public String connectRate;
        public String customerNum;
        public String dayEndTime;
        public String dayId;
        public String dayName;
        public String dayStartTime;
        public String existType;
        public String facilitate;
        public String followNum;
        public String goodJob;
        public String improve;
        public String introduce;
        /**
         * kpi1 to kpi11 are independent text fields with no derived relation between them.
         */
        public String kpi1;
        public String kpi2;
        public String kpi3;
        public String kpi4;
        public String kpi5;
        public String kpi6;
        public String kpi7;
        public String kpi8;
        public String kpi9;
        public String kpi10;
        public String kpi11;
        public String kpiType;
        public String levelNum;
        public String memberSize;
        public String monthAvgMoney;
        public String monthId;
        /**
         * nickName and nickname are distinct fields because they differ in case, as are userId and
         * user_id below.
         */
        public String nickName;
        public String nickname;
        public String notUsername;
        public String notYotalName;
        public String notYotalNumber;
        public String predictAmount;
        public String proposalInfo;
        public String rateName;
        public String replayId;
        public String replayType;
        public String targetFinishName;
        public String targetName;
        public String targetNum;
        public String targetPremium;
        public String targetType;
        public String targetUnfinishName;
        public String teamName;
        public String tlPremium;
        public String toIntroduce;
        public String toIntroduceAmount;
        public String total;
        public String totalNum;
        public String totalNumber;
        public String userId;
        public String user_id;
        public String weekId;
        public String weekNumName;
        public String yesTotalName;
        public String yesTotalNumber;
        public String yesUsername;
        /**
         * isvib defaults to false.
         */
        public boolean isvib;
        public List<Type> targetList;
        public String id;
        public String content;
        public String type;
        public String createTime;
        public String title;
        public String followStep;
        public String headImg;
        public String childTitle;
        public String name;
        public String num;
        public List<Type> children;
        public String templateType;

    }
}
