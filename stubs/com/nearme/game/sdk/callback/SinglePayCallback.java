// Stand-in for the Oppo (nearme) game center SDK (third-party, not available here): only the members this library calls.
package com.nearme.game.sdk.callback;

import com.nearme.game.sdk.common.model.biz.PayInfo;

public interface SinglePayCallback {
    void onCallCarrierPay(PayInfo payInfo);

    void onFailure(String resultContent, int resultCode);

    void onSuccess(String result);
}
