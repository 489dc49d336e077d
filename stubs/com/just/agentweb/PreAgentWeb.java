/*
 * Stand-in for AgentWeb's com.just.agentweb.PreAgentWeb (the AgentWeb library is not served by any
 * registry): an AgentWeb whose views are put up by ready().
 */
package com.just.agentweb;

public class PreAgentWeb {

    private final AgentWeb mAgentWeb;
    private boolean mReady;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    /**
     * Adds the WebView to its parent; later calls do nothing.
     */
    public PreAgentWeb ready() {
        if (!mReady) {
            mAgentWeb.attach();
            mReady = true;
        }
        return this;
    }

    public AgentWeb get() {
        ready();
        return mAgentWeb;
    }
}
