package com.galrozo.com.invitation.entity;

import com.galrozo.com.invitation.App;

import galrozo.com.invitation.R;

import g.r;
import g.x.b0;

import java.util.HashMap;

/**
 * Maps the channel string resource to a numeric channel id.
 */
public final class ChannelIdConfig {
    
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    
    private static final HashMap<String, Integer> values;
    
    private ChannelIdConfig(){}

    /**
     * Matching is exact and case-sensitive. An unlisted channel gives null, so check for null
     * before unboxing.
     */
    public static final  Integer getValue(){
        return values.get(App.a().getString(R.string.channel));
    }
    
    static {
        // Keys are lowercase. Each id must be unique for the ids to tell channels apart.
        values = b0.e(
                r.a("huawei",8),
                r.a("vivo",9),
                r.a("xiaomi",11),
                r.a("oppo",12),
                r.a("tecent",13),
                r.a("wandoujia",14),
                r.a("three",15),
                r.a("baidu",16),
                r.a("meizu",17)
        );
    }
}
