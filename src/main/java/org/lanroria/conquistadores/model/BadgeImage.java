/*
 * A handle to one badge's image record in the images file. It stores only the record offset and
 * asks the manager to decode a bitmap on each request.
 */
package org.lanroria.conquistadores.model;

import android.graphics.Bitmap;

import org.lanroria.conquistadores.managers.BadgeManager;

public class BadgeImage {
    int imageposition, imagesize;
    Bitmap res;
    BadgeManager manager;

    public int getImagesize() {
        return imagesize;
    }

    public void setImagesize(int imagesize) {
        this.imagesize = imagesize;
    }

    public int getImageposition() {
        return imageposition;
    }

    public void setImageposition(int imageposition) {
        this.imageposition = imageposition;
    }

    public BadgeImage(BadgeManager manager) {
        this.manager = manager;
    }

    /**
     * Each call decodes a new bitmap from the images buffer. The result is not cached, so a caller
     * that calls repeatedly pays the decode cost every time.
     */
    public Bitmap getSmallImage() {
        return manager.GetImage(imageposition, true);
    }

    public Bitmap getImage() {
        return manager.GetImage(imageposition, false);
    }

    public void ReleaseImage() {
        if (res != null) {
            res.recycle();
            res = null;
        }
    }
}
