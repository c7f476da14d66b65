package com.ellavik.neiquan.company.util.encryptutils;

public class Constants {
    //请求参数加解密（DES）的密钥，与服务端一致
    public static final String TRANSFER_KEY = "neiquan1";
}
