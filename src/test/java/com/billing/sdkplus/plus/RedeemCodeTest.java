package com.billing.sdkplus.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.billing.sdkplus.GameTestBase;
import com.billing.sdkplus.TestGame;
import com.billing.sdkplus.TestManifest;
import com.billing.sdkplus.config.ManifestConfig;

import java.util.Arrays;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** BillingPlus.verify: the code dialog, the local format check and the backend's answers. */
public class RedeemCodeTest extends GameTestBase {

    /** Opens the code dialog and types the code. */
    private AlertDialog enter(String code) {
        plus.verify(game);
        AlertDialog d = (AlertDialog) dialog();
        ((EditText) shadowOf(d).getView()).setText(code);
        return d;
    }

    private void redeem(String code, String expected) {
        enter(code).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitResult(expected);
    }

    @Test
    public void badFormatIsRefusedWithoutAskingTheBackend() {
        start();
        for (String code : new String[] {"ABCDE", "GIFT1AAA0!"}) {
            AlertDialog d = enter(code);
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // No verify task started: it would show its progress dialog.
            assertSame(d, dialog());
        }
        assertEquals(Arrays.asList("verify 4 ABCDE null", "verify 4 GIFT1AAA0! null"), TestGame.results);
    }

    @Test
    public void backendTypesGiveLevelOrProp() {
        start();
        redeem("GIFT2BBB01", "verify 3 GIFT2BBB01 9");
        redeem("GIFT3CCC01", "verify 3 GIFT3CCC01 10");
        redeem("PROP4DDD02", "verify 3 002 7");
        assertEquals(3, TestGame.results.size());
    }

    @Test
    public void unknownCodeIsRefused() {
        start();
        // Six characters pass the format check, so the backend decides.
        redeem("ABCDEF", "verify 4 ABCDEF null");
        assertEquals("兑换码不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, TestGame.results.size());
    }

    /** The special-code match lists the manifest's pay codes; without a "code" array that is a JSON error. */
    @Test(expected = JSONException.class)
    public void payCodesWithoutCodeArrayAreAJsonError() throws Exception {
        TestManifest.use("code", null);
        new ManifestConfig(game).getPayCodes();
    }

    @Test
    public void cancelButtonAndBackReportFive() {
        start();
        enter("GIFT1AAA03").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        awaitResult("verify 5 null null");
        enter("GIFT1AAA03").onBackPressed();
        await(() -> TestGame.results.size() == 2);
        assertEquals(Arrays.asList("verify 5 null null", "verify 5 null null"), TestGame.results);
    }
}
