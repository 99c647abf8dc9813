// Stand-in for the NetEase NIM SDK (cloud instant messaging, not served by Maven Central): only what the app calls.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

/** Entry point of the SDK: hands out one instance of each service. */
public final class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    private NIMClient() {
    }

    public static void init(Context context, LoginInfo info, SDKOptions options) {
    }

    public static void updateStrings(NimStrings strings) {
    }

    /** Returns the service of the given class, created on first use. */
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no such service: " + clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return clazz.cast(service);
    }
}
