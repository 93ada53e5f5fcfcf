/*
 * Supplies a fixed list of remote image addresses as plain strings; nothing here fetches,
 * validates or caches them. getData is the only member. It builds a new ArrayList on each call and
 * adds 53 literals in a set order, so index positions stay the same from call to call, and a
 * caller's edits to one returned list never reach the next.
 */
package com.galrozo.com.invitation.entity;

import java.util.ArrayList;
import java.util.List;

public class IconModel {

    /**
     * Content never varies, yet each call repeats all 53 adds. A caller that needs the list
     * repeatedly can keep the returned one.
     */
    public static  List<String> getData(){
        List<String> list = new ArrayList<>();
        // Every entry begins with https. Several end in a webp marker with no dot before it, so
        // judging the file type from the last few characters would misread them.
        list.add("https://gd-hbimg.huaban.com/5c98e3a98442c742b2d67a73efc6dfeeff09e00b4bfd2-zsXEoP_fw658webp");
        list.add("https://gd-hbimg.huaban.com/3707c4e49a8e16f4889c57aac167b9b91e733712693a3-Vdi4Qe_fw658webp");
        list.add("https://gd-hbimg.huaban.com/51f662ddd7b31b8e567c5c506605149b9c9f8b9f6e317-tZ53Dl_fw658webp");
        list.add("https://gd-hbimg.huaban.com/a69d20105a08c22fef63091400cb0ef909d9f597c7990-ze40HT_fw658webp");
        // Formats vary among png, jpg and gif, so whatever displays these has to handle each,
        // including animated gif.
        list.add("https://www.55.la/uploads/20191113/f9fd510b2631851ef7c93b6df8050160.png");
        list.add("https://i-1.lanrentuku.com/2020/8/10/3fee76ff-42e9-4a24-81c2-70ecc378e83b.jpg");
        list.add("https://b0.bdstatic.com/49efecb859f2eee0fcbe87e9005c36b3.jpg@h_1280");
        list.add("https://file2.renrendoc.com/fileroot_temp3/2021-8/3/91eb7bf8-b5dc-4ff4-9845-b02af6b0687c/91eb7bf8-b5dc-4ff4-9845-b02af6b0687c1.gif");
        list.add("https://file2.renrendoc.com/fileroot_temp3/2021-7/25/fc35d68b-3de8-42ce-9c0e-49e713f9d42c/fc35d68b-3de8-42ce-9c0e-49e713f9d42c1.gif");
        // Text after the question mark is part of the address and carries resize and quality
        // parameters. Trimming it gives a different request.
        list.add("https://imgpp.ztupic.com/bup/so/20210723/26b6fbf8f0df54f39f4cff566b6e5cbb-1.jpg?x-oss-process=image/resize,w_1024/quality,q_85/watermark,image_d2F0ZXIucG5n,type_ZmFuZ3poZW5naGVpdGk");
        list.add("https://img0.baidu.com/it/u=4199365546,3446956248&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=712");
        list.add("https://imgpp.ztupic.com/u/6bld44c2rW/1624009140822_fdad0ba6.jpg?x-oss-process=image/crop,w_1024,h_1542/resize,h_812/quality,q_85/sharpen,100");
        list.add("https://file2.renrendoc.com/fileroot_temp3/2021-8/3/5436536e-c589-472b-ae17-86c9c5b50f70/5436536e-c589-472b-ae17-86c9c5b50f701.gif");
        list.add("https://file2.renrendoc.com/fileroot_temp3/2021-11/1/8834c3f2-347c-4a34-b2f5-34bd0bbcaf48/8834c3f2-347c-4a34-b2f5-34bd0bbcaf481.gif");
        list.add("https://file2.renrendoc.com/fileroot_temp3/2021-7/25/8cd1124c-c16e-4a07-8694-74e268666cec/8cd1124c-c16e-4a07-8694-74e268666cec1.gif");
        list.add("https://img1.baidu.com/it/u=2055500811,3049373291&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=709");
        list.add("https://img0.baidu.com/it/u=217845463,2179911092&fm=253&fmt=auto&app=138&f=PNG?w=500&h=888");
        // This same string appears again two entries later, so the list holds 53 entries but 52
        // distinct strings. A set or map keyed by the string merges the two.
        list.add("https://www.55.la/uploads/20191113/cfcd0e4da044fc6a204d3bfde46744da.png");
        list.add("https://imgpp.ztupic.com/u/37JeOESBjR/1632811952235_1afaa1a8.jpg?x-oss-process=image/crop,w_1024,h_1542/resize,h_812/quality,q_85/sharpen,100");
        list.add("https://www.55.la/uploads/20191113/cfcd0e4da044fc6a204d3bfde46744da.png");
        list.add("https://img1.baidu.com/it/u=1397407442,1998608020&fm=253&fmt=auto&app=138&f=PNG?w=500&h=750");
        list.add("https://img0.baidu.com/it/u=3140801715,397284718&fm=253&fmt=auto&app=138&f=PNG?w=372&h=500");
        list.add("https://imgpp.ztupic.com/u/6A8J7aC11g/1603854852836_f47c7e97.jpg?x-oss-process=image/resize,w_1024/quality,q_85/watermark,image_d2F0ZXIucG5n,type_ZmFuZ3poZW5naGVpdGk");
        list.add("https://img2.baidu.com/it/u=293193349,3089460875&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=583");
        list.add("https://img0.baidu.com/it/u=2616322059,3292335282&fm=253&fmt=auto&app=138&f=PNG?w=500&h=753");
        list.add("https://img0.baidu.com/it/u=258254184,1436434248&fm=253&fmt=auto&app=138&f=PNG?w=500&h=753");
        list.add("https://img1.baidu.com/it/u=2212041208,1744602474&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1732");
        list.add("https://img0.baidu.com/it/u=2535735692,2546539214&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=666");
        list.add("https://img2.baidu.com/it/u=969136683,2797562104&fm=253&fmt=auto&app=138&f=JPEG?w=300&h=473");
        list.add("https://img0.baidu.com/it/u=2547410774,3983988043&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=753");
        list.add("https://img1.baidu.com/it/u=3028401079,1259337831&fm=253&fmt=auto&app=138&f=PNG?w=500&h=753");
        list.add("https://pic.5tu.cn/uploads/allimg/2109/pic_5tu_big_202109231421168180.jpg");
        list.add("https://img1.baidu.com/it/u=3175315529,629699578&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        list.add("https://img2.baidu.com/it/u=390800855,2666532408&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1067");
        list.add("https://file2.renrendoc.com/fileroot_temp3/2021-11/1/d491c66a-34e6-4dd5-9c49-27d18c3c8267/d491c66a-34e6-4dd5-9c49-27d18c3c82671.gif");
        list.add("https://img1.baidu.com/it/u=2709387771,1873346391&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1732");
        list.add("https://img1.baidu.com/it/u=1330398686,2090021796&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1560");
        list.add("https://img0.baidu.com/it/u=2254871272,2676766159&fm=253&fmt=auto&app=138&f=PNG?w=500&h=753");
        list.add("https://img2.baidu.com/it/u=4142293336,3186957710&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=707");
        // Sequences such as %21 here, and %3A or %2F further on, are already percent-encoded.
        // Running the string through another encoding step would alter it.
        list.add("https://pic.ibaotu.com/19/42/89/846888piCcSJ.jpg-0.jpg%21ww7002");
        list.add("https://bpic.588ku.com/PPt_origin_pic/00/11/06/water/085b10c52e18d56881d6d15f9b4ca071.jpg-1.jpg%21/fw/800/quality/90/unsharp/true/compress/true");
        list.add("https://img1.baidu.com/it/u=395921323,522440979&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=708");
        list.add("https://i2.hdslb.com/bfs/archive/071e75198ca70c33d593a4c8787617915a78f840.jpg");
        // Embeds an encoded address in its src parameter, with sec and t parameters after it. The
        // string is used exactly as written.
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fci.xiaohongshu.com%2F0302b801kpgkcov76070110bdjodi5pw67%3FimageView2%2F2%2Fw%2F1080%2Fformat%2Fjpg&refer=http%3A%2F%2Fci.xiaohongshu.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1729907983&t=4a5daafcfec3141feb14ead4beb63cbf");
        list.add("https://img.tuguaishou.com/ips_templ_preview/st_20220415/16/50/35/11/63/5e/lg_610_0.png?auth_key=2284560000-0-0-1e121241a1b0e77c06c6d500459c63d2");
        list.add("https://img2.baidu.com/it/u=1885849724,3228170182&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=712");
        list.add("https://preview.qiantucdn.com/58pic/17/63/87/67V58PICs67cN5UkkVhr58PIC_PIC2018.png%21w1024_new_0_1");
        list.add("https://img2.baidu.com/it/u=827557031,39984822&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=500");
        list.add("https://img0.baidu.com/it/u=3309448894,2326018859&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1118");
        list.add("https://img0.baidu.com/it/u=419636301,2691596001&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=708");
        list.add("https://photo.16pic.com/00/79/63/16pic_7963626_b.jpg");
        list.add("https://img2.baidu.com/it/u=1466686078,3120407823&fm=253&fmt=auto&app=138&f=JPEG?w=650&h=460");
        list.add("https://picnew12.photophoto.cn/20180119/yaoqinghanneiye-29634235_1.jpg");
        // The returned list is mutable and unsynchronized, and it belongs to the caller from here
        // on.
        return list;
    }
}
