package com.galrozo.com.invitation.ad;

/**
 * Ids of this app at the ad service.
 */
public class AdConstants {
    private static final String APP_ID = "5001121";

    public static String getAppId() {
        return APP_ID;
    }
}
