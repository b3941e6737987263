/*
 * A badge category whose badges are read from the manager only when first requested and are kept
 * after that. Its thumbnail is taken from its first badge.
 */
package org.lanroria.conquistadores.model;

import android.graphics.Bitmap;

import java.util.ArrayList;

import org.lanroria.conquistadores.managers.BadgeManager;

public class BadgeCategory extends ContentBase {
    ArrayList<Badge> badges;
    byte badgesamount;
    int datapos;
    String code;
    BadgeManager manager;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<Badge> getBadges() {
        // The first call reads badgesamount records starting at datapos. It also links each badge
        // back to this category, so getCategory is set only after this has run.
        if (badges == null) {
            badges = manager.GetBadges(badgesamount, datapos);
            for (Badge bd : badges)
                bd.setCategory(this);
        }
        return badges;
    }

    @Override
    public Bitmap getBitmapImage() {
        // An empty category has no element 0, so get(0) throws IndexOutOfBoundsException.
        return getBadges().get(0).getBitmapImage();
    }

    public byte getBadgesamount() {
        return badgesamount;
    }

    public void setBadgesamount(byte badgesamount) {
        this.badgesamount = badgesamount;
    }

    public int getDatapos() {
        return datapos;
    }

    public void setDatapos(int datapos) {
        this.datapos = datapos;
    }

    public BadgeCategory(BadgeManager manager) {
        this.manager = manager;
    }


}
