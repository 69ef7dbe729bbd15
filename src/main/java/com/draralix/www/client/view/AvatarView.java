/*
 * A circular image view for user avatars that shows a bundled default image until a URL is loaded,
 * or in place of one that is missing or fails to load.
 */
package com.draralix.www.client.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.draralix.www.client.R;

/**
 * function:自定义头像CircleImageView
 */
public class AvatarView extends CircleImageView {

    /**
     * Stored by initCus so setAvatar can pass it to Glide.with.
     */
    private Context context;

    public AvatarView(Context context) {
        super(context);
        initCus(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCus(context);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCus(context);
    }

    public void setAvatar(String avatar) {
        // Null or empty URLs skip Glide and show the default image directly.
        if (TextUtils.isEmpty(avatar)) {
            setImageResource(R.mipmap.default_avatar);
        } else {
            // Glide loads the URL into this view, and the default image is shown if the load
            // fails.
            Glide.with(context)
                    .load(avatar)
                    .apply(new RequestOptions()
                    .error(R.mipmap.default_avatar))
                    .into(this);
        }
    }

    public void setDefault() {
        setImageResource(R.mipmap.default_avatar);
    }

    private void initCus(Context context) {
        this.context = context;
        // Every constructor calls this, so the default image appears before any avatar is set.
        setImageResource(R.mipmap.default_avatar);
    }
}
