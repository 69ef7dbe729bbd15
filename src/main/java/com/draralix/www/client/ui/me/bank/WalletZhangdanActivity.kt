/*
 * Shows a paged list of wallet transactions from apiService.getWalletList, 15 per page, in a
 * RecyclerView with pull-to-refresh. initData builds the adapter before the first load. Both
 * refresh and scrolling to the end call getData, which requests currentPage; a successful response
 * moves currentPage on by one. Every fetched row goes into one shared list that the adapter was
 * given when it was built, so new data is shown by changing that list and calling
 * notifyDataSetChanged, not by making a new adapter. The adapter turns the money and amount digit
 * strings into text with two decimals.
 */
package com.draralix.www.client.ui.me.bank

import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.model.ResultListModel
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.LayoutRecyclerviewWithRefreshBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.model.response.WalletListModel

class WalletZhangdanActivity : BaseActivity<LayoutRecyclerviewWithRefreshBinding>(){


    /**
     * Null until initAdapter runs. The callbacks use safe calls, so a response that arrives with
     * no adapter skips the list and load-more updates.
     */
    private var adapter: RecyclerViewAdapter? = null
    /**
     * This is the next page to request and starts at 1. It only moves on after a successful
     * response, so after an error or failure the next load-more asks for the same page again.
     */
    private var currentPage = 1
    /**
     * convert writes this for each row it binds and reads it back at once. It holds the last
     * formatted amount, not a value for each row.
     */
    private var account=""
    private var list: MutableList<WalletListModel> = ArrayList()

    private fun firstLoadData() {
        currentPage = 1
        getData()
    }

    fun getData() {

        doNetWork(apiService.getWalletList(currentPage,15,""), object : HttpListener<ResultListModel<WalletListModel>>() {
            override fun onData(resultListModel: ResultListModel<WalletListModel>) {

                // On refresh the old rows stay on screen until the first page arrives. They are
                // then replaced here instead of being added to.
                if (resultListModel.isFirstPage) {

                    list.clear()

                }
                list.addAll(resultListModel.list)
                adapter?.notifyDataSetChanged()

                // loadMoreEnd stops further load-more requests. loadMoreComplete lets the next
                // scroll to the end call getData again.
                if (resultListModel.isLastPage) {
                    adapter?.loadMoreEnd()

                } else {
                    adapter?.loadMoreComplete()
                }
                currentPage++
                mBinding.swipeRefresh.isRefreshing = false
            }

            // Both failure paths stop the spinner and mark load-more as failed. They leave
            // currentPage and list unchanged.
            override fun onError(e: Throwable) {
                super.onError(e)
                adapter?.loadMoreFail()
                mBinding.swipeRefresh.isRefreshing = false
            }

            override fun onFail(walletListModelResultListModel: ResultListModel<WalletListModel>) {
                super.onFail(walletListModelResultListModel)
                adapter?.loadMoreFail()
                mBinding.swipeRefresh.isRefreshing = false
            }
        }
        )

    }

    override fun getContentViewId(): Int {
        return R.layout.layout_recyclerview_with_refresh
    }

    override fun initData() {
        initAdapter()
        firstLoadData()
    }

    override fun refreshPageData() {
        firstLoadData()
    }

    override fun initView(view: View?) {
        setMainTitle("账单")

    }

    private fun initAdapter() {
        adapter = RecyclerViewAdapter(list)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        adapter?.setEnableLoadMore(true)
        // Passing the RecyclerView ties load-more to its scrolling. Each trigger fetches whatever
        // page currentPage holds at that moment.
        adapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { getData() }, mBinding.recyclerView)

        adapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->

        }
    }

    inner class RecyclerViewAdapter(data: List<WalletListModel>?) :
            BaseQuickAdapter<WalletListModel, BaseViewHolder>(R.layout.item_recyclerview_wallet_zhangdan, data) {
        override fun convert(helper: BaseViewHolder, item: WalletListModel) {
            // insert a decimal point before the last two digits
            val money = item.money.padStart(3,'0').let { it.substring(0,it.length-2)+"."+it.substring(it.length-2) }
            helper.setText(R.id.tv_typeText, item.typeText)
                    .setText(R.id.tv_time, item.createTime)
                    .setText(R.id.tv_tips, "钱包：$money")

            // An amount of two characters or fewer shows as cents, so "50" shows "0.50"; "250" shows "2.50".
            account=if(item.amount.length>2){
                item.amount.substring(0,item.amount.length-2)+"."+item.amount.substring(item.amount.length-2)

            }else{
                "0."+item.amount.padStart(2,'0')
            }

            // Only a method of exactly "1" is shown with a plus sign. Any other value, including
            // an empty one, gets a minus sign.
            if ("1"==item.method) {

                helper.setText(R.id.tv_amount, "￥ +$account")


            } else {
                helper.setText(R.id.tv_amount, "￥ -$account")
            }

        }
    }

}
