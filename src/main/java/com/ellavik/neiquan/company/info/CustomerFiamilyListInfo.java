/*
 * Pairs a code and an error message with a list of TeamInfo.ResponseInfoBean entries for customer
 * families.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

/**
 * 客户家庭列表信息
 */
public class CustomerFiamilyListInfo implements Serializable{
    public String code;
    public String errorMessage;
    public List<TeamInfo.ResponseInfoBean> response;

}
