// Stand-in for the UC pay SDK (third-party, not available here): only the members this library calls.
package cn.uc.paysdk.face.commons;

public interface SDKCallbackListener {
    void onSuccessful(int code, Response response);

    void onErrorResponse(SDKError error);
}
