package com.billing.sdkplus.channel;

import static org.junit.Assert.assertEquals;

import com.baidu.location.BDLocation;
import com.billing.sdkplus.GameTestBase;
import com.billing.sdkplus.TestGame;
import com.billing.sdkplus.TestManifest;
import com.billing.sdkplus.plus.BaiduLocationListener;
import com.gionee.game.offlinesdk.GamePlatform;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

/** The white_list (province + operators) routing of Channel4399 (44) and GioneePayChannel (46). */
public class WhitelistTest extends GameTestBase {

    @After
    public void unpaid() {
        GamePlatform.paid = false;
    }

    /** Platform and sdk id, a white_list of 广东 with operators "1,3", and a 3000-fen prop 004. */
    private void startOn(String id, String sim) throws Exception {
        TestManifest.use("sdk_id", id, "platform_id", id);
        JSONObject m = new JSONObject(TestManifest.json);
        m.put("white_list", new JSONArray("[{\"province_name\":\"广东\",\"oper_type\":\"1,3\"}]"));
        m.getJSONArray("code").put(new JSONObject("{\"pay_code\":\"004\",\"prop_name\":\"大礼包\",\"prop_price\":\"3000\"}"));
        TestManifest.json = m.toString();
        sim(sim);
        start();
    }

    /** The location SDK's answer: BillingPlus keeps the province as the user id. */
    private void located(String province) {
        BDLocation location = new BDLocation();
        location.setProvince(province);
        new BaiduLocationListener(plus).onReceiveLocation(location);
    }

    private void pay(String payCode, String expected) {
        plus.doPay(game, payCode);
        awaitResult(expected);
    }

    @Test
    public void listed4399ProvinceAndOperatorRecharge() throws Exception {
        startOn("44", "46000");
        located("广东省");
        // The 4399 recharge answers cancel with no price; the carrier route would give "100".
        pay("001", "pay 2  001");
    }

    @Test
    public void noCard4399RechargesAndAMissIsKept() throws Exception {
        startOn("44", "");
        located("北京市");
        pay("001", "pay 2  001");
        sim("46001");
        located("广东省");
        pay("001", "pay 2 100 001");   // operator 2 is not listed: the carrier route
        sim("46000");
        pay("002", "pay 2 200 002");   // listed now, but the miss is kept
        assertEquals(3, TestGame.results.size());
    }

    @Test
    public void gioneeByPriceNoCardOrListedProvince() throws Exception {
        GamePlatform.paid = true;
        startOn("46", "46000");
        located("北京市");
        pay("001", "pay 2 100 001");   // not listed, under 30 yuan: CMGame (unpaid)
        pay("004", "pay 0 3000 004");  // 30 yuan or more: Gionee
        sim("");
        pay("002", "pay 0 200 002");   // no card: Gionee
        assertEquals(3, TestGame.results.size());
    }

    @Test
    public void gioneeListedProvinceAndOperator() throws Exception {
        GamePlatform.paid = true;
        startOn("46", "46003");
        located("广东省");
        pay("001", "pay 0 100 001");
        assertEquals(Arrays.asList("pay 0 100 001"), TestGame.results);
    }
}
