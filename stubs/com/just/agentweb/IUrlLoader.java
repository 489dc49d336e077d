/*
 * Stand-in for AgentWeb's com.just.agentweb.IUrlLoader (the AgentWeb library is not served by any
 * registry): loads pages into the AgentWeb's WebView.
 */
package com.just.agentweb;

public interface IUrlLoader {

    void loadUrl(String url);
}
