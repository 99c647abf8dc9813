// Stand-in for the NetEase NIM SDK (cloud instant messaging, not served by Maven Central): only what the app calls.
package com.netease.nimlib.sdk;

/** Result of an asynchronous request. */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
