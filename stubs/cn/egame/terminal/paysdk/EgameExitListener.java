// Stand-in for the Egame pay SDK (third-party, not available here): only the members this library calls.
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
    void cancel();

    void exit();
}
