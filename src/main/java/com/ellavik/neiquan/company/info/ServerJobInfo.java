/*
 * Describes one content item with its type codes and copy text as strings, plus two KYC lists and
 * an isMe flag.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServerJobInfo implements Serializable {
    public String title;  //标题文档
    public String url;  //视频
    public String domain;  //测评图片
    public String name;
    public String course_id;  //课程id
    public String scene_type;  //场景类型
    public String type;  //类型  1:文档    2:视频   3:语音    4:图片
    public String copywriting_type;//文案类型 1:脱客   2:联系   3:拜访    4:促成   5:回访   6:打款   7:入职   8:离职
    /**
     * Both KYC lists start empty for each instance; nothing keeps codes and names the same length,
     * so pairing them by index needs a size check.
     */
    public List<String> kyc_codes = new ArrayList<>();
    public List<String> kyc_names = new ArrayList<>();
    public String copywriting;//文案

    public boolean isMe = false;
}
