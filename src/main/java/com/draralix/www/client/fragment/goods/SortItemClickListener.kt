/*
 * Opens GoodsSpuActivity when an entry is tapped, passing that entry's sortName as "title" and its
 * sortId as "sortId" in a Bundle. The tapped position indexes the list given at construction.
 */
package com.draralix.www.client.fragment.goods

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.model.response.HomeSortModel
import com.draralix.www.client.ui.home.GoodsSpuActivity

class SortItemClickListener(var list: List<HomeSortModel.SonsBeanX?>?) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
        val bundle = Bundle()
        // Position i must follow the list's order; a null list or null entry puts null strings in
        // the bundle.
        bundle.putString("title", list?.get(i)?.sortName)
        bundle.putString("sortId", list?.get(i)?.sortId)
        BaseActivity.mActivity.startActivity(GoodsSpuActivity::class.java, bundle)
    }
}
