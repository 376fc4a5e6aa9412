// Stand-in for the UC pay SDK (third-party, not available here): only the members this library calls.
package cn.uc.paysdk.face.commons;

public class Response {
    private final int type;

    /** type 100: init done, 101: order paid. */
    public Response(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** The answer the callback gives the SDK ("00" acknowledges the order); the stand-in needs none. */
    public void setMessage(String message) {
    }
}
