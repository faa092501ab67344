/*
 * Helps an Activity receive NFC tag intents while it is in the foreground. Enabling registers
 * foreground dispatch for tech-discovered tags using NfcA or NfcB and reports whether NFC is
 * missing, off or ready, and disabling undoes it. isNfcAction tells whether an incoming intent's
 * action came from tag discovery.
 */
package com.pelvevik.reader.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.os.Build;

public class ReaderActivityUtils {

    public static final int NFC_UNSUPPORTED = -1;  //不支持NFC

    public static final int NFC_UNOPENED = 0;   //NFC未打开

    public static final int NFC_AVAILABLE = 1;  //NFC可用


    /**
     * Each inner array lists techs that must all be present and the outer array ORs them, so a tag
     * matches if it supports NfcB or NfcA.
     */
    private static final String[][] TECH_LIST = {{NfcB.class.getName()}, {NfcA.class.getName()}};

    private static final IntentFilter[] FILTER_LIST = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)};

    static {
        // Runs once at class load, adding the default category to the single shared filter used by
        // every enable call.
        FILTER_LIST[0].addCategory(Intent.CATEGORY_DEFAULT);
    }


    /**
     * 打开NFC前台调度系统
     *
     * @param activity 前台Activity
     * @return NFC设备状态:  NFC_UNSUPPORTED  => 不支持NFC功能；NFC_UNOPENED  =>   NFC功能未打开  NFC_AVAILABLE  =>  NFC可用
     */
    public static int enableNfcForgroundDispatch(Activity activity) {
        // A missing adapter gives NFC_UNSUPPORTED and a disabled one NFC_UNOPENED; in both cases
        // dispatch is left off.
        NfcAdapter mNfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        if (mNfcAdapter == null) {
            return NFC_UNSUPPORTED;
        }
        if (!mNfcAdapter.isEnabled()) {
            return NFC_UNOPENED;
        }
        // From Android 12 (API 31) a PendingIntent must declare its mutability, and MUTABLE lets
        // the system fill in the tag extras; older versions get flags 0.
        int mutable = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mutable = PendingIntent.FLAG_MUTABLE;
        }
        // The intent targets the same Activity class with SINGLE_TOP, so a tag seen while it is on
        // top arrives through onNewIntent instead of creating a new instance.
        mNfcAdapter.enableForegroundDispatch(activity, PendingIntent.getActivity(activity, 0,
                new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), mutable), FILTER_LIST, TECH_LIST);
        return NFC_AVAILABLE;
    }

    /**
     * 上一个前台Activity关闭调度系统
     *
     * @param activity 前台Activity
     */
    public static void disableNfcForegroundDispatch(Activity activity) {
        NfcAdapter mNfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        if (mNfcAdapter != null) {
            mNfcAdapter.disableForegroundDispatch(activity);
        }
    }

    /**
     * 判断NFC的 intent Action
     *
     * @param action intent action
     */
    public static boolean isNfcAction(String action) {
        // A null action returns false; only tag, tech and NDEF discovery actions return true.
        if (action == null) {
            return false;
        }
        if (action.equals(NfcAdapter.ACTION_TAG_DISCOVERED) || action.equals(NfcAdapter.ACTION_TECH_DISCOVERED) || action.equals(NfcAdapter.ACTION_NDEF_DISCOVERED)) {
            return true;
        }
        return false;
    }


}
