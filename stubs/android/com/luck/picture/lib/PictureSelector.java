package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.x: openGallery / openCamera give a PictureSelectionModel whose forResult starts
 * PictureSelectorActivity (a list of the picture files on the device); obtainMultipleResult reads its result;
 * openExternalPreview starts PictureExternalPreviewActivity.
 */
public final class PictureSelector {

    static final String EXTRA_RESULT = "picture_selector_result";
    static final String EXTRA_THEME = "picture_selector_theme";

    private final Activity activity;
    private int themeStyleId;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** The theme the selector's Activities use. */
    public PictureSelector themeStyle(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, themeStyleId);
    }

    /** The stand-in has no camera: this opens the same list of pictures as openGallery. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, themeStyleId);
    }

    /** Shows the pictures full screen, starting at position. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) paths.add(media.getPath());
        Intent intent = new Intent(activity, PictureExternalPreviewActivity.class)
                .putExtra(PictureExternalPreviewActivity.EXTRA_POSITION, position)
                .putStringArrayListExtra(PictureExternalPreviewActivity.EXTRA_PATHS, paths)
                .putExtra(EXTRA_THEME, themeStyleId);
        activity.startActivity(intent);
    }

    /** The pictures chosen in PictureSelectorActivity; empty when there is no result. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null && data.getSerializableExtra(EXTRA_RESULT) != null) {
            return (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT);
        }
        return new ArrayList<>();
    }
}
