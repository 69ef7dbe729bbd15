/*
 * Shows the signed-in user's profile and lets each field be edited one at a time: the avatar
 * through a gallery pick and upload, nickname, signature and ID number through a shared text
 * dialog, gender through a pop-up list, and age through a picker. Every edit goes through update,
 * which sends one changed value with the other fields as empty strings, then reloads the user from
 * UserManager and redraws through setUserData. The age field is shared state: setUserData
 * refreshes it and the age picker reads it to preselect the current value.
 */
package com.draralix.www.client.ui.me.setting;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.base.ParentActivity;
import com.draralix.www.client.databinding.ActivityPersonalDataBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.cache.UserManager;
import com.draralix.www.client.ui.me.setting.address.AddressListActivity;
import com.draralix.www.client.utils.PicSelectUtils;
import com.draralix.www.client.utils.PopUtils;
import com.draralix.www.client.utils.alibaba.AliyunUtils;
import com.draralix.www.client.utils.alibaba.OnFileUploadListener;
import com.draralix.www.client.utils.dialog.CommDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalDataActivity extends BaseActivity<ActivityPersonalDataBinding> {

    /**
     * Holds the last age string drawn by setUserData and gives the age picker its initial
     * selection, so it has to stay in step with what is on screen.
     */
    private String age;

    @Override
    protected void initView(View view) {
        showContentView();
        setMainTitle("个人资料");
        setUserData(UserManager.getUser());
    }


    /**
     * Fills every profile row from a User. It is called at start-up with the cached user and again
     * after each successful update with the freshly loaded one.
     */
    private void setUserData(UserManager.User user) {
        mBinding.ivAvatar.setAvatar(user.getAvatar());
        mBinding.tvNickname.setText(user.getName());
        mBinding.tvIdcard.setText(user.getIdNum());
        age = user.getAge();
        mBinding.tvAge.setText(age);
        mBinding.tvSign.setText(user.getSignature());
        // Gender is stored as a code: "1" shows 男 and "2" shows 女, while any other value leaves
        // the text view as it was.
        if ("1".equals(user.getGender())) {
            mBinding.tvSex.setText("男");
        } else if ("2".equals(user.getGender())) {
            mBinding.tvSex.setText("女");
        }
        Glide.with(this).load(user.getAvatar())
                .into(mBinding.ivAvatar);
    }

    @Override
    protected void initEvent() {
        mBinding.llAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddPicClick();
            }
        });

        // One list is reused by the gender pop-up; it is cleared and refilled on each tap so
        // repeated taps do not pile up duplicate entries.
        List<String> strings = new ArrayList<>();

        mBinding.rlNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title passed here also selects the length filter and the validation inside
                // dialogEditText, so it must match the strings checked there exactly.
                dialogEditText("修改昵称", "限4~16个字符");
            }
        });

        mBinding.rlSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogEditText("个性签名", "限20位以内有效字符");
            }
        });

        mBinding.rlSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strings.clear();
                strings.add("男");
                strings.add("女");
                PopUtils.showPopWindow(PersonalDataActivity.this, "修改性别", strings, new PopUtils.OnItemClickListener() {
                    @Override
                    public void onItemClick(String item, int position) {
                        // Sends the same code that setUserData maps back to a label, so the change
                        // round-trips: picking 女 posts "2" and then shows 女 after the reload.
                        if ("男".equals(item)) {
                            update(
                                    "",
                                    "",
                                    "1",
                                    "",
                                    "",
                                    "");
                        } else if ("女".equals(item)) {
                            update(
                                    "",
                                    "",
                                    "2",
                                    "",
                                    "",
                                    "");
                        }
                    }
                });


            }
        });
        mBinding.rlIdcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogEditText("身份证号", "限18位有效身份证号");
            }
        });

        mBinding.tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(AddressListActivity.class);
            }
        });

        // Holds ages "1" through "100", built once in initEvent; an age's index is the age minus
        // one, so "25" sits at index 24.
        List<String> mOptionsItems = new ArrayList<>();

        for (int i = 1; i < 101; i++) {
            mOptionsItems.add(i + "");
        }
        mBinding.rlAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each tap so that its preselection follows the current
                // age: with age "25", lastIndexOf returns 24 and that row is selected.
                OptionsPickerView pickerView = new OptionsPickerBuilder(PersonalDataActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(
                            int options1, int option2, int options3, View v) {
                        update(
                                "",
                                "",
                                "",
                                mOptionsItems.get(options1),
                                "",
                                "");
                    }
                }).setSelectOptions(mOptionsItems.lastIndexOf(age)).build();
                pickerView.setPicker(mOptionsItems);
                pickerView.show();

            }
        });
    }


    /**
     * Shows one shared edit dialog for nickname, signature or ID number. The title string is the
     * key that picks both the input length cap and the check run on confirm; a title matching none
     * of the three gets no filter and sends nothing.
     */
    private void dialogEditText(String title, String hint) {
        CommDialogUtils.showCommDialog(this, R.layout.dialog_edittext,
                (CommDialogUtils.ViewLoadSurfListener<CommDialogUtils.CommDialog>) (view, dialog) -> {

                    // Back presses and outside touches cannot close it, so the only exits are the
                    // left button or a confirm that passes validation.
                    dialog.setCancelable(false);

                    ((TextView) view.findViewById(R.id.tv_title)).setText(title);
                    EditText etContent = view.findViewById(R.id.et_content);
                    etContent.setHint(hint);

                    if ("修改昵称".equals(title)) {
                        // The filters cap what can be typed, but the confirm handler still checks
                        // lengths itself: a 3-character nickname gets past the filter and is
                        // rejected there.
                        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                    } else if ("个性签名".equals(title)) {
                        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    } else if ("身份证号".equals(title)) {
                        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                    }


                    view.findViewById(R.id.tv_left).setOnClickListener(view1 -> dialog.dismiss());
                    view.findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if ("修改昵称".equals(title)) {
                                // Accepts 4 to 16 characters inclusive. For example, "abc" (3)
                                // shows the length toast and leaves the dialog open, while "abcd"
                                // (4) is sent.
                                if (getText(etContent).length() <= 16 && getText(etContent).length() >= 4) {
                                    update(
                                            "",
                                            getText(etContent),
                                            "",
                                            "",
                                            "",
                                            "");
                                    // The dialog closes as soon as the request is issued, and the
                                    // rows change later, once the reload in update completes.
                                    dialog.dismiss();
                                } else {
                                    toastHelper.show("昵称长度为4~16");
                                }
                            } else if ("个性签名".equals(title)) {
                                // The signature only has to be non-empty here; its 20-character
                                // bound comes from the input filter.
                                if (TextUtils.isEmpty(getText(etContent))) {
                                    toastHelper.show("限20位以内有效字符");
                                } else {
                                    update(
                                            "",
                                            "",
                                            "",
                                            "",
                                            "",
                                            getText(etContent));
                                    dialog.dismiss();
                                }
                            } else if ("身份证号".equals(title)) {
                                // Only the length is checked, so any 18 characters are accepted,
                                // and anything else keeps the dialog open with a toast.
                                if (getText(etContent).length() != 18) {
                                    toastHelper.show("请输入18位有效的身份证");
                                } else {
                                    update(
                                            "",
                                            "",
                                            "",
                                            "",
                                            getText(etContent),
                                            "");
                                    dialog.dismiss();
                                }
                            }


                        }
                    });
                }
        ).show();

    }


    /**
     * The parameter order is avatar, name, gender, age, idNum, signature. Every caller fills only
     * the slot it is changing and passes empty strings elsewhere, so the argument position alone
     * decides which field the request carries.
     */
    private void update(String avatar, String name, String gender, String age, String idNum, String signature) {
        doNetWork(apiService
                        .update(
                                avatar,
                                name,
                                gender,
                                age,
                                idNum,
                                signature),
                new HttpListener<ResultModel>() {
                    @Override
                    public void onData(ResultModel data) {
                        // A non-empty avatar marks the call as coming from the upload path, which
                        // gets the upload wording; every other edit gets the generic success
                        // message.
                        if (!TextUtils.isEmpty(avatar)) {
                            toastHelper.show("上传成功");
                        } else {
                            toastHelper.show("修改成功");
                        }

                        // Reloading instead of patching the rows makes the screen show what
                        // UserManager.loadData returns, and it also refreshes the age field used
                        // by the picker. A failed reload leaves the old values showing.
                        UserManager.loadData(new UserManager.LoadUserInfoListener() {
                            @Override
                            public void loadDataSuccess(UserManager.User user) {
                                setUserData(user);
                            }

                            @Override
                            public void loadDataFail() {

                            }
                        });
                    }
                });
    };


    private void onAddPicClick() {
        PicSelectUtils.openGallery(this, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored: only RESULT_OK results continue, and only under request
        // code 188.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    String compressPath = selectList.get(0).getCompressPath();
                    // The compressed file is uploaded first, and the profile is changed only after
                    // the upload reports success. A failed upload therefore leaves the avatar
                    // untouched and shows no message.
                    AliyunUtils.getInstance().uploadFile(compressPath, new OnFileUploadListener() {
                        @Override
                        public void uploadSuccess(String objectKey, String fileUrl, int type, int total) {
                            // The returned object key is appended to a fixed base URL, and the
                            // result is sent as the new avatar value.
                            update("https://assets.example/" + objectKey,
                                    "",
                                    "",
                                    "",
                                    "",
                                    "");
                        }

                        @Override
                        public void uploadFail() {

                        }
                    });
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void refreshPageData() {

    }
}
