/*
 * Binds a grid of picked image paths together with one sentinel entry, AddPicFlag, which is drawn
 * as the add-picture tile. The adapter mutates the list it was given directly, so deletions and
 * the re-added sentinel show up in the adapter's data. Tapping the add tile offers camera or
 * gallery. Tapping a picture previews all real paths, and the delete icon removes one path and
 * refreshes the whole list.
 */
package com.draralix.www.client.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.draralix.www.client.R;
import com.draralix.www.client.utils.PicSelectUtils;
import com.draralix.www.client.utils.dialog.DialogChoosePhoto;

import java.util.ArrayList;
import java.util.List;

public class UploadPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<LocalMedia> localMediaList;
    private Activity activity;
    private List<String> picList;

    /**
     * A list entry equal to this string is drawn as the add tile instead of an image.
     */
    public final static String AddPicFlag = "addPicFlag";

    public UploadPicAdapter(List<String> data, Activity activity) {
        super(R.layout.item_recycleview_upload_pic, data);
        this.activity = activity;
        // This is the same list object passed to super, so changing it here changes what the
        // adapter displays.
        this.picList = data;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView subscribe_pic = holder.getView(R.id.subscribe_pic);
        ImageView iv_delete = holder.getView(R.id.iv_delete);
        LinearLayout ll_default_add = holder.getView(R.id.ll_default_add);
        if (AddPicFlag.equals(item)) {
            ll_default_add.setVisibility(View.VISIBLE);
            subscribe_pic.setVisibility(View.GONE);
            iv_delete.setVisibility(View.GONE);
        } else {
            Glide.with(subscribe_pic).load("file://" + item).into(subscribe_pic);
            subscribe_pic.setVisibility(View.VISIBLE);
            iv_delete.setVisibility(View.VISIBLE);
            ll_default_add.setVisibility(View.GONE);
        }

        // Listeners are set on every bind because recycled holders would otherwise keep closures
        // over an earlier item.
        ll_default_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择照片
                new DialogChoosePhoto(activity) {
                    @Override
                    public void btnPickByCamera() {
                        PicSelectUtils.openCamera(activity);
                    }

                    @Override
                    public void btnPickByGallery() {
                        PicSelectUtils.openGallery(activity, 1);
                    }
                }.show();
            }
        });

        subscribe_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview list is rebuilt from picList on each tap, so it reflects deletions
                // made since the last preview.
                if(localMediaList==null){
                    localMediaList=new ArrayList<>();
                }
                localMediaList.clear();
                for (int i=0;i<picList.size();i++){
                    if(!AddPicFlag.equals(picList.get(i))){
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(picList.get(i));
                        localMediaList.add(localMedia);
                    }
                }
                // The adapter position counts the sentinel. It indexes localMediaList correctly
                // only while the sentinel comes after every picture, which delete preserves by
                // appending the sentinel at the end.
                PictureSelector.create(activity)
                        .themeStyle(R.style.picture_default_style)
                                        .openExternalPreview(holder.getAdapterPosition(), localMediaList);
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove(Object) drops only the first equal path, so one of two duplicate paths
                // remains.
                picList.remove(item);
                // The contains check keeps at most one sentinel and restores the add tile once a
                // picture is removed.
                if(!picList.contains(AddPicFlag)) {
                    picList.add(AddPicFlag);
                }

                // 更新数据源
                notifyDataSetChanged();
            }
        });
    }
}
