package com.galrozo.com.invitation;

import android.app.Application;
import android.os.Environment;

import com.galrozo.com.invitation.entity.ApiConfig;
import com.galrozo.com.invitation.util.FileUtils;
import com.galrozo.com.invitation.util.NetworkConfig;

import org.litepal.LitePal;

import java.io.File;

/**
 * The running application. The static getters all return the one instance, set in onCreate.
 */
public class App extends Application {
    private static App instance;

    public static App getContext() {
        return instance;
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NetworkConfig.init(this);
        LitePal.initialize(this);
    }

    /**
     * The folder where saved invitations go and from which "my invitations" lists them. It is
     * made when missing.
     */
    public String getImgPath() {
        String dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "invitation").getAbsolutePath();
        FileUtils.createDirectory(dir);
        return dir;
    }

    public String getSaveDir() {
        return getImgPath();
    }

    /**
     * The policy service address: the system property policy.baseUrl, else ApiConfig.baseUrl.
     */
    public String getPolicyBaseUrl() {
        return System.getProperty("policy.baseUrl", ApiConfig.baseUrl);
    }
}
