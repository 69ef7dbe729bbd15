/*
 * A lock-screen mode callback that does nothing, passed to the player view.
 */
package com.draralix.www.client.ui.video

import com.aliyun.vodplayerview.listener.LockPortraitListener

object  NoopLockPortraitListener : LockPortraitListener {
    override fun onLockScreenMode(lockscreen: Int) {}
}
