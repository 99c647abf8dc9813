// Stand-in for the NetEase NIM SDK (cloud instant messaging, not served by Maven Central): only what the app calls.
package com.netease.nimlib.sdk;

/** Texts the SDK shows in its notifications (this stand-in shows none). */
public class NimStrings {
}
