/*
 * Holds the image view and the title view of one inflated grid cell, so an adapter can reuse them
 * through the cell's tag instead of finding them again.
 */
package org.lanroria.conquistadores.Views;

import android.widget.ImageView;
import android.widget.TextView;

public class LabeledContent {
    ImageView content;

    public TextView getLabel() {
        return label;
    }

    public void setLabel(TextView label) {
        this.label = label;
    }

    TextView label;

    public ImageView getContent() {
        return content;
    }

    public void setContent(ImageView content) {
        this.content = content;
    }
}
