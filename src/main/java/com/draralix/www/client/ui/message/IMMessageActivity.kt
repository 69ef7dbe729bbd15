/*
 * A one-to-one chat screen built on ChatKit that loads a session's messages, sends text, goods and
 * image messages, and polls for new ones. initData reads the intent extras, builds the image
 * loader and adapter, and then either posts a goods message or loads page 1. Loading page 1 starts
 * a 5-second poller that rebuilds the whole list whenever the derived message total changes.
 * TOTAL_MESSAGES_COUNT, loadedPage and lastLoadedDate are shared by the page loader, the poller
 * and the send callbacks. Which extras were passed decides the title, the input visibility and
 * whether a goods message goes first.
 */
package com.draralix.www.client.ui.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.draralix.www.client.R
import com.draralix.www.client.app.data.api.HttpManager
import com.draralix.www.client.app.data.api.model.ResultModel
import com.draralix.www.client.base.BaseActivity
import com.draralix.www.client.databinding.ActivityImmessageBinding
import com.draralix.www.client.di.HttpListener
import com.draralix.www.client.interfaces.OnTitleAreaCliclkListener
import com.draralix.www.client.model.cache.UserManager
import com.draralix.www.client.model.im.IMGoodsModel
import com.draralix.www.client.model.im.Message
import com.draralix.www.client.model.im.User
import com.draralix.www.client.model.response.MessageListModel
import com.draralix.www.client.ui.good.GoodsDetailsActivity
import com.draralix.www.client.ui.home.ShopGoodsActivity
import com.draralix.www.client.utils.PicSelectUtils
import com.draralix.www.client.utils.RxUtils
import com.draralix.www.client.utils.ToastHelper
import com.draralix.www.client.utils.UUIDUtils
import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.messages.MessageInput
import com.stfalcon.chatkit.messages.MessagesList
import com.stfalcon.chatkit.messages.MessagesListAdapter
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Acts as the ChatKit input, typing, attachment, selection and load-more listener for its own list
 * and input, so the adapter and input call back into this activity.
 */
class IMMessageActivity    :
    BaseActivity<ActivityImmessageBinding>(),  MessagesListAdapter.SelectionListener ,  MessagesListAdapter.OnLoadMoreListener,
    MessageInput.InputListener,
    MessageInput.AttachmentsListener,
    MessageInput.TypingListener {

    override fun onSelectionChanged(count: Int) {
    }
    /**
     * Created in initData and used to parse the JSON content of "goods" messages in both the page
     * loader and the poller.
     */
    private var gson: Gson? = null
    /**
     * When true the screen is read-only: the input is hidden and the report and shop actions are
     * not set up.
     */
    private var isSys: Boolean = false
    override fun getContentViewId(): Int {
        return R.layout.activity_immessage
    }

    override fun initView(view: View?) {
        showContentView()
    }

    override fun isNeedTitleViewPaddingTop(): Boolean {
        return false
    }

    override fun needStatusBarInit(): Boolean {
        return false
    }

    /**
     * Read once when the activity object is built; the adapter compares message authors against
     * this id to tell outgoing from incoming messages, and local echoes of sent messages use it as
     * their author id.
     */
    protected val senderId: String=UserManager.getUserId()
    protected var imageLoader: ImageLoader? = null
    protected var messagesAdapter: MessagesListAdapter<Message>?=null

    private var messagesList: MessagesList? = null
    override fun initData() {
        gson=Gson()
        // sessionId, aimId and title come from either startChat overload; spuId falls back to ""
        // so the later emptiness check works when the extra is absent.
        sessionId = intent.getStringExtra("sessionId")
        aimId = intent.getStringExtra("aimId")
        title=  intent.getStringExtra("title")
        spuId= intent.getStringExtra("spuId") ?:""
        isSys= intent.getBooleanExtra("isSys",false)
        // Normal chats get the peer title, a right-hand action that opens the shop and a hint
        // action that opens the report picker.
        if(!isSys){
            mainTitle =title
            mainTitleRightContent="进店"
            mainTitleRightHintContent="举报"
            rightHintTv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    showJubao()
                }
            })
        }else{
            mainTitle ="系统消息"
            // System sessions cannot be replied to, so the message input is removed from the
            // layout.
            mBinding.input.visibility=View.GONE
        }


        // Pads the title bar down by the status bar height, since isNeedTitleViewPaddingTop and
        // needStatusBarInit both return false.
        llMainTitle.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        // Only the tv_right click is handled, opening ShopGoodsActivity with aimId passed as
        // shopId; other title views do nothing here.
        setOnTitleAreaCliclkListener(object :
            OnTitleAreaCliclkListener {
            override fun onTitleAreaClickListener(v: View?) {
                when (v?.id) {
                    R.id.tv_right -> {
                        val bundle = Bundle()
                        bundle.putString("shopId", aimId)
                        startActivity(
                            ShopGoodsActivity::class.java,
                            bundle
                        )
                    }
                }

            }


        });


        // Must be assigned before initAdapter runs, because the adapter receives this loader in
        // its constructor and would otherwise hold null.
        imageLoader = object : ImageLoader {

            override fun loadImage(imageView: ImageView?, url: String?, payload: Any?) {
                imageView?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {

                        // A message carrying a non-empty spuId opens the goods details page
                        // instead of a preview; a null payload or an empty spuId falls through to
                        // the preview.
                        if (payload != null) {
                            val message = payload as Message
                            if (!TextUtils.isEmpty(message.spuId)) {
                                GoodsDetailsActivity.start(
                                    this@IMMessageActivity,
                                    message.spuId?.toInt() ?: 0
                                )
                                return
                            }
                        }
                        // Builds a one-item media list from the URL and opens the external preview
                        // at index 0.
                        val list: MutableList<LocalMedia> =
                            java.util.ArrayList<LocalMedia>()
                        val localMedia = LocalMedia()
                        localMedia.path = url
                        list.add(localMedia)
                        PictureSelector
                            .create(this@IMMessageActivity)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(0, list)
                    }
                })
                //这里是使用了 Glide 来加载图片
                Glide.with(this@IMMessageActivity).load(url)
                    .into(imageView!!)
            }
        }
        // The list reference is kept so initAdapter can attach the adapter to it.
        messagesList = mBinding!!.messagesList

        initAdapter()

        val input = mBinding.input

        // The activity handles submit, typing and attachment events itself.
        input.setInputListener(this)
        input.setTypingListener(this)
        input.setAttachmentsListener(this)
        // With a spuId, the goods message is sent first and its success callback loads the list;
        // otherwise the list loads right away. Either path reaches loadMessages(1) once, which
        // starts the poller.
        if (!TextUtils.isEmpty(spuId)) {
            sendGoodsMsg(spuId)
        } else {
            loadMessages()
        }
    }

    /**
     * Set from the intent in initData; sessionId and aimId go into every list, poll and send
     * request.
     */
    private var sessionId: String = ""
    private var aimId: String = ""
    private var title: String = ""
    private var spuId: String = ""

    companion object {
        /**
         * Opens a plain chat; isSys decides whether the screen is read-only. No spuId is passed,
         * so no goods message is sent.
         */
        fun startChat(context: Context, aimId: String, sessionId: String, title: String,isSys: Boolean) {
            val intent =
                Intent(context, IMMessageActivity::class.java)
            intent.putExtra("aimId", aimId)
            intent.putExtra("sessionId", sessionId)
            intent.putExtra("title", title)
            intent.putExtra("isSys", isSys)

            context.startActivity(intent)
        }

        /**
         * Opens a chat that first posts the goods identified by spuId; isSys is not passed, so it
         * reads as false.
         */
        fun startChat(
            context: Context,
            aimId: String,
            sessionId: String,
            title: String,
            spuId: String
        ) {
            val intent =
                Intent(context, IMMessageActivity::class.java)
            intent.putExtra("aimId", aimId)
            intent.putExtra("sessionId", sessionId)
            intent.putExtra("title", title)
            intent.putExtra("spuId", spuId)
            context.startActivity(intent)
        }
    }

    /**
     * Shows a one-column wheel picker built from the fixed list of report reasons; confirming any
     * option only shows a toast and sends no request.
     */
    fun showJubao() {
        val list = ArrayList<String>()
        list.add("色情低俗")
        list.add("政治敏感")
        list.add("违法犯罪")
        list.add("涉嫌欺诈")
        list.add("侮辱谩骂")
        list.add("造谣传谣")
        list.add("垃圾广告")
        list.add("诱导点赞、分享、关注")
        list.add("引人不适")
        list.add("盗用他人作品")
        list.add("其他")



        //条件选择器初始化
        val pvOptions = OptionsPickerBuilder(
            this,
            OnOptionsSelectListener { options1, options2, options3, v ->
                ToastHelper(
                    this@IMMessageActivity
                ).show("举报成功")
            }).setTitleText("举报视频")
            .setContentTextSize(20) //设置滚轮文字大小
            .setDividerColor(Color.GRAY)//设置分割线的颜色
            .setSelectOptions(0)//默认选中项
            .setBgColor(Color.WHITE)
            .setTitleBgColor(Color.parseColor("#f7f8f9")) //设置标题栏背景色色
            .setTitleColor(Color.BLACK)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK)
            .setOutSideColor(0x00000000)
            .setOutSideCancelable(false)//点击外部dismiss default true
            .setOptionsSelectChangeListener(object : OnOptionsSelectChangeListener {
                override fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int) {
                    val tx = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3
                }
            }).build<Any>()
        // The list is given as the only level, so only options1 carries the chosen index.
        pvOptions.setPicker(list)
        pvOptions.show()
    }

    /**
     * Sends the typed text as a "text" message; returning true lets ChatKit clear the input field.
     */
    override fun onSubmit(input: CharSequence?): Boolean {
        sendMsg(input.toString(), "", "", "", "text")
        return true
    }

    /**
     * Opens the image picker; its result comes back through onActivityResult.
     */
    override fun onAddAttachments() {

        PicSelectUtils.open(
            this@IMMessageActivity,
            1
        )
    }

    override fun onStartTyping() {

    }

    override fun onStopTyping() {

    }

    /**
     * Builds the adapter around senderId and imageLoader, turns on selection mode with this
     * activity as the listener, and registers this activity for load-more.
     */
    private fun initAdapter() {

        messagesAdapter = MessagesListAdapter<Message>(senderId, imageLoader)
        messagesAdapter!!.enableSelectionMode(this)
        messagesAdapter!!.setLoadMoreListener(this)
        // Taps on an avatar are registered but do nothing.
        messagesAdapter!!.registerViewClickListener(R.id.messageUserAvatar,
            object : MessagesListAdapter.OnMessageViewClickListener<Message> {
                override fun onMessageViewClick(view: View?, message: Message?) {
                }
            })
        // A tap on a message that carries a non-empty spuId opens its goods details with the spuId
        // parsed as an Int; taps on other messages are ignored.
        messagesAdapter!!.setOnMessageClickListener(object :
            MessagesListAdapter.OnMessageClickListener<Message> {
            override fun onMessageClick(message: Message?) {

                if (!TextUtils.isEmpty(message?.spuId)) {
                    GoodsDetailsActivity.start(
                        this@IMMessageActivity,
                        message!!.spuId?.toInt() ?: 0
                    )
                    return
                }
            }
        })
        // Safe-call: if messagesList were still null the adapter would not be attached.
        messagesList?.setAdapter(messagesAdapter)

    }

    /**
     * Starts at 100 until the first reply replaces it with the derived total; it is written from
     * the poller's map step as well as from the main-thread loader.
     */
    @Volatile
    private var TOTAL_MESSAGES_COUNT = 100
    /**
     * Loads the next older page only while the adapter holds fewer items than the derived total.
     * With a total of 2040 and 1000 items shown, page loadedPage + 1 is requested; with a single
     * page of 40 and 40 shown, 40 < 40 is false and nothing loads.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int) {

        //Load messages from server and add them to the adapter
        if (totalItemsCount < TOTAL_MESSAGES_COUNT) {
            loadMessages(loadedPage + 1)
        }
    }

    /**
     * Derived total across pages: (totalPages - 1) * pageLimit + size of this page. With
     * totalPages 3, pageLimit 1000 and 40 items this is 2040; with a single page of 40 it is 40.
     */
    private fun derivedTotal(data: MessageListModel, size: Int) = (data.totalPages - 1) * data.pageLimit + size

    /**
     * The last page added to the list: page 1 is the newest messages, each further page older ones.
     */
    private var loadedPage = 1

    /**
     * Each reply is turned into ChatKit messages and appended at the older end of the list, then
     * the shared counters are updated.
     */
    protected fun loadMessages(page: Int = 1) {

        // Requests the given page (1 = the newest) with page size 1000. aimId goes into the
        // fourth argument when UserManager.isManager, otherwise into the fifth; the other gets "".
        doNetWorkNoDialogNoErrView(
            apiService.getAllMsgList(
                page,
                1000,
                sessionId,
                if (UserManager.isManager) aimId else "",
                if (!UserManager.isManager) aimId else ""
            ),
            object : HttpListener<ResultModel<MessageListModel>>() {
                // An empty or null list adds nothing to the adapter, but result.data is still
                // dereferenced with !! when the total is computed.
                override fun onData(result: ResultModel<MessageListModel>?) {
                    val messages = java.util.ArrayList<Message>()
                    result?.data?.list?.forEach {
                        // poster "user" makes the author the user with the user avatar; any other
                        // value makes the author the shop id with the admin avatar. The name is
                        // always userName.
                        var id = if (it.poster.equals("user")) it.userId else it.shopId
                        var name = it.userName
                        var avatar =
                            if (it.poster.equals("user")) it.userAvatar else it.adminAvatar
                        var user =
                            User(id, name, avatar, false)

                        // createTime is parsed with the pattern shown; text in another format
                        // makes Joda throw an IllegalArgumentException.
                        val dt: DateTime =
                            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(
                                it.createTime
                            )
                        val csMsgId=it.csMsgId
                        val message = Message(csMsgId, user, it.content, Date(dt.millis))
                        // contentType "image" uses content as the image URL; "goods" parses
                        // content as IMGoodsModel JSON; anything else stays plain text.
                        if (it.contentType.equals("image")) {
                            message.image = Message.Image(it.content)
                        }else  if (it.contentType.equals("goods")) {
                            var model= gson?.fromJson(it.content, IMGoodsModel::class.java)


                            // A cover starting with "http" is used as is; any other cover gets the
                            // fixed host prefixed, so "/img/a.jpg" becomes that host followed by
                            // "/img/a.jpg".
                            if(model!=null&&model?.cover!=null&& model?.cover!!.startsWith("http")) {
                                message.goods = Message.Goods( model?.cover,model?.name,model?.price,model?.spu_id)
                            }else{
                                message.goods = Message.Goods( "http://shop.example"+model?.cover,model?.name,model?.price,model?.spu_id)
                            }
                        }
                        messages.add(message)

                    }
                    // lastLoadedDate is written here and by the poller and send callbacks, but
                    // nothing shown reads it.
                    lastLoadedDate = Date(System.currentTimeMillis())
                    // Passing false leaves the list where it is rather than jumping to the
                    // appended older messages.
                    messagesAdapter?.addToEnd(messages, false)
                    // The poll filter and onLoadMore both compare against this value.
                    TOTAL_MESSAGES_COUNT=derivedTotal(result?.data!!, messages.size)
                    // Recorded so the next onLoadMore asks for the page after this one.
                    loadedPage = page
                    // Older pages only add to the list; the poller runs once, from the first page.
                    if (page == 1) {
                        startLunxun()
                    }
                }
            })


    }

    /**
     * 轮训 消息列表
     *
     */
    private fun startLunxun() {

        // Every 5 seconds page 1 is fetched again with the same arguments as loadMessages, going
        // straight to the data API without the no-dialog wrapper.
        Observable.interval(5, TimeUnit.SECONDS)
            .flatMap(object : Function<Long, Observable<ResultModel<MessageListModel>>> {
                // The tick count is ignored; each tick issues an identical request.
                override fun apply(it: Long): Observable<ResultModel<MessageListModel>> {

                    return HttpManager.getInstance().dataApi.getAllMsgList(
                        1,
                        1000,
                        sessionId,
                        if (UserManager.isManager) aimId else "",
                        if (!UserManager.isManager) aimId else ""
                    );
                }

            })
            .filter(object : Predicate<ResultModel<MessageListModel>> {
                override fun test(t: ResultModel<MessageListModel>): Boolean {
                    // Only successful replies whose derived total differs from TOTAL_MESSAGES_COUNT
                    // pass, so a poll with an unchanged count skips the clear-and-redraw below.
                    // Failed replies are dropped here rather than reaching the error consumer.
                    return if (t.isSuccess()) derivedTotal(t.data, t.data.list.size) != TOTAL_MESSAGES_COUNT else false
                }

            })
            .map(object : Function<ResultModel<MessageListModel>, MutableList<Message>> {
                // Builds messages exactly as loadMessages does and updates TOTAL_MESSAGES_COUNT
                // before the list reaches the main thread.
                override fun apply(it: ResultModel<MessageListModel>): MutableList<Message> {

                    val messages = java.util.ArrayList<Message>()
                    it.data.list.forEach {
                        var id = if (it.poster.equals("user")) it.userId else it.shopId
                        var name = it.userName
                        var avatar =
                            if (it.poster.equals("user")) it.userAvatar else it.adminAvatar
                        var user =
                            User(id, name, avatar, false)

                        val dt: DateTime =
                            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(
                                it.createTime
                            )
                        val csMsgId=it.csMsgId
                        val message = Message(csMsgId, user, it.content, Date(dt.millis))
                        if (it.contentType.equals("image")) {
                            message.image = Message.Image(it.content)
                        }else  if (it.contentType.equals("goods")) {
                            var model= gson?.fromJson(it.content, IMGoodsModel::class.java)


                            if(model!=null&&model?.cover!=null&& model?.cover!!.startsWith("http")) {
                                message.goods = Message.Goods( model?.cover,model?.name,model?.price,model?.spu_id)
                            }else{
                                message.goods = Message.Goods( "http://shop.example"+model?.cover,model?.name,model?.price,model?.spu_id)
                            }
                        }
                        messages.add(message)

                    }
                    // Storing the new total here means the next poll only passes the filter if the
                    // count changes again.
                    TOTAL_MESSAGES_COUNT=derivedTotal(it.data, messages.size)

                    return messages
                }

            })

            .retry()
            .compose(bindToLifecycle<MutableList<Message>>())
            .compose(RxUtils.applySchedulers<MutableList<Message>>())
            .subscribe(object : Consumer<MutableList<Message>> {
                // Any change replaces the whole list with page 1, so older pages loaded through
                // onLoadMore are dropped and loadedPage goes back to 1.
                override fun accept(t: MutableList<Message>?) {
                    messagesAdapter?.clear()
                    loadedPage = 1
                    // The last item's time is kept only when the list is non-empty, so an empty
                    // page leaves lastLoadedDate as it was.
                    if(t!=null&&!t.isEmpty()){
                        lastLoadedDate = t.get(t.size-1).createdAt
                    }
                    messagesAdapter?.addToEnd(t, false)

                }
            }, object : Consumer<Throwable> {
                // retry() above resubscribes after any upstream error, such as a failed request or
                // a parse exception, restarting the 5-second interval, so this consumer only sees
                // errors raised after that point.
                override fun accept(u: Throwable?) {
                    u?.printStackTrace()
                }

            });
    }

    /**
     * Written after page loads, polls and sends to mark the latest known message time.
     */
    private var lastLoadedDate: Date? = null

    /**
     * Posts a message as "admin" for managers and "user" otherwise; aimId fills one of two target
     * slots by role and the other gets "". The two "" after image are fixed.
     */
    fun sendMsg(
        content: String,
        image: String,
        width: String,
        height: String,
        contentType: String = "text",
        isSpuidFirst: Boolean=false
    ) {
        doNetWorkNoDialogNoErrView(
            apiService.sendMsg(
                if (UserManager.isManager)"admin" else "user" ,
                content,
                image,"","",
                width,
                height,
                if (!UserManager.isManager) aimId else "",
                if (UserManager.isManager) aimId else "",
                contentType
            ),
            object : HttpListener<ResultModel<*>>() {

                override fun onData(t: ResultModel<*>?) {
                    // A goods message is not echoed locally: the list is reloaded from page 1,
                    // which also starts the poller.
                    if(isSpuidFirst) {
                        loadMessages()
                    }else{
                        // The stored time is 100 ms before now.
                        val date = System.currentTimeMillis()
                        lastLoadedDate = Date(date - 100)
                        val user = UserManager.getUser()
                        val user1 = User(senderId, user.name, user.avatar, false)

                        // The local echo uses a fresh short UUID and the current user's name and
                        // avatar and carries only the text, whatever contentType was sent.
                        val message = Message(
                            UUIDUtils.getShortUuid(),
                            user1,
                            content

                        )
                        // Added at the newest end with scrolling so the sent message shows at
                        // once; the next poll that sees a changed total replaces it with the
                        // server copy.
                        messagesAdapter?.addToStart(
                            message,
                            true
                        )
                    }
                }

            })
    }
    /**
     * The spuId itself is the content; isSpuidFirst makes success reload the list instead of
     * adding an echo.
     */
    fun sendGoodsMsg(spuId: String) {
        sendMsg(spuId, "", "", "", "goods",true)
    }
    /**
     * Only successful results are handled; a cancelled picker changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Reads the picker result with PictureSelector.obtainMultipleResult and uses only
                // the first item's compressed path.
                188 -> {
                    // 图片选择结果回调，取压缩后的路径
                    val list = PictureSelector.obtainMultipleResult(data);
                    val iconPath = list.get(0).compressPath
                    val file = File(iconPath);
                    val body1 =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    val contentType="image";
                    // Unix time in seconds as a string; 12345678 ms gives "12345".
                    val time=""+(System.currentTimeMillis()/1000);
                    val token=SPUtils.getInstance().getString("token");

                    // Signs the contentType and role-dependent shopId with the stored key and the
                    // time, so time must be the same value sent in the "time" part.
                    val secretKey: String = SPUtils.getInstance().getString("secretKey");
                    // 签名: contentType=image&shopId=店铺id + 密钥 + time 的 MD5 小写
                    val signStr = "contentType="+contentType+"&"+"shopId="+(if (!UserManager.isManager) aimId else "")+secretKey + time;
                    // The file goes in the "image" part; every other field is its own untyped
                    // RequestBody in the map.
                    val formData = MultipartBody.Part.createFormData(
                        "image", file.name,
                        RequestBody.create(
                        MediaType.parse("multipart/form-data"), file)
                    );
                    val map: MutableMap<String, RequestBody> =
                        HashMap();
                    map.put(
                        "shopId", RequestBody.create(null, if (!UserManager.isManager) aimId else ""));
                    map.put(
                        "contentType", RequestBody.create(null, contentType));
                    map.put(
                        "token", RequestBody.create(null, token));
                    map.put(
                        "time", RequestBody.create(null, time));
                    // Lower-case hex MD5 of signStr; the !! throws if the MD5 helper returns null.
                    val sign = EncryptUtils.encryptMD5ToString(signStr)?.lowercase();
                    map.put(
                        "sign", RequestBody.create(null, sign!!));

                    // On success the picked image is echoed locally; nothing else refreshes the
                    // list here.
                    doNetWorkNoDialogNoErrView(
                        apiService.sendImgMsg(map, formData),
                        object : HttpListener<ResultModel<*>>() {

                            override fun onData(t: ResultModel<*>?) {
                                val date = System.currentTimeMillis()
                                lastLoadedDate = Date(date - 100)
                                val user = UserManager.getUser()
                                val user1 = User(senderId, user.name, user.avatar, false)
                                val shortUuid = UUIDUtils.getShortUuid()

                                val message = Message(
                                    shortUuid,
                                    user1,
                                    null,
                                    Date(date)
                                )
                                message.image =
                                    Message.Image("file://" + iconPath);

                                messagesAdapter?.addToStart(
                                    message,
                                    true
                                )
                            }

                        })
                }
            }
        }
    }

    /**
     * Intentionally empty: reloads happen only through loadMessages, onLoadMore and the poller.
     */
    override fun refreshPageData() {

    }

}
