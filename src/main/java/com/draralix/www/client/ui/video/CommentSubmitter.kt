/*
 * Sends a comment once login is confirmed, as a reply when id holds a comment id, and then clears
 * the reply target.
 */
package com.draralix.www.client.ui.video

class CommentSubmitter(private val activity: VideoListActivity,private val loader: CommentLoader) : (String, String) -> Unit {
    override fun invoke(content: String, id: String) {
        if (activity.doItAfterlogin()) {
            activity.doNetWorkNoErrView(activity.apiService.videoComment(
                    activity.vid, content,  id), CommentPostListener(activity, loader))
        }
        // This reset runs even when login fails, so the next send is a top-level comment unless a
        // reply is chosen again.
        activity.id = ""
    }
}
