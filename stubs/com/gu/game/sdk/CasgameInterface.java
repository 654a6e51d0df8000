// Stand-in for the operator billing SDK that SDK_LC calls (com.gu.game.sdk), which no registry
// serves. It charges nothing: orderView sends orderResult as msg.what, 1 (a failure) unless a test sets it.
package com.gu.game.sdk;

import android.app.Activity;
import android.os.Handler;

public class CasgameInterface {
    public static int orderResult = 1;

    public static void init(Activity activity, boolean debug) {
    }

    public static <T> void payReg(Activity activity, T listener) {
    }

    public static void orderView(Activity activity, String name, int price, String appName, String company,
                                 String phone, Handler handler, int a, int b, int c, int d, int e, int f) {
        handler.sendEmptyMessage(orderResult);
    }
}
