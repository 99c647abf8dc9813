/*
 * Sets up NIM client behavior through a lazily created singleton. Its init method installs, in
 * order, a message filter for team updates that change the icon, a filter that decides whether
 * revoked messages show a notification, the locale receiver and the broadcast-message observer.
 * Both filters are installed regardless of the boolean argument. For the last two steps, true
 * registers the locale receiver and passes true to the observer call, while false tries to
 * unregister the receiver and passes false.
 */
package com.project.yaonight.nim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;
import com.bralaro.androidbaseframemvvm.base.BaseApplication;

import java.util.Map;

/**
 * @des NIM 初始化等相关管理类
 */
public class NIMInitManager {
    private static final String TAG = "NIMInitManager";

    private static class InstanceHolder {
        /**
         * This instance is created the first time getInstance touches InstanceHolder, and JVM
         * class initialization guarantees that exactly one is built, even across threads.
         */
        static NIMInitManager instance = new NIMInitManager();

        private InstanceHolder() {
        }
    }

    private NIMInitManager() {
    }

    public static NIMInitManager getInstance() {
        return InstanceHolder.instance;
    }

    public void init(boolean mainProcess) {
        registerIMMessageFilter();
        registerShouldShowNotificationWhenRevokeFilter();
        registerLocaleReceiver(mainProcess);
        registerGlobalObservers(mainProcess);
    }

    private void registerGlobalObservers(boolean mainProcess) {
        registerBroadcastMessages(mainProcess);
    }

    /**
     * 监听系统语言变化 调用Native服务重新更新翻译
     */
    private void registerLocaleReceiver(boolean mainProcess) {
        if (mainProcess) {
            // Applies the current-language strings immediately, because the receiver reacts only
            // to later locale changes.
            updateLocale();

            IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
            BaseApplication.context.registerReceiver(localeReceiver, filter);
        } else {
            try {
                BaseApplication.context.unregisterReceiver(localeReceiver);
            } catch (IllegalArgumentException e) {
                // 本进程未注册过该广播接收器
            }
        }
    }

    /**
     * This field initializer runs during construction, so the receiver already exists before init
     * can register or unregister it.
     */
    private BroadcastReceiver localeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                updateLocale();
            }
        }
    };

    private void updateLocale() {
        // Replaces the SDK's string set with a new NimStrings object on every call, both at
        // startup in the main process and after each locale broadcast.
        NimStrings strings = new NimStrings();
        NIMClient.updateStrings(strings);
    }

    /**
     * 通知消息过滤器（如果过滤则该消息不存储不上报）
     */
    private void registerIMMessageFilter() {
        NIMClient.getService(MsgService.class).registerIMMessageFilter((IMMessage message) -> {
            // Returning true filters the message out. For example, a team update whose changed
            // fields are {NAME, ICON} returns true once ICON is reached. An update that changes
            // only NAME, or a message of any other attachment type, returns false and is kept.
            if (message.getAttachment() != null && message.getAttachment() instanceof UpdateTeamAttachment) {
                UpdateTeamAttachment attachment = (UpdateTeamAttachment) message.getAttachment();
                for (Map.Entry<TeamFieldEnum,
                        Object> field : attachment.getUpdatedFields().entrySet()) {
                    if (field.getKey() == TeamFieldEnum.ICON) {
                        return true;
                    }
                }
            }
            return false;
        });
    }

    /**
     * 消息撤回过滤器
     */
    private void registerShouldShowNotificationWhenRevokeFilter() {
        // Returns true when there is no notification, or when its attach string is null or empty.
        // A revoke that carries any attach text returns false.
        NIMClient.getService(MsgService.class).registerShouldShowNotificationWhenRevokeFilter((RevokeMsgNotification notification) -> notification == null || TextUtils.isEmpty(notification.getAttach()));
    }

    /**
     * 广播消息
     */
    private void registerBroadcastMessages(boolean register) {
        // The register argument is passed straight through as the observe flag, and the observer
        // shows a short toast containing the broadcast content.
        NIMClient.getService(MsgServiceObserve.class).observeBroadcastMessage((BroadcastMessage msg) -> ToastUtils.showShort("收到全员广播 ：" + msg.getContent()), register);
    }
}
