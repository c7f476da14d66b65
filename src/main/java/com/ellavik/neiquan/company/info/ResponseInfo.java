package com.ellavik.neiquan.company.info;

import java.io.Serializable;

/** Reply envelope of the form posts: code "0" is success, errorMessage tells why not. */
public class ResponseInfo implements Serializable {
    private String code;
    private String errorMessage;
    private BaseInfo response;

    public String getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public BaseInfo getResponse() {
        return response;
    }
}
