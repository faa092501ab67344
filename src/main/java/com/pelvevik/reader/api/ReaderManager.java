/*
 * Runs card reads for the app behind one lazily created instance and reports each outcome to
 * registered observers as ReaderEvent objects via dispatchEvent. Registration and NFC reads queue
 * on readerPool and run one at a time in submission order. A second executor runs an endless
 * polling loop that reads only while startOTGReader is in effect. The shared readIC flag picks
 * readICCard or readCard on both paths, and both use the one ReaderApi held here.
 */
package com.pelvevik.reader.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pelvevik.reader.ReaderObserver;
import com.pelvevik.reader.RegisterCallback;

import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 读卡统一管理器
 */
public class ReaderManager implements HandlerAction {
    /**
     * Milliseconds slept after every polling pass, whether polling is enabled or not.
     */
    private static final int OTG_READER_INTERVAL = 500;

    private static volatile ReaderManager INSTANCE;

    private final AtomicBoolean otgEnable = new AtomicBoolean(false);

    /**
     * When true, both paths call readICCard and report card type 3 instead of using readCard.
     */
    private final AtomicBoolean readIC = new AtomicBoolean(false);

    private Boolean ISNEED_REVERSAL = true; //ID序列号是否需要反转

    private final Vector<ReaderObserver> readerObservers = new Vector<>();

    private final ReaderApi readerApi = new ReaderApi();

    private final USBReaderManager usbReaderManager = new USBReaderManager();

    private final ExecutorService readerPool = Executors.newSingleThreadExecutor();

    private final ExecutorService otgReaderPool = Executors.newSingleThreadExecutor();

    /**
     * The poller starts with the first getInstance call, even before initApi, and stays idle until
     * startOTGReader sets otgEnable.
     */
    private ReaderManager() {
        otgReaderPool.execute(new OTGReaderTask());
    }

    /**
     * The volatile field and the second null check inside the lock ensure only one instance, and
     * so one poller thread, is created.
     */
    public static ReaderManager getInstance() {
        if (INSTANCE == null) {
            synchronized (ReaderManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ReaderManager();
                }
            }
        }
        return INSTANCE;
    }

    public void initApi(Context context) {
        readerApi.initApi(context);
        usbReaderManager.init(context);
    }

    /**
     * Returns at once; a given registerCallback is finished later on the reader thread, after any
     * reads already queued.
     */
    public void registerApi(String appKey, String appSecret, String userData, RegisterCallback registerCallback) {
        readerPool.execute(new RegisterTask(readerApi, appKey, appSecret, userData, registerCallback));
    }

    public boolean readerRegistered() {
        return readerApi.readerRegistered();
    }

    public void unRegisterApi() {
        readerApi.unRegisterApi();
    }

    /**
     * Duplicates are found with equals, so an observer added twice still receives each event once.
     */
    public void addReaderObserver(ReaderObserver readerObserver) {
        if (!this.readerObservers.contains(readerObserver)) {
            this.readerObservers.add(readerObserver);
        }
    }

    public void removeReaderObserver(ReaderObserver readerObserver) {
        this.readerObservers.remove(readerObserver);
    }

    /**
     * Returns immediately; a null intent makes the task report channel 2, the channel the poller
     * uses, instead of 1.
     */
    public void readeIntent(Intent intent, String passportNo, String passportBirth, String passportEnd) {
        readerPool.execute(new NFCReaderTask(intent, passportNo, passportBirth, passportEnd));
    }

    public Boolean getISNEED_REVERSAL() {
        return ISNEED_REVERSAL;
    }

    /**
     * NFCUtil unboxes this value, so setting null makes its conversions throw
     * NullPointerException.
     */
    public void setISNEED_REVERSAL(Boolean ISNEED_REVERSAL) {
        this.ISNEED_REVERSAL = ISNEED_REVERSAL;
    }

    public void startOTGReader() {
        this.otgEnable.set(true);
    }

    public void stopOTGReader() {
        this.otgEnable.set(false);
    }

    public void startICCardReader() {
        this.readIC.set(true);
    }

    public void stopICCardReader() {
        this.readIC.set(false);
    }

    /**
     * The Vector is iterated inside the Runnable given to post, so the observers present when that
     * Runnable runs receive the event.
     */
    private void dispatchEvent(ReaderEvent readerEvent) {
        this.post(() -> {
            for (ReaderObserver readerObserver : readerObservers) {
                readerObserver.handlerReaderEvent(readerEvent);
            }
        });
    }

    /**
     * Only successful reads produce events here, with channel 2 and card type 3 for IC cards or 1
     * otherwise; failed and null results are skipped without notice.
     */
    class OTGReaderTask implements Runnable, ReaderApi.ProgressCallback {

        @Override
        public void run() {
            while (true) {
                if (otgEnable.get()) {
                    if (readIC.get()) {
                        ReaderApi.ReaderResult readerResult = readerApi.readICCard(null, this);
                        if (readerResult != null && readerResult.isSuccess()) {
                            dispatchEvent(new ReaderEvent.EndEvent(2, 3, readerResult.getCode(), readerResult.getCardSn(), readerResult.getData(), "读卡成功"));
                        }
                    } else {
                        ReaderApi.ReaderResult readerResult = readerApi.readCard(null, null, null, null, this);
                        if (readerResult != null && readerResult.isSuccess()) {
                            dispatchEvent(new ReaderEvent.EndEvent(2, 1, readerResult.getCode(), readerResult.getCardSn(), readerResult.getData(), "读卡成功"));
                        }
                    }
                }
                // An interrupt is printed and ignored, so the loop never ends.
                try {
                    Thread.sleep(OTG_READER_INTERVAL);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void progress(int progress) {
            dispatchEvent(new ReaderEvent.ProgressEvent(progress));
        }
    }

    class NFCReaderTask implements Runnable, ReaderApi.ProgressCallback {
        private final Intent intent;
        private final String passportNo;
        private final String passportBirth;
        private final String passportEnd;

        public NFCReaderTask(Intent intent, String passportNo, String passportBirth, String passportEnd) {
            this.intent = intent;
            this.passportNo = passportNo;
            this.passportBirth = passportBirth;
            this.passportEnd = passportEnd;
        }

        @Override
        public void run() {
            int channel = this.intent == null ? 2 : 1;
            // This path sends an EndEvent only on success, so after a failed IC read observers
            // have received only a StartEvent.
            if (readIC.get()) {
                dispatchEvent(new ReaderEvent.StartEvent(channel, 3));
                ReaderApi.ReaderResult readerResult = readerApi.readICCard(this.intent, this);
                if (readerResult != null && readerResult.isSuccess()) {
                    Log.i("cardReader-->", readerResult.getCardSn());
                    dispatchEvent(new ReaderEvent.EndEvent(channel, 3, readerResult.getCode(), readerResult.getCardSn(), readerResult.getData(), "读卡成功"));
                }
            } else {
                // Card type is taken from the intent before reading, so the StartEvent and the
                // EndEvent carry the same value.
                int cardType = readerApi.getDecodeType(this.intent);
                dispatchEvent(new ReaderEvent.StartEvent(channel, cardType));
                ReaderApi.ReaderResult readerResult =
                        readerApi.readCard(this.intent, passportNo, passportBirth, passportEnd, this);
                if (readerResult != null && readerResult.isSuccess()) {
                    dispatchEvent(new ReaderEvent.EndEvent(channel, cardType, readerResult.getCode(), readerResult.getCardSn(), readerResult.getData(), "读卡成功"));
                } else if (readerResult != null && !readerResult.isSuccess()) {
                    dispatchEvent(new ReaderEvent.EndEvent(channel, cardType, readerResult.getCode(), readerResult.getCardSn(), null, readerResult.getMsg()));
                } else {
                    dispatchEvent(new ReaderEvent.EndEvent(channel, cardType, 0, null, null, "读卡失败：未知错误！"));
                }
            }
        }

        @Override
        public void progress(int progress) {
            dispatchEvent(new ReaderEvent.ProgressEvent(progress));
        }
    }
}
