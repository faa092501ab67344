/*
 * Starts an Esptouch run that sends an access point's SSID, BSSID and password to a device, and
 * reports the outcome through a callback. connectLock cancels any run still held in the activity's
 * mTask, then starts and stores a new background task. That task builds the library's
 * EsptouchTask, waits for its results, calls onSuccess or onFail, and clears mTask. The listener
 * sits in a static field, so the latest connectLock call decides who hears whichever run finishes.
 */
package com.pelvevik.setup.utils;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.espressif.iot.esptouch.IEsptouchTask;
import com.espressif.iot.esptouch.util.ByteUtil;
import com.espressif.iot.esptouch.util.EspNetUtil;
import com.pelvevik.setup.activity.WifiActivity;

import java.lang.ref.WeakReference;
import java.util.List;

public class EsptouchLock {
    private static NextListener listener;
    private static final String TAG = "EsptouchLock";
    public void connectLock(WifiActivity wifiActivity,String apSsid, String apPsd,String apBssid,NextListener listener){
        EsptouchLock.listener          = listener;
        // A device count of "1" asks for one result, and the single flag byte 1 turns on broadcast
        // packets in the task.
        byte[] apSsidBytes = ByteUtil.getBytesByString(apSsid);
        byte[] apPasswordBytes = ByteUtil.getBytesByString(apPsd);
        byte[] apBssidBytes = EspNetUtil.parseBssid2bytes(apBssid);
        byte[] deviceCountData = "1".getBytes();
        byte[] broadcastData = {1};
        // Cancelling first keeps one run per activity, since the new task overwrites the stored
        // reference.
        if (wifiActivity.mTask != null) {
            wifiActivity.mTask.cancelEsptouch();
        }
        wifiActivity.mTask = new EsptouchLock.EsptouchAsyncTask4(wifiActivity);
        wifiActivity.mTask.execute(apSsidBytes, apBssidBytes, apPasswordBytes, deviceCountData,
                broadcastData);
    }

    public interface NextListener{
        void onSuccess();

        void onFail();
    }

    public static class EsptouchAsyncTask4 extends AsyncTask<byte[], Void, List<IEsptouchResult>> {

        /**
         * The activity is held weakly so a long run does not keep it alive; onPostExecute checks
         * for null before clearing mTask.
         */
        private WeakReference<WifiActivity> mActivity;

        // guards creation of the esptouch task against a concurrent cancel
        private final Object mLock = new Object();
        private IEsptouchTask mEsptouchTask;

        EsptouchAsyncTask4(WifiActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        /**
         * cancel(true) is set before taking the lock. Either doInBackground has not yet passed its
         * check and will return null, or it has built mEsptouchTask and this interrupts it.
         */
        public void cancelEsptouch() {
            cancel(true);
            synchronized (mLock) {
                if (mEsptouchTask != null) {
                    mEsptouchTask.interrupt();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            Activity activity = mActivity.get();

        }

        @Override
        protected List<IEsptouchResult> doInBackground(byte[]... params) {
            WifiActivity activity = mActivity.get();
            int taskResultCount;
            synchronized (mLock) {
                if (isCancelled()) {
                    return null;
                }
                byte[] apSsid = params[0];
                byte[] apBssid = params[1];
                byte[] apPassword = params[2];
                byte[] deviceCountData = params[3];
                byte[] broadcastData = params[4];
                // An empty count becomes -1; otherwise the text is parsed as a number, so "1"
                // gives 1.
                taskResultCount = deviceCountData.length == 0 ? -1 : Integer.parseInt(new String(deviceCountData));
                Context context = activity.getApplicationContext();
                mEsptouchTask = new EsptouchTask(apSsid, apBssid, apPassword, context);
                mEsptouchTask.setPackageBroadcast(broadcastData[0] == 1);
                mEsptouchTask.setEsptouchListener(activity.myListener);
            }
            // This runs outside the lock so cancelEsptouch can acquire it and interrupt the
            // blocking call.
            return mEsptouchTask.executeForResults(taskResultCount);
        }

        @Override
        protected void onPostExecute(List<IEsptouchResult> result) {
            WifiActivity activity = mActivity.get();
            // A null list reports failure. Otherwise only the first result decides: if it was
            // cancelled nothing is reported, if it succeeded onSuccess runs, and if not onFail
            // runs.
            if (result == null) {
                EsptouchLock.listener.onFail();
                return;
            }

            IEsptouchResult firstResult = result.get(0);
            if (!firstResult.isCancelled()) {
                int count = 0;
                final int maxDisplayCount = 5;
                if (firstResult.isSuc()) {
                    for (IEsptouchResult resultInList : result) {

                        String resultInfo = "Esptouch success, bssid = "
                                +  resultInList.getBssid()
                                + ",InetAddress = "
                                +  resultInList.getInetAddress()
                                .getHostAddress();

                        if (++count >= maxDisplayCount) {
                            break;
                        }
                    }
                    EsptouchLock.listener.onSuccess();
                } else {
                    EsptouchLock.listener.onFail();
                }
            }
            // Clearing the reference means the next connectLock has no finished run to cancel.
            if (activity != null) {
                activity.mTask = null;
            }
        }

    }
}
