/*
 * Builds its whole view tree in the constructor, with no layout file, and keeps only the city
 * list, the current city and the two listeners as state. bindData replaces the list adapter and
 * the hot-city buttons, then hands the current city to reBindCurrentCity. Each city tap, from the
 * list, a hot button or the current row, ends in select, which does nothing until a listener is
 * set.
 */
package com.cretin.tools.cityselect.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cretin.tools.cityselect.callback.OnCitySelectListener;
import com.cretin.tools.cityselect.callback.OnLocationListener;
import com.cretin.tools.cityselect.model.CityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for cretin CitySelect CitySelectView: a cancel button, the current city (tap to pick it, "重新定位"
 * asks OnLocationListener), a row of hot cities and the list of all cities, in the order given; a tapped city
 * goes to OnCitySelectListener.
 */
public class CitySelectView extends LinearLayout {

    private final TextView currentCity;
    private final LinearLayout hotRow;
    private final ListView listView;
    private final List<CityModel> cities = new ArrayList<>();
    private CityModel current;
    private OnCitySelectListener selectListener;
    private OnLocationListener locationListener;

    public CitySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        TextView cancel = label("取消");
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) selectListener.onSelectCancel();
            }
        });
        addView(cancel);

        LinearLayout currentRow = new LinearLayout(context);
        currentRow.setGravity(Gravity.CENTER_VERTICAL);
        currentCity = label("");
        currentCity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current != null) select(current);
            }
        });
        TextView locate = label("重新定位");
        locate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationListener != null) locationListener.onLocation();
            }
        });
        currentRow.addView(currentCity, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        currentRow.addView(locate);
        addView(currentRow);

        HorizontalScrollView hotScroll = new HorizontalScrollView(context);
        hotRow = new LinearLayout(context);
        hotScroll.addView(hotRow);
        addView(hotScroll);

        listView = new ListView(context);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(cities.get(position));
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        showCurrent();
    }

    public void bindData(List<CityModel> allCities, List<CityModel> hotCities, CityModel currentCity) {
        cities.clear();
        if (allCities != null) cities.addAll(allCities);
        List<String> names = new ArrayList<>();
        for (CityModel city : cities) names.add(city.getCityName());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));

        hotRow.removeAllViews();
        if (hotCities != null) {
            for (final CityModel city : hotCities) {
                TextView hot = label(city.getCityName());
                hot.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(city);
                    }
                });
                hotRow.addView(hot);
            }
        }
        reBindCurrentCity(currentCity);
    }

    public void reBindCurrentCity(CityModel cityModel) {
        current = cityModel;
        showCurrent();
    }

    public void setOnCitySelectListener(OnCitySelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnLocationListener(OnLocationListener listener) {
        this.locationListener = listener;
    }

    private void showCurrent() {
        currentCity.setText("当前定位：" + (current != null && current.getCityName() != null ? current.getCityName() : "定位中..."));
    }

    private void select(CityModel city) {
        if (selectListener != null) selectListener.onCitySelect(city);
    }

    private TextView label(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
