package com.lanrolor.mobile.utils.netsclick;

import com.lanrolor.mobile.utils.AESUtils;

/**
 * The merchant host and MAP key settings that ProdEnvironment and DevEnvironment take in doInit,
 * read from the app's settings through AESUtils. APP_ID and APP_SECRET are given in their stored
 * form (the settings key), because the environments look those up themselves on every read.
 */
public class AppConfig {
    private final AESUtils aesUtils = new AESUtils();

    public String getMHOST_URL() {
        return aesUtils.decrypt("MHOST_URL");
    }

    public String getAPP_ID() {
        return "APP_ID";
    }

    public String getAPP_SECRET() {
        return "APP_SECRET";
    }

    public String getMAP_PUB_KEY_ID() {
        return aesUtils.decrypt("MAP_PUB_KEY_ID");
    }

    public String getMAP_PUB_KEY_EXP() {
        return aesUtils.decrypt("MAP_PUB_KEY_EXP");
    }

    public String getMAP_PUB_KEY_MODULUS() {
        return aesUtils.decrypt("MAP_PUB_KEY_MODULUS");
    }

    public String getMAP_SERVER_CERT() {
        return aesUtils.decrypt("MAP_SERVER_CERT");
    }
}
