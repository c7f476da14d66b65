/*
 * Holds one loosely shaped record as public fields that callers read and assign directly, with no
 * accessors. Several fields hold the same type again, either singly or in lists, so one instance
 * can form a tree of nested records such as menus with sub-menus. Serializable lets an instance be
 * passed whole through Java serialization.
 */
package com.ellavik.neiquan.company.info;

import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.List;

public class SaleListInfo implements Serializable {
	public String productName ;
	public String taskPackageId ;
	public boolean itemSelect ;
	public boolean isGrade ;
	public String question ;
	public String id ;
	public String dataId ;
	public String name ;
	public String op ;
	public String type ;
	public String title ;
	public String code ;
	public String schedule ;
	public String message ;
	public String time ;
	public String number ;
	public String price ;
	public String skuId ;
	public String info ;
	public String photo ;
	public String day ;
	public String num ;
	public String snum ;
	public String comment ;
	public String comment_a ;
	public String comment_b ;
	public String status ;
	public String stop ;
	public String start ;
	public String passId ;
	public String passNum ;
	public String passType ;
	public String content ;

	/**
	 * Set to false explicitly, although a boolean field would default to false anyway.
	 */
	public boolean isCheck = false ;
	public boolean isMake = false ;
	public String remark ;
	/**
	 * menuMap and mealInfo nest a single record of the same type. Java serialization writes a
	 * shared or cyclic reference only once, so nesting does not recurse forever.
	 */
	public SaleListInfo menuMap ;
	public SaleListInfo mealInfo ;
	public List<TopicInfo.Menu> calList ;
	public List<Drawable> drawables ;

	public String isBuy;
	public String mealId;
	public String mealImg;
	public String title_music ;
	public String meal_id;
	public String resolve;
	public String result;
	public String wltime;
	/**
	 * option, options and mealClass hold nested records of this same type, so each element can
	 * carry its own fields and lists.
	 */
	public List<SaleListInfo> option ;
	public String paperNum;
	public String patter_type;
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
	public String content12;
	public String content13;
	public String fenshu;
	public String infoImg;
	public String lnum;
	public String batchName;
	public String dtCreat;
	public List<SaleListInfo> options;
	public List<SaleListInfo> mealClass;

	/**
	 * twoMenu and threeMenu allow nesting menus up to two more levels below this record.
	 */
	public List<SaleListInfo> twoMenu;
	public List<SaleListInfo> threeMenu;

}
