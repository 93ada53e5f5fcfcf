/*
 * Builds and caches three lists of filter choices, each pairing an icon resource id with a display
 * title, and turns an album choice's icon into a photomovie filter object. Each of the three
 * getters fills its static list on the first call that finds it empty, then returns that same list
 * object to every caller. Video entries also carry a b type, with their icon and title resource
 * taken from calls to a with that type. initFilter links the album list to effects: a caller
 * passes an entry's getIcon() and gets a new filter instance, or null for ids it does not cover.
 */
package com.galrozo.com.invitation.entity;

import android.annotation.SuppressLint;

import com.galrozo.com.invitation.App;
import com.hw.photomovie.f.c;
import com.hw.photomovie.f.d_2;
import com.hw.photomovie.f.e_2;
import com.hw.photomovie.f.f_2;
import com.hw.photomovie.f.g_2;
import com.marvhong.videoeffect.b.a;
import com.marvhong.videoeffect.b.b;

import galrozo.com.invitation.R;

import java.util.ArrayList;

/**
 * 相册  滤镜  M
 */

public class FilterModel {
    /**
     * For album entries this id also acts as the key that initFilter switches on, so changing an
     * album icon changes which effect it selects.
     */
    private final int icon;
    private final String title;
    /**
     * Set only for video entries. Album and image entries leave it null.
     */
    private b type;

    public FilterModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public b getType() {
        return type;
    }

    public void setType(b type) {
        this.type = type;
    }

    /**
     * Shared by all callers. Because the getters return these lists themselves, a caller that adds
     * or removes entries changes what every later call sees.
     */
    private static final ArrayList<FilterModel> videoModel = new ArrayList<>();
    private static final ArrayList<FilterModel> imageModel = new ArrayList<>();
    private static final ArrayList<FilterModel> albumModel = new ArrayList<>();

    public static ArrayList<FilterModel> getAlbumModel() {
        // Fills only while empty, so the ten entries are added once. A list emptied by a caller is
        // rebuilt on the next call.
        if (albumModel.isEmpty()){
            // The original-image entry has no case in initFilter, so its icon maps to null there.
            albumModel.add(new FilterModel(R.drawable.filter_default,"原图"));
            albumModel.add(new FilterModel(R.drawable.filter_gray,"黑白"));
            albumModel.add(new FilterModel(R.drawable.filter_kuwahara,"水彩"));
            albumModel.add(new FilterModel(R.drawable.filter_snow,"雪花"));
            albumModel.add(new FilterModel(R.drawable.filter_cameo,"浮雕"));
            // In initFilter, filter_1 through filter_5 map in the same order to f_2 built with A
            // through E.
            albumModel.add(new FilterModel(R.drawable.filter_1 ,"怀旧"));
            albumModel.add(new FilterModel(R.drawable.filter_2 ,"奶蓝"));
            albumModel.add(new FilterModel(R.drawable.filter_3 ,"加州"));
            albumModel.add(new FilterModel(R.drawable.filter_4 ,"旺角"));
            albumModel.add(new FilterModel(R.drawable.filter_5 ,"水雾"));
        }
        return albumModel;
    }

    public static ArrayList<FilterModel> getImageModel() {
        if (imageModel.isEmpty()){
            // Image entries use mipmap ids, which match no case in initFilter, and their type
            // stays null.
            imageModel.add(new FilterModel(R.mipmap.ic_filter_origina, "原图"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter01, "软化"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter02, "暗黑"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter03, "经典"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter04, "华丽"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter05, "复古"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter06, "黑白"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter07, "电影"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter08, "回忆"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter09, "优格"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter10, "流年"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter11, "发光"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter12, "马赛克"));
        }
        return imageModel;
    }

    public static ArrayList<FilterModel> getVideoModel() {
        if (videoModel.isEmpty()){
            // The order of this array sets the video list order: 14 entries with NONE first.
            b[] type = {
                    b.NONE,
                    b.INVERT,
                    b.SEPIA,
                    b.BLACKANDWHITE,
                    b.TEMPERATURE,
                    b.OVERLAY,
                    b.BARRELBLUR,
                    b.POSTERIZE,
                    b.CONTRAST,
                    b.GAMMA,
                    b.HUE,
                    b.CROSSPROCESS,
                    b.GRAYSCALE,
                    b.CGACOLORSPACE
            };
            for (b filterType : type) {
                // Resolves the title through App resources when the list is filled, so App must be
                // ready first. Each stored title keeps the text returned at that moment.
                FilterModel filterModel = new FilterModel(a.b(filterType), App.getInstance().getString(a.a(filterType)));
                filterModel.setType(filterType);
                videoModel.add(filterModel);
            }
        }
        return videoModel;
    }

    /**
     * Switching on R.drawable ids treats them as constants, and the lint warning about that is
     * suppressed here.
     */
    @SuppressLint("NonConstantResourceId")
    public static d_2 initFilter(int icon){
        // Trace: initFilter(R.drawable.filter_3) returns new f_2(f_2.b.C), while
        // initFilter(R.drawable.filter_default) matches no case and falls through.
        switch (icon){
            case R.drawable.filter_1:
                return new f_2(f_2.b.A);
            case R.drawable.filter_2:
                return new f_2(f_2.b.B);
            case R.drawable.filter_3:
                return new f_2(f_2.b.C);
            case R.drawable.filter_4:
                return new f_2(f_2.b.D);
            case R.drawable.filter_5:
                return new f_2(f_2.b.E);
            case R.drawable.filter_gray:
                return new c();
            case R.drawable.filter_snow:
                return new g_2();
            case R.drawable.filter_cameo:
                return new com.hw.photomovie.f.b();
            case R.drawable.filter_kuwahara:
                return new e_2();
        }
        // Reached for the original image and any id not listed, so callers must check for null
        // before using the result.
        return null;
    }
}
