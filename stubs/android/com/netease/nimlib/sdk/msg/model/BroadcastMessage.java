// Stand-in for the NetEase NIM SDK (cloud instant messaging, not served by Maven Central): only what the app calls.
package com.netease.nimlib.sdk.msg.model;

/** A message broadcast to every user. */
public class BroadcastMessage {
    private final String content;

    public BroadcastMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
