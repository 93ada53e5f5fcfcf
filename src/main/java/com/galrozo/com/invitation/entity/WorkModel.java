package com.galrozo.com.invitation.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A saved work (an album video or a picked photo): its file path and title. The auto id comes from
 * LitePalSupport (getId()), so LitePal.order("id desc") lists the newest first.
 */
public class WorkModel extends LitePalSupport {

    private String path;
    private String title;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "WorkModel(id=" + id + ", path='" + path + "', title='" + title + "')";
    }
}
