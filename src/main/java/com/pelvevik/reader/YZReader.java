/*
 * A static facade where every method forwards to the ReaderManager singleton. Per its own comment,
 * initApi must run first. Registration reports its result through RegisterCallback. Observers
 * subscribe for events. The OTG or IC channel is opened and closed separately from reading, which
 * is driven by an Intent.
 */
package com.pelvevik.reader;

import android.content.Context;
import android.content.Intent;

import com.pelvevik.reader.api.ReaderManager;

public class YZReader {

    /*必须先调用之后才能发挥作用*/
    public static void initApi(Context applicationContext){
        ReaderManager.getInstance().initApi(applicationContext);
    }

    /**
     * The outcome comes back through registerCallback.finish, not as a return value.
     */
    public static void registerApi(String key,String registerCode,String appId, RegisterCallback registerCallback){
        ReaderManager.getInstance().registerApi(key,registerCode,appId,registerCallback);
    }

    public static boolean readerRegistered(){
        return ReaderManager.getInstance().readerRegistered();
    }

    public static void unRegisterApi(){
        ReaderManager.getInstance().unRegisterApi();
    }

    /*订阅任何一种类型的读头*/
    public static void subscribeReader(ReaderObserver readerObserver){
        // No matching unsubscribe exists here. ReaderObserver removes itself from the manager when
        // its owner is destroyed.
        ReaderManager.getInstance().addReaderObserver(readerObserver);
    }

    /*打开otg通道*/
    public static void startOTGReader() {
        ReaderManager.getInstance().startOTGReader();
    }

    /*关闭OTG通道*/
    public static void stopOTGReader() {ReaderManager.getInstance().stopOTGReader();}

    /*打开IC通道*/
    public static void startICReader(){
        ReaderManager.getInstance().startICCardReader();
    }

    /*关闭IC通道*/
    public static void stopICReader(){
        ReaderManager.getInstance().stopICCardReader();
    }

    /*读取身份证*/
    public static void readIdCard(Intent intent){
        // An ID card read passes null for all three passport-specific fields.
        readIntent(intent,null,null,null);
    }


    /*读取护照*/
    public static void readPassport(Intent intent, String mrzIphone, String userId, String TH2D){ readIntent(intent,mrzIphone,userId,TH2D);}

    /**
     * The shared entry point for both reads, forwarding to the manager's readeIntent.
     */
    public static void readIntent(Intent intent, String mrzIphone, String userId, String TH2D) {
        ReaderManager.getInstance().readeIntent(intent,mrzIphone,userId,TH2D);
    }

}
