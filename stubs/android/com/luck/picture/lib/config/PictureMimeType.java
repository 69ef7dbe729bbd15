package com.luck.picture.lib.config;

/** Stand-in for PictureSelector 2.x PictureMimeType: the kinds of media a selector opens on. */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
