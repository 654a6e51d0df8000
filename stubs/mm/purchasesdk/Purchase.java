// Stand-in for China Mobile MM billing (mm.purchasesdk), which no registry serves. It charges
// nothing: init succeeds, and order answers orderResult, a failure unless a test sets it.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
    public static final String INIT_OK = "100";
    public static String orderResult = "1030008";

    private static final Purchase instance = new Purchase();

    public static Purchase getInstance() {
        return instance;
    }

    public static String getReason(String code) {
        return (INIT_OK.equals(code) ? "初始化成功" : "状态码") + " (" + code + ")";
    }

    public void setAppInfo(String appId, String appKey) {
    }

    public void init(Context context, OnPurchaseListener listener) {
        listener.onInitFinish(INIT_OK);
    }

    public void order(Context context, String paycode, OnPurchaseListener listener) {
        HashMap<String, Object> info = new HashMap<String, Object>();
        info.put("Paycode", paycode);
        listener.onBillingFinish(orderResult, info);
    }
}
