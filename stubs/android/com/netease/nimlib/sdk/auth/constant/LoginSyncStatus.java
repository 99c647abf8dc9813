// Stand-in for the NetEase NIM SDK (cloud instant messaging, not served by Maven Central): only what the app calls.
package com.netease.nimlib.sdk.auth.constant;

/** Progress of the data sync that follows a login. */
public enum LoginSyncStatus {
    BEGIN_SYNC,
    SYNC_COMPLETED
}
