package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

/** Stand-in for ChatKit ImageLoader: the app loads avatars (payload null) and message images (payload: the message). */
public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}
