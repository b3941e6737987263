package org.lanroria.conquistadores.model;

import android.content.Context;

import java.util.ArrayList;

public class ClassesAdapter extends LabeledImageAdapter {
    private static ArrayList<ContentBase> getAllClasses(Context context) {
        ArrayList<ContentBase> res = new ArrayList<ContentBase>();
        // Creates one PFClass for each index from 0 to 8, matching the nine entries in
        // PFClass.imgs and htmls.
        for (int i = 0; i < 9; i++)
            res.add(new PFClass(i, context));
        return res;
    }

    public ClassesAdapter(Context context) {
        super(getAllClasses(context), context);
    }
}
