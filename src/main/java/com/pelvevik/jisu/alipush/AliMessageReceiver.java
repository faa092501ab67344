/*
 * Handles push callbacks delivered through the push SDK's MessageReceiver; every callback except
 * onMessage only logs its arguments under REC_TAG. onMessage parses the content as JSON into an
 * XgPushMessage, picks a title from bizType and passes it, with the notice or note text, to
 * NotificationShow, which posts a notification that opens HomeActivity. bizType 50004 also starts
 * LoginActivity and calls finishAllActivity, and 205 is dropped.
 */
package com.pelvevik.jisu.alipush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.blankj.utilcode.util.StringUtils;
import com.pelvevik.jisu.R;
import com.pelvevik.jisu.mvp.model.XgPushMessage;
import com.pelvevik.jisu.ui.activity.HomeActivity;
import com.pelvevik.modulebase.di.integration.AppManager;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.MyLog;
import com.pelvevik.modulelogin.ui.LoginActivity;
import com.pelvevik.reader.NotificationApi26;

import java.util.Map;

/**
 * <b>接收阿里推送的消息</b>
 */
public class AliMessageReceiver extends MessageReceiver {
    // 消息接收部分的LOG_TAG
    public static final String REC_TAG = "hurong-->";

    /**
     * 推送通知的回调方法
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // extraMap may be null; then a single line saying the custom message is empty is logged
        // instead of the pairs.
        if (extraMap != null) {
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                MyLog.i(REC_TAG, "@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue());
            }
        } else {
            MyLog.i(REC_TAG, "@收到通知 && 自定义消息为空"); 
        }
        MyLog.i(REC_TAG, "收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        MyLog.i(REC_TAG, "onNotificationReceivedInApp ： "
                + " : " + title
                + " : " + summary
                + "  " + extraMap
                + " : " + openType
                + " : " + openActivity
                + " : " + openUrl);
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        MyLog.i(REC_TAG, "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());

        // The content must be a JSON object whose content field is non-null, because the branches
        // below read content.notice or content.note from it.
        XgPushMessage msg = JSON.parseObject(cPushMessage.getContent(),XgPushMessage.class);
        // Only 30101 shows content.notice; every other displayed type shows content.note.
        if (msg.bizType == 30101) {//身份认证审核通知
            NotificationShow(context, msg.bizType,"身份认证审核通知", msg.content.notice);
        }else if (msg.bizType == 50000) {//入住通知
            NotificationShow(context, msg.bizType,"入住通知", msg.content.note);
        }else if (msg.bizType == 50001) {//授权通知
            NotificationShow(context, msg.bizType,"授权通知", msg.content.note);
        }else if (msg.bizType == 50003) {//门锁通知
            NotificationShow(context, msg.bizType,"门锁通知", msg.content.note);
        }else if (msg.bizType == 205) {
            return;
        }else if (msg.bizType == 50004) {//系统通知，强制退出登录
            NotificationShow(context, msg.bizType,"系统通知", msg.content.note);
            // LoginActivity gets forcedLogout=true and the note as logoutDetail; the notification
            // is already posted, and the current activity is used to start the login screen before
            // finishAllActivity runs.
            Bundle bundle = new Bundle();
            bundle.putBoolean("forcedLogout", true);
            bundle.putString("logoutDetail", msg.content.note);
            ActTo.toAct(AppManager.getAppManager().currentActivity(), LoginActivity.class, bundle);
            AppManager.getAppManager().finishAllActivity();
            return;
        }else{
            // Any other bizType, known or not, is shown under the generic title "消息" with
            // content.note.
            NotificationShow(context, msg.bizType,"消息", msg.content.note);
        }
    }

    @Override
    public void onNotificationOpened(Context context, String s, String s1, String s2) {
        MyLog.i(REC_TAG, "onNotificationOpened ： "
                + " : " + s
                + " : " + s1
                + " : " + s2);
    }
    @Override
    public void onNotificationRemoved(Context context, String s) {
        MyLog.i(REC_TAG, "onNotificationRemoved ： " + s);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        MyLog.i(REC_TAG, "onNotificationClickedWithNoAction ： "
                + " : " + title
                + " : " + summary
                + " : " + extraMap);
    }


    /**
     * 发送通知
     * @param title         通知标题
     * @param content       通知内容
     */
    private void NotificationShow(Context context,int type,String title,String content) {
        // Nothing is posted when the title or text is null or empty, e.g. a 50001 message whose
        // note is missing.
        if(StringUtils.isEmpty(content) ||StringUtils.isEmpty(title) ){
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notify = null;
        PendingIntent pendingIntent = null;
        Intent intent;
        // Both branches target HomeActivity, so type never changes where a tap leads.
        if(type == 1){
            intent = new Intent(context,HomeActivity.class);
        }else{
            intent = new Intent(context,HomeActivity.class);
        }
        // CLEAR_TOP with SINGLE_TOP brings back an existing HomeActivity in the task, closing
        // activities above it, instead of starting another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Every notification uses request code 0 with an identical intent, so they share one
        // PendingIntent; apps targeting Android 12 or later must pass FLAG_IMMUTABLE or
        // FLAG_MUTABLE.
        pendingIntent = PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_IMMUTABLE);

        // From API 26 a notification needs a channel; creating one whose id already exists adds no
        // duplicate, so repeating it on each message does not fail.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "jisu_channel_01";
            String channelName = "吉宿";
            // With IMPORTANCE_LOW the channel shows notifications without sound, whatever
            // DEFAULT_ALL asks for below.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = NotificationApi26.newChannel(channelId, channelName, importance);
            MyLog.i("MPS:AgooMessageReceiver",mChannel.toString());
            notificationManager.createNotificationChannel(mChannel);
            notify = NotificationApi26.newBuilder(context, channelId)
                    .setContentTitle(title)//标题
                    .setContentText(content)//内容
                    .setContentIntent(pendingIntent)//点击跳转
                    .setSmallIcon(R.mipmap.ic_launcher)//icon
                    .setVisibility(Notification.VISIBILITY_PRIVATE)
                    .setWhen(System.currentTimeMillis())
                    .setDefaults(Notification.DEFAULT_ALL)
                    .build();
        } else {
            // Below API 26 the channel id is ignored; only this branch makes the notification
            // ongoing.
            notify = new NotificationCompat.Builder(context,"jisu_channel_01")
                    .setContentTitle(title)//标题
                    .setContentText(content)//内容
                    .setContentIntent(pendingIntent)//点击跳转
                    .setSmallIcon(R.mipmap.ic_launcher)//icon
                    .setVisibility(Notification.VISIBILITY_PRIVATE)
                    .setWhen(System.currentTimeMillis())
                    .setDefaults(Notification.DEFAULT_ALL)//声音、震动、指示灯
                    .setOngoing(true)
                    .build();//构建
        }
        // Set after build, so a tap dismisses the notification in both branches.
        notify.flags |= Notification.FLAG_AUTO_CANCEL;
        // bizType is the notification id, so a second 50003 message replaces the first 50003
        // notification rather than adding another.
        notificationManager.notify(type, notify);
    }





}
