// Stand-in for the NetEase NIM SDK (cloud instant messaging, not served by Maven Central): only what the app calls.
package com.netease.nimlib.sdk.msg.model;

/** An IM message. */
public interface IMMessage {
    MsgAttachment getAttachment();
}
