/*
 * A grid adapter that shows any list of ContentBase items as an image with a label. getView
 * inflates a cell only when the AdapterView has none to recycle. The cell's two child views are
 * cached in a LabeledContent stored as its tag. On each bind the adapter asks the item for its
 * bitmap and name.
 */
package org.lanroria.conquistadores.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import org.lanroria.conquistadores.R;
import org.lanroria.conquistadores.Views.LabeledContent;

public class LabeledImageAdapter extends BaseAdapter {
    public LabeledImageAdapter(ArrayList<ContentBase> content, Context context) {
        this.content = content;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    ArrayList<ContentBase> content;
    LayoutInflater layoutInflater;
    Context context;

    public ArrayList<ContentBase> getContent() {
        return content;
    }

    public void setContent(ArrayList<ContentBase> content) {
        this.content = content;
    }

    @Override
    public int getCount() {
        return content.size();
    }

    @Override
    public Object getItem(int i) {
        return content.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so ids change when the list is reordered or replaced.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parentView) {
        LabeledContent cont;
        if (convertView == null) {
            // Passing false leaves attaching to the AdapterView, while the parent still supplies
            // the layout params.
            convertView = layoutInflater.inflate(R.layout.labeledcontent, parentView, false);

            cont = new LabeledContent();
            cont.setContent(convertView.findViewById(R.id.ivContent));
            cont.setLabel(convertView.findViewById(R.id.tvTitle));

            convertView.setTag(cont);
        } else {
            // A recycled cell always carries the holder set when it was first inflated, so no view
            // lookup is repeated.
            cont = (LabeledContent) convertView.getTag();
        }

        ContentBase cb = content.get(position);
        // The bitmap is requested on every bind. For badges, this means decoding the image again
        // each time a cell scrolls into view.
        cont.getContent().setImageBitmap(cb.getBitmapImage());
        cont.getLabel().setText(cb.getName());

        return convertView;
    }
}
