// Stand-in for the Tencent MTA stats SDK (third-party, not available here): only the members this library calls.
package com.tencent.stat;

public class StatConfig {
    static String appKey;
    static String installChannel;
    static boolean debugEnable;
    static boolean autoExceptionCaught;

    public static void setAppKey(String key) { appKey = key; }

    public static void setInstallChannel(String channel) { installChannel = channel; }

    public static void setDebugEnable(boolean enable) { debugEnable = enable; }

    public static void setAutoExceptionCaught(boolean caught) { autoExceptionCaught = caught; }
}
