/*
 * Models a paged information feed. Its ResponseInfoBean serves both as the page wrapper and as the
 * item detail. Lists of TopicInfo.ListInfo hold the regular, top, label and featured entries.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class InformationInfo implements Serializable {
    public String code;
    public String errorMessage;
    public ResponseInfoBean response;

    public static class ResponseInfoBean implements Serializable {
        /**
         * Two pagination pairs exist side by side: pageNum with hasNextPage, and currentPage with
         * hasNext. Nothing here keeps them in step.
         */
        public int pageNum;

        public boolean hasNextPage;
        public String code;
        public int currentPage;
        public String count;
        public boolean hasNext;
        public String title;
        public String video;
        public String record;
        public String content;
        public String response;
        public String videoImg;
        public String dtCreat;
        public List<TopicInfo.ListInfo> list;
        /**
         * info and normalList nest further ResponseInfoBean objects, so one type describes several
         * levels of the payload.
         */
        public ResponseInfoBean info;
        public ResponseInfoBean normalList;
        public List<TopicInfo.ListInfo> topList;
        public String type;
        public List<TopicInfo.ListInfo> wonderfulList;
        public String zanNum;
        public String isFab;
        public String isColl;
        public String authorUserId;
        public List<TopicInfo.ListInfo> labelList;
        public List<TopicInfo.ListInfo> wonderful;
    }
}
