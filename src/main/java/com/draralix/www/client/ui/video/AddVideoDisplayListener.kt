/*
 * Receives the response of the view-record request and ignores it, leaving the screen unchanged.
 */
package com.draralix.www.client.ui.video

import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.di.HttpListener

class AddVideoDisplayListener : HttpListener<ResultModel<Any?>>() {
    override fun onData(t: ResultModel<Any?>?) {
    }
}
