/*
 * An adapter that lists every PFClass, one for each entry in PFClass.imgs, shown as labeled images
 * in a grid.
 */
package org.lanroria.conquistadores.model;

import android.content.Context;

import java.util.ArrayList;

public class ClassesAdapter extends LabeledImageAdapter {
    private static ArrayList<ContentBase> getAllClasses(Context context) {
        ArrayList<ContentBase> res = new ArrayList<ContentBase>();
        // Creates one PFClass for each entry in PFClass.imgs, which htmls matches.
        for (int i = 0; i < PFClass.imgs.length; i++)
            res.add(new PFClass(i, context));
        return res;
    }

    public ClassesAdapter(Context context) {
        // The list is built in a static helper because the superclass constructor needs it before
        // this instance exists.
        super(getAllClasses(context), context);
    }
}
