/*
 * Shows the attention list by placing AttentionFragment.newInstance(0) in fragment_container under
 * a fixed title, and start launches the screen from any Context.
 */
package com.draralix.www.client.ui.me

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.view.View

import com.draralix.www.client.R
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivityAttentionSimpleBinding
import com.draralix.www.client.fragment.me.AttentionFragment

class AttentionSimpleActivity : BaseActivity<ActivityAttentionSimpleBinding>() {

    override fun getContentViewId(): Int {
        return R.layout.activity_attention_simple
    }

    override fun initData() {
    }

    override fun initView(view: View?) {
        setMainTitle("关注列表")
        showContentView()
        // After recreation the FragmentManager restores the earlier fragment, so adding one only
        // when the container is empty avoids a second copy.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            var attentionFragment = AttentionFragment.newInstance(0)
            addFragment(attentionFragment)
        }
    }

    private fun addFragment(fragment:Fragment){
        // commit is asynchronous, so the fragment attaches after this call returns.
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
    }

    override fun refreshPageData() {
    }


    companion object {
        /**
         * No extras are passed, so the screen always opens the same list.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AttentionSimpleActivity::class.java))
        }
    }
}
