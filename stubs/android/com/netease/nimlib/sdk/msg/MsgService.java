// Stand-in for the NetEase NIM SDK (cloud instant messaging, not served by Maven Central): only what the app calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

/** Message service: takes the filters the app registers (no messages arrive in this stand-in, so none is used). */
public class MsgService {

    public void registerIMMessageFilter(IMMessageFilter filter) {
    }

    public void registerShouldShowNotificationWhenRevokeFilter(ShouldShowNotificationWhenRevokeFilter filter) {
    }

    /** Decides whether an incoming notification message is dropped (not stored, not reported). */
    public interface IMMessageFilter {
        boolean shouldIgnore(IMMessage message);
    }

    /** Decides whether a notification is shown when a message is revoked. */
    public interface ShouldShowNotificationWhenRevokeFilter {
        boolean showNotification(RevokeMsgNotification notification);
    }
}
