/*
 * Team payload holder: its ResponseInfoBean mixes paging values, leader and member details and
 * performance figures, nests itself through chartInfo, and reuses TeamListInfo's record type for
 * weekData and message.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class UmTeamInfo implements Serializable {


    public String code;
    public ResponseInfoBean response;

    public static class ResponseInfoBean implements Serializable {

        public int currentPage;
        public boolean hasNext;
        /**
         * Nested instance of this same class, so chart data uses the same field set; null ends the
         * chain.
         */
        public ResponseInfoBean chartInfo;
        public List<TeamListInfo.ResponseInfoBean> weekData;
        public String content;
        public String title;
        public String tlName;
        public String headPic;
        public String monthProformance;
        public String monthNumber;
        public String proformanceRatio; //部门业绩排行
        public String proformanceRatioValue;//部门业绩百分比
        public String start;//是否开始团队话题 0 未开始 1已开始
        public String stop;
        public String id; //团队话题Id
        public String name;
        public String headpic;
        public String company;
        public String telephone;
        public String identity;
        public List<TeamListInfo.ResponseInfoBean> message;
        public String number;//件数
        public String dateTime;
        public String dtCreat;
    }
}
