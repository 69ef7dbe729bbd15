package com.bigkoo.pickerview.listener;

/** Stand-in for Android-PickerView 4.x OnOptionsSelectChangeListener: the indexes each time a column moves. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
