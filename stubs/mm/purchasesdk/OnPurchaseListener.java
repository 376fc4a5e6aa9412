// Stand-in for the China Mobile MM purchase SDK (third-party, not available here): only the members this library calls.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
    void onBillingFinish(String code, HashMap result);

    void onQueryFinish(String code, HashMap result);

    void onUnsubscribeFinish(String code);

    void onAfterApply();

    void onAfterDownload();

    void onBeforeApply();

    void onBeforeDownload();

    void onInitFinish(String code);
}
