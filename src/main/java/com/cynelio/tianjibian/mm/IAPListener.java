/*
 * Receives callbacks from mm.purchasesdk and turns them into game results or log output. Billing
 * results are split by status code into success or failure and sent to
 * MainActivity.main.onBillingFinish with the same arguments JiFei_Util uses. The init result is
 * posted to IAPHandler as a message, while query and unsubscribe results are only printed. The
 * download and apply hooks do nothing.
 */
package com.cynelio.tianjibian.mm;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.Unity.Purchase.MD5;
import com.Unity.Purchase.TimeHelper;
import com.cynelio.tianjibian.MainActivity;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
    private final String TAG = "IAPListener";
    private IAPHandler iapHandler;
    private UnityPlayerActivity context;

    /**
     * The context must really be a UnityPlayerActivity, or the cast throws ClassCastException when
     * the listener is built.
     */
    public IAPListener(Context context, IAPHandler iapHandler) {
        this.context = (UnityPlayerActivity) context;
        this.iapHandler = iapHandler;
    }

    @Override
    public void onAfterApply() {
    }

    @Override
    public void onAfterDownload() {
    }

    @Override
    public void onBeforeApply() {
    }

    @Override
    public void onBeforeDownload() {
    }

    @Override
    public void onBillingFinish(String arg0, HashMap<String, Object> arg1) {
        // Three codes count as success. Every other code, including the two listed failure codes,
        // produces the same failure report, so the last two branches differ only in the order of
        // the log call. For example, "1090005" and an unlisted code both send the twenty-zero
        // string.
        if ("1030000".equalsIgnoreCase(arg0) || "1020000".equalsIgnoreCase(arg0) || "1090003".equalsIgnoreCase(arg0)) {

            // 付费成功
            Log.e("pay_result", arg1.toString());
            MainActivity.main.onBillingFinish(20001, String.valueOf(MainActivity.packageId), MD5.md5(TimeHelper.GetCurrentTime()));
            Toast.makeText(context, "购买成功", Toast.LENGTH_SHORT).show();
        } else if ("1030008".equalsIgnoreCase(arg0) || "1090005".equalsIgnoreCase(arg0)) {

            Log.e("pay_result", arg1.toString());
            MainActivity.main.onBillingFinish(20001, String.valueOf(MainActivity.packageId), "00000000000000000000");
            Toast.makeText(context, "购买失败", Toast.LENGTH_SHORT).show();
        } else {
            MainActivity.main.onBillingFinish(20001, String.valueOf(MainActivity.packageId), "00000000000000000000");
            Log.e("pay_result", arg1.toString());
            Toast.makeText(context, "购买失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onInitFinish(String code) {
        Log.d(TAG, "Init finish, status code = " + code);
        // The message text is built from Purchase.getReason for the code and is handled on
        // whatever thread iapHandler is bound to.
        Message msg = iapHandler.obtainMessage(10000);
        String result = "初始化结果：" + Purchase.getReason(code);
        msg.obj = result;
        msg.sendToTarget();
    }

    @Override
    public void onQueryFinish(String code, HashMap arg1) {
        Log.d(TAG, "license finish, status code = " + code);
        iapHandler.obtainMessage(10002);
        String result = "查询成功,该商品已购买";
        // Only "1050000" counts as already bought; for it, LeftDay, OrderId and Paycode are
        // appended when present and non-blank, and any other code replaces the default text with
        // the reason.
        if (code.compareTo("1050000") != 0) {
            result = "查询结果：" + Purchase.getReason(code);
        } else {
            // The casts assume these map values are Strings; any other type throws
            // ClassCastException.
            String leftday = (String) arg1.get("LeftDay");
            if (leftday != null && leftday.trim().length() != 0) {
                result += ",剩余时间 ： " + leftday;
            }
            String orderID = (String) arg1.get("OrderId");
            if (orderID != null && orderID.trim().length() != 0) {
                result += ",OrderID ： " + orderID;
            }
            String paycode = (String) arg1.get("Paycode");
            if (paycode != null && paycode.trim().length() != 0) {
                result += ",Paycode:" + paycode;
            }
        }
        System.out.println(result);
    }

    @Override
    public void onUnsubscribeFinish(String code) {
        String result = "退订结果：" + Purchase.getReason(code);
        System.out.println(result);
    }
}
