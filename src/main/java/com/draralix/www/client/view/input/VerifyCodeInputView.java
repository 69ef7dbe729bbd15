/*
 * Builds a row of six equal bordered boxes and lays an invisible, cursorless number EditText over
 * the whole view, so taps and keystrokes go to the EditText while the boxes only mirror it. A
 * TextWatcher on the EditText repaints every box from the current length and calls the fill
 * listener at full length. cleanAll works only by emptying the EditText, which runs the same
 * watcher.
 */
package com.draralix.www.client.view.input;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six boxes for a six-digit code. The digits go into an EditText laid over the boxes; each box
 * shows a dot for a digit typed, and the listener hears the code once all six are in.
 */
public class VerifyCodeInputView extends FrameLayout {

    /**
     * LENGTH sizes the boxes array, the row, the length filter and the full-length check alike.
     */
    private static final int LENGTH = 6;

    public interface FillListener {
        void onFill(String text);
    }

    private final TextView[] boxes = new TextView[LENGTH];
    private EditText input;
    private FillListener fillListener;

    public VerifyCodeInputView(Context context) {
        this(context, null);
    }

    public VerifyCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(Math.round(density), Color.parseColor("#CCCCCC"));
            box.setBackground(border);
            // Zero width with weight 1 splits the row evenly among the boxes, each 48dp high, with
            // a 6dp gap before every box but the first.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, Math.round(48 * density), 1);
            if (i > 0) {
                params.leftMargin = Math.round(6 * density);
            }
            row.addView(box, params);
            boxes[i] = box;
        }
        // The row is added before the input, so the input sits on top and receives the touches.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        input = new EditText(context);
        input.setBackground(null);
        // Transparent text and no background hide the typed digits, so only the dots in the boxes
        // show.
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the text at six characters, so reaching LENGTH is the only point at which the
        // listener fires.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    boxes[i].setText(i < s.length() ? "●" : "");
                }
                // Fires on every change that leaves six characters, including a setText with the
                // same six digits, so one code can be reported more than once. Nothing fires below
                // six, so cleanAll stays silent.
                if (s.length() == LENGTH && fillListener != null) {
                    fillListener.onFill(s.toString());
                }
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setFillListener(FillListener fillListener) {
        this.fillListener = fillListener;
    }

    /**
     * Empties the input and every box, ready for the next code.
     */
    public void cleanAll() {
        input.setText("");
    }
}
