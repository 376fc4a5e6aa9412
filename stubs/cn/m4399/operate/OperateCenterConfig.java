// Stand-in for the 4399 operate SDK (third-party, not available here): only the members this library calls.
package cn.m4399.operate;

import android.content.Context;

public class OperateCenterConfig {
    boolean debugEnabled, supportExcess;
    int orientation;
    String gameKey, gameName;

    private OperateCenterConfig() {
    }

    public static class Builder {
        private final OperateCenterConfig config = new OperateCenterConfig();

        public Builder(Context context) {
        }

        public Builder setDebugEnabled(boolean debugEnabled) {
            config.debugEnabled = debugEnabled;
            return this;
        }

        public Builder setOrientation(int orientation) {
            config.orientation = orientation;
            return this;
        }

        public Builder setSupportExcess(boolean supportExcess) {
            config.supportExcess = supportExcess;
            return this;
        }

        public Builder setGameKey(String gameKey) {
            config.gameKey = gameKey;
            return this;
        }

        public Builder setGameName(String gameName) {
            config.gameName = gameName;
            return this;
        }

        public OperateCenterConfig build() {
            return config;
        }
    }
}
