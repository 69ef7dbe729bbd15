/*
 * Maps layout resource ids to generated binding classes, and tag strings back to layout ids, for
 * Android data binding. getDataBinder switches on the layout id and reads the root view's tag. The
 * tag must equal the literal "layout/<name>_0" for that layout before the matching binding is
 * built with the given component and view; a null or different tag throws. getLayoutId runs the
 * same table in reverse, turning such a tag into its R.layout id or 0. convertBrIdToString returns
 * the entry of a one-element key array at the given index. The class keeps no instance state, so
 * its methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.draralix.www.client.R;
import com.draralix.www.client.databinding.ActivityAboutBinding;
import com.draralix.www.client.databinding.ActivityAddBankBinding;
import com.draralix.www.client.databinding.ActivityAddPayBinding;
import com.draralix.www.client.databinding.ActivityAddVideoBinding;
import com.draralix.www.client.databinding.ActivityAddressListBinding;
import com.draralix.www.client.databinding.ActivityAddressNewBinding;
import com.draralix.www.client.databinding.ActivityAfterSaleListBinding;
import com.draralix.www.client.databinding.ActivityApplyRiderBinding;
import com.draralix.www.client.databinding.ActivityApplyShopBinding;
import com.draralix.www.client.databinding.ActivityAssetsListBinding;
import com.draralix.www.client.databinding.ActivityAttentionSimpleBinding;
import com.draralix.www.client.databinding.ActivityAuthCodeBinding;
import com.draralix.www.client.databinding.ActivityBalanceBinding;
import com.draralix.www.client.databinding.ActivityBankBinding;
import com.draralix.www.client.databinding.ActivityBidRechargeBinding;
import com.draralix.www.client.databinding.ActivityBillBinding;
import com.draralix.www.client.databinding.ActivityBindPayBinding;
import com.draralix.www.client.databinding.ActivityCallingCardBinding;
import com.draralix.www.client.databinding.ActivityCarBinding;
import com.draralix.www.client.databinding.ActivityCardBagBinding;
import com.draralix.www.client.databinding.ActivityChangSuccesBinding;
import com.draralix.www.client.databinding.ActivityChangePhoneBinding;
import com.draralix.www.client.databinding.ActivityChoujiangBinding;
import com.draralix.www.client.databinding.ActivityCodeLoginBinding;
import com.draralix.www.client.databinding.ActivityCollectionBinding;
import com.draralix.www.client.databinding.ActivityCommonCodeFukuanBinding;
import com.draralix.www.client.databinding.ActivityCommonCodeQuhuoBinding;
import com.draralix.www.client.databinding.ActivityCommonCodeShareBinding;
import com.draralix.www.client.databinding.ActivityCommonSchemaBinding;
import com.draralix.www.client.databinding.ActivityCommonSuccessBinding;
import com.draralix.www.client.databinding.ActivityConversionDetailsBinding;
import com.draralix.www.client.databinding.ActivityConversionGiftBinding;
import com.draralix.www.client.databinding.ActivityCopyrightBinding;
import com.draralix.www.client.databinding.ActivityCreateMyShopBinding;
import com.draralix.www.client.databinding.ActivityCreateOrderBinding;
import com.draralix.www.client.databinding.ActivityEarningsBinding;
import com.draralix.www.client.databinding.ActivityEarningsListBinding;
import com.draralix.www.client.databinding.ActivityEvaluationBinding;
import com.draralix.www.client.databinding.ActivityFeedbackBinding;
import com.draralix.www.client.databinding.ActivityFindPswBinding;
import com.draralix.www.client.databinding.ActivityGlobalSearchBinding;
import com.draralix.www.client.databinding.ActivityGoodDetailsCookBinding;
import com.draralix.www.client.databinding.ActivityGoodsBagBinding;
import com.draralix.www.client.databinding.ActivityGoodsClassifyBinding;
import com.draralix.www.client.databinding.ActivityGoodsDetailsBinding;
import com.draralix.www.client.databinding.ActivityGoodsSpuBinding;
import com.draralix.www.client.databinding.ActivityHomeVideoBinding;
import com.draralix.www.client.databinding.ActivityImmessageBinding;
import com.draralix.www.client.databinding.ActivityMainBinding;
import com.draralix.www.client.databinding.ActivityModificationPayBinding;
import com.draralix.www.client.databinding.ActivityModificationPayNewBinding;
import com.draralix.www.client.databinding.ActivityModificationPsdBinding;
import com.draralix.www.client.databinding.ActivityMyOrderBinding;
import com.draralix.www.client.databinding.ActivityOfflinePayBinding;
import com.draralix.www.client.databinding.ActivityOnlinePayBinding;
import com.draralix.www.client.databinding.ActivityOrderDetailsBinding;
import com.draralix.www.client.databinding.ActivityOrderDetailsNewBinding;
import com.draralix.www.client.databinding.ActivityPaySuccesBinding;
import com.draralix.www.client.databinding.ActivityPersonalDataBinding;
import com.draralix.www.client.databinding.ActivityPopularizeApplyBinding;
import com.draralix.www.client.databinding.ActivityPopularizeCenterBinding;
import com.draralix.www.client.databinding.ActivityPositionSelectBinding;
import com.draralix.www.client.databinding.ActivityPswLoginBinding;
import com.draralix.www.client.databinding.ActivityRechargeBinding;
import com.draralix.www.client.databinding.ActivityRegistBinding;
import com.draralix.www.client.databinding.ActivityRegistXieyiBinding;
import com.draralix.www.client.databinding.ActivitySaleApplyBinding;
import com.draralix.www.client.databinding.ActivitySaleApplyDetailsBinding;
import com.draralix.www.client.databinding.ActivitySelectAddress2Binding;
import com.draralix.www.client.databinding.ActivitySelectAddressBinding;
import com.draralix.www.client.databinding.ActivitySelectCityBinding;
import com.draralix.www.client.databinding.ActivitySettingBinding;
import com.draralix.www.client.databinding.ActivityShopDetailsBinding;
import com.draralix.www.client.databinding.ActivityShopGoodsBinding;
import com.draralix.www.client.databinding.ActivityShopPayBinding;
import com.draralix.www.client.databinding.ActivityShopShareBinding;
import com.draralix.www.client.databinding.ActivityVideoListBinding;
import com.draralix.www.client.databinding.ActivityVideoSearchBinding;
import com.draralix.www.client.databinding.ActivityVipApplyBinding;
import com.draralix.www.client.databinding.ActivityVipCenterBinding;
import com.draralix.www.client.databinding.ActivityVipListBinding;
import com.draralix.www.client.databinding.ActivityWalletBinding;
import com.draralix.www.client.databinding.ActivityWalletRechargeBinding;
import com.draralix.www.client.databinding.ActivityWithdrawBinding;
import com.draralix.www.client.databinding.ActivityWithdrawSuccessBinding;
import com.draralix.www.client.databinding.FragmentCarBinding;
import com.draralix.www.client.databinding.FragmentCardBagBinding;
import com.draralix.www.client.databinding.FragmentCollectionBinding;
import com.draralix.www.client.databinding.FragmentConversionBinding;
import com.draralix.www.client.databinding.FragmentGoodDetailsDetailsBinding;
import com.draralix.www.client.databinding.FragmentGoodDetailsGoodsBinding;
import com.draralix.www.client.databinding.FragmentGoodDetailsPingjiaBinding;
import com.draralix.www.client.databinding.FragmentGoodsBagBinding;
import com.draralix.www.client.databinding.FragmentHomeBinding;
import com.draralix.www.client.databinding.FragmentHomeVideoBinding;
import com.draralix.www.client.databinding.FragmentInfoBinding;
import com.draralix.www.client.databinding.FragmentMeBinding;
import com.draralix.www.client.databinding.FragmentMessageListBinding;
import com.draralix.www.client.databinding.ItemGoodsSpuBinding;
import com.draralix.www.client.databinding.ItemRecyclerActivityHelpCenterBinding;
import com.draralix.www.client.databinding.ItemRecyclerviewHomeFenleiBinding;
import com.draralix.www.client.databinding.LayoutGoodsSortBinding;
import com.draralix.www.client.databinding.LayoutRecyclerviewOnlyBinding;
import com.draralix.www.client.databinding.LayoutRecyclerviewPingjiaBinding;
import com.draralix.www.client.databinding.LayoutRecyclerviewWithRefreshBinding;

/**
 * Subclass of the library DataBinderMapper whose lookups are all hard-coded switches. Adding a
 * layout means adding one case to the single-view getDataBinder and one to getLayoutId, with
 * identical tag literals in both.
 */
class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Takes no arguments and sets nothing. Every lookup depends only on its parameters and on
     * static tables, so separate instances behave identically.
     */
    public DataBinderMapperImpl() {
    }

    /**
     * Resolves a single root view to its binding in three steps. The layoutId picks the case, the
     * view's tag confirms the view came from that layout, and the binding constructor receives the
     * component and view. Example: R.layout.activity_wallet with a view tagged
     * "layout/activity_wallet_0" returns a new ActivityWalletBinding, while the same id with an
     * untagged view throws before any binding exists. A new binding object is built on each
     * successful call; nothing is cached.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A switch needs every R.layout value to be a compile-time constant, and duplicate labels
        // would not compile. Each case has the same shape: read the tag, reject null, reject an
        // unequal tag, otherwise construct. Reordering cases does not change results, apart from
        // the constraint on where tag is declared.
        switch(layoutId) {
            // First case in the table. Its block also declares the tag variable that every later
            // case reuses.
            case R.layout.activity_about:
                // tag is declared here and only reassigned in later cases. Java scopes a local
                // declared in a case block over the rest of the switch body, so this declaration
                // must stay textually before every other case. Deleting this case or moving it
                // lower would leave the later cases using an undeclared variable.
                Object tag = view.getTag();
                // A null tag cannot match any literal, so it gets its own check and a message that
                // does not depend on the layout.
                if(tag == null) {
                    // Thrown as an unchecked RuntimeException. Nothing in this method catches it,
                    // so it reaches the caller unchanged.
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_about_0".equals(tag)) {
                    // The literal is on the left of equals, so a tag of any type, even a
                    // non-String object, is compared without a cast and simply fails. String
                    // concatenation puts the tag's toString into the message. Example: "Received:
                    // layout/activity_bank_0".
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                } else {
                    // Reached only after an exact tag match, so the binding class is never built
                    // over a view inflated from another layout.
                    return new ActivityAboutBinding(component, view);
                }
            // Equality is over the whole string. A view tagged "layout/activity_bank_0" passed
            // with R.layout.activity_add_bank throws IllegalArgumentException naming
            // activity_add_bank, even though the two names share their ending.
            case R.layout.activity_add_bank:
                // Reassigns the variable declared in the first case. A second declaration here
                // would not compile, because the first is still in scope.
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_add_bank_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_add_bank is invalid. Received: " + tag);
                } else {
                    return new ActivityAddBankBinding(component, view);
                }
            // For R.layout.activity_add_pay only "layout/activity_add_pay_0" passes. The trailing
            // _0 is part of the literal, so "layout/activity_add_pay" alone takes the invalid-tag
            // branch.
            case R.layout.activity_add_pay:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_add_pay_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_add_pay is invalid. Received: " + tag);
                } else {
                    return new ActivityAddPayBinding(component, view);
                }
            // Each case ends in a return or a throw, so control does not fall through into the
            // next case even though there are no break statements.
            case R.layout.activity_add_video:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_add_video_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_add_video is invalid. Received: " + tag);
                } else {
                    return new ActivityAddVideoBinding(component, view);
                }
            // activity_address_list and activity_address_new both begin with
            // "layout/activity_address_" but differ afterwards. A view tagged for one and passed
            // with the other's id is rejected.
            case R.layout.activity_address_list:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_address_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
                } else {
                    return new ActivityAddressListBinding(component, view);
                }
            // Reaching this constructor needs both the activity_address_new id and the
            // activity_address_new tag. Either one alone is not enough.
            case R.layout.activity_address_new:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_address_new_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_address_new is invalid. Received: " + tag);
                } else {
                    return new ActivityAddressNewBinding(component, view);
                }
            // The comparison is case-sensitive. A tag written "layout/Activity_After_Sale_List_0"
            // would throw IllegalArgumentException here.
            case R.layout.activity_after_sale_list:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_after_sale_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_after_sale_list is invalid. Received: " + tag);
                } else {
                    return new ActivityAfterSaleListBinding(component, view);
                }
            // Guards against a caller pairing the wrong id and view. R.layout.activity_apply_rider
            // with a view tagged "layout/activity_apply_shop_0" is reported instead of producing
            // an ActivityApplyRiderBinding over that view.
            case R.layout.activity_apply_rider:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_apply_rider_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_apply_rider is invalid. Received: " + tag);
                } else {
                    return new ActivityApplyRiderBinding(component, view);
                }
            // The reverse pairing also fails. The activity_apply_shop id with
            // "layout/activity_apply_rider_0" gives "The tag for activity_apply_shop is invalid.
            // Received: layout/activity_apply_rider_0".
            case R.layout.activity_apply_shop:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_apply_shop_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_apply_shop is invalid. Received: " + tag);
                } else {
                    return new ActivityApplyShopBinding(component, view);
                }
            // The layout name in the message is a literal, not derived from the id. Renaming the
            // layout means editing the R constant, tag literal, message text and binding class
            // here, plus the getLayoutId entry, together.
            case R.layout.activity_assets_list:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_assets_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_assets_list is invalid. Received: " + tag);
                } else {
                    return new ActivityAssetsListBinding(component, view);
                }
            // Whitespace is not trimmed. A tag such as "layout/activity_attention_simple_0 " with
            // a trailing space fails equals and throws.
            case R.layout.activity_attention_simple:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_attention_simple_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_attention_simple is invalid. Received: " + tag);
                } else {
                    return new ActivityAttentionSimpleBinding(component, view);
                }
            // Same contract as the other cases: null tag throws RuntimeException, a wrong tag
            // throws IllegalArgumentException, and "layout/activity_auth_code_0" yields
            // ActivityAuthCodeBinding.
            case R.layout.activity_auth_code:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_auth_code_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_auth_code is invalid. Received: " + tag);
                } else {
                    return new ActivityAuthCodeBinding(component, view);
                }
            // A valid call returns an object whose static type is ViewDataBinding. Callers wanting
            // ActivityBalanceBinding members cast the result, which succeeds because this branch
            // builds only that class.
            case R.layout.activity_balance:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_balance_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
                } else {
                    return new ActivityBalanceBinding(component, view);
                }
            // The shorter name gets no looser matching. "layout/activity_add_bank_0" does not
            // satisfy this case, just as "layout/activity_bank_0" does not satisfy
            // activity_add_bank.
            case R.layout.activity_bank:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_bank_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_bank is invalid. Received: " + tag);
                } else {
                    return new ActivityBankBinding(component, view);
                }
            // activity_bid_recharge, activity_recharge and activity_wallet_recharge all end in
            // "recharge_0". Each accepts only its own full tag.
            case R.layout.activity_bid_recharge:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_bid_recharge_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_bid_recharge is invalid. Received: " + tag);
                } else {
                    return new ActivityBidRechargeBinding(component, view);
                }
            // A tag object that is not a String, even one whose toString reads
            // "layout/activity_bill_0", fails the equals check, because String.equals requires a
            // String argument.
            case R.layout.activity_bill:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_bill_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
                } else {
                    return new ActivityBillBinding(component, view);
                }
            // Construction happens after both checks, so a failed check leaves no partly built
            // ActivityBindPayBinding behind.
            case R.layout.activity_bind_pay:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_bind_pay_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_bind_pay is invalid. Received: " + tag);
                } else {
                    return new ActivityBindPayBinding(component, view);
                }
            // Follows the same three-way check; the only layout-specific parts are the id, the
            // literal "layout/activity_calling_card_0", the message name and the class.
            case R.layout.activity_calling_card:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_calling_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_calling_card is invalid. Received: " + tag);
                } else {
                    return new ActivityCallingCardBinding(component, view);
                }
            // activity_car and fragment_car are separate layouts with their own ids and binding
            // classes. The "activity_" prefix inside the tag keeps an ActivityCarBinding from
            // being built over a fragment_car view.
            case R.layout.activity_car:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_car_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_car is invalid. Received: " + tag);
                } else {
                    return new ActivityCarBinding(component, view);
                }
            // The name activity_card_bag starts with the letters of activity_car. Whole-string
            // equality still tells "layout/activity_car_0" and "layout/activity_card_bag_0" apart.
            case R.layout.activity_card_bag:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_card_bag_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_card_bag is invalid. Received: " + tag);
                } else {
                    return new ActivityCardBagBinding(component, view);
                }
            // The tag literal must keep exactly the spelling chang_succes.
            // "layout/activity_chang_success_0" with an extra s would not match.
            case R.layout.activity_chang_succes:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_chang_succes_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_chang_succes is invalid. Received: " + tag);
                } else {
                    return new ActivityChangSuccesBinding(component, view);
                }
            // Two different failure messages let a caller tell an untagged view from a view tagged
            // for another layout.
            case R.layout.activity_change_phone:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_change_phone_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
                } else {
                    return new ActivityChangePhoneBinding(component, view);
                }
            // The name choujiang appears in three places in this case: tag literal, message, and R
            // constant. All three must stay in step with the getLayoutId entry.
            case R.layout.activity_choujiang:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_choujiang_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_choujiang is invalid. Received: " + tag);
                } else {
                    return new ActivityChoujiangBinding(component, view);
                }
            // activity_code_login and activity_psw_login share the "_login_0" ending, so a view
            // from one layout cannot be bound as the other.
            case R.layout.activity_code_login:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_code_login_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_code_login is invalid. Received: " + tag);
                } else {
                    return new ActivityCodeLoginBinding(component, view);
                }
            // activity_collection here and fragment_collection further down are separate cases
            // with separate classes. The tag decides which one is accepted.
            case R.layout.activity_collection:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_collection_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
                } else {
                    return new ActivityCollectionBinding(component, view);
                }
            // First of three layouts starting with activity_common_code_. Each accepts only its
            // own full tag, so a view tagged for the _quhuo or _share layout is rejected here.
            case R.layout.activity_common_code_fukuan:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_common_code_fukuan_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_common_code_fukuan is invalid. Received: " + tag);
                } else {
                    return new ActivityCommonCodeFukuanBinding(component, view);
                }
            // A view tagged "layout/activity_common_code_fukuan_0" passed with this id throws
            // IllegalArgumentException naming activity_common_code_quhuo.
            case R.layout.activity_common_code_quhuo:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_common_code_quhuo_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_common_code_quhuo is invalid. Received: " + tag);
                } else {
                    return new ActivityCommonCodeQuhuoBinding(component, view);
                }
            // Completes the activity_common_code_ group; the prefix alone never selects a binding.
            case R.layout.activity_common_code_share:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_common_code_share_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_common_code_share is invalid. Received: " + tag);
                } else {
                    return new ActivityCommonCodeShareBinding(component, view);
                }
            // Passing the component through unchanged lets the binding constructor receive
            // whatever the caller supplied, including null, without a check here.
            case R.layout.activity_common_schema:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_common_schema_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_common_schema is invalid. Received: " + tag);
                } else {
                    return new ActivityCommonSchemaBinding(component, view);
                }
            // activity_common_success is unrelated to activity_withdraw_success or
            // activity_pay_succes despite the similar names. Only this literal selects
            // ActivityCommonSuccessBinding.
            case R.layout.activity_common_success:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_common_success_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_common_success is invalid. Received: " + tag);
                } else {
                    return new ActivityCommonSuccessBinding(component, view);
                }
            // activity_conversion_details, activity_conversion_gift and fragment_conversion are
            // three separate entries. Each tag literal carries its full name.
            case R.layout.activity_conversion_details:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_conversion_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_conversion_details is invalid. Received: " + tag);
                } else {
                    return new ActivityConversionDetailsBinding(component, view);
                }
            case R.layout.activity_conversion_gift:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_conversion_gift_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_conversion_gift is invalid. Received: " + tag);
                } else {
                    return new ActivityConversionGiftBinding(component, view);
                }
            // One switch jump selects this case directly, so its position in the table does not
            // change the cost of the lookup.
            case R.layout.activity_copyright:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_copyright_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_copyright is invalid. Received: " + tag);
                } else {
                    return new ActivityCopyrightBinding(component, view);
                }
            // A successful return hands back a new ActivityCreateMyShopBinding on every call. Two
            // calls with the same view produce two distinct objects.
            case R.layout.activity_create_my_shop:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_create_my_shop_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_create_my_shop is invalid. Received: " + tag);
                } else {
                    return new ActivityCreateMyShopBinding(component, view);
                }
            // Same checks as the other cases: only "layout/activity_create_order_0" gets past the
            // tag comparison.
            case R.layout.activity_create_order:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_create_order_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_create_order is invalid. Received: " + tag);
                } else {
                    return new ActivityCreateOrderBinding(component, view);
                }
            // activity_earnings is a prefix of activity_earnings_list, but their tags
            // "layout/activity_earnings_0" and "layout/activity_earnings_list_0" differ, so
            // neither case accepts the other's views.
            case R.layout.activity_earnings:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_earnings_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_earnings is invalid. Received: " + tag);
                } else {
                    return new ActivityEarningsBinding(component, view);
                }
            case R.layout.activity_earnings_list:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_earnings_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_earnings_list is invalid. Received: " + tag);
                } else {
                    return new ActivityEarningsListBinding(component, view);
                }
            // Nothing here catches exceptions from the binding constructor. Anything it throws
            // propagates to the caller as is.
            case R.layout.activity_evaluation:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_evaluation_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_evaluation is invalid. Received: " + tag);
                } else {
                    return new ActivityEvaluationBinding(component, view);
                }
            // Passes the root view as given. No inflation happens here, so the view must already
            // be inflated and tagged.
            case R.layout.activity_feedback:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_feedback_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                } else {
                    return new ActivityFeedbackBinding(component, view);
                }
            // The message format "The tag for activity_find_psw is invalid. Received: " is fixed
            // per case. Only the received tag varies between failures.
            case R.layout.activity_find_psw:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_find_psw_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_find_psw is invalid. Received: " + tag);
                } else {
                    return new ActivityFindPswBinding(component, view);
                }
            // Unknown tags are not looked up in other cases. A view from another layout is
            // rejected here, not redirected to its own binding.
            case R.layout.activity_global_search:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_global_search_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_global_search is invalid. Received: " + tag);
                } else {
                    return new ActivityGlobalSearchBinding(component, view);
                }
            // Note good versus goods. activity_good_details_cook and activity_goods_details are
            // different layouts, and "layout/activity_goods_details_0" fails this check.
            case R.layout.activity_good_details_cook:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_good_details_cook_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_good_details_cook is invalid. Received: " + tag);
                } else {
                    return new ActivityGoodDetailsCookBinding(component, view);
                }
            // activity_goods_bag and fragment_goods_bag are paired names with separate cases. The
            // literal must include the "activity_" part to match here.
            case R.layout.activity_goods_bag:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_goods_bag_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_goods_bag is invalid. Received: " + tag);
                } else {
                    return new ActivityGoodsBagBinding(component, view);
                }
            // A view tagged "layout/activity_goods_classify_0" but passed with any other listed id
            // throws in that other case, not here.
            case R.layout.activity_goods_classify:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_goods_classify_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_goods_classify is invalid. Received: " + tag);
                } else {
                    return new ActivityGoodsClassifyBinding(component, view);
                }
            // Accepts only "layout/activity_goods_details_0". The similarly named
            // activity_good_details_cook tag is rejected, as traced above.
            case R.layout.activity_goods_details:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_goods_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_goods_details is invalid. Received: " + tag);
                } else {
                    return new ActivityGoodsDetailsBinding(component, view);
                }
            // activity_goods_spu and item_goods_spu end in the same words but differ in prefix, so
            // each tag selects only its own binding class.
            case R.layout.activity_goods_spu:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_goods_spu_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_goods_spu is invalid. Received: " + tag);
                } else {
                    return new ActivityGoodsSpuBinding(component, view);
                }
            // activity_home_video and fragment_home_video are distinct layouts. A
            // fragment_home_video view with this id throws IllegalArgumentException.
            case R.layout.activity_home_video:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_home_video_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_home_video is invalid. Received: " + tag);
                } else {
                    return new ActivityHomeVideoBinding(component, view);
                }
            // The tag is read once into the shared variable and used for both checks, so getTag is
            // called once per invocation.
            case R.layout.activity_immessage:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_immessage_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_immessage is invalid. Received: " + tag);
                } else {
                    return new ActivityImmessageBinding(component, view);
                }
            // Handled like every other entry. Its literal "layout/activity_main_0" is matched
            // exactly, with no special treatment.
            case R.layout.activity_main:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_main_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                } else {
                    return new ActivityMainBinding(component, view);
                }
            // activity_modification_pay also has a _new variant.
            // "layout/activity_modification_pay_new_0" is not accepted here because the literals
            // differ before the _0.
            case R.layout.activity_modification_pay:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_modification_pay_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_modification_pay is invalid. Received: " + tag);
                } else {
                    return new ActivityModificationPayBinding(component, view);
                }
            // The _new variant has its own binding class, ActivityModificationPayNewBinding,
            // selected only by this id and tag.
            case R.layout.activity_modification_pay_new:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_modification_pay_new_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_modification_pay_new is invalid. Received: " + tag);
                } else {
                    return new ActivityModificationPayNewBinding(component, view);
                }
            // psd and psw are different strings. Only "layout/activity_modification_psd_0" passes,
            // and nothing here normalizes the spelling.
            case R.layout.activity_modification_psd:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_modification_psd_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_modification_psd is invalid. Received: " + tag);
                } else {
                    return new ActivityModificationPsdBinding(component, view);
                }
            // A view tagged for the fragment layouts cannot reach ActivityMyOrderBinding through
            // this case, even when its id is passed.
            case R.layout.activity_my_order:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_my_order_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
                } else {
                    return new ActivityMyOrderBinding(component, view);
                }
            // activity_offline_pay and activity_online_pay differ only in their first word, and
            // the equals check keeps them apart.
            case R.layout.activity_offline_pay:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_offline_pay_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_offline_pay is invalid. Received: " + tag);
                } else {
                    return new ActivityOfflinePayBinding(component, view);
                }
            // Mirror of the offline case: only "layout/activity_online_pay_0" gets past the tag
            // check.
            case R.layout.activity_online_pay:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_online_pay_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_online_pay is invalid. Received: " + tag);
                } else {
                    return new ActivityOnlinePayBinding(component, view);
                }
            // activity_order_details has a _new variant further down. Each tag names its own
            // variant in full.
            case R.layout.activity_order_details:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_order_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
                } else {
                    return new ActivityOrderDetailsBinding(component, view);
                }
            // Passing R.layout.activity_order_details_new with a view tagged
            // "layout/activity_order_details_0" throws IllegalArgumentException naming
            // activity_order_details_new.
            case R.layout.activity_order_details_new:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_order_details_new_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_order_details_new is invalid. Received: " + tag);
                } else {
                    return new ActivityOrderDetailsNewBinding(component, view);
                }
            // The literal keeps the spelling pay_succes. The tag produced for this layout must
            // carry the same spelling or the call throws.
            case R.layout.activity_pay_succes:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_pay_succes_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_pay_succes is invalid. Received: " + tag);
                } else {
                    return new ActivityPaySuccesBinding(component, view);
                }
            // Like every case, it relies on getTag returning the tag set on the root view. Child
            // view tags play no part in the decision.
            case R.layout.activity_personal_data:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_personal_data_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_personal_data is invalid. Received: " + tag);
                } else {
                    return new ActivityPersonalDataBinding(component, view);
                }
            // activity_popularize_apply and activity_popularize_center share a prefix. Each
            // accepts only its own complete tag.
            case R.layout.activity_popularize_apply:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_popularize_apply_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_popularize_apply is invalid. Received: " + tag);
                } else {
                    return new ActivityPopularizeApplyBinding(component, view);
                }
            // A view tagged "layout/activity_popularize_apply_0" passed with this id gives "The
            // tag for activity_popularize_center is invalid. Received:
            // layout/activity_popularize_apply_0".
            case R.layout.activity_popularize_center:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_popularize_center_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_popularize_center is invalid. Received: " + tag);
                } else {
                    return new ActivityPopularizeCenterBinding(component, view);
                }
            // Only the exact literal "layout/activity_position_select_0" leads to
            // ActivityPositionSelectBinding.
            case R.layout.activity_position_select:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_position_select_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_position_select is invalid. Received: " + tag);
                } else {
                    return new ActivityPositionSelectBinding(component, view);
                }
            // Counterpart of activity_code_login: a code-login view passed here is reported as an
            // invalid tag.
            case R.layout.activity_psw_login:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_psw_login_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_psw_login is invalid. Received: " + tag);
                } else {
                    return new ActivityPswLoginBinding(component, view);
                }
            // activity_recharge is the shortest of the recharge names. Only
            // "layout/activity_recharge_0" matches; the bid and wallet variants do not.
            case R.layout.activity_recharge:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_recharge_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
                } else {
                    return new ActivityRechargeBinding(component, view);
                }
            // activity_regist is a prefix of activity_regist_xieyi, yet the two tags are unequal,
            // so each case accepts only its own views.
            case R.layout.activity_regist:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_regist_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_regist is invalid. Received: " + tag);
                } else {
                    return new ActivityRegistBinding(component, view);
                }
            // Requires "layout/activity_regist_xieyi_0" in full. "layout/activity_regist_0" throws
            // here.
            case R.layout.activity_regist_xieyi:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_regist_xieyi_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_regist_xieyi is invalid. Received: " + tag);
                } else {
                    return new ActivityRegistXieyiBinding(component, view);
                }
            // activity_sale_apply also has a _details variant, and the equals check keeps the two
            // apart.
            case R.layout.activity_sale_apply:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_sale_apply_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_sale_apply is invalid. Received: " + tag);
                } else {
                    return new ActivitySaleApplyBinding(component, view);
                }
            // A view tagged "layout/activity_sale_apply_0" passed with this id is rejected with a
            // message naming activity_sale_apply_details.
            case R.layout.activity_sale_apply_details:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_sale_apply_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_sale_apply_details is invalid. Received: " + tag);
                } else {
                    return new ActivitySaleApplyDetailsBinding(component, view);
                }
            // activity_select_address and activity_select_address2 differ by one character, placed
            // before the _0 suffix. "layout/activity_select_address2_0" therefore fails here.
            case R.layout.activity_select_address:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_select_address_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_select_address is invalid. Received: " + tag);
                } else {
                    return new ActivitySelectAddressBinding(component, view);
                }
            // The 2 belongs to the layout name, so the tag is "layout/activity_select_address2_0",
            // not "layout/activity_select_address_2".
            case R.layout.activity_select_address2:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_select_address2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_select_address2 is invalid. Received: " + tag);
                } else {
                    return new ActivitySelectAddress2Binding(component, view);
                }
            // Same three outcomes as the other cases, with activity_select_city as the only valid
            // name.
            case R.layout.activity_select_city:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_select_city_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
                } else {
                    return new ActivitySelectCityBinding(component, view);
                }
            // Unrelated to any other entry. Its literal and class appear only in this case and in
            // the matching getLayoutId entry.
            case R.layout.activity_setting:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_setting_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                } else {
                    return new ActivitySettingBinding(component, view);
                }
            // First of four layouts starting with activity_shop_. Each takes only its own complete
            // tag.
            case R.layout.activity_shop_details:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_shop_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_shop_details is invalid. Received: " + tag);
                } else {
                    return new ActivityShopDetailsBinding(component, view);
                }
            // A view tagged "layout/activity_shop_details_0" passed with this id throws
            // IllegalArgumentException naming activity_shop_goods.
            case R.layout.activity_shop_goods:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_shop_goods_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_shop_goods is invalid. Received: " + tag);
                } else {
                    return new ActivityShopGoodsBinding(component, view);
                }
            // activity_shop_pay, activity_offline_pay and activity_online_pay all end in pay. Only
            // the whole literal decides.
            case R.layout.activity_shop_pay:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_shop_pay_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_shop_pay is invalid. Received: " + tag);
                } else {
                    return new ActivityShopPayBinding(component, view);
                }
            // Last of the activity_shop_ group; the prefix shared with the three cases above gives
            // no partial match.
            case R.layout.activity_shop_share:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_shop_share_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_shop_share is invalid. Received: " + tag);
                } else {
                    return new ActivityShopShareBinding(component, view);
                }
            // activity_video_list and activity_video_search share a prefix. Neither accepts the
            // other's tag.
            case R.layout.activity_video_list:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_video_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
                } else {
                    return new ActivityVideoListBinding(component, view);
                }
            // Only "layout/activity_video_search_0" produces ActivityVideoSearchBinding.
            case R.layout.activity_video_search:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_video_search_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_video_search is invalid. Received: " + tag);
                } else {
                    return new ActivityVideoSearchBinding(component, view);
                }
            // First of three activity_vip_ layouts, each matched by its full tag.
            case R.layout.activity_vip_apply:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_vip_apply_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_vip_apply is invalid. Received: " + tag);
                } else {
                    return new ActivityVipApplyBinding(component, view);
                }
            // A view tagged "layout/activity_vip_list_0" passed with this id is rejected with a
            // message naming activity_vip_center.
            case R.layout.activity_vip_center:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_vip_center_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_vip_center is invalid. Received: " + tag);
                } else {
                    return new ActivityVipCenterBinding(component, view);
                }
            // Completes the activity_vip_ group under the same exact-match rule.
            case R.layout.activity_vip_list:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_vip_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_vip_list is invalid. Received: " + tag);
                } else {
                    return new ActivityVipListBinding(component, view);
                }
            // activity_wallet is a prefix of activity_wallet_recharge.
            // "layout/activity_wallet_recharge_0" does not equal "layout/activity_wallet_0", so it
            // is rejected here.
            case R.layout.activity_wallet:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_wallet_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
                } else {
                    return new ActivityWalletBinding(component, view);
                }
            // Accepts only its own full tag, not the shorter "layout/activity_wallet_0".
            case R.layout.activity_wallet_recharge:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_wallet_recharge_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_wallet_recharge is invalid. Received: " + tag);
                } else {
                    return new ActivityWalletRechargeBinding(component, view);
                }
            // activity_withdraw and activity_withdraw_success are separate cases; the shorter name
            // does not match the longer tag.
            case R.layout.activity_withdraw:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_withdraw_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
                } else {
                    return new ActivityWithdrawBinding(component, view);
                }
            // Last activity_ case. The fragment_ layouts below follow the same pattern with their
            // own literals.
            case R.layout.activity_withdraw_success:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/activity_withdraw_success_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_withdraw_success is invalid. Received: " + tag);
                } else {
                    return new ActivityWithdrawSuccessBinding(component, view);
                }
            // First fragment_ case, checked exactly like the activity_ ones. A view from
            // activity_car passed with R.layout.fragment_car fails because the tag prefix differs.
            case R.layout.fragment_car:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/fragment_car_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_car is invalid. Received: " + tag);
                } else {
                    return new FragmentCarBinding(component, view);
                }
            // fragment_card_bag pairs with activity_card_bag by name only. Each has its own
            // binding class and accepts only its own tag.
            case R.layout.fragment_card_bag:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/fragment_card_bag_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_card_bag is invalid. Received: " + tag);
                } else {
                    return new FragmentCardBagBinding(component, view);
                }
            // fragment_collection and activity_collection share everything but the prefix, which
            // the tag literal includes.
            case R.layout.fragment_collection:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/fragment_collection_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_collection is invalid. Received: " + tag);
                } else {
                    return new FragmentCollectionBinding(component, view);
                }
            // Only "layout/fragment_conversion_0" builds FragmentConversionBinding; the
            // activity_conversion_ tags are rejected.
            case R.layout.fragment_conversion:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/fragment_conversion_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_conversion is invalid. Received: " + tag);
                } else {
                    return new FragmentConversionBinding(component, view);
                }
            // First of three fragment_good_details_ layouts, told apart only by their last word.
            case R.layout.fragment_good_details_details:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/fragment_good_details_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_good_details_details is invalid. Received: " + tag);
                } else {
                    return new FragmentGoodDetailsDetailsBinding(component, view);
                }
            // A view tagged "layout/fragment_good_details_details_0" passed with this id throws
            // IllegalArgumentException naming fragment_good_details_goods.
            case R.layout.fragment_good_details_goods:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/fragment_good_details_goods_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_good_details_goods is invalid. Received: " + tag);
                } else {
                    return new FragmentGoodDetailsGoodsBinding(component, view);
                }
            // Completes the fragment_good_details_ group under the same whole-string comparison.
            case R.layout.fragment_good_details_pingjia:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/fragment_good_details_pingjia_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_good_details_pingjia is invalid. Received: " + tag);
                } else {
                    return new FragmentGoodDetailsPingjiaBinding(component, view);
                }
            // Uses goods, while the fragment_good_details_ group above uses good; the literals
            // must keep each spelling.
            case R.layout.fragment_goods_bag:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/fragment_goods_bag_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_goods_bag is invalid. Received: " + tag);
                } else {
                    return new FragmentGoodsBagBinding(component, view);
                }
            // fragment_home is a prefix of fragment_home_video. Their tags differ, so each case
            // admits only its own views.
            case R.layout.fragment_home:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/fragment_home_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                } else {
                    return new FragmentHomeBinding(component, view);
                }
            // "layout/fragment_home_0" fails here; only "layout/fragment_home_video_0" passes.
            case R.layout.fragment_home_video:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/fragment_home_video_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_home_video is invalid. Received: " + tag);
                } else {
                    return new FragmentHomeVideoBinding(component, view);
                }
            // Any failure message contains the received tag, which points to the layout the view
            // actually came from.
            case R.layout.fragment_info:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/fragment_info_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
                } else {
                    return new FragmentInfoBinding(component, view);
                }
            // Short literals get no special handling. "layout/fragment_me_0" must match in full
            // like any other tag.
            case R.layout.fragment_me:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/fragment_me_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
                } else {
                    return new FragmentMeBinding(component, view);
                }
            // Last fragment_ case. The item_ and layout_ entries below use the same check.
            case R.layout.fragment_message_list:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/fragment_message_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
                } else {
                    return new FragmentMessageListBinding(component, view);
                }
            // item_goods_spu differs from activity_goods_spu in its prefix; the tag literal
            // includes that prefix.
            case R.layout.item_goods_spu:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/item_goods_spu_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_goods_spu is invalid. Received: " + tag);
                } else {
                    return new ItemGoodsSpuBinding(component, view);
                }
            // The longest literal in the table goes through the same equals comparison, so its
            // length makes no difference.
            case R.layout.item_recycler_activity_help_center:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/item_recycler_activity_help_center_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_recycler_activity_help_center is invalid. Received: " + tag);
                } else {
                    return new ItemRecyclerActivityHelpCenterBinding(component, view);
                }
            // Only "layout/item_recyclerview_home_fenlei_0" builds
            // ItemRecyclerviewHomeFenleiBinding.
            case R.layout.item_recyclerview_home_fenlei:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/item_recyclerview_home_fenlei_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_recyclerview_home_fenlei is invalid. Received: " + tag);
                } else {
                    return new ItemRecyclerviewHomeFenleiBinding(component, view);
                }
            // layout_-prefixed names are stored with the prefix twice, as in
            // "layout/layout_goods_sort_0". Both parts are needed for a match.
            case R.layout.layout_goods_sort:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/layout_goods_sort_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_goods_sort is invalid. Received: " + tag);
                } else {
                    return new LayoutGoodsSortBinding(component, view);
                }
            // The three layout_recyclerview_ entries share a prefix and are told apart by their
            // last word.
            case R.layout.layout_recyclerview_only:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/layout_recyclerview_only_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_recyclerview_only is invalid. Received: " + tag);
                } else {
                    return new LayoutRecyclerviewOnlyBinding(component, view);
                }
            // A view tagged "layout/layout_recyclerview_only_0" passed with this id is rejected
            // with a message naming layout_recyclerview_pingjia.
            case R.layout.layout_recyclerview_pingjia:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/layout_recyclerview_pingjia_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_recyclerview_pingjia is invalid. Received: " + tag);
                } else {
                    return new LayoutRecyclerviewPingjiaBinding(component, view);
                }
            // Last entry in the table, with the same contract as all the others.
            case R.layout.layout_recyclerview_with_refresh:
                tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if(!"layout/layout_recyclerview_with_refresh_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_recyclerview_with_refresh is invalid. Received: " + tag);
                } else {
                    return new LayoutRecyclerviewWithRefreshBinding(component, view);
                }
            // Any id not listed returns null before the tag is read. An untagged view with an
            // unknown id is therefore not an error here.
            default:
                // null is the only result that tells the caller this table has no binding for the
                // id.
                return null;
        }
    }

    /**
     * Variant taking several root views. It returns null for every layoutId and never reads the
     * array, so no layout here is resolved through this path.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Inverse of the tag check above: turns a tag like "layout/fragment_me_0" into
     * R.layout.fragment_me. Both null and unknown strings give 0, so a caller cannot tell the two
     * apart.
     */
    public int getLayoutId(String tag) {
        // Handled before the switch because a String switch on a null selector throws
        // NullPointerException.
        if(tag == null) {
            // 0 is the same value the default case returns, so a null tag looks like an
            // unrecognized one.
            return 0;
        } else {
            // A String switch compares the tag exactly and case-sensitively, matching the equals
            // checks in getDataBinder. "layout/fragment_me" without _0 returns 0.
            switch(tag) {
                // Each string here must be identical to the literal checked in getDataBinder for
                // the same id. If they drift apart, an id found here would be refused there, and
                // the IllegalArgumentException would name the layout.
                case "layout/activity_about_0":
                    return R.layout.activity_about;
                case "layout/activity_add_bank_0":
                    return R.layout.activity_add_bank;
                case "layout/activity_add_pay_0":
                    return R.layout.activity_add_pay;
                case "layout/activity_add_video_0":
                    return R.layout.activity_add_video;
                case "layout/activity_address_list_0":
                    return R.layout.activity_address_list;
                case "layout/activity_address_new_0":
                    return R.layout.activity_address_new;
                case "layout/activity_after_sale_list_0":
                    return R.layout.activity_after_sale_list;
                case "layout/activity_apply_rider_0":
                    return R.layout.activity_apply_rider;
                case "layout/activity_apply_shop_0":
                    return R.layout.activity_apply_shop;
                case "layout/activity_assets_list_0":
                    return R.layout.activity_assets_list;
                case "layout/activity_attention_simple_0":
                    return R.layout.activity_attention_simple;
                case "layout/activity_auth_code_0":
                    return R.layout.activity_auth_code;
                case "layout/activity_balance_0":
                    return R.layout.activity_balance;
                case "layout/activity_bank_0":
                    return R.layout.activity_bank;
                case "layout/activity_bid_recharge_0":
                    return R.layout.activity_bid_recharge;
                case "layout/activity_bill_0":
                    return R.layout.activity_bill;
                case "layout/activity_bind_pay_0":
                    return R.layout.activity_bind_pay;
                case "layout/activity_calling_card_0":
                    return R.layout.activity_calling_card;
                // Example round trip: "layout/activity_car_0" gives R.layout.activity_car, and
                // passing that id with the same view to getDataBinder returns ActivityCarBinding.
                case "layout/activity_car_0":
                    return R.layout.activity_car;
                case "layout/activity_card_bag_0":
                    return R.layout.activity_card_bag;
                case "layout/activity_chang_succes_0":
                    return R.layout.activity_chang_succes;
                case "layout/activity_change_phone_0":
                    return R.layout.activity_change_phone;
                case "layout/activity_choujiang_0":
                    return R.layout.activity_choujiang;
                case "layout/activity_code_login_0":
                    return R.layout.activity_code_login;
                case "layout/activity_collection_0":
                    return R.layout.activity_collection;
                case "layout/activity_common_code_fukuan_0":
                    return R.layout.activity_common_code_fukuan;
                case "layout/activity_common_code_quhuo_0":
                    return R.layout.activity_common_code_quhuo;
                case "layout/activity_common_code_share_0":
                    return R.layout.activity_common_code_share;
                case "layout/activity_common_schema_0":
                    return R.layout.activity_common_schema;
                case "layout/activity_common_success_0":
                    return R.layout.activity_common_success;
                case "layout/activity_conversion_details_0":
                    return R.layout.activity_conversion_details;
                case "layout/activity_conversion_gift_0":
                    return R.layout.activity_conversion_gift;
                case "layout/activity_copyright_0":
                    return R.layout.activity_copyright;
                case "layout/activity_create_my_shop_0":
                    return R.layout.activity_create_my_shop;
                case "layout/activity_create_order_0":
                    return R.layout.activity_create_order;
                case "layout/activity_earnings_0":
                    return R.layout.activity_earnings;
                case "layout/activity_earnings_list_0":
                    return R.layout.activity_earnings_list;
                case "layout/activity_evaluation_0":
                    return R.layout.activity_evaluation;
                case "layout/activity_feedback_0":
                    return R.layout.activity_feedback;
                case "layout/activity_find_psw_0":
                    return R.layout.activity_find_psw;
                case "layout/activity_global_search_0":
                    return R.layout.activity_global_search;
                // The good/goods spelling matters here too. "layout/activity_good_details_cook_0"
                // and "layout/activity_goods_details_0" map to different ids.
                case "layout/activity_good_details_cook_0":
                    return R.layout.activity_good_details_cook;
                case "layout/activity_goods_bag_0":
                    return R.layout.activity_goods_bag;
                case "layout/activity_goods_classify_0":
                    return R.layout.activity_goods_classify;
                case "layout/activity_goods_details_0":
                    return R.layout.activity_goods_details;
                case "layout/activity_goods_spu_0":
                    return R.layout.activity_goods_spu;
                case "layout/activity_home_video_0":
                    return R.layout.activity_home_video;
                case "layout/activity_immessage_0":
                    return R.layout.activity_immessage;
                case "layout/activity_main_0":
                    return R.layout.activity_main;
                case "layout/activity_modification_pay_0":
                    return R.layout.activity_modification_pay;
                case "layout/activity_modification_pay_new_0":
                    return R.layout.activity_modification_pay_new;
                case "layout/activity_modification_psd_0":
                    return R.layout.activity_modification_psd;
                case "layout/activity_my_order_0":
                    return R.layout.activity_my_order;
                case "layout/activity_offline_pay_0":
                    return R.layout.activity_offline_pay;
                case "layout/activity_online_pay_0":
                    return R.layout.activity_online_pay;
                case "layout/activity_order_details_0":
                    return R.layout.activity_order_details;
                case "layout/activity_order_details_new_0":
                    return R.layout.activity_order_details_new;
                case "layout/activity_pay_succes_0":
                    return R.layout.activity_pay_succes;
                case "layout/activity_personal_data_0":
                    return R.layout.activity_personal_data;
                case "layout/activity_popularize_apply_0":
                    return R.layout.activity_popularize_apply;
                case "layout/activity_popularize_center_0":
                    return R.layout.activity_popularize_center;
                case "layout/activity_position_select_0":
                    return R.layout.activity_position_select;
                case "layout/activity_psw_login_0":
                    return R.layout.activity_psw_login;
                case "layout/activity_recharge_0":
                    return R.layout.activity_recharge;
                case "layout/activity_regist_0":
                    return R.layout.activity_regist;
                case "layout/activity_regist_xieyi_0":
                    return R.layout.activity_regist_xieyi;
                case "layout/activity_sale_apply_0":
                    return R.layout.activity_sale_apply;
                case "layout/activity_sale_apply_details_0":
                    return R.layout.activity_sale_apply_details;
                case "layout/activity_select_address_0":
                    return R.layout.activity_select_address;
                // "layout/activity_select_address2_0" maps to activity_select_address2; the
                // near-identical address tag maps only to activity_select_address.
                case "layout/activity_select_address2_0":
                    return R.layout.activity_select_address2;
                case "layout/activity_select_city_0":
                    return R.layout.activity_select_city;
                case "layout/activity_setting_0":
                    return R.layout.activity_setting;
                case "layout/activity_shop_details_0":
                    return R.layout.activity_shop_details;
                case "layout/activity_shop_goods_0":
                    return R.layout.activity_shop_goods;
                case "layout/activity_shop_pay_0":
                    return R.layout.activity_shop_pay;
                case "layout/activity_shop_share_0":
                    return R.layout.activity_shop_share;
                case "layout/activity_video_list_0":
                    return R.layout.activity_video_list;
                case "layout/activity_video_search_0":
                    return R.layout.activity_video_search;
                case "layout/activity_vip_apply_0":
                    return R.layout.activity_vip_apply;
                case "layout/activity_vip_center_0":
                    return R.layout.activity_vip_center;
                case "layout/activity_vip_list_0":
                    return R.layout.activity_vip_list;
                case "layout/activity_wallet_0":
                    return R.layout.activity_wallet;
                case "layout/activity_wallet_recharge_0":
                    return R.layout.activity_wallet_recharge;
                case "layout/activity_withdraw_0":
                    return R.layout.activity_withdraw;
                case "layout/activity_withdraw_success_0":
                    return R.layout.activity_withdraw_success;
                // Fragment tags map to fragment ids: "layout/fragment_car_0" gives
                // R.layout.fragment_car, not the activity_car id.
                case "layout/fragment_car_0":
                    return R.layout.fragment_car;
                case "layout/fragment_card_bag_0":
                    return R.layout.fragment_card_bag;
                case "layout/fragment_collection_0":
                    return R.layout.fragment_collection;
                case "layout/fragment_conversion_0":
                    return R.layout.fragment_conversion;
                case "layout/fragment_good_details_details_0":
                    return R.layout.fragment_good_details_details;
                case "layout/fragment_good_details_goods_0":
                    return R.layout.fragment_good_details_goods;
                case "layout/fragment_good_details_pingjia_0":
                    return R.layout.fragment_good_details_pingjia;
                case "layout/fragment_goods_bag_0":
                    return R.layout.fragment_goods_bag;
                case "layout/fragment_home_0":
                    return R.layout.fragment_home;
                case "layout/fragment_home_video_0":
                    return R.layout.fragment_home_video;
                case "layout/fragment_info_0":
                    return R.layout.fragment_info;
                case "layout/fragment_me_0":
                    return R.layout.fragment_me;
                case "layout/fragment_message_list_0":
                    return R.layout.fragment_message_list;
                case "layout/item_goods_spu_0":
                    return R.layout.item_goods_spu;
                case "layout/item_recycler_activity_help_center_0":
                    return R.layout.item_recycler_activity_help_center;
                case "layout/item_recyclerview_home_fenlei_0":
                    return R.layout.item_recyclerview_home_fenlei;
                // The doubled prefix in "layout/layout_goods_sort_0" must be kept;
                // "layout/goods_sort_0" falls to the default and returns 0.
                case "layout/layout_goods_sort_0":
                    return R.layout.layout_goods_sort;
                case "layout/layout_recyclerview_only_0":
                    return R.layout.layout_recyclerview_only;
                case "layout/layout_recyclerview_pingjia_0":
                    return R.layout.layout_recyclerview_pingjia;
                case "layout/layout_recyclerview_with_refresh_0":
                    return R.layout.layout_recyclerview_with_refresh;
                // Reached by any non-null string not listed, including the empty string.
                default:
                    return 0;
            }
        }
    }

    /**
     * Looks up numeric ids by array index. With one key, id 0 returns "_all", while 1 or -1 return
     * null.
     */
    public String convertBrIdToString(int id) {
        // The range test runs first, so an out-of-range id returns null instead of throwing
        // ArrayIndexOutOfBoundsException.
        return id >= 0 && id < DataBinderMapperImpl.InnerBrLookup.sKeys.length?DataBinderMapperImpl.InnerBrLookup.sKeys[id]:null;
    }

    /**
     * Java initializes this nested class on first access to sKeys, which every convertBrIdToString
     * call makes through the length test.
     */
    private static class InnerBrLookup {
        /**
         * A key's index is the id that convertBrIdToString accepts. Adding keys widens the
         * accepted range to 0 through sKeys.length - 1.
         */
        static String[] sKeys = new String[]{"_all"};
    }
}
