/*
 * Wraps a status code with a response that keeps two separate lists of UserBean.Friend entries.
 */
package com.ellavik.neiquan.company.info;

import java.io.Serializable;
import java.util.List;

public class SearchResiltInfo implements Serializable{

    public String code;
    public Response response;

    public static class Response implements Serializable{
        /**
         * friend and crowd share an element type but are kept apart.
         */
        public List<UserBean.Friend> friend;
        public List<UserBean.Friend> crowd;
    }
}
