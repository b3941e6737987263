/*
 * A single badge that sits inside a category. Its description is loaded lazily through the manager
 * from the stored content offset. Its image is delegated to a BadgeImage that points into the
 * images file.
 */
package org.lanroria.conquistadores.model;

import android.graphics.Bitmap;

import org.lanroria.conquistadores.managers.BadgeManager;

public class Badge extends ContentBase {
    BadgeCategory category;
    String content;
    int contentposition;

    public String getContent() {
        // The description is fetched on first use and then cached. After ReleaseData clears it,
        // the next call reads it again from the file.
        if (content == null)
            content = manager.getContent(contentposition);
        return content;
    }

    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    BadgeImage image;

    public BadgeImage getImage() {
        return image;
    }

    public void setImage(BadgeImage image) {
        this.image = image;
    }

    @Override
    public Bitmap getBitmapImage() {
        return image.getSmallImage();
    }

    public BadgeCategory getCategory() {
        return category;
    }

    public void setCategory(BadgeCategory category) {
        this.category = category;
    }

    public int getContentposition() {
        return contentposition;
    }

    public void setContentposition(int contentposition) {
        this.contentposition = contentposition;
    }

    BadgeManager manager;

    public Badge(BadgeManager manager) {
        this.manager = manager;
    }

    public void ReleaseData() {
        content = null;
        image.ReleaseImage();
    }
}
