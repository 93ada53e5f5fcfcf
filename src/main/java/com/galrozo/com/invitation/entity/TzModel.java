/*
 * Mutable holder for two int values, xpic and dpic, set at construction and changeable through
 * setters; Tab1Fragment shows lists of it in its grid.
 */
package com.galrozo.com.invitation.entity;

public class TzModel {
    private int xpic;
    private int dpic;

    public TzModel(int xpic, int dpic) {
        this.xpic = xpic;
        this.dpic = dpic;
    }

    public int getDpic() {
        return dpic;
    }

    public int getXpic() {
        return xpic;
    }

    public void setDpic(int dpic) {
        this.dpic = dpic;
    }

    public void setXpic(int xpic) {
        this.xpic = xpic;
    }
}
