// Stand-in for the Google AdWords conversion tracking SDK (third-party, not available here): only the members this library calls.
package com.google.ads.conversiontracking;

import android.content.Context;
import android.util.Log;

public class AdWordsConversionReporter {
    public static void reportWithConversionId(Context context, String conversionId, String label, String value, boolean repeatable) {
        // Only logs; the real reporter sends this conversion.
        Log.d("AdWordsConversion", "report id=" + conversionId + " label=" + label + " value=" + value + " repeatable=" + repeatable);
    }
}
