// Stand-in for the Anzhi user-center SDK (third-party, not available here): only the members this library calls.
package com.anzhi.usercenter.sdk.item;

public class UserGameInfo {
    private String appName, gameArea, gameLevel, memo, nickName, uid, userRole;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setGameArea(String gameArea) {
        this.gameArea = gameArea;
    }

    public void setGameLevel(String gameLevel) {
        this.gameLevel = gameLevel;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }
}
