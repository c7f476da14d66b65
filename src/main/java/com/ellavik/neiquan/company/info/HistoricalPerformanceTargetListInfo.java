/*
 * Holds a code and a list of historical performance-target rows. Each ResponseInfoBean is a flat
 * record of targets, actuals, rates and user details. A row can nest one more row through
 * nameAndUserId.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

/**
 * 历史绩效目标设定
 */
public class HistoricalPerformanceTargetListInfo implements Serializable{
    public String code;

    public List<ResponseInfoBean> response;

    public static class ResponseInfoBean implements Serializable{
        public String title;
        public String num;
        public String number;
        public String messes;
        public String paperNum;
        public String userNum;
        public String content;
        public String dtCreat;
        public String user_id;
        public String schedule;
        public String record;
        public String topic;
        public String mealId;
        /**
         * userId and user_id are separate fields with no link between them.
         */
        public String userId;
        public String topicNum;
        public String recordNum;
        public String nickname;
        public String teleNum;
        public String teleTime;
        public String headpic;
        public String ProformanceObjextives;
        public String studyTime;
        public String TurnoverPiece;
        public String userTargetId;
        /**
         * content2 through content13 are independent Strings; there is no content1 in this class.
         */
        public String content13;
        public String content12;
        public String content11;
        public String content10;
        public String content9;
        public String content8;
        public String content7;
        public String content6;
        public String content5;
        public String content4;
        public String content3;
        public String content2;
        public String level;
        public String mealNum;
        public String mealName;
        public String name;
        public String planMoney;
        public String planPiece;

        public String recordAnalysisNum;
        /**
         * nameAndUserId holds another ResponseInfoBean, so rows can chain; code following the
         * chain must stop at null.
         */
        public ResponseInfoBean nameAndUserId;

        /**
         * The fact fields mix types: factNum, factTurnoverPiece, factTeleTime and factPieceNum are
         * booleans, while factPiece and factProformanceObjextives are Strings.
         */
        public boolean factNum;
        public String passNum;
        public String pieceNum;

        public String factPiece;
        public boolean factTurnoverPiece;
        /**
         * Achieving rates are stored as text, not numbers, so any arithmetic on them needs parsing
         * first.
         */
        public String pieceAchievingRate;
        public String profoemanceAchievingRate;

        public String factProformanceObjextives;

        public boolean factTeleTime;
        public boolean factPieceNum;
    }
}
