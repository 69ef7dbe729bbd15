package com.cretin.tools.cityselect.callback;

/** Stand-in for cretin CitySelect OnLocationListener: the user asked to locate again. */
public interface OnLocationListener {
    void onLocation();
}
