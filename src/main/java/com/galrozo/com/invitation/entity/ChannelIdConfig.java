/*
 * Maps the app's channel string resource to an integer id through a fixed table built once in the
 * static initializer. getValue reads the current channel name from resources on each call and
 * looks it up.
 */
package com.galrozo.com.invitation.entity;

import com.galrozo.com.invitation.App;

import galrozo.com.invitation.R;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class ChannelIdConfig {
    
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    
    private static final HashMap<String, Integer> values;
    
    private ChannelIdConfig(){}

    /**
     * Needs App.getInstance() to be ready. Returns null when the channel string is not a key, so
     * unboxing the result to int without a check throws.
     */
    public static final  Integer getValue(){
        return values.get(App.getInstance().getString(R.string.channel));
    }
    
    static {
        // Nine fixed entries with values 8, 9 and 11 through 17. Keys match by exact,
        // case-sensitive string equality.
        values = MapsKt.hashMapOf(
                TuplesKt.to("huawei",8),
                TuplesKt.to("vivo",9),
                TuplesKt.to("xiaomi",11),
                TuplesKt.to("oppo",12),
                TuplesKt.to("tecent",13),
                TuplesKt.to("wandoujia",14),
                TuplesKt.to("three",15),
                TuplesKt.to("baidu",16),
                TuplesKt.to("meizu",17)
        );
    }
}
