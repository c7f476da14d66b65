/*
 * User and friend data holders: the top level pairs a code string with a Respon, which carries
 * profile fields, paging values, Friend lists and lists of Info trace records. Respon nests itself
 * through userList and friendMessage, and Friend nests itself through product. Apart from Respon's
 * int and boolean paging values, every field is a public string or reference that starts null.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable {

    public String code;
    public Respon response;


    /**
     * One trace or record entry; state fields such as isExpire, checkType, isShow and workLogType
     * are string codes, so comparisons must use string forms, for example "1" rather than 1.
     */
    public static class Info implements Serializable {

        public String id;
        public String prpTraceId;
        public String prpTraceTitle;
        public String traceIndexId;
        public String traceIndexTitle;
        public String checkTime;//计划日期
        public String isExpire;//1 成功  0 失败
        public String workLogType;//type是判断跟踪记录从那个级别传得 0员工跟踪记录   1导师跟踪记录
        //2 行管跟踪记录  3部经理跟踪记录 4总经理跟踪记录
        public String title;

        public String prpRecord;
        //        是否提交确认 0为待确认、1已确认、-1提交确认

        public String prpRecordId;

        public String checkType;// 是否完成￼ 1完成  0未完成

        public String isShow;//显示提交确认按钮  0是   1否


        public String remind;//总经理是否审批

    }

    /**
     * Response body; one class covers profile data, a friend list page and trace lists, so only
     * some fields are set in a given instance.
     */
    public static class Respon {
        public String remind;
        public Friend sys;
        public String version;
        public String TlPhone;
        public String time;
        public String id;
        /**
         * friend and list both hold Friend entries and are separate fields; currentPage and
         * hasNext describe paging beside them.
         */
        public List<Friend> friend;
        public String name;
        public String nickname;
        public String phone;
        public int currentPage;
        public boolean hasNext;
        public List<Friend> list;
        public String sex;
        public String birthday;
        public String age;
        public String content;
        public String headpic;
        public String company;
        public String status;
        public String createTime;
        public String level;
        public String isMentor; //哪个团队

        public List<Info> prpRecordList;
        public List<Info> prpTraceList;
        public String prpTitle;
        public String userUnitTime;
        /**
         * userList and friendMessage hold further Respon instances, so data can nest; each is null
         * unless set.
         */
        public Respon userList;
        public Respon friendMessage;//好友信息

        public String type; //个人绩效信息 类型 0 实际值 1 空值
        public String tsrUserId;


    }

    /**
     * Friend or profile entry with contact, job and preference fields in both camelCase and
     * snake_case, plus a product list of the same type.
     */
    public static class Friend {

        public String id;
        public String account;
        public String number;
        public String friend;
        public String type;
        public String form;
        public String groupid;
        public String groupname;

        public String content;

        public String isYes;//问题状态：0 已保存 1 提交

        public String checkbox;//勾选

        public String tieName;

        public String dtCreat;//创建日期
        public String pid;

        public String title;

        public String title_name;
        public String user;

        public String name;
        public String nickname;
        public String phone;
        public String headpic;
        public String company;
        public String job;

        public String age;//年龄
        public String level;// 星级

        public String sales_merit;

        public String tradeName; //行业


        public String introduce_my;
        public String product_name; //产品

        public String work_address;
        public String blood_type;
        public String constellation;
        public String user_sex;
        public String company_name;

        public String featured_city_name; //城市名称

        public String mouthAccept;//可接受

        public String mouthMent;//预期

        public String featured_data_name;

        public List<Friend> product;

        public String create_time;
        public String sortLetters; //显示数据拼音的首字母
        public String main_city;

        public String main_data;
    }
}
