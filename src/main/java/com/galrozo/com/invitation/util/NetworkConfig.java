/*
 * Configures the HTTP stack at startup: init builds an OkHttpClient with a cookie file under the
 * external cache directory, ten-second connect, read and write timeouts and SSL parameters from
 * a.c, and passes it to p.m before the cache is set up in a RxHttpCache file there.
 */
package com.galrozo.com.invitation.util;

import android.app.Application;

import j.f.i.p;
import j.f.l.a;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkConfig {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application context) {
        File cookieFile = new File(context.getExternalCacheDir(), "RxHttpCookie");
        final a.c sslParams = a.c();

        // The fields a and b of sslParams fill the socket factory and trust manager arguments of
        // sslSocketFactory.
        OkHttpClient.Builder okClientBuilder = new OkHttpClient.Builder()
                .cookieJar(new j.f.e.a(cookieFile))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslParams.a, sslParams.b);
        p.m(okClientBuilder.build());

        p.p(true, true);

        /*
         * 开启缓存
         * REQUEST_NETWORK_FAILED_READ_CACHE：优先请求网络数据(请求失败则使用缓存)
         */
        j.e_2
                .h(new File(context.getExternalCacheDir(), "RxHttpCache"), 100000,
                        j.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);
        j.e_2.j("time");
    }

}
