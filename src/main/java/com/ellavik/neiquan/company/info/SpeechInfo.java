/*
 * ResponseInfoBean carries two shapes: one uses title, mealId, answer and the interview and
 * invitation lists, the other uses name and the PracticeTemplateInfo scene entries. Fields of the
 * shape a response does not use stay null.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class SpeechInfo implements Serializable {
    public String code;
    public ResponseInfoBean response;

    public static class ResponseInfoBean implements Serializable {
        // 成交话术所需参数
        public String title;
        public String mealId;
        public String answer;
        public List<TeamInfo.Info> interview;
        public List<TeamInfo.Info> invitation;

        // 同频话术所需参数
        public String name;
        public List<PracticeTemplateInfo.Info> sceneContentList;
        public PracticeTemplateInfo.Info sceneTitleInfo;
    }

    /**
     * A standalone query and answer record that no field of the outer class refers to.
     */
    public static class Info implements Serializable {
        public String name;
        public String info;
        public String title;
        public String query;
        public String answer;
        public String mealId;
    }
}
