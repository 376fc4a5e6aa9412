// Stand-in for the Anzhi user-center SDK (third-party, not available here): only the members this library calls.
package com.anzhi.usercenter.sdk.item;

public class CPInfo {
    private String appKey, secret, channel, gameName;
    private int gameType;
    private boolean rank, bindAccount;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setRank(boolean rank) {
        this.rank = rank;
    }

    public void setBindAccount(boolean bindAccount) {
        this.bindAccount = bindAccount;
    }
}
