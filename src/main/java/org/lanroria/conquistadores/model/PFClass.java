/*
 * One class level, identified by an index into parallel static arrays of image resources, raw HTML
 * resources and display names. Its name is set from that index when it is built. Its picture is
 * loaded from the app's drawable resources.
 */
package org.lanroria.conquistadores.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.lanroria.conquistadores.R;

public class PFClass extends ContentBase {
    /**
     * The length of imgs sets how many classes ClassesAdapter creates, so an index is valid only
     * if it exists in every array.
     */
    public static int[] imgs = new int[]{R.drawable.class0, R.drawable.class1, R.drawable.class2, R.drawable.class3, R.drawable.class4, R.drawable.class5, R.drawable.class6, R.drawable.class7, R.drawable.class8};
    public static int[] htmls = new int[]{R.raw.cs0, R.raw.cs1, R.raw.cs2, R.raw.cs3, R.raw.cs4, R.raw.cs5, R.raw.cs6, R.raw.cs7, R.raw.cs8};
    public static String[] names = new String[]{"Amigo", "Compañero", "Explorador", "Pioneiro", "Excurcionista", "Guía", "Guía Mayor", "Guía Mayor Máster", "Guía Mayor Máster Avanzado", "Agrupadas"};
    Context context;
    int number;

    public PFClass(int number, Context context) {
        this.number = number;
        this.context = context;
        setName(names[number]);
    }

    @Override
    public Bitmap getBitmapImage() {
        // The cast expects each class image resource to load as a BitmapDrawable, and the bitmap
        // is taken from that drawable.
        return ((BitmapDrawable) context.getResources().getDrawable(imgs[number])).getBitmap();
    }
}
