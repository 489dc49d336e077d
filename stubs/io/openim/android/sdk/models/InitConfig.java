package io.openim.android.sdk.models;

/**
 * Stand-in for the OpenIM Android SDK (not served): where the SDK finds its server and keeps its
 * data.
 */
public class InitConfig {
    public String apiAddr;
    public String wsAddr;
    public String dataDir;

    public InitConfig(String apiAddr, String wsAddr, String dataDir) {
        this.apiAddr = apiAddr;
        this.wsAddr = wsAddr;
        this.dataDir = dataDir;
    }
}
