// Stand-in for the NetEase NIM SDK (cloud instant messaging, not served by Maven Central): only what the app calls.
package com.netease.nimlib.sdk;

import java.io.Serializable;

/** Receives events from an observer service. */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
