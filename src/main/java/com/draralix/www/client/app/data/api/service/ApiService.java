/*
 * Declares the app's HTTP API as a Retrofit interface, so it holds no state and Retrofit builds
 * the working implementation. The calls cover login, articles, addresses, cart, orders and
 * payment, coupons, goods and shops, likes, favorites and follows, wallet, recharge and
 * withdrawal, videos, gifts and prizes, and customer-service chat. Every method except uploadFile
 * returns an RxJava Observable, so the request is sent only when something subscribes, and the
 * Retrofit instance needs an RxJava call adapter registered. Most bodies are form-encoded, where a
 * null @Field value is left out of the form, so callers can pass null for filters they do not use.
 * Paths written with a leading slash resolve from the base URL's host root, and paths without one
 * resolve under the base URL's path.
 */
package com.draralix.www.client.app.data.api.service;

import com.draralix.www.client.app.data.api.model.ResultListModel;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.model.cache.UserManager;
import com.draralix.www.client.model.response.AddressListModel;
import com.draralix.www.client.model.response.ArticleDetailsModel;
import com.draralix.www.client.model.response.ArticleListModel;
import com.draralix.www.client.model.response.BuyNowModel;
import com.draralix.www.client.model.response.CardBagModel;
import com.draralix.www.client.model.response.CartListModel;
import com.draralix.www.client.model.response.CityInfoModel;
import com.draralix.www.client.model.response.CollectionModel;
import com.draralix.www.client.model.response.CommonBannerModel;
import com.draralix.www.client.model.response.ContactPhoneModel;
import com.draralix.www.client.model.response.CreateOrderModel;
import com.draralix.www.client.model.response.GiftListModel;
import com.draralix.www.client.model.response.GiftOrderModel;
import com.draralix.www.client.model.response.GoodDetailsModel;
import com.draralix.www.client.model.response.GoodRecommendModel;
import com.draralix.www.client.model.response.GoodsBagModel;
import com.draralix.www.client.model.response.GoodsNewModel;
import com.draralix.www.client.model.response.GoodsSpuTaskModel;
import com.draralix.www.client.model.response.HomeGoodsModel;
import com.draralix.www.client.model.response.HomeShopModel;
import com.draralix.www.client.model.response.HomeSortModel;
import com.draralix.www.client.model.response.KeywordListModel;
import com.draralix.www.client.model.response.LotteryPlayModel;
import com.draralix.www.client.model.response.MessageListModel;
import com.draralix.www.client.model.response.MoneyListModel;
import com.draralix.www.client.model.response.MoneyModel;
import com.draralix.www.client.model.response.OrderDetailsModel;
import com.draralix.www.client.model.response.OrderListModel;
import com.draralix.www.client.model.response.OrderOnlineModel;
import com.draralix.www.client.model.response.OrderPayResultModel;
import com.draralix.www.client.model.response.OrderPrepareModel;
import com.draralix.www.client.model.response.OrderStatModel;
import com.draralix.www.client.model.response.PayCardModel;
import com.draralix.www.client.model.response.PrizeOrderModel;
import com.draralix.www.client.model.response.PromoteTaskModel;
import com.draralix.www.client.model.response.SessionListModel;
import com.draralix.www.client.model.response.ShareModel;
import com.draralix.www.client.model.response.ShopInfoModel;
import com.draralix.www.client.model.response.UserCollectInfoModel;
import com.draralix.www.client.model.response.UserInfoModel;
import com.draralix.www.client.model.response.UserStatModel;
import com.draralix.www.client.model.response.UserVideoHomeModel;
import com.draralix.www.client.model.response.VideoCommentListModel;
import com.draralix.www.client.model.response.VideoDetailsModel;
import com.draralix.www.client.model.response.VideoListModel;
import com.draralix.www.client.model.response.VideoUploadModel;
import com.draralix.www.client.model.response.WalletListModel;
import com.draralix.www.client.model.response.WalletRechargeModel;
import com.draralix.www.client.model.response.WithdrawModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Retrofit definitions of the server API
 */
public interface ApiService {

    @GET("https://www.mxnzp.com/api/encryption/md5/create")
    Observable<ResultModel> logData(@Query("psw") String psw);


    //短信验证
    @FormUrlEncoded
    @POST("/api/main/getPhoneCode")
    Observable<ResultModel> getPhoneCode(@Field(value = "phone") String phone,
                                         @Field(value = "countryCode") String countryCode);

    //验证码登录
    @FormUrlEncoded
    @POST("/api/main/login")
    Observable<ResultModel<UserInfoModel>> login(@Field(value = "phone") String phone,
                                                 @Field(value = "code") String code,
                                                 @Field(value = "countryCode") String countryCode);

    //密码登录
    @FormUrlEncoded
    @POST("api/main/loginByPhone")
    Observable<ResultModel<UserInfoModel>> loginByPhone(@Field(value = "phone") String phone,
                                                        @Field(value = "password") String password,
                                                        @Field(value = "countryCode") String countryCode);


    //注册
    @FormUrlEncoded
    @POST("/api/main/registerByPhone")
    Observable<ResultModel<UserInfoModel>> registerByPhone(@Field(value = "phone") String phone,
                                                           @Field(value = "code") String code,
                                                           @Field(value = "countryCode") String countryCode,
                                                           @Field(value = "password") String password,
                                                           @Field(value = "inviteCode") String inviteCode,
                                                           @Field(value = "rePassword") String rePassword);

    //重置密码
    @FormUrlEncoded
    @POST("api/main/resetPass")
    Observable<ResultModel<UserInfoModel>> resetPass(@Field(value = "phone") String phone,
                                                     @Field(value = "code") String code,
                                                     @Field(value = "countryCode") String countryCode,
                                                     @Field(value = "password") String password);

    //获取分享信息
    @POST("/api/share/create")
    Observable<ResultModel<ShareModel>> getShare();


    //文章
    //协议
    @POST("api/article/getRegTerm")
    Observable<ResultModel<String>> getZhucexieyi();

    //关于我们
    @POST("/api/article/getAboutUs")
    Observable<ResultModel<String>> getAboutUs();

    //联系客服
    @POST("/api/article/getContactUs")
    Observable<ResultModel<String>> contactUs();

    //获取报价单
    @POST("api/article/getOfferPrice")
    Observable<ResultModel<String>> getOfferPrice();

    //根据菜单文章，获取文章内容
    @FormUrlEncoded
    @POST("api/article/list")
    Observable<ResultModel<ArticleListModel>> articleList(@Field("articleMenuId") String articleMenuId,
                                                          @Field("page") int page,
                                                          @Field("pageLimit") int pageLimit);
//根据文章ID获取文章详情
@FormUrlEncoded
@POST("api/article/get")
Observable<ResultModel<ArticleDetailsModel>> articleDetails(@Field("articleId") String articleId);

    /**
     * 分享统计
     */
    @FormUrlEncoded
    @POST("/api/share_relation/create")
    Observable<ResultModel> shareRelationCreate(@Field("link") String link);
    /**
     * 关键词
     */
    @POST("/api/keyword/list")
    Observable<ResultModel<List<KeywordListModel>>> getkeywordsList();

    //获取用户信息
    @POST("/api/user/getInfo")
    Observable<ResultModel<UserManager.User>> getUserInfo();


    //用户绑定手机
    @FormUrlEncoded
    @POST("/api/user/bindPhone")
    Observable<ResultModel> bindPhone(@Field(value = "phone") String phone,
                                      @Field(value = "countryCode") String countryCode,
                                      @Field(value = "code") String code);

    /**
     * 充值相关
     */
    @FormUrlEncoded
    @POST("api/wallet_recharge/pay")
    Observable<ResultModel<WalletRechargeModel>> payWalletRecharge(@Field(value = "payPassword") String payPassword,
                                                                   @Field(value = "walletRechargeId") String walletRechargeId,
                                                                   @Field(value = "paymentMethod") String paymentMethod,
                                                                   @Field(value = "amount") String amount);

    /**
     * Prepares an online payment for a wallet recharge that already exists, named by
     * walletRechargeId, for the chosen paymentMethod, and returns an OrderOnlineModel.
     * payWalletRecharge uses the same walletRechargeId key but also sends payPassword and amount
     * and returns a WalletRechargeModel. The path has no leading slash, so it resolves under any
     * path in the base URL. That is unlike createWalletRecharge just below, whose leading slash
     * makes it resolve from the host root, so the two only reach the same API tree when the base
     * URL has no path.
     */
    @FormUrlEncoded
    @POST("api/wallet_recharge/readyToPay")
    Observable<ResultModel<OrderOnlineModel>> readyToPay(@Field(value = "walletRechargeId") String walletRechargeId,
                                                         @Field(value = "paymentMethod") String paymentMethod);

    /**
     * This two-argument createWalletRecharge posts to wallet_recharge/add and returns an
     * OrderOnlineModel. Java chooses between it and the five-String overload further down only by
     * argument count, and that overload posts to wallet_recharge/create and returns a
     * PromoteTaskModel. So passing two Strings, such as ("x", "100"), reaches the add endpoint,
     * while five reach the create endpoint. Adding a third overload that takes two Strings would
     * not compile, because it would clash with this signature. amount is a String, so it goes into
     * the form exactly as the caller formats it.
     */
    @FormUrlEncoded
    @POST("/api/wallet_recharge/add")
    Observable<ResultModel<OrderOnlineModel>> createWalletRecharge(@Field(value = "paymentMethod") String paymentMethod,
                                                                   @Field(value = "amount") String amount);


    /**
     * Pays a money recharge named by moneyRechargeId with the given paymentMethod and amount.
     * Unlike payWalletRecharge, it sends no payPassword field. It returns a raw ResultModel, so
     * any data in the reply is not typed and callers can only read its generic content. It works
     * with the money_recharge endpoints, such as createMoneyRecharge below, and is a separate set
     * from the wallet_recharge endpoints, even though the parameter shapes match.
     */
    @FormUrlEncoded
    @POST("/api/money_recharge/pay")
    Observable<ResultModel> payMoneyRecharge(@Field(value = "moneyRechargeId") String moneyRechargeId,
                                             @Field(value = "paymentMethod") String paymentMethod,
                                             @Field(value = "amount") String amount);


    /**
     * Takes the same two arguments, paymentMethod and amount, as the two-argument
     * createWalletRecharge and returns the same OrderOnlineModel. It posts to
     * money_recharge/create instead, so choosing between the two method names decides which
     * recharge flow the server records. Because both are plain Strings, passing them in the wrong
     * order, such as (amount, method), still compiles and only fails on the server. The same risk
     * applies to the other calls here that take several String fields in a row.
     */
    @FormUrlEncoded
    @POST("/api/money_recharge/create")
    Observable<ResultModel<OrderOnlineModel>> createMoneyRecharge(@Field(value = "paymentMethod") String paymentMethod,
                                                                  @Field(value = "amount") String amount);

    //获取收款账户
    @FormUrlEncoded
    @POST("api/card/get")
    Observable<ResultModel<PayCardModel>> getCard(@Field(value = "method") String method);

    //默认收货地址
    @POST("api/address/getDefault")
    Observable<ResultModel<AddressListModel>> getDefaultAddress();

    //获取地址列表
    @POST("/api/address/list")
    Observable<ResultModel<List<AddressListModel>>> getAddressList();

    //地址模糊搜索
    @FormUrlEncoded
    @POST("/api/address/list")
    Observable<ResultModel<List<AddressListModel>>> getAddressListSearch(@Field("province") String province,
                                                                         @Field("city") String city,
                                                                         @Field("keyword") String keyword);

    //新增地址
    @FormUrlEncoded
    @POST("/api/address/update")
    Observable<ResultModel> updateAddress(@Field("address") String address,
                                          @Field("city") String city,
                                          @Field("district") String district,
                                          @Field("lan") String lan,
                                          @Field("lon") String lon,
                                          @Field("province") String province,
                                          @Field("city_name") String city_name,
                                          @Field("man") String man,
                                          @Field("phone") String phone,
                                          @Field("addressId") String addressId,
                                          @Field("defaultFlag") String defaultFlag);        //设为默认地址

    //删除收货地址
    @FormUrlEncoded
    @POST("api/address/delete")
    Observable<ResultModel> deleteAddress(@Field("addressId") String addressId);

    //设置默认地址
    @FormUrlEncoded
    @POST("api/address/setDefault")
    Observable<ResultModel> setDefaultAddress(@Field("addressId") String addressId);

    //省市区，根据选择的省，市，返回以后的省市区
    @FormUrlEncoded
    @POST("/api/area/list")
    Observable<ResultModel<List<CityInfoModel>>> getCityList(@Field(value = "parentId") String parentId);

    //修改用户资料
    @FormUrlEncoded
    @POST("/api/user/update")
    Observable<ResultModel> update(@Field(value = "avatar") String avatar,
                                   @Field(value = "name") String name,
                                   @Field(value = "gender") String gender,
                                   @Field(value = "age") String age,
                                   @Field(value = "idNum") String idNum,
                                   @Field(value = "signature") String signature);

    //添加到购物车
    @FormUrlEncoded
    @POST("/api/cart/add")
    Observable<ResultModel> addCartData(@Field(value = "skuId") String skuId, @Field(value = "num") int num);

    //获取购物车数据
    @POST("/api/cart/listWithShop")
    Observable<ResultModel<CartListModel>> getCartList();

    //意见反馈
    @FormUrlEncoded
    @POST("/api/feedback/add")
    Observable<ResultModel> feedback(@Field(value = "content") String content);

    //取消订单
    @FormUrlEncoded
    @POST("/api/order/cancel")
    Observable<ResultModel> cancelOrder(@Field("orderId") String orderId);

    //完成订单
    @FormUrlEncoded
    @POST("/api/order/finish")
    Observable<ResultModel> finishOrder(@Field("orderId") String orderId);

    //删除订单
    @FormUrlEncoded
    @POST("/api/order/delete")
    Observable<ResultModel> deleteOrder(@Field("orderId") String orderId);

    //获取订单数据
    @FormUrlEncoded
    @POST("api/order/list")
    Observable<ResultModel<OrderListModel>> orderList(@Field(value = "page") int page,
                                                      @Field(value = "pageLimit") int pageLimit,
                                                      @Field(value = "flag") String flag,
                                                      @Field(value = "task") String task,
                                                      @Field(value = "refoundFlag") String refoundFlag);


    //线下支付
    @FormUrlEncoded
    @POST("/api/offline_pay/create")
    Observable<ResultModel<OrderOnlineModel>> offlinePay(@Field(value = "payPassword") String payPassword,
                                                         @Field(value = "money") String money,
                                                         @Field(value = "paymentMethod") String paymentMethod,
                                                         @Field(value = "paymentCode") String paymentCode);

    //创建订单
    @FormUrlEncoded
    @POST("api/order/create")
    Observable<ResultModel<CreateOrderModel>> createOrder(@Field(value = "receiveMethod") String receiveMethod,
                                                          @Field(value = "addressId") String addressId,
                                                          @Field(value = "carts") String carts,
                                                          @Field(value = "userRemark") String userRemark,
                                                          @Field(value = "couponUserId") String couponUserId);

    //订单支付
    @FormUrlEncoded
    @POST("api/order/pay")
    Observable<ResultModel<OrderPayResultModel>> orderPay(@Field(value = "payPassword") String payPassword,
                                                          @Field(value = "orderId") String orderId,
                                                          @Field(value = "amount") String amount,
                                                          @Field(value = "paymentMethod") String paymentMethod);

    //在线支付
    @FormUrlEncoded
    @POST("api/order/readyToPay")
    Observable<ResultModel<OrderOnlineModel>> orderReadyToPay(@Field(value = "orderId") String orderId,
                                                               @Field(value = "paymentMethod") String paymentMethod,
                                                               @Field(value = "payPassword") String payPassword);


    //订单详情
    @FormUrlEncoded
    @POST("/api/order/get")
    Observable<ResultModel<OrderDetailsModel>> getOrderDetails(@Field(value = "orderId") String orderId);



    //订单结算
    @FormUrlEncoded
    @POST("/api/order/prepare")
    Observable<ResultModel<OrderPrepareModel>> orderPrepare(@Field(value = "carts") String carts,
                                                            @Field(value = "addressId") String addressId,
                                                            @Field(value = "receiveMethod") String receiveMethod,
                                                            @Field(value = "couponUserId") String couponUserId);

    //获取优惠券信息
    @FormUrlEncoded
    @POST("/api/coupon/my")
    Observable<ResultListModel<CardBagModel>> getCouponList(@Field("status") String flag,
                                                            @Field("use_flag") String use_flag);

    //领取优惠券
    @FormUrlEncoded
    @POST("api/coupon/receive")
    Observable<ResultModel> couponReceive(@Field(value = "couponId") String couponId);

    //获取首页店铺列表
    @FormUrlEncoded
    @POST("/api/shop/list")
    Observable<ResultListModel<HomeShopModel>> getHomeShopList(@Field(value = "page") int page,
                                                               @Field(value = "pageLimit") int pageLimit,
                                                               @Field(value = "keyword") String keyword,
                                                               @Field(value = "lan") float lan,
                                                               @Field(value = "lon") float lon,
                                                               @Field(value = "address") String address,
                                                               @Field(value = "sortId") String sortId);

    //获取分类列表
    @POST("/api/sort/list")
    Observable<ResultModel<List<HomeSortModel>>> getHomeSortList();

    //获取商品列表
    @FormUrlEncoded
    @POST("/api/goods_spu/list")
    Observable<ResultListModel<HomeGoodsModel>> getGoodsList(@Field(value = "page") int page,
                                                             @Field(value = "pageLimit") int pageLimit,
                                                             @Field(value = "labelId") String labelId,
                                                             @Field(value = "order") String order,
                                                             @Field(value = "sortId") String sortId,
                                                             @Field(value = "authRole") String authRole,
                                                             @Field(value = "shopId") String shopId,
                                                             @Field(value = "categoryId") String categoryId,
                                                             @Field(value = "status") String status,
                                                             @Field(value = "maxPrice") String maxPrice,
                                                             @Field(value = "minPrice") String minPrice,
                                                             @Field(value = "keyword") String keyword);

    //获取订单统计数据
    @POST("/api/order/stat")
    Observable<ResultModel<OrderStatModel>> getOrderStat();

    //获取商品详情
    @FormUrlEncoded
    @POST("/api/goods_spu/get")
    Observable<ResultModel<GoodDetailsModel>> getGoodDetails(@Field(value = "spuId") int spuId);

    //获取评论
    @FormUrlEncoded
    @POST("/api/order_comment/list")
    Observable<ResultModel<GoodDetailsModel.CommentsBean>> getGoodComments(@Field(value = "spu_id") int spuId,
                                                                           @Field(value = "page") int page,
                                                                           @Field(value = "rank") String rank,
                                                                           @Field(value = "pageLimit") int pageLimit);

    //发表评论
    @FormUrlEncoded
    @POST("/api/order/addComment")
    Observable<ResultModel> addComment(@Field(value = "order_id") String order_id,
                                       @Field(value = "star") String star,
                                       @Field(value = "content") String content);

    //收藏列表
    @FormUrlEncoded
    @POST("api/favorite/list")
    Observable<ResultModel<UserCollectInfoModel>> favoriteVideoList(@Field(value = "userId") String userId,
                                                                    @Field(value = "target") String target);

    //直接购买
    @FormUrlEncoded
    @POST("/api/order/buyNow")
    Observable<ResultModel<BuyNowModel>> buyNow(@Field("skuId") String skuId,
                                                @Field("returnFmt") String returnFmt,
                                                @Field("num") int num);

    //获取奖券商品列表
    @FormUrlEncoded
    @POST("/api/prize_piece/list")
    Observable<ResultListModel<GoodsBagModel>> getPrizePieceList(@Field(value = "status") String status);

    //获取刮刮卡商品列表
    @FormUrlEncoded
    @POST("/api/prize_ticket/list")
    Observable<ResultListModel<GoodsBagModel>> getPrizeList(@Field(value = "status") String status);


    //获取推荐商品
    @FormUrlEncoded
    @POST("/api/goods_spu/recommand")
    Observable<ResultModel<GoodRecommendModel>> getRecommendList(@Field(value = "spuId") String spuId,
                                                                 @Field(value = "shopId") String shopId);

    //获取图片上传参数
    @FormUrlEncoded
    @POST("/api/oss/uploadParams")
    Observable<ResultModel> getOssParams(@Field("fileName") String fileName);


    //更改头像并上传
    @FormUrlEncoded
    @POST("/api/upload/avatar")
    Observable<ResultModel> setAvatar(@Field(value = "avatar") String avatar);

    //修改密码
    @FormUrlEncoded
    @POST("api/user/changePassword")
    Observable<ResultModel> changePassword(@Field("password") String password,
                                           @Field("passwordNew") String passwordNew);

    //收集列表
    @FormUrlEncoded
    @POST("/api/favorite/list")
    Observable<ResultListModel<CollectionModel>> getFavoriteList(@Query("page") int page,
                                                                 @Query("pageLimit") int pageLimit,
                                                                 @Field("spuId") String spuId,
                                                                 @Field("target") String target);

    //取消收集
    @FormUrlEncoded
    @POST("/api/favorite/delete")
    Observable<ResultModel> deleteFavorite(@Field("spuId") String spuId,
                                           @Field("shopId") String shopId,
                                           @Field("videoId") String videoId);

    //取消关注
    @FormUrlEncoded
    @POST("/api/follow/delete")
    Observable<ResultModel> deleteFollow(@Field("followUserId") String followUserId,
                                         @Field("followShopId") String followShopId,
                                         @Field("followSpuId") String followSpuId);
    //点赞
    @FormUrlEncoded
    @POST("/api/like/create")
    Observable<ResultModel> starVideoShopGoods(@Field("spuId") String spuId,
                                               @Field("shopId") String shopId,
                                               @Field("videoId") String videoId);

    //取消点赞
    @FormUrlEncoded
    @POST("api/like/delete")
    Observable<ResultModel> cancelLike(@Field("spuId") String spuId,
                                       @Field("shopId") String shopId,
                                       @Field("videoId") String videoId);

    //收藏
    @FormUrlEncoded
    @POST("/api/favorite/create")
    Observable<ResultModel> collectVideoShopGoods(@Field("spuId") String spuId,
                                                  @Field("shopId") String shopId,
                                                  @Field("videoId") String videoId);






    //取消赞
    @FormUrlEncoded
    @POST("/api/like/delete")
    Observable<ResultModel> deleteLike(@Field("spuId") String spuId,
                                       @Field("shopId") String shopId,
                                       @Field("videoId") String videoId);

    //用户统计数据
    @POST("/api/user/getStat")
    Observable<ResultModel<UserStatModel>> getUserStat();

    //关注
    @FormUrlEncoded
    @POST("api/follow/create")
    Observable<ResultModel> followVideoShopGoods(@Field("userId") String userId,
                                                 @Field("shopId") String shopId,
                                                 @Field("spuId") String spuId);

    //更新购物车
    @FormUrlEncoded
    @POST("/api/cart/renew")
    Observable<ResultModel> renewCart(@Field("data") String data);

    //获取用户余额信息
    @POST("/api/user/getMoney")
    Observable<ResultModel<MoneyModel>> getMoney();

    //获取余额明细
    @FormUrlEncoded
    @POST("/api/money_log/list")
    Observable<ResultListModel<MoneyListModel>> getMoneyList(@Field(value = "page") int page,
                                                             @Field(value = "pageLimit") int pageLimit,
                                                             @Field(value = "type") String type,
                                                             @Field(value = "group") String group,
                                                             @Field(value = "cate") String cate);

    //获取商品浏览记录
    @FormUrlEncoded
    @POST("/api/history/list")
    Observable<ResultListModel<CollectionModel>> getHistoryList(@Field(value = "page") int page, @Field(value = "pageLimit") int pageLimit);

    //购物车数量更改
    @FormUrlEncoded
    @POST("/api/cart/update")
    Observable<ResultModel> updateCartNum(@Field("skuId") String skuId,
                                          @Field("num") String num,
                                          @Field("cartId") String cartId);

    //获取广告
    @FormUrlEncoded
    @POST("/api/ad/get")
    Observable<ResultModel<List<CommonBannerModel>>> getAdBanner(@Field(value = "type") String type,
                                                                 @Field(value = "sortId") String sortId);



    //获取商家详情
    @FormUrlEncoded
    @POST("/api/shop/get")
    Observable<ResultModel<ShopInfoModel>> getShop(@Field("shopId") String shopId);

    //获取新品列表
    @FormUrlEncoded
    @POST("/api/goods_spu/listNew")
    Observable<ResultModel<GoodsNewModel>> getGoodsNew(@Field("shopId") String shopId);

    //订单分享
    @FormUrlEncoded
    @POST("/api/order/share")
    Observable<ResultModel> createOrderShare(@Field("orderId") String orderId);

    //我的关注
    @FormUrlEncoded
    @POST("/api/follow/list")
    Observable<ResultListModel<CollectionModel>> getFollowList(@Query("page") int page,
                                                               @Query("pageLimit") int pageLimit,
                                                               @Field("target") String target,
                                                               @Field("lan") double lan,
                                                               @Field("lon") double lon);

    //上传视频数据
    @FormUrlEncoded
    @POST("/api/video/uploadParams")
    Observable<ResultModel<VideoUploadModel>> getVideoParams(@Field("title") String title,
                                                             @Field("fileName") String fileName);

    //创建视频
    @FormUrlEncoded
    @POST("/api/video/create")
    Observable<ResultModel> createVideo(@Field("authRole") String authRole,
                                        @Field("name") String name,
                                        @Field("aliVideoid") String aliVideoid,
                                        @Field("intro") String intro);

    //个人视频
    @FormUrlEncoded
    @POST("/api/video/list")
    Observable<ResultModel<VideoListModel>> getUserVideoList(@Field("userId") String userId,
                                                             @Field("shopId") String shopId,
                                                             @Field("keyword") String keyword);

    //视频评论列表
    @FormUrlEncoded
    @POST("api/video_comment/list")
    Observable<ResultModel<VideoCommentListModel>> getVideoComments(@Field("videoId") String videoId);

    //发表评论
    @FormUrlEncoded
    @POST("api/video_comment/create")
    Observable<ResultModel> videoComment(@Field("videoId") String videoId,
                                         @Field("content") String content,
                                         @Field("toCommentId") String toCommentId);

    //视频主页
    @FormUrlEncoded
    @POST("api/video/homepage")
    Observable<ResultModel<UserVideoHomeModel>> homepageVideo(@Field("userId") String userId);

    //获取视频详情
    @FormUrlEncoded
    @POST("/api/video/get")
    Observable<ResultModel<VideoDetailsModel>> getVideoDetails(@Field("videoId") String videoId);

    //分享
    @FormUrlEncoded
    @POST("/api/video/shareLog")
    Observable<ResultModel> createShare(@Field("videoId") String videoId);

    //投诉
    @FormUrlEncoded
    @POST("/api/tip_off/create")
    Observable<ResultModel> createTipOff(@Field("videoId") String videoId,
                                         @Field("reason") String reason);

    //删除视频
    @FormUrlEncoded
    @POST("api/video/delete")
    Observable<ResultModel> deleteVideo(@Field("video_id") String videoId);

    /**
     * 设置支付密码
     */
    @FormUrlEncoded
    @POST("api/user/setPayPassword")
    Observable<ResultModel> setPayPassword(@Field(value = "payPassword") String payPassword,
                                           @Field(value = "code") String code);

    //钱包
    @FormUrlEncoded
    @POST("/api/wallet_log/list")
    Observable<ResultListModel<WalletListModel>> getWalletList(@Field("page") int page,
                                                               @Field("pageLimit") int pageLimit,
                                                               @Field("type") String type);

    //提现
    @FormUrlEncoded
    @POST("/api/draw/create")
    Observable<ResultModel<WithdrawModel>> createWithdraw(@Field(value = "amount") String amount,
                                                          @Field(value = "method") String method,
                                                          @Field(value = "payPassword") String payPassword);

    //添加银行卡
    @FormUrlEncoded
    @POST("/api/card/create")
    Observable<ResultModel> addBank(@Field("bankAccount") String bankAccount,
                                    @Field("bankName") String bankName,
                                    @Field("name") String name);
    //添加收款方式
    @FormUrlEncoded
    @POST("/api/card/create")
    Observable<ResultModel> addPay(@Field("name") String name,
                                   @Field("bankAccount") String bankAccount,
                                   @Field("method") String method);

    //大转盘
    @POST("api/lottery_game/play")
    Observable<ResultModel<LotteryPlayModel>> getLotteryGame();

    /**
     * Sends orderAmount, skuId, addressId and num as form text and returns a PromoteTaskModel, the
     * same type as the five-argument createWalletRecharge. That overload sends the same four
     * values plus requestType. getGoodsSpuTask takes skuId, orderAmount and num as well, so these
     * three calls share one set of inputs. num is a String here, while addCartData and buyNow take
     * it as an int. Retrofit writes an int field as its decimal text, so both forms reach the
     * server as the same characters, for example num=2.
     */
    @FormUrlEncoded
    @POST("api/promote_task/create")
    Observable<ResultModel<PromoteTaskModel>> createPromoteTask(@Field(value = "orderAmount") String orderAmount,
                                                                @Field(value = "skuId") String skuId,
                                                                @Field(value = "addressId") String addressId,
                                                                @Field(value = "num") String num);

    /**
     * 礼物
     */
    //获取礼物列表
    @FormUrlEncoded
    @POST("/api/gift/list")
    Observable<ResultListModel<GiftListModel>> getGiftList(@Field("page") int page,
                                                           @Field("pageLimit") int pageLimit,
                                                           @Field("likeFlag") String likeFlag,
                                                           @Field("creditFlag") String creditFlag,
                                                           @Field("beLikedFlag") String beLikedFlag);

    /**
     * Fetches one page of gift orders and returns a ResultListModel of GiftOrderModel. page and
     * pageLimit go in the form body here. In getFavoriteList and getFollowList they go in the URL
     * query instead, next to form fields, so a paging change must match the style each method
     * uses. getPrizeOrder is paged the same way but wraps its reply in ResultModel of
     * PrizeOrderModel instead of a ResultListModel, so the two lists are read through different
     * wrappers.
     */
    @FormUrlEncoded
    @POST("/api/gift_order/list")
    Observable<ResultListModel<GiftOrderModel>> getGiftOrder(@Field("page") int page, @Field("pageLimit") int pageLimit);


    //礼物兑换
    @FormUrlEncoded
    @POST("api/gift_order/create")
    Observable<ResultModel> createGiftOrder(@Field("giftId") String giftId,
                                            @Field("type") String type,
                                            @Field("addressId") String addressId);

    //获取商品任务
    @FormUrlEncoded
    @POST("api/goods_spu/task")
    Observable<ResultModel<GoodsSpuTaskModel>> getGoodsSpuTask(@Field(value = "skuId") String skuId,
                                                               @Field(value = "orderAmount") String orderAmount,
                                                               @Field("num") String num);

    //创建充值
    @FormUrlEncoded
    @POST("api/wallet_recharge/create")
    Observable<ResultModel<PromoteTaskModel>> createWalletRecharge(@Field(value = "num") String num,
                                                                   @Field(value = "orderAmount") String orderAmount,
                                                                   @Field(value = "skuId") String skuId,
                                                                   @Field(value = "requestType") String requestType,
                                                                   @Field(value = "addressId") String addressId);

    //获取联系方式
    @POST("/api/main/getContact")
    Observable<ResultModel<ContactPhoneModel>> getContact();

    //获取评论过的视频列表
    @POST("api/video/commentedList")
    Observable<ResultModel<VideoListModel>> getCommentedList();

    //申请退款/售后
    @Multipart
    @POST("/api/refound/create")
    Observable<ResultModel> createSale(@PartMap HashMap<String, RequestBody> params,
                                       @Part List<MultipartBody.Part> part);

    //我的推广成员列表
    @FormUrlEncoded
    @POST("/api/promote/members")
    Observable<ResultListModel<CollectionModel>> getPromoteList(@Field("page") int page,
                                                                @Field("pageLimit") int pageLimit);

    //申请推广员
    @FormUrlEncoded
    @POST("/api/promoter_request/create")
    Observable<ResultModel> applyPromoter(@Field(value = "name") String name,
                                          @Field(value = "phone") String phone,
                                          @Field(value = "address") String address,
                                          @Field(value = "age") String age,
                                          @Field(value = "idNum") String idNum,
                                          @Field(value = "type") String type);

    //申请骑手
    @Multipart
    @POST("/api/rider_request/create")
    Observable<ResultModel> applyRider(@PartMap HashMap<String, RequestBody> params,
                                       @Part List<MultipartBody.Part> part);

    //申请店铺
    @Multipart
    @POST("/api/my_shop/create")
    Observable<ResultModel> applyMyShop(@PartMap HashMap<String, RequestBody> params,
                                        @Part List<MultipartBody.Part> part);

    //申请VIP
    @FormUrlEncoded
    @POST("/api/vip_request/create")
    Observable<ResultModel> applyVip(@Field("phone") String phone,
                                     @Field("name") String name,
                                     @Field("address") String address);

    //客服会话列表
    @FormUrlEncoded
    @POST("/api/cs_session/list")
    Observable<ResultModel<SessionListModel>> getSessionList(@Field("authRole") String authRole,
                                                             @Field("page") int page,
                                                             @Field("pageLimit") int pageLimit);

    //客服消息列表
    @FormUrlEncoded
    @POST("/api/cs_msg/list")
    Observable<ResultModel<MessageListModel>> getAllMsgList(@Field("page") int page,
                                                            @Field("pageLimit") int pageLimit,
                                                            @Field("csSessionId") String csSessionId,
                                                            @Field("userId") String userId,
                                                            @Field("shopId") String shopId);

    //发送客服信息
    @FormUrlEncoded
    @POST("/api/cs_msg/create")
    Observable<ResultModel> sendMsg(@Field("authRole") String authRole,
                                    @Field("content") String content,
                                    @Field("image") String image,
                                    @Field("audio") String audio,
                                    @Field("duration") String duration,
                                    @Field("width") String width,
                                    @Field("height") String height,
                                    @Field("shopId") String shopId,
                                    @Field("userId") String userId,
                                    @Field("contentType") String contentType);



    //发送图片信息
    @Multipart
    @POST("/api/cs_msg/create")
    Observable<ResultModel> sendImgMsg(@PartMap Map<String, RequestBody> params,
                                       @Part MultipartBody.Part part);

    /**
     * Posts to the same cs_msg/create path as sendMsg, which is form-encoded, and sendImgMsg,
     * which is multipart. Here the caller builds the whole RequestBody, and OkHttp sends it with
     * that body's own content type. It is the only method that returns a Retrofit Call and not an
     * Observable, so nothing is sent until the caller runs execute() or enqueue(), and a Call can
     * run only once. The ResponseBody comes back unconverted, so the caller must read it and close
     * it to free the connection.
     */
    @POST("/api/cs_msg/create")
    Call<ResponseBody> uploadFile(@Body RequestBody requestBody);

    //视频播放记录
    @FormUrlEncoded
    @POST("/api/video/displayLog")
    Observable<ResultModel<Object>> addVideoDisplay(@Field("videoId") String videoId);

    //奖品提货（用碎片兑换）
    @FormUrlEncoded
    @POST("/api/prize_order/create")
    Observable<ResultModel> createPrizeOrder(@Field("prizePieceId") String prizePieceId,
                                             @Field("addressId") String addressId);

    //奖品订单列表
    @FormUrlEncoded
    @POST("/api/prize_order/list")
    Observable<ResultModel<PrizeOrderModel>> getPrizeOrder(@Field("page") int page,
                                                          @Field("pageLimit") int pageLimit);

    //微信登录
    @FormUrlEncoded
    @POST("api/wechat/appAuth")
    Observable<ResultModel<UserInfoModel>> loginWx(@Field("code") String code);

}
