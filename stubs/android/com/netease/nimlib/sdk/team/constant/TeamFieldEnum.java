// Stand-in for the NetEase NIM SDK (cloud instant messaging, not served by Maven Central): only what the app calls.
package com.netease.nimlib.sdk.team.constant;

/** Team fields that an update can change. */
public enum TeamFieldEnum {
    ICON
}
