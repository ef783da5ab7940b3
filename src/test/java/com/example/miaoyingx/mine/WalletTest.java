/*
 * Tests of the wallet and the screens it opens: balance, coins and cards, adding an Alipay
 * account, withdrawing, and the withdrawal, balance, coin and card records and the activity
 * centre. Most tests start through wallet, which signs in, can give the stored wallet an account,
 * and waits until the balance shows. Later checks read the first wallet in mine.json to see what
 * the server stored, and the record screens are opened from the wallet's taps or by turning a
 * ViewPager page.
 */
package com.example.miaoyingx.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.miaoyingx.R;
import com.example.miaoyingx.function_page.ui.notifications.activity.Activity_CenterActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.AddWithdrawalActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.Card_RecordsActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.Transaction_RecordActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.WalletActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.WithdrawActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.Withdrawal_RecordActivity;
import com.example.miaoyingx.function_page.ui.notifications.activity.WrongTransaction_RecordActivity;
import com.example.miaoyingx.function_page.ui.notifications.myfragment.withdrawal_record.ToauditFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J9 wallet, J10 withdraw, J11 Alipay account, J12 withdrawal records, J13-J16 the records. */
public class WalletTest extends MineTestBase {

    /**
     * The first entry of mine.json's wallets array, read fresh on each call.
     */
    private JsonObject wallet() {
        return mine().getAsJsonArray("wallets").get(0).getAsJsonObject();
    }

    /**
     * The img and name extras are the ones the wallet reads for its header; the wait on the
     * balance marks the server data as shown.
     */
    private WalletActivity wallet(boolean withAccount) {
        signIn();
        if (withAccount) {
            // An account is set on the stored wallet before the screen starts so it loads with
            // one.
            wallet().addProperty("alipayName", "张三");
            wallet().addProperty("alipayAccount", "13800138000");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class);
        intent.putExtra("img", "");
        intent.putExtra("name", "书友");
        WalletActivity wallet = start(WalletActivity.class, intent);
        waitUntil(() -> "100.00".equals(text(wallet, R.id.tv_yu_e_count)));
        return wallet;
    }

    private WithdrawActivity withdraw(WalletActivity wallet) {
        click(wallet, R.id.btn_tixian);
        // follow takes the started intent off the queue, so a later follow from the wallet sees
        // the next screen it opened.
        return follow(wallet, WithdrawActivity.class);
    }

    @Test
    public void walletShowsBalanceCoinsAndCardRecords() {
        WalletActivity wallet = wallet(false);
        // The title comes from the name extra.
        assertEquals("书友", text(wallet, R.id.tv_title));
        assertEquals("50", text(wallet, R.id.tv_miaoyinbi_count));
        assertEquals("20.00", text(wallet, R.id.tv_yitixian2));
        assertEquals(1, rows(wallet, R.id.recy_replacement));
        assertEquals("补签卡", ((android.widget.TextView) row(wallet, R.id.recy_replacement, 0).itemView
                .findViewById(R.id.tx_wallet_name)).getText().toString());
    }

    @Test
    public void addedAlipayAccountIsStoredAndShownMasked() {
        WithdrawActivity withdraw = withdraw(wallet(false));
        // Without an account the account row is hidden.
        assertEquals(View.GONE, withdraw.findViewById(R.id.rl_user).getVisibility());
        click(withdraw, R.id.btn_adduser);
        // The add screen is started for a result, so its request intent is taken from the
        // for-result queue.
        Intent request = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        AddWithdrawalActivity add = start(AddWithdrawalActivity.class, request);
        type(add, R.id.edi_withdrawal_name, "李四");
        type(add, R.id.edi_withdrawal_account, "13912345678");
        click(add, R.id.lin_withdrawal_commit);
        // The commit finishes the add screen once the server has saved the account.
        waitUntil(add::isFinishing);
        assertEquals("13912345678", wallet().get("alipayAccount").getAsString());
        // The add screen's result is fed back by hand so the withdraw screen's result handling
        // runs and shows the account.
        shadowOf(withdraw).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.rl_user).getVisibility());
        // The shown number keeps the first three and last four digits: 13912345678 becomes
        // 139****5678.
        assertEquals("139****5678", text(withdraw, R.id.tv_phone));
    }

    @Test
    public void withdrawalLowersTheBalanceAndWaitsInItsRecords() {
        WithdrawActivity withdraw = withdraw(wallet(true));
        assertEquals("100.00", text(withdraw, R.id.tv_price));
        type(withdraw, R.id.et_price, "30");
        // The amount paid out, 29.7, is 0.3 below the 30 entered.
        assertEquals("29.7", text(withdraw, R.id.tv_shijitixian_price));
        click(withdraw, R.id.btn_commit);
        waitForToast("提现成功，请等待审核");
        // The stored balance drops by the whole 30 entered, from 100 to 70.
        assertEquals(70.0, wallet().get("amount").getAsDouble(), 0.001);
        Withdrawal_RecordActivity records = start(Withdrawal_RecordActivity.class);
        ((ViewPager) records.findViewById(R.id.vp)).setCurrentItem(1);
        waitUntil(() -> rows(records, R.id.rcy_Toaudit) == 1);
        assertEquals("待审核", ((android.widget.TextView) row(records, R.id.rcy_Toaudit, 0).itemView
                .findViewById(R.id.tx_withdrawal_type)).getText().toString());
    }

    @Test
    public void withdrawalOverAStaleBalanceIsRefused() {
        WithdrawActivity withdraw = withdraw(wallet(true));
        // The stored balance drops to 10 after the screen has shown 100, so only the server's
        // check can refuse the request.
        wallet().addProperty("amount", 10);
        type(withdraw, R.id.et_price, "50");
        click(withdraw, R.id.btn_commit);
        waitForToast("余额不足");
        // The withdrawal list still holds two entries, the same two the all tab lists elsewhere,
        // so nothing was added.
        assertEquals(2, mine().getAsJsonArray("withdrawals").size());
    }

    @Test
    public void refusedTabListsOnlyRefusedWithdrawals() {
        signIn();
        Withdrawal_RecordActivity records = start(Withdrawal_RecordActivity.class);
        ((ViewPager) records.findViewById(R.id.vp)).setCurrentItem(3);
        waitUntil(() -> rows(records, R.id.rcy_Has_Refused_To) == 1);
        waitUntil(() -> rows(records, R.id.rcy_All) == 2);
    }

    /** The pending tab of a user with no pending withdrawal shows its empty state. */
    @Test
    public void pendingTabWithNoPendingWithdrawalShowsItsEmptyState() {
        signIn();
        Withdrawal_RecordActivity records = start(Withdrawal_RecordActivity.class);
        ((ViewPager) records.findViewById(R.id.vp)).setCurrentItem(1);
        // The all tab having loaded shows the server has replied before the pending page is
        // checked.
        waitUntil(() -> rows(records, R.id.rcy_All) == 2);
        View pending = null;
        // The pending page's view is found through its fragment, since the pager holds each tab as
        // a fragment.
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToauditFragment) {
                pending = f.getView();
            }
        }
        // With no pending row, the empty-state text shows and the scroll view holding the list is
        // hidden.
        assertEquals(View.VISIBLE, pending.findViewById(R.id.tv_null).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.nestscroll_withdrawal_record_Toaudit).getVisibility());
    }

    @Test
    public void balanceDetailsListNeitherAWithdrawalNorAnUnpaidOrder() {
        WalletActivity wallet = wallet(true);
        WithdrawActivity withdraw = withdraw(wallet);
        type(withdraw, R.id.et_price, "12.34");
        click(withdraw, R.id.btn_commit);
        waitForToast("提现成功，请等待审核");
        // deepCopy gives a new order object, so the original order keeps its status while the copy
        // is marked unpaid.
        JsonObject unpaid = mine().getAsJsonArray("orders").get(0).getAsJsonObject().deepCopy();
        unpaid.addProperty("status", "unpaid");
        mine().getAsJsonArray("orders").add(unpaid);
        // The wallet screen is still the one started earlier; its withdraw intent was already
        // taken, so the next one is the balance details.
        click(wallet, R.id.tv_feimiaoyin);
        Transaction_RecordActivity records = follow(wallet, Transaction_RecordActivity.class);
        // Both lists keep two rows each after a new withdrawal and an unpaid order.
        waitUntil(() -> rows(records, R.id.rcy1) == 2 && rows(records, R.id.rcy2) == 2);
    }

    @Test
    public void coinRecordsLoadByType() {
        WalletActivity wallet = wallet(false);
        click(wallet, R.id.tv_miaoyin);
        WrongTransaction_RecordActivity records = follow(wallet, WrongTransaction_RecordActivity.class);
        // Both coin lists load one row each, by record type.
        waitUntil(() -> rows(records, R.id.rcy1) == 1 && rows(records, R.id.rcy2) == 1);
        // The first coin record shows its change with a sign.
        assertEquals("-20", ((android.widget.TextView) row(records, R.id.rcy1, 0).itemView
                .findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void cardRecordsLoad() {
        WalletActivity wallet = wallet(false);
        click(wallet, R.id.view2);
        Card_RecordsActivity cards = follow(wallet, Card_RecordsActivity.class);
        waitUntil(() -> rows(cards, R.id.rcy_Card_Records) == 1);
        // Back on the wallet, its own records are still there.
        assertEquals(1, rows(wallet, R.id.recy_replacement));
    }

    @Test
    public void activityCentreSwitchesToEnded() {
        WalletActivity wallet = wallet(false);
        click(wallet, R.id.view4);
        Activity_CenterActivity centre = follow(wallet, Activity_CenterActivity.class);
        // Switching to the ended tab with no ended activities shows the empty state and hides the
        // list.
        click(centre, R.id.tv_yijieshu);
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tv_null).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.rcy1).getVisibility());
    }
}
