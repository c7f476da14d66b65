/*
 * One self-nesting record used for meals, lessons, options, music, topics and answer-sheet menus.
 * Its list fields, mealInfo and menuMap hold further BuyMealInfo objects, so the data forms a tree
 * whose depth the class does not limit. The only list of another type is price, which holds
 * SaleListInfo.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class BuyMealInfo implements Serializable {
   public String code;
   public String message;
   public String content;
   public String mealImg;
   public String lnum;
   public String id;
   public String num;
   public String type;
   public String title;
   public String infoImg;
   public String patter_type;
   public String meal_id;
   public String op;
   public String comment_a;
   public String comment_b;
   public String result;
   public String number;
   public String resolve;
   public String cover;
   public String photo;
   public String dataId;
   /**
    * Local flags that start false; nothing in this class sets them.
    */
   public boolean isCheck = false;
   public boolean isOpen = false;
   public String time;
   public String snum;
   public String passNum;
   public String isTrack;
   public String title_music;
   public String name;
   public String fenshu;

   public List<BuyMealInfo> classA;
   public List<BuyMealInfo> classB;
   public List<SaleListInfo> price;
   public List<BuyMealInfo> mealClass;
   public List<BuyMealInfo> option;
   public List<BuyMealInfo> music;
   public List<BuyMealInfo> options;
   public List<BuyMealInfo> topic;
   public BuyMealInfo mealInfo;
/**
 *答卷模块
 */
   public String status;
   /**
    * menuMap nests a full BuyMealInfo, so code walking the chain must stop when it reaches null.
    */
   public BuyMealInfo menuMap;
   public List<BuyMealInfo> twoMenu;
   public List<BuyMealInfo> threeMenu;

}
