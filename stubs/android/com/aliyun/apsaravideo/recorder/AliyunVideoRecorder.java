package com.aliyun.apsaravideo.recorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the Aliyun short-video recorder screen: there is no camera, so it creates an empty .mp4 in the
 * app's cache dir and returns at once, to the Activity or support Fragment that started it, with RESULT_OK,
 * extras result_type 4002 (recorded), output_path (the file) and duration 0; RESULT_CANCELED if the file
 * cannot be made.
 */
public class AliyunVideoRecorder extends Activity {

    public static final int RESULT_TYPE_RECORD = 4002;

    public static void startRecordForResult(Activity activity, int requestCode, AliyunSnapVideoParam param) {
        activity.startActivityForResult(new Intent(activity, AliyunVideoRecorder.class), requestCode);
    }

    /** The same, started from a support Fragment, which then gets the result. */
    public static void startRecordForResult(Fragment fragment, int requestCode, AliyunSnapVideoParam param) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), AliyunVideoRecorder.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File video = new File(getCacheDir(), "record_" + System.currentTimeMillis() + ".mp4");
        try {
            if (video.exists() || video.createNewFile()) {
                setResult(RESULT_OK, new Intent()
                        .putExtra("result_type", RESULT_TYPE_RECORD)
                        .putExtra("output_path", video.getAbsolutePath())
                        .putExtra("duration", 0L));
            }
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
