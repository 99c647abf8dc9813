// Stand-in for the NetEase NIM SDK (cloud instant messaging, not served by Maven Central): only what the app calls.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

import java.util.ArrayList;
import java.util.List;

/** Keeps the login observers; the UIKit login and logout of this stand-in notify them. */
public class AuthServiceObserver {
    private final List<Observer<StatusCode>> onlineStatusObservers = new ArrayList<>();
    private final List<Observer<LoginSyncStatus>> loginSyncObservers = new ArrayList<>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        update(onlineStatusObservers, observer, register);
    }

    public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register) {
        update(loginSyncObservers, observer, register);
    }

    /** Stand-in only: tells every online-status observer the new status. */
    public void notifyOnlineStatus(StatusCode code) {
        for (Observer<StatusCode> observer : new ArrayList<>(onlineStatusObservers)) {
            observer.onEvent(code);
        }
    }

    /** Stand-in only: tells every login-sync observer the new sync status. */
    public void notifyLoginSyncDataStatus(LoginSyncStatus status) {
        for (Observer<LoginSyncStatus> observer : new ArrayList<>(loginSyncObservers)) {
            observer.onEvent(status);
        }
    }

    private static <T> void update(List<Observer<T>> list, Observer<T> observer, boolean register) {
        if (register) {
            if (!list.contains(observer)) {
                list.add(observer);
            }
        } else {
            list.remove(observer);
        }
    }
}
