// Stand-in for China Mobile MM billing's listener (mm.purchasesdk), which no registry serves.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
    void onAfterApply();

    void onAfterDownload();

    void onBeforeApply();

    void onBeforeDownload();

    void onBillingFinish(String code, HashMap<String, Object> info);

    void onInitFinish(String code);

    void onQueryFinish(String code, HashMap info);

    void onUnsubscribeFinish(String code);
}
