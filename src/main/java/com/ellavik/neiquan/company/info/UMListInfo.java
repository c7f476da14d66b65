/*
 * Holds a code string and a list of small records, each with an id, creation time, user id and
 * name; the list is null until assigned.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class UMListInfo implements Serializable {
    public String code;
    public List<ResponseInfoBean> response;

    public static class ResponseInfoBean implements Serializable{
        public String id;
        public String dtCreat;
        public String userId;
        public String name;
    }
}
