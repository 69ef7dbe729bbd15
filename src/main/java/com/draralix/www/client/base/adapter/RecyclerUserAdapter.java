/*
 * Binds collected-user records to list rows, showing the avatar, name, gender with age, and
 * signature from the record's user bean.
 */
package com.draralix.www.client.base.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draralix.www.client.R;
import com.draralix.www.client.model.response.CollectionModel;
import com.draralix.www.client.view.AvatarView;

import java.util.List;

public class RecyclerUserAdapter extends BaseQuickAdapter<CollectionModel, BaseViewHolder> {
    private Context context;
    public RecyclerUserAdapter(List<CollectionModel> data, Context context) {
        super(R.layout.item_recyclerview_collection_user,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionModel item) {
        // Without a user bean, the avatar is hidden and the texts are cleared.
        CollectionModel.UserBean bs=item.getUser();
        if(bs!=null){
            helper.setVisible(R.id.iv_icon,true);
            // The view is cast to AvatarView so the avatar value can be passed to its own
            // setAvatar.
            AvatarView iv_type=((AvatarView) helper.getView(R.id.iv_icon));
            iv_type.setAvatar(bs.getAvatar());
            helper.setText(R.id.tv_user_name,bs.getName());
            // Gender text and age are joined by a space and followed by 岁, e.g. age 20 gives the
            // gender text, a space, then "20岁".
            helper.setText(R.id.tv_age,bs.getGenderText()+" "+ bs.getAge()+"岁");
            // An empty signature falls back to a fixed placeholder after the 签名： prefix.
            helper.setText(R.id.tv_sign,TextUtils.isEmpty(bs.getSignature())?
            "签名：还没有签名哦～":"签名："+bs.getSignature());
        }else{
            helper.setVisible(R.id.iv_icon,false);
            helper.setText(R.id.tv_user_name,"");
            helper.setText(R.id.tv_age,"");
            helper.setText(R.id.tv_sign,"");
        }

    }
}
