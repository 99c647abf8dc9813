// Stand-in for the NetEase NIM SDK (cloud instant messaging, not served by Maven Central): only what the app calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;

import java.util.ArrayList;
import java.util.List;

/** Keeps the message observers the app registers. */
public class MsgServiceObserve {
    private final List<Observer<BroadcastMessage>> broadcastObservers = new ArrayList<>();

    public void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register) {
        if (register) {
            if (!broadcastObservers.contains(observer)) {
                broadcastObservers.add(observer);
            }
        } else {
            broadcastObservers.remove(observer);
        }
    }

    /** Stand-in only: delivers a broadcast message to every broadcast observer. */
    public void notifyBroadcastMessage(BroadcastMessage message) {
        for (Observer<BroadcastMessage> observer : new ArrayList<>(broadcastObservers)) {
            observer.onEvent(message);
        }
    }
}
