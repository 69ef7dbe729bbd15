/*
 * Makes a vertical RecyclerView page like a pager. A PagerSnapHelper snaps each scroll to one
 * item. The manager listens to child attach and detach events and to scroll state, and reports
 * them to an OnViewPagerListener. The last vertical scroll delta is stored in diffY, and the
 * detach handler reads it to tell the scroll direction.
 */
package com.draralix.www.client.utils.video

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.View

class CustomViewPagerLayoutManager : LinearLayoutManager ,RecyclerView.OnChildAttachStateChangeListener{
    /**
     * Only the three-argument constructor creates this helper. onAttachedToWindow and
     * onScrollStateChanged dereference it with !!, so they need it to be set.
     */
    var pagerSpaner: PagerSnapHelper? =null
    constructor(context: Context) : super(context)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout){
      pagerSpaner = PagerSnapHelper()
    }

    override fun onAttachedToWindow(view: RecyclerView) {
         super.onAttachedToWindow(view)
          view.addOnChildAttachStateChangeListener(this)
        pagerSpaner!!.attachToRecyclerView(view)
    }

    override fun onChildViewAttachedToWindow(view: View) {
       val position = getPosition(view)
        // The listener is told setup is complete whenever the item at position 0 attaches, which
        // can happen more than once.
        if (position ==0){
            viewPagerListener?.onInitComplete()
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        val position = getPosition(view)
        // A positive dy from the last scroll step reports true with the detached position. A zero
        // or negative dy reports false.
        if (diffY>0){
          viewPagerListener?.onPageRelease(true,position)
        }else{
            viewPagerListener?.onPageRelease(false,position)
        }
    }

    override fun onScrollStateChanged(state: Int) {
        // State 0 is the idle state, so the page is reported only after the snap settles. The
        // second argument is true when the snapped item is the last one.
        if (state == 0){
          val view =  pagerSpaner!!.findSnapView(this)
             val positon= getPosition(view!!)
                viewPagerListener?.onPageSelected(positon,positon == itemCount-1)
        }
        super.onScrollStateChanged(state)
    }
    var viewPagerListener:OnViewPagerListener? = null
    fun setOnViewPagerListener(listener: OnViewPagerListener){
        viewPagerListener =listener
    }
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
      // Only vertical scrolls pass through here. In a horizontal layout diffY stays 0, and every
      // release reports false.
      diffY =dy
    return  super.scrollVerticallyBy(dy, recycler, state)
    }
    var diffY = 0
}
