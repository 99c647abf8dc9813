// Stand-in for the NetEase NIM SDK (cloud instant messaging, not served by Maven Central): only what the app calls.
package com.netease.nimlib.sdk;

/** Online status of the IM connection. */
public enum StatusCode {
    UNLOGIN(0),
    LOGINED(1);

    private final int value;

    StatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
