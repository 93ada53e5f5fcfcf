/*
 * Pairs a display label with a Typeface so font choices can be listed; getTypefaces builds a fresh
 * list of five such pairs from font files in the app's assets, and the getters and setters expose
 * each pair.
 */
package com.galrozo.com.invitation.entity;

import android.graphics.Typeface;

import com.galrozo.com.invitation.App;

import java.util.ArrayList;
import java.util.List;

public class TypefaceModel {
    private String name;
    private Typeface typeface;

    public TypefaceModel(String name, Typeface typeface) {
        this.name = name;
        this.typeface = typeface;
    }

    /**
     * Each call loads all five font files again through App.getInstance().getAssets() and returns
     * new Typeface objects. List order is not file order: index 0 pairs the first label with
     * zt2.ttf, index 1 uses zt1.ttf, and indexes 2 to 4 use zt3 to zt5 in order.
     */
    public static List<TypefaceModel> getTypefaces() {

        List<TypefaceModel> list = new ArrayList<>();
        Typeface ttf1 = Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/zt1.ttf");
        Typeface ttf2 = Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/zt2.ttf");
        Typeface ttf3 = Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/zt3.ttf");
        Typeface ttf4 = Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/zt4.ttf");
        Typeface ttf5 = Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/zt5.ttf");
        list.add(new TypefaceModel("粗黑体", ttf2));
        list.add(new TypefaceModel("行书繁", ttf1));
        list.add(new TypefaceModel("手书体", ttf3));
        list.add(new TypefaceModel("录颜体", ttf4));
        list.add(new TypefaceModel("手写体", ttf5));
        return list;
    }

    public String getName() {
        return name;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
