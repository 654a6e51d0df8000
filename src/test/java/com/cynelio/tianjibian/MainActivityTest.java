/*
 * Robolectric tests that drive MainActivity.pay through each operator branch and the offline
 * start, then read what the game received from the lines UnityPlayer.UnitySendMessage logs under
 * UnityPlayer.TAG. Each test picks the SIM operator and the answer each billing call gives. These
 * are static fields, so the @After method restores their failing defaults and one test's success
 * cannot leak into the next. Posted main-looper work runs only in idle(), so every step that posts
 * is followed by it.
 */
package com.cynelio.tianjibian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.gu.game.sdk.CasgameInterface;
import com.unicom.dcLoader.Utils;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Every expected message starts with this prefix, because code 20001 appears on paid and
     * unpaid results alike; only the sign tells them apart.
     */
    private static final String SENT = "Main.onBillingFinish: 20001|";
    /**
     * The sign part that unpaid results carry, where a paid one has 32 hex digits.
     */
    private static final String UNPAID = "|00000000000000000000";

    @After
    public void resetStandIns() {
        CasgameInterface.orderResult = 1;
        Utils.payResult = 2;
        Purchase.orderResult = "1030008";
    }

    @Test
    public void startOfflineAsksForNetworkThenSettingsOrExit() {
        goOffline();
        // goOffline runs before setup, so show_DialogCheckNet in onCreate already sees no network.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请联网:", shadowOf(prompt).getTitle());

        click(prompt, AlertDialog.BUTTON_POSITIVE);
        assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // Opening settings does not end the prompt: a new one is shown in its place.
        assertNotSame(prompt, again);
        assertTrue(again.isShowing());

        click(again, AlertDialog.BUTTON_NEGATIVE);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您将退出游戏？", shadowOf(exit).getMessage());
        click(exit, AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payWithoutOperatorConfirmsItemAndPriceThenReportsResult() {
        MainActivity activity = start("");
        activity.pay(1);
        idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("尊敬的玩家，您即将购买满汉全席道具,资费15.0元", shadowOf(confirm).getTitle());
        // Cancelling the confirmation still reports item 1 to the game, unpaid.
        click(confirm, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList(SENT + 1 + UNPAID), game());

        activity.pay(14);
        idle();
        confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("尊敬的玩家，您即将购买阿逗见面礼道具,资费0.1元", shadowOf(confirm).getTitle());
        // This is set after pay and before the click, so the order that reads it must be placed
        // only once the player confirms.
        CasgameInterface.orderResult = 0;
        click(confirm, AlertDialog.BUTTON_POSITIVE);
        assertPaid(14, game().get(1));
        // A paid order stamps lastBuyTime and stores the same value in buy_info, which is what
        // ServiceControler.setBuyInfo writes.
        assertTrue(MainActivity.lastBuyTime > 0);
        assertEquals(MainActivity.lastBuyTime,
                activity.getSharedPreferences("buy_info", Context.MODE_PRIVATE).getLong("lastBuyTime", 0));
    }

    @Test
    public void payOfflineFailsBeforeAnyOrder() {
        MainActivity activity = start("");
        goOffline();
        // The result is set to succeed, so the failure can only come from the network check after
        // confirming.
        CasgameInterface.orderResult = 0;
        activity.pay(1);
        idle();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("支付失败，请检查联网配置！", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(SENT + 1 + UNPAID), game());
    }

    @Test
    public void payOnUnicomIsPaidOnlyOnResultOne() {
        MainActivity activity = start("46001");
        activity.pay(2);
        // pay(2) has already used the failing default; the result is read anew on each call.
        Utils.payResult = 1;
        activity.pay(3);
        idle();
        assertEquals(SENT + 2 + UNPAID, game().get(0));
        assertPaid(3, game().get(1));
    }

    @Test
    public void payOnMobileFollowsTheResultCodeAfterInitToast() {
        MainActivity activity = start("46000");
        // Init reports during onCreate, so the idle() in start has shown this toast before any
        // purchase.
        assertEquals("初始化结果：" + Purchase.getReason(Purchase.INIT_OK), ShadowToast.getTextOfLatestToast());
        activity.pay(4);
        Purchase.orderResult = "1030000";
        activity.pay(5);
        idle();
        assertEquals(SENT + 4 + UNPAID, game().get(0));
        assertPaid(5, game().get(1));
    }

    private static MainActivity start(String operator) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The operator is set after setup, and pay reads it on every call, so it still picks the
        // branch; an empty string takes the confirm-first one.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperator(operator);
        return activity;
    }

    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what NetStateManager.isOnline treats as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertPaid(int item, String sent) {
        // A paid result carries the item and a sign of 32 lowercase hex digits, the shape MD5.md5
        // returns.
        assertTrue(sent, sent.matches("Main\\.onBillingFinish: 20001\\|" + item + "\\|[0-9a-f]{32}"));
    }

    private static List<String> game() {
        List<String> sent = new ArrayList<String>();
        // Each log line is one UnitySendMessage call, kept in call order.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            sent.add(log.msg);
        }
        return sent;
    }
}
