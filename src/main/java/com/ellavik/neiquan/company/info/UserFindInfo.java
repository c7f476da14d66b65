/*
 * Holds a user lookup result: Respon carries profile strings, a UserData block of detail fields
 * and several lists of DataProduct entries for products, companies, cities, data, tie and title
 * choices. DataProduct is a shared option record whose fields cover each of these kinds, so an
 * entry in a given list fills only the id, name and state fields of its own kind. Every field is a
 * public string or reference and starts null.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class UserFindInfo implements Serializable {

    public String code;
    public Respon response;

    public static class Respon implements Serializable {
        public String name;
        public String phone;
        public String email;
        public String address;
        public String workName;
        public String info;
        public String certificate;
        public String remark;
        public String id;
        public String status;
        public String sex;
        public String userType;
        public String age;
        public String location;
        public String certificates;
        public String companyYearsInPosition;
        public String major;
        public String position;
        public String professionalTitle;
        public String rank;
        public String workYears;

        public UserData userData;
        /**
         * Product, with a capital P, is a separate field from dataProduct although both hold
         * DataProduct entries.
         */
        public List<UserFindInfo.DataProduct> Product;
        public List<UserFindInfo.DataProduct>  company;

        public List<UserFindInfo.DataProduct> dataCity;
        public List<UserFindInfo.DataProduct>  dataData;
        public List<UserFindInfo.DataProduct>  dataProduct;
        public List<UserFindInfo.DataProduct>  dataTie;
        public List<UserFindInfo.DataProduct>  dataTitle;
    }

    /**
     * Detail block whose field names match UserBean.Friend's profile fields such as main_city,
     * tradeName and mouthAccept; the two classes are separate types and share no code.
     */
    public static class UserData implements Serializable {


        public String status;
        public String user_status;
        public String age;
        public String blood_type;
        public String constellation;
        public String tradeName;
        public String tieName;//同业资质状态
        public String title_name;
        public String job;//职责
        /**
         * trade and tradeName are separate fields; neither is derived from the other.
         */
        public String trade;
        public String data_id;
        public String main_city; //城市
        public String main_data;

        public String featured_data_name;
        public String featured_city_name;

        public String level;//等级
        public String company;//公司
        public String product_name;//产品
        public String main_product;//产品
        public String sales_merit;//文件功底
        public String mouthAccept; //可接受
        public String mouthMent;//期望
        public String user_sex;
        public String work_address;
        public String introduce_my;

    }


    /**
     * One option record; its id, name and state groups for city, data, company, product, title and
     * tier let one class serve every option list, and states are string codes such as "1" and "0".
     */
    public static class DataProduct implements Serializable {

        public String number;
        public String featured_city_id;
        public String featured_city_name;
        public String featured_city_state;

        public String content;
        public String remark;
        public String featured_data_id;
        public String featured_data_name;
        public String featured_data_state;

        public String industry_id;
        public String industry_name;

        public String company_id;
        public String company_name;
        public String company_state;
        public String product_id;
        public String product_state;
        public String product_name;
        public String title_id;
        public String title_name;
        public String title_state;//同业资质状态

        public String tier_id;//同业资质
        public String tier_name;//同业资质状态
        public String tier_state;//同业资质状态 1有 0无

        public String titleCore;

        public String userTitle;//选择的答案
        public String userContent;//问题
        public String userAnswer;//问题的答案


        public String time;
        public String classText;  //是否是测评类型  Null则为外链 1 true  0 为 false

        public String title;
        public String tagText;

        /**
         * Nested entries of the same type; null unless set, so a walk over skills must stop at
         * null.
         */
        public List<UserFindInfo.DataProduct> skillList;//专家技能



    }

}
