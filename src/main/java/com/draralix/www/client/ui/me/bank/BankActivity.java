/*
 * The bank home page fetches the account's money summary with apiService.getMoney, keeps it in
 * moneyModel and draws seven two-line labels with setData. Tapping a label opens a detail page.
 * The three earnings shortcuts open EarningsListActivity with type, group, title and total extras,
 * and the wallet and total-earnings pages take their values from moneyModel. The data loads again
 * through refreshPageData or a NotifyPageRefresh event that names this class.
 */
package com.draralix.www.client.ui.me.bank;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.draralix.www.client.R;
import com.draralix.www.client.app.data.api.model.ResultModel;
import com.draralix.www.client.app.data.api.model.event.NotifyPageRefresh;
import com.draralix.www.client.base.BaseActivity;
import com.draralix.www.client.databinding.ActivityBankBinding;
import com.draralix.www.client.di.HttpListener;
import com.draralix.www.client.model.response.MoneyModel;
import com.draralix.www.client.ui.home.CommonCodeFukuanActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * 银行首页
 */
public class BankActivity extends BaseActivity<ActivityBankBinding> {

    /**
     * Null until the first getMoney response arrives. The wallet and earnings-shortcut handlers
     * check it before reading it, so a tap made before the data arrives still opens the page, just
     * without the amount extra.
     */
    private MoneyModel moneyModel;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bank;
    }

    @Override
    protected void initView(View view) {
        hidTitleView();
        showContentView();
        // Padding by the status bar height keeps the custom header, used instead of the hidden
        // title view, below the status bar.
        mBinding.rlTop.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    @Override
    protected void initData() {
        doNetWork(apiService.getMoney(), new HttpListener<ResultModel<MoneyModel>>() {
            @Override
            public void onData(ResultModel<MoneyModel> data) {
                // The model is stored before drawing, so taps made later read the same figures
                // shown on screen.
                moneyModel = data.getData();
                setData(moneyModel);
            }
        });

    }

    @Override
    protected void initEvent() {
        mBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 总资产
        mBinding.tvAssets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // 账单
        mBinding.tvBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened with no extras, unlike the balance page's detail link, which sends
                // cate=money.
                startActivity(BillActivity.class);
            }
        });

        // 余额
        mBinding.tvBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(BalanceActivity.class);
            }
        });

        // 专属钱包
        mBinding.tvWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Without data, the wallet page opens with no "money" extra.
                if (moneyModel!=null) {
                    bundle.putString("money", moneyModel.getWallet());
                }
                startActivity(WalletActivity.class, bundle);
            }
        });

        // 收益
        mBinding.tvTotalEarnings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The whole model goes in as a Serializable extra under "data", so MoneyModel must
                // be Serializable for putSerializable to accept it. Before the first response, the
                // value placed here is null.
                bundle.putSerializable("data", moneyModel);
                startActivity(EarningsActivity.class, bundle);
            }
        });

        // 绑定银行卡
        mBinding.ivAddBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddBankActivity.class);
            }
        });

        // 推广收益
        mBinding.tvPopularizeEarnings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // All three earnings shortcuts use the same four extra keys and differ only in
                // their values. Here they are type "bonus", group "gains" and the promote total
                // from getPromoteEarn.
                bundle.putString("type", "bonus");
                bundle.putString("group", "gains");
                bundle.putString("earningsTitle", "推广收益(元)");
                if (moneyModel!=null) {
                    bundle.putString("totalEarnings", moneyModel.getPromoteEarn());
                }
                startActivity(EarningsListActivity.class, bundle);
            }
        });

        // 分享收益
        mBinding.tvShareEarnings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // This differs from the promote shortcut only in type "share_bonus", its title,
                // and the total taken from getShareEarn.
                bundle.putString("type", "share_bonus");
                bundle.putString("group", "gains");
                bundle.putString("earningsTitle", "分享收益(元)");
                if (moneyModel!=null) {
                    bundle.putString("totalEarnings", moneyModel.getShareEarn());
                }
                startActivity(EarningsListActivity.class, bundle);
            }
        });

        // 支出收益
        mBinding.tvExpendEarnings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "interest");
                // Unlike the other two shortcuts, group here is the empty string rather than
                // "gains".
                bundle.putString("group", "");
                bundle.putString("earningsTitle", "支出收益(元)");
                if (moneyModel!=null) {
                    bundle.putString("totalEarnings", moneyModel.getInterestEarn());
                }
                startActivity(EarningsListActivity.class, bundle);
            }
        });

        // 付款
        mBinding.tvPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CommonCodeFukuanActivity.class);
            }
        });
    }

    @Override
    protected void refreshPageData() {
        // A page refresh reruns the same fetch, and its response replaces moneyModel and redraws
        // every label.
        initData();
    }

    @Subscribe
    public void notifyPageClose(NotifyPageRefresh event) {
        // Only events carrying the name "BankActivity" trigger a reload. Events for other pages
        // are ignored.
        if (event.getPageName().equals(this.getClass().getSimpleName())) {
            initData();
        }
    }

    private void setData(MoneyModel data) {
        // Each label is a plain caption and a newline, followed by the amount. In SpanUtils the
        // styles apply to the last appended text, so only the amount is bold and 24sp with its own
        // color: white for total assets, #07BFDC for balance and wallet, and #FA8C04 for the four
        // earnings figures. For example, a total of "100.00" shows "总资产(元)" on the first line and
        // a bold white "100.00" on the second.
        mBinding.tvAssets.setText(new SpanUtils()
                .append("总资产(元)\n").append(data.getTotal()).setBold().setForegroundColor(Color.parseColor("#FFFFFF")).setFontSize(24, true)
                .create());

        mBinding.tvBalance.setText(new SpanUtils()
                .append("余额(元)\n").append(data.getMoney()).setBold().setForegroundColor(Color.parseColor("#07BFDC")).setFontSize(24, true)
                .create());

        mBinding.tvTotalEarnings.setText(new SpanUtils()
                .append("总收益(元)\n").append(data.getTotalEarn()).setBold().setForegroundColor(Color.parseColor("#FA8C04")).setFontSize(24, true)
                .create());

        mBinding.tvPopularizeEarnings.setText(new SpanUtils()
                .append("推广收益(元)\n").append(data.getPromoteEarn()).setBold().setForegroundColor(Color.parseColor("#FA8C04")).setFontSize(24, true)
                .create());

        mBinding.tvShareEarnings.setText(new SpanUtils()
                .append("分享收益(元)\n").append(data.getShareEarn()).setBold().setForegroundColor(Color.parseColor("#FA8C04")).setFontSize(24, true)
                .create());

        mBinding.tvExpendEarnings.setText(new SpanUtils()
                .append("支出收益(元)\n").append(data.getInterestEarn()).setBold().setForegroundColor(Color.parseColor("#FA8C04")).setFontSize(24, true)
                .create());

        mBinding.tvWallet.setText(new SpanUtils()
                .append("专属钱包(元)\n").append(data.getWallet()).setBold().setForegroundColor(Color.parseColor("#07BFDC")).setFontSize(24, true)
                .create());
    }
}
