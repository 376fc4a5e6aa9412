// Stand-in for the Tencent MTA stats SDK (third-party, not available here): only the members this library calls.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Properties;

public class StatService {
    private static final String TAG = "StatService";

    /** Refuses an empty app key. */
    public static void startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
        if (appKey == null || appKey.length() == 0) throw new MtaSDkException("appKey is empty");
        Log.d(TAG, "start appKey=" + appKey + " channel=" + StatConfig.installChannel + " version=" + sdkVersion);
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause");
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume");
    }

    /** Reports one named event with its values. */
    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        Log.d(TAG, "event " + eventId + " " + properties);
    }

    /** Flushes the reported events (maxNumber -1: all). */
    public static void commitEvents(Context context, int maxNumber) {
        Log.d(TAG, "commitEvents " + maxNumber);
    }
}
