/*
 * Game-facing activity that sets up the billing SDKs at creation, routes each purchase to one of
 * them by the SIM's operator code, and hands results back to the Unity game as one message.
 * onCreate publishes the instance in static fields so other classes can reach it. pay needs
 * onCreate to have run first, since the mobile branch passes the listener made there.
 */
package com.cynelio.tianjibian;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.cynelio.tianjibian.LCSDK.GameUtils;
import com.cynelio.tianjibian.jifei.JiFei_Util;
import com.cynelio.tianjibian.mm.IAPHandler;
import com.cynelio.tianjibian.mm.IAPListener;
import com.cynelio.tianjibian.mm.SmsInfo;
import com.cynelio.tianjibian.sdk.SDK_LC;
import com.cynelio.tianjibian.sdk.SDK_WO;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import mm.purchasesdk.Purchase;

public class MainActivity extends UnityPlayerActivity {
    public static MainActivity main;
    public static Activity mActivity;
    public static int packageId;
    public static long lastBuyTime;

    private IAPListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        main = this;
        mActivity = this;

        // The same listener is given to init and to every mobile order, so it receives both the
        // init result and each order result.
        mListener = new IAPListener(this, new IAPHandler(this));
        Purchase purchase = Purchase.getInstance();
        purchase.setAppInfo(SmsInfo.APPID, SmsInfo.APPKEY);
        purchase.init(this, mListener);

        SDK_WO.unipayInit(this);
        SDK_LC.onCreate(this);
        GameUtils.init(this);
        SDK_LC.show_DialogCheckNet(this);
    }

    @Override
    protected void onDestroy() {
        GameUtils.onDestroy();
        super.onDestroy();
    }

    /**
     * 游戏调用：购买第 id 个道具（从 1 开始），按 SIM 运营商选择计费
     */
    public void pay(int id) {
        packageId = id;
        String operator = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getSimOperator();
        // An operator string in none of the listed groups, an empty one included, falls to the
        // last branch.
        if ("46000".equals(operator) || "46002".equals(operator) || "46007".equals(operator)) {
            // 移动
            Purchase.getInstance().order(this, SmsInfo.SmsCode[id - 1], mListener);
        } else if ("46001".equals(operator) || "46006".equals(operator)) {
            // 联通
            SDK_WO.WO_order(this, JiFei_Util.WO_payCodes.get(id));
        } else {
            // 电信及其他：二次确认后下单
            SDK_LC.CPAorder(this, JiFei_Util.goodsNames.get(id), 3);
        }
    }

    /**
     * Joins the result as code|item|sign, so code 20001, item "3" and a sign give 20001|3|sign,
     * sent to method onBillingFinish on GameObject Main. This String parameter hides the static
     * packageId field.
     */
    public void onBillingFinish(int code, String packageId, String sign) {
        UnityPlayer.UnitySendMessage("Main", "onBillingFinish", code + "|" + packageId + "|" + sign);
    }
}
