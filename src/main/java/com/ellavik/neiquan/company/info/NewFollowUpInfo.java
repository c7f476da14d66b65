/*
 * Models a tree of titled follow-up options, each with selected and clickable flags.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewFollowUpInfo implements Serializable {

    public static class ResponseInfoBean implements Serializable{
        public String title;
        /**
         * Each node's children start as an empty list, so a leaf has an empty list rather than
         * null; both flags start false.
         */
        public List<ResponseInfoBean> list = new ArrayList<>();
        public boolean isCheck = false;//默认为未选中
        public boolean isEnble = false;//选项卡是否可以点击，默认为不可点击
    }

    public List<ResponseInfoBean> response;
}
