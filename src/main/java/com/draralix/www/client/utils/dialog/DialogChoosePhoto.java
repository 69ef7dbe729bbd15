/*
 * Asks whether to take a photo or pick one from the gallery and calls the matching abstract
 * method; the dialog is built once in the constructor and each show() reopens it.
 */
package com.draralix.www.client.utils.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

/**
 * 选择照片来源：拍照或相册
 */
public abstract class DialogChoosePhoto {

    private final AlertDialog dialog;

    public DialogChoosePhoto(Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, (d, which) -> {
                    // Index 0 is the camera row; any other index means the gallery.
                    if (which == 0) {
                        btnPickByCamera();
                    } else {
                        btnPickByGallery();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public abstract void btnPickByCamera();

    public abstract void btnPickByGallery();

    public void show() {
        dialog.show();
    }
}
