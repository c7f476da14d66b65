package com.ellavik.neiquan.company.util.encryptutils;

public class Constants {
    // The DES key with which SendUtil encrypts request parameters and DecoderUtil decrypts; a value set here, not one shown to match the server.
    public static final String TRANSFER_KEY = "neiquan1";
}
