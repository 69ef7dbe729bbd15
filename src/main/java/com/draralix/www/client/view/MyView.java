/*
 * Draws six bold red text labels spaced evenly around the view's centre, one for each 60-degree
 * sector of a circle fitted to the shorter side. onSizeChanged records the width and height, and
 * onDraw uses them to move the origin and size the circle.
 */
package com.draralix.www.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.Arrays;
import java.util.List;

public class MyView extends View {
    private Paint paint;
    private RectF rectF;

    private int w;
    private int h;
    private int[] mColors = {Color.BLUE, Color.DKGRAY, Color.CYAN, Color.RED, Color.GREEN};
    /**
     * Labels are drawn clockwise, starting from the sector that begins at angle 0; onDraw reads
     * exactly six entries, so the list needs at least six.
     */
    private  List<String> list = Arrays.asList("谢谢参与","二等奖", "谢谢参与","三等奖", "谢谢参与","一等奖");

    public MyView(Context context) {
        super(context);
        initPaint();
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // The 15 dp text size is converted to pixels, so labels keep the same physical size across
        // screen densities.
        paint.setTextSize(ConvertUtils.dp2px(15));
        rectF=new RectF();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Kept for onDraw, which uses these sizes to centre and scale the drawing.
        this.w = w;
        this.h = h;
    }

    //(1) 1 圈 = 360 度 ；  2PI 弧度。
    //(2) 弧度（radian)用于度量两点间圆弧距离与半径之比。
    //(3) 角度（degree)用于度量角的大小。
    //(4) 弧度制与角度制的换算：  1弧度 = 180度 / PI。
    //(5) 端点在单位圆上的角a的正弦值等于它的纵坐标y，余弦值等于它的横坐标x。(端点坐标为: (cosa, sina)
    //(6) 圆上坐标定理：圆上任意一点(x0, y0)以原点为圆心旋转a弧度后新的坐标为: x1=x0*cosa-y0*sina, y1=x0*sina+y0*cosa
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //移动画布原点到View中心
        canvas.translate(w / 2, h / 2);
        //半径
        float r = (float) (Math.min(w, h) * 0.5);
        //内切正方形
        rectF.set(-r,-r,r,r);

        //起始角度
        float startAngle = 0;
        //扇形角度
        float sectorAngle = 60;

        //文字半径
        double TextRadius = r / 2;

        //绘制6段文字
        for (int i = 0; i < 6; i++) {
            // Each label sits at half the radius along the bisector of sector i, at startAngle
            // plus 30 degrees. For a 200 by 300 view r is 100, so i = 0 gives x = 50·cos30° ≈ 43.3
            // and y = 50·sin30° = 25; because canvas y grows downward, later sectors follow
            // clockwise.
            paint.setColor(Color.BLACK);

            //文字中心点位于扇形的角平分线上
            float x = (float)(TextRadius * Math.cos((double) (startAngle + 30) * Math.PI / 180));
            float y = (float)(TextRadius * Math.sin((double) (startAngle + 30) * Math.PI / 180));

            paint.setColor(Color.parseColor("#F44336"));
            paint.setStrokeWidth(4);
            Typeface font = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
            paint.setTypeface(font);
            // No text alignment is set, so under Paint's default left alignment (x, y) marks where
            // the label's baseline starts, not the label's centre.
            canvas.drawText(list.get(i), x, y, paint);

            // Six steps of 60 degrees cover the full 360.
            startAngle += sectorAngle;

        }

    }
}
