package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android-PickerView 4.x OptionsPickerView: a bottom dialog with a NumberPicker per column
 * (items shown by toString()); confirm hands the chosen indexes to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder options;
    private List<? extends T> items1 = new ArrayList<>();
    private List<? extends List<? extends T>> items2;
    private NumberPicker wheel1;
    private NumberPicker wheel2;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
    }

    public void setPicker(List<? extends T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        this.items1 = options1Items == null ? new ArrayList<T>() : options1Items;
        this.items2 = options2Items;
    }

    /**
     * Each call builds a new Dialog with new wheels, so only the options and lists carry over
     * between shows; the library's picker is by default a view added over the activity's content
     * rather than a Dialog.
     */
    public void show() {
        final Dialog dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);

        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text("取消", options.cancelColor);
        TextView title = text(options.title, options.titleColor);
        title.setGravity(Gravity.CENTER);
        final TextView submit = text("确定", options.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(options.context);
        wheels.setGravity(Gravity.CENTER);
        wheel1 = wheel(wheels, options.labels[0]);
        fill(wheel1, items1, options.option1);
        if (items2 != null) {
            wheel2 = wheel(wheels, options.labels[1]);
            fill(wheel2, column2(), options.option2);
            wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fill(wheel2, column2(), options.restoreItem ? 0 : wheel2.getValue());
                    changed();
                }
            });
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    changed();
                }
            });
        } else {
            wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    changed();
                }
            });
        }
        root.addView(wheels);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (options.selectListener != null) {
                    // The third index is always 0 because only two columns exist here; the library
                    // also offers a third column through a three-list setPicker.
                    options.selectListener.onOptionsSelect(wheel1.getValue(),
                            wheel2 == null ? 0 : wheel2.getValue(), 0, submit);
                }
            }
        });
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the alpha of outSideColor is used, as a dim amount: the default 0x60000000
            // gives 0x60 = 96, and 96 / 255 ≈ 0.38; the library paints the outside in the full
            // colour, so red, green and blue are dropped here.
            window.setDimAmount(((options.outSideColor >>> 24) & 0xFF) / 255f);
        }
        dialog.show();
    }

    private List<? extends T> column2() {
        int index = wheel1.getValue();
        return index < items2.size() && items2.get(index) != null ? items2.get(index) : new ArrayList<T>();
    }

    private void changed() {
        if (options.changeListener != null) {
            options.changeListener.onOptionsSelectChanged(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(), 0);
        }
    }

    private TextView text(String value, int color) {
        TextView view = new TextView(options.context);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private NumberPicker wheel(LinearLayout parent, String label) {
        NumberPicker picker = new NumberPicker(options.context);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker);
        if (label != null) {
            TextView labelView = new TextView(options.context);
            labelView.setText(label);
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize);
            parent.addView(labelView);
        }
        return picker;
    }

    /** Shows items on the picker (one blank entry when there are none) and selects index, kept in range. */
    private static void fill(NumberPicker picker, List<?> items, int index) {
        String[] values = new String[Math.max(1, items.size())];
        values[0] = "";
        for (int i = 0; i < items.size(); i++) values[i] = String.valueOf(items.get(i));
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(Math.max(0, Math.min(index, values.length - 1)));
        picker.setWrapSelectorWheel(false);
    }
}
