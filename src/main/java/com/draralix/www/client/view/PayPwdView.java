/*
 * Draws a row of mPwdCount bordered cells across the view's width and puts a dot in the first
 * cells, one per character of the string given to setDatas. Both setters store their value and
 * call invalidate so that onDraw repaints with it.
 */
package com.draralix.www.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 支付密码框：mPwdCount 个格子，每输入一位显示一个圆点
 */
public class PayPwdView extends View {

    private int mPwdCount = 6;
    private String datas = "";
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        borderPaint.setStrokeWidth(2);
        dotPaint.setColor(Color.parseColor("#333333"));
    }

    public void setDatas(String datas) {
        this.datas = datas == null ? "" : datas;
        invalidate();
    }

    public void setmPwdCount(int mPwdCount) {
        this.mPwdCount = mPwdCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The cells share the width evenly; for example, 600 px and six cells give 100 px each. A
        // count of zero or less skips the loop, so nothing is drawn.
        float cell = (float) getWidth() / mPwdCount;
        for (int i = 0; i < mPwdCount; i++) {
            canvas.drawRect(i * cell, 0, (i + 1) * cell, getHeight(), borderPaint);
            // Characters beyond mPwdCount get no dot. The radius is a sixth of the smaller of cell
            // width and height, so 100 px cells give about 16.7 px.
            if (i < datas.length()) {
                canvas.drawCircle(i * cell + cell / 2, getHeight() / 2f, Math.min(cell, getHeight()) / 6, dotPaint);
            }
        }
    }
}
