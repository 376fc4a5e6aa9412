// Stand-in for the KuGou game SDK (third-party, not available here): only the members this library calls.
package com.kugou.game.sdk.api.common;

import java.io.Serializable;

public class User implements Serializable {
    private final String userName;

    public User(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
