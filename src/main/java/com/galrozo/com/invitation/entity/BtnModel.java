/*
 * Describes a button by drawable resource ids and a title. getData builds a fixed six-entry list
 * of drawing categories (background, border, decoration, animal, people, lines) using the
 * single-image constructor.
 */
package com.galrozo.com.invitation.entity;

import galrozo.com.invitation.R;

import java.util.ArrayList;
import java.util.List;

public class BtnModel {

    public int imgNor;
    public int imgSel;
    public String title;

    /**
     * Two-state form with normal and selected images. It leaves img at 0.
     */
    public BtnModel(int imgNor, int imgSel, String title) {
        this.imgNor = imgNor;
        this.imgSel = imgSel;
        this.title = title;
    }

    public int img;
    public String title2;
    public String image;

    /**
     * Single-image form. imgNor and imgSel stay 0, so code showing these buttons must read img.
     */
    public BtnModel(int img, String title) {
        this.img = img;
        this.title = title;
    }

    /**
     * Returns a new list on each call, so a caller may change it freely. title2 and image are
     * never set here and stay null.
     */
    public static List<BtnModel> getData() {
        List<BtnModel> list = new ArrayList<>();
        list.add(new BtnModel(R.mipmap.ta3_3, "背景"));
        list.add(new BtnModel(R.mipmap.ta3_4, "边框"));
        list.add(new BtnModel(R.mipmap.ta3_5, "装饰物"));
        list.add(new BtnModel(R.mipmap.ta3_6, "动物"));
        list.add(new BtnModel(R.mipmap.ta3_7, "人物"));
        list.add(new BtnModel(R.mipmap.ta3_8, "线条"));
        return list;
    }
}
