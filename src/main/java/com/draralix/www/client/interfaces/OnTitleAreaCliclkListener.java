/*
 * Single-method callback that receives the clicked view when a title area is tapped.
 */
package com.draralix.www.client.interfaces;

import android.view.View;

public interface OnTitleAreaCliclkListener {
    void onTitleAreaClickListener(View view);
}
