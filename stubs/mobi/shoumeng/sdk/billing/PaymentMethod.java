// Stand-in for the ShouMeng billing SDK (third-party, not available here): only the members this library calls.
package mobi.shoumeng.sdk.billing;

public enum PaymentMethod {
    SMS
}
