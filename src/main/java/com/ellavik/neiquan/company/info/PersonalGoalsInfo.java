/*
 * Holds a code, an error message and a week of personal goal data. ResponseInfoBean gives one Info
 * per weekday, plus start and stop, and can nest a weekly summary through weekData. Each Info
 * pairs goal values, stored as Strings, with boolean fact flags and color strings.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;

public class PersonalGoalsInfo implements Serializable {
    public String code;
    public String errorMessage;
    public ResponseInfoBean response;

    public static class ResponseInfoBean implements Serializable{
        /**
         * weekData is another ResponseInfoBean, so the summary has the same seven-day shape and
         * can nest again.
         */
        public ResponseInfoBean weekData;//周报
        public String start;
        public String stop;
        public Info mon;//周一
        public Info tue;//周二
        public Info wed;//周三
        public Info thu;//周四
        public Info fri;//周五
        public Info sat;//周六
        public Info sun;//周日

    }

    public static class Info{
        public String title;//标题
        public String dayTime;//日期
        public String week;
        public String wltime;
        /**
         * Each boolean fact flag sits just above the String field on the same topic, for example
         * factClient above client. All these flags default to false.
         */
        public boolean factClient;
        public String client;//成交量
        public boolean factVisit;
        public String visit;//到访量
        public boolean factTeleNum;
        public String teleNum;//通话量
        public boolean factTeleTime;
        public String teleTime;//通话时长
        public boolean factIntroduce;
        public String introduce;//有效介绍量
        public boolean factPieceNum;
        public String pieceNum;//件数
        /**
         * Here the flag name does not match the name of the field below it:
         * factProformanceObjextives sits above account.
         */
        public boolean factProformanceObjextives;
        public String account;//业绩目标
        public boolean factAvgTeleTime;
        public String avgTeleTime;//平均通话时长
        public boolean factPieceTime;
        public String pieceTime;//客单价
        /**
         * money and pieceTime carry the same note but are separate fields, and nothing here keeps
         * them equal.
         */
        public String money;//客单价
        public String nowTime;//现在的时间
        public String promoteClinchADeal;//促成成交
        public String periodPayTotal;//分期付款
        public String numberTotal;//购买次数
        public String demand;//需求量
        public String promoteClinchADealColor;//促成成交 颜色
        public String periodPayTotalColor;//分期付款颜色
        public String numberTotalColor;//购买次数颜色
        public String demandColor;//需求量颜色
        public String introduceColor;//介绍量
        public String dtCreat;//创建时间

        /**
         * content1 to content11 are independent Strings with no meaning fixed in this class.
         */
        public String content1;
        public String content2;
        public String content3;
        public String content4;
        public String content5;
        public String content6;
        public String content7;
        public String content8;
        public String content9;
        public String content10;
        public String content11;
    }
}
