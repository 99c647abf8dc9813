// Stand-in for the NetEase NIM SDK (cloud instant messaging, not served by Maven Central): only what the app calls.
package com.netease.nimlib.sdk.msg.model;

/** Notice that a message was revoked. */
public class RevokeMsgNotification {
    private final String attach;

    public RevokeMsgNotification(String attach) {
        this.attach = attach;
    }

    public String getAttach() {
        return attach;
    }
}
