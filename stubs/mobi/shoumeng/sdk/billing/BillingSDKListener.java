// Stand-in for the ShouMeng billing SDK (third-party, not available here): only the members this library calls.
package mobi.shoumeng.sdk.billing;

public interface BillingSDKListener {
    void onTransactionError(int code, String content);

    void onTransactionFinished(PaymentMethod paymentMethod, String result, double price);
}
