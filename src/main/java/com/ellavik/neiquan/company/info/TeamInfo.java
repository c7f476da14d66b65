/*
 * Pairs a code string with one ResponseInfoBean and defines every type that bean can hold, as
 * plain public fields with no methods. ResponseInfoBean points into the nested Info, TeamTarget,
 * UserTarget, TotalData and UmPerformanceSubsidiary types and into TeamListInfo, so a single
 * object graph can carry lists, chart series, targets and personal records. Nothing here computes,
 * checks or converts a value: most numbers, dates and codes are kept as text. Each field keeps its
 * Java default or its initializer until a caller assigns it. Several types contain fields of their
 * own type, so how deep the graph nests depends only on what gets assigned.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class. Java serialization therefore
 * derives one from the class structure, and adding, removing or retyping a field makes earlier
 * serialized instances fail to deserialize with InvalidClassException.
 */
public class TeamInfo implements Serializable {
    /**
     * The outer code is a separate field from ResponseInfoBean.code. Reading one never sees a
     * value that was assigned to the other.
     */
    public String code;
    /**
     * This holds a single bean and stays null until assigned. TeamListInfo.response, by contrast,
     * is a list of a different bean class.
     */
    public ResponseInfoBean response;

    /**
     * Reference fields start null, booleans false and ints zero; dataList is the one exception.
     * The bean holds TeamTarget fields and lists of UmPerformanceSubsidiary, and neither type
     * implements Serializable. Java serialization of a bean therefore throws
     * NotSerializableException as soon as it reaches a non-null TeamTarget or a list element of
     * either type. Empty lists and null fields pass.
     */
    public static class ResponseInfoBean implements Serializable {
        /**
         * Info also declares strategyList as List<Info>, so strategy entries can hold further
         * strategy entries to any depth.
         */
        public List<Info> flowList;
        public List<Info> strategyList;
        public String amount;
        public String remark;
        public String integral;

        public String validTime;

        public String isExperience;
        public String connerMark;

        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
        public String orderNumber;
        /**
         * userLabelList is declared as the concrete ArrayList, while its neighbours use the List
         * interface. Only an ArrayList or a subclass of it can be assigned to it.
         */
        public List<StarModel> userKYCList;
        public ArrayList<String> userLabelList;
        public List<String> userLabelNameList;

        public String customerId;
        public String improvementNum;
        public String recordCheckNum;
        public String recordNum;
        public String studySpeedNum;
        public String topicNum;
        public String topicRecitationNum;

        /**
         * fundInfo and the entries of customerFundList share the Info type. Info carries fundName,
         * netValue and the dataNetWorthTrend list, so a single fund and a fund list are read
         * through the same fields.
         */
        public Info fundInfo;
        public List<Info> customerFundList;
        public String customerName;
        public String fundName;
        public String purchaseCost;
        public String lossRemind;
        public String earningsRemind;

        public String tlUserId;
        public String tag;
        /**
         * UserTarget declares chapterList and videoList of its own type, so each chapter entry can
         * carry further nested chapter or video entries.
         */
        public List<UserTarget> chapter_list;
        public String cover_url;
        public List<Info> oneLabelList;
        public List<Info> twoLabelList;
        public List<Info> threeLabelList;
        public List<Info> hotClassList;
        public List<Info> mealList;
        public String achieveRate;
        public String achievement;
        public String badJob;
        public String connectRate;
        public String createTime;
        public String factAchievement;
        public String factSuccessfulTradeNumber;
        public String fundAmount;
        public String fundRatio;
        public String fundTarget;
        public String fundType;
        public String goodJob;
        public String improve;
        public String insuranceAllToPayAmount;
        public String insuranceAllToPayRatio;
        public String insuranceAllToPayTarget;
        public String insuranceAllToPayType;
        public String insurancePeriodToPayAmount;
        public String insurancePeriodToPayRatio;
        public String insurancePeriodToPayTarget;
        public String insurancePeriodToPayType;
        /**
         * kpi1 to kpi12 are twelve independent String fields. TeamListInfo.Type declares only kpi1
         * to kpi11, so copying between the two by field name leaves kpi12 without a counterpart.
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
        public String kpi12;
        public String lookNum;
        public String msgInfo;
        public String nickName;
        public String nickNameTL;
        public String oneselfForwardingNum;
        public String otherForwardingNum;
        public String paperFullMark;
        public String paperPassMark;
        public String paperType;
        public String rateName;
        public String restrictCount;
        public String successfulTradeNumber;
        public String surplusAchievement;
        public String surplusDayMakeCall;
        public String surplusDaySuccessMakeCall;
        public String surplusSuccessfulTradeNumber;
        public String surplusWorkDayNumber;
        public String targetFinishName;
        public String targetFinishNum;
        public String targetPremium;
        public String targetSize;
        public String targetUnfinishName;
        public String targetUnfinishNum;
        public String total;
        public String totalCustomerNum;
        public String totalItem;
        public String totalMoney;
        public String userPaperCount;
        public String studyNum;
        public String classNum;
        public String paperNum;
        public String questionNum;
        public String trainNum;
        public String classCount;
        public String recordCount;
        public String communityCount;
        /**
         * Both fields are primitives, so a bean that never had them set reads as no next page on
         * page 0. hasNext and currentPage further down are a separate pair of fields with the same
         * defaults.
         */
        public boolean hasNextPage;
        public int pageNum;
        /**
         * kpiNameList holds one TeamListInfo.Type, not a list, while listData holds a list of that
         * type.
         */
        public TeamListInfo.Type kpiNameList;
        /**
         * These list fields hold TeamListInfo.ResponseInfoBean, whose field set differs from this
         * bean's. Values must be read through that class's fields.
         */
        public List<TeamListInfo.ResponseInfoBean> kpiRemarkList;
        public List<TeamListInfo.Type> listData;
        /**
         * monthData holds a single OldTeamListInfo.MonthPerformance. weekData further down holds a
         * list of the same type.
         */
        public OldTeamListInfo.MonthPerformance monthData;
        public Info monthTargetInfo;
        public List<UserTarget> noTotalList;
        public List<UserTarget> yesTotalList;
        public List<TeamListInfo.ResponseInfoBean> pushList;
        public List<TeamListInfo.ResponseInfoBean> reportFormsData;
        public List<TeamListInfo.ResponseInfoBean> strategyNodeList;
        public List<TeamListInfo.ResponseInfoBean> targetList;
        public List<Info> weekTargetList;
        /**
         * premiumtotalData, pageData and totalList all refer back to this bean class. totalList
         * holds one bean despite its name, so reading nested values means walking another
         * ResponseInfoBean.
         */
        public List<ResponseInfoBean> premiumtotalData;
        public ResponseInfoBean pageData;
        /**
         * TotalData is Serializable and is also the type of UserTarget.infoBean, so the same
         * totals shape can appear at both levels.
         */
        public TotalData totalData;
        public ResponseInfoBean totalList;
        public String rate;
        //领导项目
        public TeamTarget teamTarget;
        public TeamTarget callTime;
        public TeamTarget callNumbers;
        public TeamTarget avgPaperScore;
        /**
         * insuredPerson and policyHolder each hold one UserTarget, and eneficiary holds a list of
         * them. All three use the same field set.
         */
        public UserTarget insuredPerson;

        public TeamTarget radarChart;
        public TeamTarget topicNumber;
        public TeamTarget studyTime;
        public String size;
        public TeamTarget recordAnalysisNumber;
        public List<UserTarget> recordArr;

        //辅导班
        public List<Info> guidanceClassArray;

        //标杆字段
        public int updateNum;
        /**
         * chartInfo is another bean of this same class.
         */
        public ResponseInfoBean chartInfo;
        /**
         * Both flags default to false, so a bean reads as neither a week nor a month report until
         * one of them is set.
         */
        public boolean isWeekReport;
        public boolean isMonthReport;
        public Info newIntroduce;

        //销售日志
        public List<SaleListInfo> meal;
        /**
         * messes here is a list of SaleListInfo. TeamListInfo.ResponseInfoBean has a String field
         * of the same name.
         */
        public List<SaleListInfo> messes;
        //banner
        public List<ResponseInfoBean> responseInfoBeen;

        //门户
        public List<UserTarget> data;
        public List<UserTarget> skillArr;
        public List<UserTarget> topicArr;
        /**
         * A new bean holds an empty list here. Every other collection field in this bean starts
         * null.
         */
        public List<TeamTarget> dataList = new ArrayList<>();
        public boolean isEdit;
        /**
         * The qualified name TeamInfo.UserTarget refers to the same nested class as the
         * unqualified UserTarget used elsewhere in this file.
         */
        public List<TeamInfo.UserTarget> list;
        //跟进流程
        public String sta;
        public List<Info> flowContentList;
        public List<Info> flowScoreList;

        /**
         * title is declared as Object, so it can hold any value, and code reading it must check
         * the runtime type before casting. TeamTarget.title is a List<String>, while most other
         * classes here declare title as a String.
         */
        public Object title;
        public String content;
        public List<UserTarget> userTarget;
        public String number;
        public String prpAvgNum;

        /**
         * A single TeamTarget, so it is subject to the same serialization limit as the other
         * TeamTarget fields.
         */
        public TeamTarget tlIndexTopInfo;

        public UserTarget policyHolder;


        public String submitTime;
        public String remind;
    /**
     * info is an Info object here, whereas Info.info is a String. The same name leads to different
     * types depending on which class is read.
     */
    public Info  info;
        public String mon;
        public String tue;
        public String wed;
        public String thu;
        public String fri;
        public String sun;
        public String sumDays;
        public String cancelState;
        public String facilitate;
        public String nickname;
        public String company;
        public String allocatedMoney;
        public String noAllocatedMoney;
        public String averageMoney;
        public String inseranceNum;
        //systemListBeans
        public List<UmPerformanceSubsidiary> productivity;
        public List<UmPerformanceSubsidiary> underwrite;
        public List<UmPerformanceSubsidiary> customerConversion;
        public List<UmPerformanceSubsidiary> continuedPolicy;
        public String periodPay;//本期回款合同期交

        public List<UserTarget> tlTargetList;

        /**
         * The band fields that follow, and their Two and Other variants, hold text only. Their
         * names mark ranges such as Less50 or 80To100, but nothing in this class derives, bounds
         * or checks those values against each other.
         */
        public String proportion;
        public String proformanceRatioValue;//业绩达成率
        public String underwritingRatioLess60;//承保率
        public String underwritingRatio60To85;//承保率
        public String underwritingRatio85Above;//承保率
        public String proformanceLess50;
        public String proformance50To80;
        public String proformance80To100;
        public String proformance100To120;
        public String proformance120Above;
        public String underwritingRatioOtherLess60;//承保率
        public String underwritingRatioOther60To85;//承保率
        public String underwritingRatioOther85Above;//承保率
        public String proformanceLess50Two;
        public String proformance50To80Two;
        public String proformance80To100Two;
        public String proformance100To120Two;
        public String proformance120AboveTwo;
        /**
         * These are individual String fields, unrelated to the continuedPolicy list above apart
         * from the shared prefix.
         */
        public String continuedPolicy0;
        public String continuedPolicy1;
        public String continuedPolicy2To3;
        public String continuedPolicy4To5;
        public String continuedPolicy6To9;
        public String continuedPolicy10To11;
        public String continuedPolicy12To14;
        public String continuedPolicyOther0;
        public String continuedPolicyOther1;
        public String continuedPolicyOther2To3;
        public String continuedPolicyOther4To5;
        public String continuedPolicyOther6To9;
        public String continuedPolicyOther10To11;
        public String continuedPolicyOther12To14;

        /**
         * kpiList uses TeamListInfo.ResponseInfoBean, which is a different class from this
         * file's ResponseInfoBean despite the same simple name.
         */
        public List<OldTeamListInfo.MonthPerformance> weekData;
        public List<TeamListInfo.ResponseInfoBean> kpiList;
        public String name;
        /**
         * proformance is a list of UmPerformanceSubsidiary in this bean, but a String in
         * TeamTarget and UserTarget. proformanceRatio next to it is plain text.
         */
        public List<UmPerformanceSubsidiary> proformance;
        public String proformanceRatio;
        public String age;
        public String sex;
        public String start;
        public String stop;
        public String identity;


        /**
         * A second paging pair, separate from hasNextPage and pageNum. It also defaults to false
         * and 0.
         */
        public boolean hasNext;
        public int currentPage;
        //保险部分
        public String acceptanceState;   //状态 1 已验收 2未验收
        public String validity;         //有效证件类型 1 长期 2 非长期
        public String checkType;   //1 标准 2人机 3 人工核保
        public String payType; //   1趸交 2期交
        public String paymentPeriod; //缴费期间（现金）
        public String checkTime;//出单时间
        public String relationship;//投被保人关系 1:本人 2:子女 3:夫妻  4:其他
        public String merried;//婚姻状况 1 未婚 2已婚 3离异
        public String nationality;//国籍 1:中国 2:其他
        public String insuranceRate;//投保倍数
        public String prpTraceTitle;//prp足迹标题

        /**
         * Java field names are case-sensitive, so ImprovementNumber and InsuranceNumber are
         * different fields from improvementNumber and insuranceNumber declared further down. A
         * value assigned to one is not visible through the other.
         */
        public TeamTarget ImprovementNumber;
        public TeamTarget InsuranceNumber;
        public String address;
        public String analysis;
        public TeamTarget avgCallTime;
        public String birthday;
        /**
         * breakingZero1 to breakingZero5 and the Other variants are ten independent String fields
         * with no derived relation.
         */
        public String breakingZero1;
        public String breakingZero2;
        public String breakingZero3;
        public String breakingZero4;
        public String breakingZero5;
        public String breakingZeroOther1;
        public String breakingZeroOther2;
        public String breakingZeroOther3;
        public String breakingZeroOther4;
        public String breakingZeroOther5;
        public String centerKpiScore;
        public String centerRanking;
        public String certificateID;
        public String certificateType;
        public String chartJson;
        public String chatNumber;
        /**
         * This inner code is independent of TeamInfo.code at the top level.
         */
        public String code;
        public TeamTarget communityNumber;
        public String companyRanking;
        /**
         * customer, mouth, quarter, year and the phone fields are single Info objects. Info
         * declares monthList, quarterList, yearList and the phoneTime and phoneNum band fields.
         */
        public Info customer;
        public String dateTime;
        /**
         * dtCreat and dtCreate are two distinct fields, as are headImg, headPic and headpic below.
         * Each holds only what was assigned to that exact name.
         */
        public String dtCreat;
        public String dtCreate;
        public TeamTarget elementary;
        public String email;
        public List<UserTarget> eneficiary;
        public String followStep;
        public String headImg;
        public String headPic;
        public String headpic;
        public String id;
        public List<Info> identityList;
        public TeamTarget improvementNumber;
        public String insuranceDate;
        public String insuranceName;
        public TeamTarget insuranceNumber;
        public String insuranceQuota;
        public String insuranceState;
        public String insuranceType;
        public TeamTarget intermediate;
        public String introduce;
        public String invalidState;
        /**
         * isCheck defaults to false.
         */
        public boolean isCheck;
        public String isCustomer;
        public String isExpire;
        public String lastQuestionContent;
        public String level;
        /**
         * The lists from here to viceList mostly hold TeamListInfo.ResponseInfoBean, which is a
         * different class from this bean.
         */
        public List<TeamListInfo.ResponseInfoBean> mainList;
        public List<Info> mealData;
        public String mealTitle;
        public String mentorComment;
        public String mentorIdentity;
        public String mentorName;
        public List<TeamListInfo.ResponseInfoBean> message;
        public String monthNumber;
        public String monthProformance;
        public Info mouth;
        public String pName;
        public String paperSkillsContent;
        public List<Info> passData;
        public String personalKpiScore;
        public String personalPracticeScorem;
        public String personalPremiumScore;
        public String personalStudyScore;
        public String phone;
        public Info phoneNum;
        public Info phoneTime;
        public String pid;
        public String platformsRanking;
        public String practiceName;
        public TeamTarget premium;
        public List<TeamListInfo.ResponseInfoBean> premiumList;
        public String prpTraceId;
        public String quadrantJson;
        public Info quarter;
        public List<TeamListInfo.ResponseInfoBean> rankList;
        public String ratio;
        public Info recordingType;
        /**
         * This response is a list of TeamListInfo beans. It is unrelated to TeamInfo.response,
         * which holds one bean of this class.
         */
        public List<TeamListInfo.ResponseInfoBean> response;
        public List<TeamListInfo.ResponseInfoBean> sceneChartList;
        public List<TeamListInfo.ResponseInfoBean> sceneContentList;
        public TeamTarget senior;
        public String source;
        public String stageTitle;
        public String startTime;
        public String stopTime;
        public List<TeamListInfo.ResponseInfoBean> studyList;
        public String systemScore;
        public String targetType;
        public List<Info> teamMealData;
        public List<Info> teamPassData;
        public String teamRanking;
        public String telephone;
        public String tlName;
        public String toAddInsurance;
        public String toIntroduce;
        /**
         * topInfo holds one TeamListInfo bean, while topList holds TeamTarget entries and so falls
         * under the serialization limit.
         */
        public TeamListInfo.ResponseInfoBean topInfo;
        public List<TeamTarget> topList;
        public String totalNum;
        public String totalScore;
        public String traceIndexId;
        public String traceIndexTitle;
        public List<Info> trendList;
        public List<TeamListInfo.ResponseInfoBean> tsrTargetInfoList;
        public String updateTime;
        public TeamTarget userInfo;
        public TeamTarget userTopicInfo;
        public List<TeamListInfo.ResponseInfoBean> viceList;
        /**
         * visitTime is a long here and defaults to 0. TeamListInfo.ResponseInfoBean keeps
         * visitTime as a String.
         */
        public long visitTime;
        public String weekString;
        public String workLogType;
        public Info year;
        public TeamTarget yesPremiumRetio;

    }

    /**
     * The fields dataList, monthList, quarterList, yearList and contents nest Info inside Info,
     * and all of them start null.
     */
    public static class Info implements Serializable {
        /**
         * The same eight score fields and lineChartList also appear in
         * TeamListInfo.ResponseInfoBean, where lineChartList holds entries of this Info type.
         */
        public String knowScore;
        public String skilledScore;
        public String ApplyScore;
        public String convertScore;
        public String studyScore;
        public String examScore;
        public String clearanceScore;
        public String trainScore;
        public List<Info> lineChartList;
        public String size;
        public String dateFormat;
        public String studySize;
        public String productIssuer;
        public String integral;
        public String categoryArray;
        public String knowledgeId;
        public String flowId;
        /**
         * position holds TeamListInfo beans rather than Info entries.
         */
        public List<TeamListInfo.ResponseInfoBean> position;
        public String answer;
        public String tips;
        public String systemAudioUrl;
        public String sceneCategoryId;
        public String topicId;
        public String img;
        public String lookSize;
        public String playRTMPUrl;
        public String query;

        public String answerInfo;
        /**
         * childs nests further Info entries, childItem holds UserTarget entries, and
         * childStringItem holds plain strings.
         */
        public List<Info> childs;
        public String courseCover;
        public String courseDescription;
        public String courseId;
        public String courseName;
        public String icon;
        public String mealId;
        public String mealImg;
        public String mealNum;
        public String num;
        public String packageType;
        public String sort;
        public List<Info> strategyList;
        public String studyTitle;
        public String topicInfo;

        public List<Info> dataNetWorthTrend;

        public String code;
        public String fundName;
        public String netValue;
        public String jzrq;
        public String earningsRatio;
        public String x;
        public String y;

        public String messageType;
        /**
         * isMe defaults to false.
         */
        public boolean isMe;
        public String info;
        public String childClassNum;
        public String categoryType;
        public List<UserTarget> childItem;
        public List<String> childStringItem;
        public String fenshu;
        public String status;
        public String creatTimeFormat;
        public String extra_type;
        public String childTitle;
        public String url;
        public String trainDate;
        public String taskPackageTitle;
        public String finishNum;
        public String totalNum;
        public String package_title;
        public String cover;
        public String color;
        /**
         * labelName and laberName are two separate fields.
         */
        public String labelName;
        public String laberName;
        public String readNum;
        public List<String> imgList;
        public String taskPackageId;
        public String dayTime;
        public String recommendId;
        public String readType;
        public String msgType;
        public String achievement;
        public String eachPiece;
        public String endTime;
        public String fackNum;
        public String finishType;
        public String isNowWeekType;
        public String isStudy;
        public String isWrite;
        public String makeCall;
        public String remark;
        public String standardNum;
        public String startTime;
        public String studyType;
        public String successMakeCall;
        public String successfulTradeNumber;
        public String targetId;
        public String taskChildId;
        public String taskDetailsInfo;
        public String taskDetailsTitle;
        public String taskType;
        public String userStudyTime;
        public String weekName;
        public String workDayNumber;
        /**
         * classInfo and childInfo are both single Info objects. The TeamInfo.Info qualifier names
         * the same class.
         */
        public Info classInfo;
        public boolean isCheck;
        public TeamInfo.Info childInfo;
        public String notSelectTime;
        public String task_package_id;
        public String userId;
        public String userType;
        public String workDayInfo;
        public String id;
        public String type;
        public String name;
        public String company;
        public String title;
        public String content;
        public String createTime;
        public String proportion; //比例
        public String dataId; // 用户id
        public String dataTypeName; // 参考值
        /**
         * isOpen starts false and leftMargin starts at 0 until assigned.
         */
        public boolean isOpen = false;
        public String headPic;
        public String number;
        public String nickname;
        public List<Info> dataList;
        public String passName;
        public String mealName;
        public String titleCore;
        public int leftMargin = 0;
        public String dtCreat;
        public String numCount;
        public String ranking;
        public String level;
        public String volumeAvg;
        public String volumeAvgType;
        public String accountedCount;
        public String skillsScore;
        /**
         * QuarterPercentage begins with a capital letter, unlike monthPercentage, and field names
         * are matched case-sensitively.
         */
        public String QuarterPercentage;
        public String monthPercentage;
        public String teamTarget;
        public String isSelect;
        public String yearTime;
        public String quarterTime;
        public String telephone;
        public String new50To80;
        public String new80Above;
        public String newLess50;
        public String volumeBeatRatio;
        public String talkBeatRatio;
        public String talkAllNum;
        public String talkReasonableNum;
        public String accuracyBeatRatio;
        public String accuracyAllKeysNum;
        public String accuracyUserKeysNum;
        public String fluencyBeatRatio;
        public String fluencyBaseNum;
        public String score;
        public String tlName;
        public List<Info> monthList;
        public List<Info> quarterList;
        public List<Info> yearList;
        public List<Info> contents;
        public String mothTime;
        public String flowTitle;
        public String option;
        public String customerLess50;
        public String customer50To80;
        public String customer80Above;
        public String passTotal;
        public String teamName;
        public String umId;
        public String userFactProformance;


        /**
         * 分析部分
         */
        public String phoneTimeLess60;
        public String phoneTime60To80;
        public String phoneTime80To100;
        public String phoneTime100Above;
        public String phoneNumLess60;
        public String phoneNum60To80;
        public String phoneNum80To100;
        public String phoneNum100Above;
    }

    /**
     * TeamTarget does not implement Serializable. Any Serializable object that refers to a
     * non-null TeamTarget, such as ResponseInfoBean, throws NotSerializableException when written
     * with Java serialization.
     */
    public static class TeamTarget {
        public String total;
        public String two;//二次电访
        public String three;//转介绍
        public String id;
        public String one;
        public String four;
        public String tar_id;
        public String target_revenues;
        public String turnover_piece;
        /**
         * proformance and Proformance further down are distinct fields because they differ in
         * case.
         */
        public String proformance;
        public String proformanceRatio;
        public String piece_num;
        public String call_comple;
        public String each_tele_time;
        public String name;
        public String factProformance;
        /**
         * title and the four value lists are separate lists. Nothing here keeps their lengths
         * equal or ties a value to a title by position; any alignment between them depends on
         * whoever fills them.
         */
        public List<String> title;
        public List<String> companyAvgValue;
        public List<String> personalValue;
        public List<String> platformsAvgValue;
        public List<String> centerAvgValue;
        public String headpic;
        //督导
        public String pass;
        public String noPass;
        public String timeRatio;
        public String personalKpiScore;
        public String companyKpiScore;
        public String platformsKpiScore;
        public String centerKpiScore;
        public String personalPracticeScorem;
        public String companyPracticeScorem;
        public String platformsPracticeScorem;
        public String centerPracticeScorem;
        public String personalStudyScore;
        public String companyStudyScore;
        public String platformsStudyScore;
        public String centerStudyScore;
        public String personalPremiumScore;
        public String companyPremiumScore;
        public String platformsPremiumScore;
        public String centerPremiumScore;
        public String personalKpiType;
        public String personalPracticeType;
        public String personalStudyType;
        public String personalPremiumType;
        public String yesPremiumTsr;
        public String noPremiumTsr;
        /**
         * start_time, stop_time, startTime, stopTime, start and stop are six independent fields.
         */
        public String start_time;
        public String stop_time;
        public String dtCreat;
        public String workDay;
        public String startTime;
        public String miaoshu;
        public String level;
        public String stop;
        public String start;
        public String targetPeriodPayTotal;//目标周期回款合同期交
        public String targetPeriodPayTotalColor;//回款周期颜色
        public String periodPayTotal;//回款周期
        public String performance_objectives;

        public String practiceName;

        public String oldDays;

        public String allWorkDays;
        public String pastWorkDays;
        public String surplusDailyProformance;
        public String surplusProformance;
        public String remainingDays;
        public String work_days;
        public String retio;

        public String mealId;

        public String Proformance;
        public String auditStatus;
        public String sceneTitle;
        public String sceneTitleAlias;
        public String stopTime;
        public String turnover_ratio;

        /**
         * isCheck defaults to false.
         */
        public boolean isCheck;
    }

    /**
     * imgList is declared as the concrete ArrayList, so only an ArrayList or a subclass can be
     * assigned to it.
     */
    public static class ImageList implements Serializable {
        public String title;
        public ArrayList<String> imgList;
    }

    /**
     * The totals a study, exam or training log reply carries as totalData: the study time in
     * minutes and the counts, as numbers in text.
     */
    public static class TotalData implements Serializable {
        public String studyTime;
        public String studyNum;
        public String classNum;
        public String questionNum;
        public String paperNum;
        public String totalNum;
        public String trainNum;
    }

    /**
     * UserTarget is Serializable, and its reference fields are Strings, TotalData or lists of
     * UserTarget. A graph built only from these types can be written with Java serialization.
     */
    public static class UserTarget implements Serializable {
        public String audioUrl;
        public String message;
        public String cover_url;
        public String distributionType;
        public String isStart;
        public String nickName;
        public String strategyId;
        public String timelength;
        public String videoDuration;
        public String videoName;

        /**
         * videoList, chapterList and teacherList hold further UserTarget entries, so a course
         * entry can nest chapters and videos of the same type.
         */
        public List<UserTarget> videoList;
        public String videoUrl;
        public String videoId;
        public List<UserTarget> chapterList;
        public String column_id;
        public String courseCover;
        public String courseDescription;
        public String courseName;
        public String nodeTitle;
        public String pac_reco_id;
        public String pac_reco_name;
        public String rankName;
        public String selectType;
        public List<UserTarget> teacherList;
        public String tsrName;
        public String classId;
        public String classTitle;
        public String classType;
        public String examNum;
        public String icon;
        public String minuteNum;
        public String num;
        public String standardNum;
        public String studyCount;
        public String trainDate;
        public String tsrUserId;
        public String userTime;
        public String validType;
        public TotalData infoBean;
        public String amount;
        public String nameArr;
        public String sort;
        public String strategyTitle;
        public String total;
        public String id;
        public String type;
        public String user_id;
        public String name;
        public String nickname;
        public String company;
        public String age;
        public String birthday;
        public String level;
        public String phone;
        public String sex;
        /**
         * createTime and visitTime are longs and default to 0, while the other date-like fields in
         * this class are text.
         */
        public long createTime;
        public String title;
        public String content;
        public String dataId;
        public String proformance;
        public String proformanceRatio;
        public String piece_num;//件数
        public String month_client;//客户数
        public String day_client;
        public String tele_time;
        public String day_tele_num;
        public String day_tele_time;
        public String numberTotal;
        public String factProformance;
        public String target_revenues;
        public String turnover_piece;
        public String number;
        public String numberTotalColor;
        public String address;
        public long visitTime;

        public String periodPayTotal;//回款周期
        public String periodPayTotalColor;//回款周颜色

        public String promoteClinchADeal;
        public String promoteClinchADealColor;
        public String introduce;
        public String introduceColor;
        public String call_comple;
        public String email;

//拜访字段
        public String communicateType;
        public String demand;
        public String demandColor;
        public String headImg;
        public String dtCreat;
        public String followStep;
        public String isMyMentor;
        public String monStudyTime;
        public String headpic;
        public String ratio;

        public String remark;

        /**
         * isVibit starts true and isCheck starts false, so a new entry reads as visible and
         * unchecked.
         */
        public boolean isVibit = true;
        public boolean isCheck = false;

        public String buyWish;//购买意愿
        public String followLevel;
        public String insuranceState;
        public String modularSize;
        public String studyscheduleSize;
        public String reSize;
        public String isExpire;
        public String certificateID;
        //核心数据字段
        public String performance_objectives;
        public String overPRP;

        //保险
        public String insuranceName; //保险产品
        public String insuranceQuota; //保额
        public String periodPay; //期缴
        public String paymentDate;//交单日期

        public String customerId;
        public String each_tele_time;
        public String monthNumber;
        public String monthProformance;
        public String periodPayTotalRatio;
        public String periodPayTotalRatioColor;
        public String prpTitle;
        public List<UserTarget> prpTraceList;
        public String tar_id;
        public String targetPeriodPayTotal;
        public String targetPeriodPayTotalColor;
        public String teamName;
        public String time;
        /**
         * tlNname is its own field, separate from any tlName field in the other classes.
         */
        public String tlNname;
        public String tlUserId;
        public String turnover_ratio;
        public String umName;
        public String userId;
        public String work_days;
    }

    /**
     * The reply of the TSR target queries, whose response.proformance is the target figure (in
     * ResponseInfoBean it is the UM chart list).
     */
    public static class TsrTargetInfo {
        public String code;
        public TsrTarget response;
    }

    /**
     * TsrTarget is not Serializable, and updateNum is an int that defaults to 0.
     */
    public static class TsrTarget {
        public String startTime;
        public String stopTime;
        public String id;
        public int updateNum;
        public String proformance;
    }

    /**
     * Not Serializable, so lists of it serialize only while empty.
     */
    public static class UmPerformanceSubsidiary{
        public String name;
        public String totai;
        public String primary;
        public String intermediate;
        public String senior;
    }
}
