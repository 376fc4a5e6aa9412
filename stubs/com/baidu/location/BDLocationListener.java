// Stand-in for the Baidu location SDK (third-party, not available here): only the members this library calls.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
