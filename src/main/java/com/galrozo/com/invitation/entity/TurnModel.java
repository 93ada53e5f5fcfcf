/*
 * Pairs a transition icon and title with a b.b_2 transition type. Every field is final and set in
 * the constructor. getTurnModel fills one shared static list with seven entries on the first call
 * that finds it empty, then returns that same list each time.
 */
package com.galrozo.com.invitation.entity;

import com.hw.photomovie.b;

import galrozo.com.invitation.R;

import java.util.ArrayList;

/**
 * 相册  转场  M
 */

public class TurnModel {
    private final int icon;
    private final String title;
    private final b.b_2 type;

    public TurnModel(int icon, String title, b.b_2 type) {
        this.icon = icon;
        this.title = title;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public b.b_2 getType() {
        return type;
    }

    /**
     * Returned to callers as is, so a caller's additions or removals persist for every later call.
     */
    private static final ArrayList<TurnModel> turnModel = new ArrayList<>();

    public static ArrayList<TurnModel> getTurnModel() {
        // Fills only while empty, and insertion order is list order. For example, index 0 has the
        // title meaning right to left with HORIZONTAL_TRANS, and index 6 has THAW.
        if (turnModel.isEmpty()){
            turnModel.add(new TurnModel(R.mipmap.ic_turn01,"从右往左",b.b_2.HORIZONTAL_TRANS));
            turnModel.add(new TurnModel(R.mipmap.ic_turn02,"从下往上",b.b_2.VERTICAL_TRANS));
            turnModel.add(new TurnModel(R.mipmap.ic_turn03,"上下左右",b.b_2.SCALE_TRANS));
            turnModel.add(new TurnModel(R.mipmap.ic_turn04,"分屏进入",b.b_2.WINDOW));
            turnModel.add(new TurnModel(R.mipmap.ic_turn05,"放大",b.b_2.GRADIENT));
            turnModel.add(new TurnModel(R.mipmap.ic_turn06,"缩小",b.b_2.SCALE));
            turnModel.add(new TurnModel(R.mipmap.ic_turn07,"闪动",b.b_2.THAW));
        }
        return turnModel;
    }
}
