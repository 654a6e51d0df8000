// Stand-in for China Unicom billing (com.unicom.dcLoader), which no registry serves. It charges
// nothing: pay answers payResult, 2 (a failure) unless a test sets it.
package com.unicom.dcLoader;

import android.app.Activity;

public class Utils {
    public static int payResult = 2;

    private static final Utils instance = new Utils();

    public interface UnipayPayResultListener {
        void PayResult(String paycode, int resultCode, int billIndex, String extraInfo);
    }

    public static Utils getInstances() {
        return instance;
    }

    public void initPayContext(Activity activity, UnipayPayResultListener listener) {
    }

    public void pay(Activity activity, String code, UnipayPayResultListener listener) {
        listener.PayResult(code, payResult, 0, "");
    }
}
