/*
 * Shows a rating as a row of five ImageViews inflated from layout_star_view. setStar gives the
 * first `star` images the spxq_xing01 image and the rest spxq_xing02.
 */
package com.draralix.www.client.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.draralix.www.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 5 个 星 痕
 */

public class StarView extends LinearLayout {

    /**
     * The five star images in display order, filled once by init; setStar indexes them from 0 to
     * 4.
     */
    private List<ImageView> imageViews;

    public StarView(Context context) {
        super(context);
        init(context);
    }

    public StarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaches the layout to this view itself, so the ids below are found among its children.
        // All three constructors go through here, so imageViews is filled before setStar can be
        // called.
        LayoutInflater.from(context).inflate(R.layout.layout_star_view, this, true);

        // The order of the adds fixes the order setStar fills, from iv_star_01 to iv_star_05.
        imageViews = new ArrayList<>();
        imageViews.add((ImageView) findViewById(R.id.iv_star_01));
        imageViews.add((ImageView) findViewById(R.id.iv_star_02));
        imageViews.add((ImageView) findViewById(R.id.iv_star_03));
        imageViews.add((ImageView) findViewById(R.id.iv_star_04));
        imageViews.add((ImageView) findViewById(R.id.iv_star_05));
    }

    public void setStar(int star) {
        // Values outside 0 to 5 return at once and keep the current images; no rounding or
        // clamping is done.
        if (star < 0 || star > 5) {
            return;
        }

        // Each case sets all five images, so no earlier rating carries over. For example, star 3
        // gives indices 0 to 2 spxq_xing01 and indices 3 and 4 spxq_xing02, while star 0 gives
        // spxq_xing02 throughout.
        switch (star) {
            case 0:
                imageViews.get(0).setImageResource(R.mipmap.spxq_xing02);
                imageViews.get(1).setImageResource(R.mipmap.spxq_xing02);
                imageViews.get(2).setImageResource(R.mipmap.spxq_xing02);
                imageViews.get(3).setImageResource(R.mipmap.spxq_xing02);
                imageViews.get(4).setImageResource(R.mipmap.spxq_xing02);
                break;
            case 1:
                imageViews.get(0).setImageResource(R.mipmap.spxq_xing01);

                imageViews.get(1).setImageResource(R.mipmap.spxq_xing02);
                imageViews.get(2).setImageResource(R.mipmap.spxq_xing02);
                imageViews.get(3).setImageResource(R.mipmap.spxq_xing02);
                imageViews.get(4).setImageResource(R.mipmap.spxq_xing02);
                break;
            case 2:
                imageViews.get(0).setImageResource(R.mipmap.spxq_xing01);
                imageViews.get(1).setImageResource(R.mipmap.spxq_xing01);

                imageViews.get(2).setImageResource(R.mipmap.spxq_xing02);
                imageViews.get(3).setImageResource(R.mipmap.spxq_xing02);
                imageViews.get(4).setImageResource(R.mipmap.spxq_xing02);
                break;
            case 3:
                imageViews.get(0).setImageResource(R.mipmap.spxq_xing01);
                imageViews.get(1).setImageResource(R.mipmap.spxq_xing01);
                imageViews.get(2).setImageResource(R.mipmap.spxq_xing01);

                imageViews.get(3).setImageResource(R.mipmap.spxq_xing02);
                imageViews.get(4).setImageResource(R.mipmap.spxq_xing02);
                break;
            case 4:
                imageViews.get(0).setImageResource(R.mipmap.spxq_xing01);
                imageViews.get(1).setImageResource(R.mipmap.spxq_xing01);
                imageViews.get(2).setImageResource(R.mipmap.spxq_xing01);
                imageViews.get(3).setImageResource(R.mipmap.spxq_xing01);

                imageViews.get(4).setImageResource(R.mipmap.spxq_xing02);
                break;
            // Five is the only value that uses spxq_xing01 for every image.
            case 5:
                imageViews.get(0).setImageResource(R.mipmap.spxq_xing01);
                imageViews.get(1).setImageResource(R.mipmap.spxq_xing01);
                imageViews.get(2).setImageResource(R.mipmap.spxq_xing01);
                imageViews.get(3).setImageResource(R.mipmap.spxq_xing01);
                imageViews.get(4).setImageResource(R.mipmap.spxq_xing01);
                break;
            default:

        }
    }
}
