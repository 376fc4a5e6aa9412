// Stand-in for the UC game SDK (third-party, not available here): only the members this library calls.
package cn.uc.gamesdk.sa.iface.open;

public interface UCCallbackListener<T> {
    void callback(int code, Object data);
}
