package com.billing.sdkplus.config;

import static org.junit.Assert.assertEquals;

import com.billing.sdkplus.GameTestBase;

import org.junit.Test;

/** The SIM operator (MCC+MNC) to carrier code mapping every carrier route keys on. */
public class DeviceInfoTest extends GameTestBase {

    @Test
    public void simOperatorMapsToCarrierCode() {
        String[][] groups = {
                {"1", "46000", "46002", "46004", "46007", "46008"},
                {"2", "46001", "46006", "46009"},
                {"3", "46003", "46005", "46011"},
                {"4", "", "310260"}};
        for (String[] group : groups) {
            for (int i = 1; i < group.length; i++) {
                sim(group[i]);
                assertEquals(group[i], group[0], DeviceInfo.getOperator(game));
            }
        }
    }
}
