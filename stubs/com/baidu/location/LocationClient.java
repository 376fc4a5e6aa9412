// Stand-in for the Baidu location SDK (third-party, not available here): only the members this library calls.
package com.baidu.location;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** No positioning here: start() delivers one location whose province is unknown (""). */
public class LocationClient {
    private static final String TAG = "LocationClient";
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        Log.i(TAG, "setLocOption");
    }

    /**
     * Calls every listener at once on this thread, whereas the real Baidu client reports later,
     * once positioning has finished.
     */
    public void start() {
        Log.i(TAG, "start");
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
            listener.onReceiveLocation(new BDLocation());
        }
    }

    public void requestLocation() {
        Log.i(TAG, "requestLocation");
    }

    public void stop() {
        Log.i(TAG, "stop");
    }
}
