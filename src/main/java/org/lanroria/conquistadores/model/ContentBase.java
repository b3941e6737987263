/*
 * Abstract base for the items the grids show: it keeps a name, settable at any time, and
 * subclasses supply the image.
 */
package org.lanroria.conquistadores.model;

import android.graphics.Bitmap;

/**
 * What the grids show: a named item with an image.
 */
public abstract class ContentBase {
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public abstract Bitmap getBitmapImage();
}
