package com.cretin.tools.cityselect.callback;

import com.cretin.tools.cityselect.model.CityModel;

/** Stand-in for cretin CitySelect OnCitySelectListener: the city tapped, or the cancel button. */
public interface OnCitySelectListener {
    void onCitySelect(CityModel cityModel);

    void onSelectCancel();
}
