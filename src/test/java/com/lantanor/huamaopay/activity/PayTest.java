/*
 * Drives the pay screens end to end under Robolectric, each test starting from a freshly logged-in
 * user on MainActivity and reading balances and card stock back through server(). Helpers first
 * set the balance or stock, then open a screen from the home view and wait until its labels show
 * the loaded values, so later assertions don't race the first reply. Tests then pick carrier,
 * amount and pay method, press pay, and check toasts, dialogs and the server's figures. Alipay
 * runs go through PayTask: its static last order string is read back, and its paid answer is
 * switched on only inside a try/finally.
 */
package com.lantanor.huamaopay.activity;

import static com.lantanor.huamaopay.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lantanor.huamaopay.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Phone top-up, recharge card, team offer and the Alipay hand-off. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Set once per test by logInUser. The top-up screen prefills this number, and the team test
     * uses it as a known referral code.
     */
    private String phone;
    private MainActivity main;

    @Before
    public void logInUser() throws Exception {
        phone = newPhone();
        main = logIn(phone).get();
    }

    /**
     * Sets the balance before the screen opens. It then waits until the grid has an adapter and
     * the balance label shows that balance with two decimals (100 gives "100.00"), which proves
     * the screen's data has arrived.
     */
    private PhonePayActivity openTopUp(double huabi) throws Exception {
        server().user(phone).huabi = huabi;
        click(main.findViewById(R.id.main_phonepay));
        PhonePayActivity pay = awaitStarted(main, PhonePayActivity.class).get();
        GridView grid = (GridView) pay.findViewById(R.id.viewContainer);
        await(() -> grid.getAdapter() != null && String.format("%.2f", huabi).equals(text(pay, R.id.phonepay_tv_usecoin)));
        // Gives pending main-looper work 100 ms of fake time to run before the tests read the
        // grid's children with getChildCount and getChildAt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return pay;
    }

    /**
     * The position is a child index of the grid, so it only reaches tiles that already exist as
     * views; 0 is the first tile.
     */
    private static void pickTile(PhonePayActivity pay, int position) {
        click(((GridView) pay.findViewById(R.id.viewContainer)).getChildAt(position));
    }

    @After
    public void finish() {
        finishRequests();
    }

    @Test
    public void topUpWithHuabi() throws Exception {
        PhonePayActivity pay = openTopUp(100);
        GridView grid = (GridView) pay.findViewById(R.id.viewContainer);
        assertEquals(4, grid.getChildCount());
        // Tile 0 has a face value of 30 and sells for 29.85, so paying with huabi takes 100 −
        // 29.85 = 70.15 off the balance, which is checked at the end.
        assertEquals("30元", ((TextView) grid.getChildAt(0).findViewById(R.id.phonecharge_normal)).getText().toString());
        assertEquals("售价：29.85元", ((TextView) grid.getChildAt(0).findViewById(R.id.phonecharge_real)).getText().toString());
        assertEquals(phone, text(pay, R.id.phonepay_et_phonenumber));
        click(pay.findViewById(R.id.phonepay_iv_yidong));
        pickTile(pay, 0);
        assertTrue(grid.getChildAt(0).isSelected());
        click(pay.findViewById(R.id.phonepay_iv_huamaopay));
        click(pay.findViewById(R.id.phonepay_tv_pay));
        // Choosing huabi brings up a confirmation dialog, which confirmDialog accepts, rather than
        // a charge straight away.
        assertEquals("是否使用花币进行支付",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        confirmDialog();
        awaitToast("充值成功");
        assertTrue(pay.isFinishing());
        // A tolerance of 0.001 absorbs the rounding of the double subtraction.
        assertEquals(70.15, server().user(phone).huabi, 0.001);
    }

    @Test
    public void topUpWithAlipayHandsOrderToPayTask() throws Exception {
        PhonePayActivity pay = openTopUp(30);
        click(pay.findViewById(R.id.phonepay_iv_liantong));
        pickTile(pay, 1);
        click(pay.findViewById(R.id.phonepay_iv_alipay));
        // Alipay needs its own phone field holding a valid number; left empty, the screen stops at
        // the format toast seen in the next test.
        type(pay.findViewById(R.id.phonepay_et_phonenumber_zfb), newPhone());
        // performClick is used here instead of click, so that the following tap lands before the
        // reply is handled.
        pay.findViewById(R.id.phonepay_tv_pay).performClick();
        // A tap on the huabi tile before the reply, as the tiles' click handler takes it.
        pay.onClick(pay.findViewById(R.id.phonepay_iv_huamaopay));
        awaitToast("支付失败");
        // Tile 1 sells for 49.75, and the order number is HM followed by eight digits. PayTask
        // answers unpaid unless answerPaidForTest was set, hence the failure toast.
        assertTrue(PayTask.lastOrderInfo().matches("out_trade_no=HM\\d{8}&total_amount=49\\.75&subject=.+&body=.+"));
        // The balance is still 30, so the later huabi tap did not turn the order already sent into
        // a huabi payment.
        assertEquals(30, server().user(phone).huabi, 0);
    }

    @Test
    public void topUpChecksEachChoiceBeforeAnyRequest() throws Exception {
        PhonePayActivity pay = openTopUp(30);
        // With nothing chosen yet, each missing choice is reported in turn, carrier first. Every
        // toast is read straight after its click, without waiting.
        click(pay.findViewById(R.id.phonepay_tv_pay));
        assertEquals("请选择手机运营商", ShadowToast.getTextOfLatestToast());
        click(pay.findViewById(R.id.phonepay_iv_dianxin));
        click(pay.findViewById(R.id.phonepay_tv_pay));
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        pickTile(pay, 2);
        click(pay.findViewById(R.id.phonepay_tv_pay));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(pay.findViewById(R.id.phonepay_iv_huamaopay));
        click(pay.findViewById(R.id.phonepay_tv_pay));
        // Tile 2 costs more than the 30 huabi set by openTopUp, so the balance check refuses it
        // and no charge is made.
        assertEquals("可用花币余额不足，请更换其他支付方式", ShadowToast.getTextOfLatestToast());
        click(pay.findViewById(R.id.phonepay_iv_alipay));
        click(pay.findViewById(R.id.phonepay_tv_pay));
        // Alipay with its phone field left empty fails the number format check.
        assertEquals("请输入正确格式的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(30, server().user(phone).huabi, 0);
    }

    /**
     * Stocks five yidong cards and no dianxin cards. It then waits for the dianxin label to read
     * 暂无货源, which shows the stock has loaded; an in-stock carrier's label stays empty, as the next
     * test checks.
     */
    private CardActivity openCards(double huabi) throws Exception {
        server().user(phone).huabi = huabi;
        server().cardStock[1] = 5;
        server().cardStock[3] = 0;
        click(main.findViewById(R.id.main_card));
        CardActivity card = awaitStarted(main, CardActivity.class).get();
        await(() -> "暂无货源".equals(text(card, R.id.card_tv_dianxin)));
        return card;
    }

    @Test
    public void buyFiftyCardWithHuabi() throws Exception {
        CardActivity card = openCards(100);
        assertEquals("", text(card, R.id.card_tv_yidong));
        click(card.findViewById(R.id.card_iv_yidong));
        click(card.findViewById(R.id.card_tv_fifty));
        click(card.findViewById(R.id.card_iv_huamaopay));
        click(card.findViewById(R.id.card_tv_pay));
        confirmDialog();
        awaitToast("购买50元充值卡成功");
        // Success moves on to MyCardActivity.
        awaitStarted(card, MyCardActivity.class);
        // The fifty card costs 60 huabi here: 100 − 60 = 40. One card sold leaves yidong stock at
        // 5 − 1 = 4.
        assertEquals(40, server().user(phone).huabi, 0);
        assertEquals(4, server().cardStock[1]);
    }

    @Test
    public void cardRefusesCarrierWithoutStockAndShortBalance() throws Exception {
        CardActivity card = openCards(100);
        click(card.findViewById(R.id.card_iv_dianxin));
        click(card.findViewById(R.id.card_tv_hundred));
        click(card.findViewById(R.id.card_iv_alipay));
        click(card.findViewById(R.id.card_tv_pay));
        // Dianxin has no stock after openCards, so the order is refused even with Alipay, and the
        // refusal comes back in the reply.
        awaitToast("该运营商充值卡暂无货源");
        click(card.findViewById(R.id.card_iv_yidong));
        click(card.findViewById(R.id.card_iv_huamaopay));
        click(card.findViewById(R.id.card_tv_pay));
        // Yidong is in stock, but 100 huabi falls short for the hundred card. This toast is read
        // at once, without waiting for a reply.
        assertEquals("花币余额不足，请选择其他支付方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardAlipayOrderKeepsItsChoicesUntilTheReply() throws Exception {
        CardActivity card = openCards(100);
        click(card.findViewById(R.id.card_iv_yidong));
        click(card.findViewById(R.id.card_tv_fifty));
        click(card.findViewById(R.id.card_iv_alipay));
        card.findViewById(R.id.card_tv_pay).performClick();
        // Taps before the reply, as the tiles' click handler takes them.
        card.onClick(card.findViewById(R.id.card_tv_hundred));
        card.onClick(card.findViewById(R.id.card_iv_huamaopay));
        awaitToast("支付失败");
        // 60.00 is the fifty card's price, so the later taps on the hundred tile and on huabi did
        // not change the order already sent. After the failed payment the screen stays open.
        assertTrue(PayTask.lastOrderInfo().contains("total_amount=60.00"));
        assertFalse(card.isFinishing());
    }

    /**
     * Sets the balance, then waits for the team screen's balance label to show it with two
     * decimals before returning.
     */
    private TeamPayActivity openTeam(double huabi) throws Exception {
        server().user(phone).huabi = huabi;
        click(main.findViewById(R.id.main_teampay));
        TeamPayActivity team = awaitStarted(main, TeamPayActivity.class).get();
        await(() -> String.format("%.2f", huabi).equals(text(team, R.id.teampay_tv_usecoin)));
        return team;
    }

    @Test
    public void teamOfferWithHuabi() throws Exception {
        TeamPayActivity team = openTeam(120);
        click(team.findViewById(R.id.teampay_tv_rules_click));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                .contains("粉丝注册即赠送30花币"));
        confirmDialog();
        type(team.findViewById(R.id.teampay_et_upcode), "12345");
        click(team.findViewById(R.id.teampay_iv_huamaoPay));
        click(team.findViewById(R.id.teampay_tv_pay));
        // The screen itself rejects "12345" as a code, since its toast is read without waiting.
        assertEquals("请输入正确的推荐码", ShadowToast.getTextOfLatestToast());
        // "0415" is accepted as a referral code.
        type(team.findViewById(R.id.teampay_et_upcode), "0415");
        click(team.findViewById(R.id.teampay_tv_pay));
        confirmDialog();
        awaitToast("抱团成功");
        assertTrue(team.isFinishing());
        // The offer costs 100 huabi: 120 − 100 = 20.
        assertEquals(20, server().user(phone).huabi, 0);
    }

    @Test
    public void teamOfferCodeMustBeKnownAndAlipayPaidShowsPaid() throws Exception {
        TeamPayActivity team = openTeam(30);
        // A fresh number belongs to no user, so the reply refuses it and its toast is awaited.
        type(team.findViewById(R.id.teampay_et_upcode), newPhone());
        click(team.findViewById(R.id.teampay_iv_alipay));
        click(team.findViewById(R.id.teampay_tv_pay));
        awaitToast("推荐码不存在");
        // The logged-in user's own phone number is a known referral code.
        type(team.findViewById(R.id.teampay_et_upcode), phone);
        // PayTask's paid answer is static, so the finally block sets it back to unpaid for the
        // tests that follow.
        PayTask.answerPaidForTest(true);
        try {
            click(team.findViewById(R.id.teampay_tv_pay));
            awaitToast("支付成功");
        } finally {
            PayTask.answerPaidForTest(false);
        }
        // Team orders paid with Alipay total 150.00.
        assertTrue(PayTask.lastOrderInfo().contains("total_amount=150.00"));
    }
}
