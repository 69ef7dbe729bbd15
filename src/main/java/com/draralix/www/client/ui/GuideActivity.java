/*
 * Shows the guide screen, records at once in Hawk that IS_FIRST_START_IN is false, and opens
 * MainActivity and then finishes itself when the go button is tapped.
 */
package com.draralix.www.client.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.orhanobut.hawk.Hawk;
import com.draralix.www.client.R;
import com.draralix.www.client.base.ParentActivity;

public class GuideActivity extends ParentActivity {

    Button btnGo;

    @Override
    public void showContentView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    protected void initView(View view) {
        setContentView(R.layout.activity_guide);
        initData();
    }

    public void initData() {
        // The flag is written when the screen is built, not when the button is tapped.
        Hawk.put("IS_FIRST_START_IN", false);
        btnGo = findViewById(R.id.btn_go);
        btnGo.setOnClickListener(v -> {
            startActivity(new Intent(GuideActivity.this, MainActivity.class));
            // Finishing removes the guide from the back stack, so back from MainActivity does not
            // return here.
            GuideActivity.this.finish();
        });
    }
}
