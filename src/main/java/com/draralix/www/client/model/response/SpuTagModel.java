package com.draralix.www.client.model.response;

import android.widget.TextView;

/**
 * A spec tag shown in the goods sheet and the index of the spec group it belongs to, so a tap can
 * clear only the tags of its own group. Built on the client, never parsed from JSON.
 */
public class SpuTagModel {

    private int index;
    private TextView textView;

    public SpuTagModel(int index, TextView textView) {
        this.index = index;
        this.textView = textView;
    }

    public int getIndex() {
        return index;
    }

    public TextView getTextView() {
        return textView;
    }
}
