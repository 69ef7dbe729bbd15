package com.cretin.tools.scancode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for cretin ScanCode CaptureActivity: there is no camera, so the user types the "scanned" text and
 * confirms; it is returned as extra "extra_string" with RESULT_OK. Back cancels.
 */
public class CaptureActivity extends Activity {

    public static final String EXTRA_STRING = "extra_string";
    private static final int REQUEST_CODE = 0;

    /** Starts the scanner for the fragment's onActivityResult, request code 0. */
    public static void launch(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), CaptureActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(this);
        input.setHint("扫描内容");
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliver(input.getText().toString());
            }
        });
        root.addView(input);
        root.addView(confirm);
        setContentView(root);
    }

    private void deliver(String text) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_STRING, text));
        finish();
    }
}
