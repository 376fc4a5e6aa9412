// Stand-in for the UC pay SDK (third-party, not available here): only the members this library calls.
package cn.uc.paysdk.face.commons;

public class Response {
    private final int type;
    private String message;

    /** type 100: init done, 101: order paid. */
    public Response(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    /** The message the SDK reads back once the callback returns ("00" acknowledges the order). */
    public void setMessage(String message) {
        this.message = message;
    }
}
