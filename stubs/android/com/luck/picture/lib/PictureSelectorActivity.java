package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for PictureSelector 2.x's picker screen: lists the picture files under the app's and the public
 * Pictures folders (Environment.DIRECTORY_PICTURES), lets the user tick up to the maximum and returns them with
 * RESULT_OK, read back by PictureSelector.obtainMultipleResult.
 */
public class PictureSelectorActivity extends Activity {

    static final String EXTRA_MAX = "picture_selector_max";
    static final String EXTRA_MIN = "picture_selector_min";
    static final String EXTRA_COMPRESS = "picture_selector_compress";
    static final String EXTRA_GIF = "picture_selector_gif";

    private final List<File> pictures = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(PictureSelector.EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        final int max = getIntent().getIntExtra(EXTRA_MAX, 9);
        final int min = getIntent().getIntExtra(EXTRA_MIN, 0);
        final boolean compress = getIntent().getBooleanExtra(EXTRA_COMPRESS, false);
        boolean gif = getIntent().getBooleanExtra(EXTRA_GIF, false);

        // PictureSelector's real picker queries Android's MediaStore for all the device's images.
        // This stub only walks these two Pictures folders and their subfolders, and keeps files by
        // their name's extension.
        collect(getExternalFilesDir(Environment.DIRECTORY_PICTURES), gif);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), gif);
        List<String> names = new ArrayList<>();
        for (File file : pictures) names.add(file.getName());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listView.isItemChecked(position) && listView.getCheckedItemCount() > max) {
                    if (max == 1) {
                        listView.clearChoices();
                        listView.setItemChecked(position, true);
                    } else {
                        listView.setItemChecked(position, false);
                        Toast.makeText(PictureSelectorActivity.this, "最多选择" + max + "张", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        listView.setEmptyView(empty);
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<LocalMedia> result = new ArrayList<>();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < pictures.size(); i++) {
                    if (!checked.get(i)) continue;
                    // Only the path is set here, plus the compressed path when compress is on. The
                    // real picker also fills in each item's media type, size and duration from
                    // MediaStore.
                    LocalMedia media = new LocalMedia();
                    media.setPath(pictures.get(i).getAbsolutePath());
                    if (compress) media.setCompressPath(media.getPath());
                    result.add(media);
                }
                if (result.isEmpty() || result.size() < min) {
                    Toast.makeText(PictureSelectorActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, result));
                finish();
            }
        });
        root.addView(empty, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(confirm, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void collect(File dir, boolean gif) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        List<File> sorted = new ArrayList<>();
        Collections.addAll(sorted, files);
        Collections.sort(sorted);
        for (File file : sorted) {
            if (file.isDirectory()) {
                collect(file, gif);
                continue;
            }
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")
                    || name.endsWith(".bmp") || (gif && name.endsWith(".gif"))) {
                if (!pictures.contains(file)) pictures.add(file);
            }
        }
    }
}
