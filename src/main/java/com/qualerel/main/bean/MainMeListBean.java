package com.qualerel.main.bean;

import android.graphics.drawable.Drawable;

/**
 * An entry of the "me" tab's grids and lists; its type tells the click listener where to go.
 */
public class MainMeListBean {

    private final String name;
    private final Drawable icon;
    private final int type;

    public MainMeListBean(String name, Drawable icon, int type) {
        this.name = name;
        this.icon = icon;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    /** Entries with the same name and type are the same entry; the icon follows the type. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MainMeListBean)) {
            return false;
        }
        MainMeListBean other = (MainMeListBean) o;
        return type == other.type && name.equals(other.name);
    }

    @Override
    public int hashCode() {
        return 31 * name.hashCode() + type;
    }
}
