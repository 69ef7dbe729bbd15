/*
 * Hosts a CartFragment in the R.id.right container, reusing one already attached there instead of
 * adding a second, and then asks it to show its back control after a short delay; start() launches
 * the screen.
 */
package com.draralix.www.client.ui.order

import android.content.Context
import android.content.Intent
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.view.View

import com.draralix.www.client.R
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivityCarBinding
import com.draralix.www.client.fragment.cart.CartFragment

class CarActivity:BaseActivity<ActivityCarBinding>() {
    override fun getContentViewId(): Int =R.layout.activity_car

    override fun initView(view: View?) {
        hidTitleView()
        showContentView()
        fragmentManager=supportFragmentManager
        fragmentTransaction=fragmentManager?.beginTransaction()
        // The as? cast gives null both when the container is empty and when it holds some other
        // fragment type, and either way a new CartFragment is added.
        rightFragment=fragmentManager?.findFragmentById(R.id.right) as? CartFragment
        if(rightFragment==null){
            rightFragment=CartFragment()

            fragmentTransaction?.add(R.id.right,rightFragment!!)
        }

        fragmentTransaction?.commit()

        // commit() is asynchronous, so showBackTv is deferred 300 ms through the container view's
        // message queue instead of being called right away.
        mBinding.right.postDelayed(object :Runnable{
            override fun run() {
                rightFragment?.showBackTv()
            }
        },300)
    }

    // Renamed getter avoids clashing with Activity.getFragmentManager()
    @get:JvmName("getFragmentManager_2")
    var fragmentManager:FragmentManager?=null
    var fragmentTransaction:FragmentTransaction?=null
    var rightFragment:CartFragment?=null

    override fun refreshPageData() {
    }




    override fun initData() {
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context,CarActivity::class.java))
        }
    }
}
