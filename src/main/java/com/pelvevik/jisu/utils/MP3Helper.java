/*
 * Wraps one MediaPlayer in a process-wide singleton and tracks its own state in mState. init must
 * run first: it creates the player and registers this object for the player's callbacks.
 * setDataSource stops any playback, resets the player and starts async preparation. onPrepared
 * then calls play, so setting a source is enough to start sound. release tears everything down and
 * clears the singleton. playDK plays a bundled asset through the same path.
 */
package com.pelvevik.jisu.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;

public class MP3Helper implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener {
    // 未初始化
    public static final int STATE_UNINITIALIZED = 0x0;
    // 初始化
    public static final int STATE_INITIALIZED = 0x1;
    // 准备
    public static final int STATE_PREPARED = 0x2;
    // 播放
    public static final int STATE_PLAYING = 0x3;
    // 暂停
    public static final int STATE_PAUSE = 0x4;
    // 停止
    public static final int STATE_STOP = 0x5;
    /**
     * Each run calls undatePosition, which posts this runnable again after mSampleTime ms while
     * the player is playing. This forms a 100 ms polling loop that stops once playback ends.
     */
    private Runnable mUndatePlayPositionRunnable = new Runnable() {// 更新播放进度条位置
        public void run() {
            undatePosition();
        }
    };
    private Context context = null;
    public String path;
    public MediaPlayer mMediaPlayer;
    /**
     * Holds one of the STATE_ constants. It is public, so outside code can read or overwrite it.
     */
    public int mState = STATE_UNINITIALIZED;
    private static MP3Helper mInstance;
    /**
     * The Handler uses the looper of the thread that first calls getInstance, or the main looper
     * if that thread has none; the polling runnable runs on that thread.
     */
    private final Handler mHandler;
    private int mSampleTime = 100;


    private MP3Helper() {
        if (Looper.myLooper() == null) {
            mHandler = new Handler(Looper.getMainLooper());
        } else {
            mHandler = new Handler();
        }
    }

    /**
     * 获取此类的唯一实例
     *
     * @return
     */
    public static MP3Helper getInstance() {
        if (mInstance == null) {
            synchronized (MP3Helper.class) {
                if (mInstance == null) {
                    mInstance = new MP3Helper();
                }
            }
        }

        return mInstance;
    }

    /**
     * 初始化AudioPlayer<br/>
     * 此方法一定要再其他方法使用之前调用
     *
     * @param context 活动上下文
     */
    public void init(Context context) {
        this.context = context;
        // Setup runs only while UNINITIALIZED; later calls just replace the stored context. An
        // existing player is reused rather than recreated.
        if (mState == STATE_UNINITIALIZED) {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            }
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mState = STATE_INITIALIZED;
        }
    }

    public boolean isPlaying() {
        if (null != mMediaPlayer) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    /**
     * 设置音频源
     *
     * @param path 音频路径
     * @return 操作状态，true为设置成功，否者为设置失败
     * @throws IllegalStateException
     * @throws IOException
     * @throws SecurityException
     * @throws IllegalArgumentException
     */
    public boolean setDataSource(String path) throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
        // The path is stored before any check, so it is kept even when this method throws or
        // returns false.
        this.path = path;
        if (mState == STATE_UNINITIALIZED) {
            throw new RuntimeException("设置音频源之前请进行初始化");
        }
        // A playing or paused player is stopped first, moving mState to STOP before reset.
        if (mState == STATE_PAUSE || mState == STATE_PLAYING) {
            stop();
        }

        // An empty path returns false and leaves the player as it was after any stop.
        if (TextUtils.isEmpty(path))
            return false;
        mMediaPlayer.reset();
        mMediaPlayer.setDataSource(path);
        // prepareAsync returns at once, so true means preparation has started; playback begins
        // later in onPrepared.
        mMediaPlayer.prepareAsync();
        return true;
    }

    public String getPath() {
        return path;
    }

    /**
     * 设置音频源
     *
     * @param afd 音频源
     * @return 操作状态，true为设置成功，否者为设置失败
     * @throws IllegalStateException
     * @throws IOException
     * @throws SecurityException
     * @throws IllegalArgumentException
     */
    public boolean setDataSource(AssetFileDescriptor afd) throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
        if (mState == STATE_UNINITIALIZED) {
            throw new RuntimeException("设置音频源之前请进行初始化");
        }
        if (mState == STATE_PAUSE || mState == STATE_PLAYING) {
            stop();
        }

        if (null == afd)
            return false;
        mMediaPlayer.reset();
        // Passing the start offset and length makes the player read only this asset's slice of the
        // packed file.
        mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        mMediaPlayer.prepareAsync();
        return true;
    }

    /**
     * 播放音频，调用此方法之前一定要设置音频源
     *
     * @throws IllegalStateException
     * @throws IOException
     */
    public void play() throws IllegalStateException, IOException {
        // play throws RuntimeException in the UNINITIALIZED and INITIALIZED states; in any other
        // state it calls start.
        if (mState == STATE_UNINITIALIZED) {
            throw new RuntimeException("播放前请进行初始化");
        }
        if (mState == STATE_INITIALIZED) {
            throw new RuntimeException("播放前请设置音频源");
        }
        // Calling play while already playing does nothing.
        if (!mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            mState = STATE_PLAYING;
            // Starts the position polling loop.
            undatePosition();
        }
    }

    /**
     * 暂停音频，如果未设置音频源或者未初始化将不进行任何操作
     */
    public void pause() {
        // Any exception from the player is swallowed, so pause never throws.
        try {
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    mState = STATE_PAUSE;
                }
            }
        } catch (Exception e) {

        }


    }

    /**
     * 停止音频，如果未设置音频源或者未初始化将不进行任何操作
     */
    public void stop() {
        // The player is stopped only if it is playing or marked paused; otherwise both the player
        // and mState stay as they are.
        if (mMediaPlayer != null && (mMediaPlayer.isPlaying() || mState == STATE_PAUSE)) {
            mMediaPlayer.stop();
            mState = STATE_STOP;
        }
    }

    /**
     * 释放音频源，调用此方法后该实例之前所做的设置都失效，想要重新使用，请再次对实例进行初始化
     */
    public void release() {
        // After release, mMediaPlayer and mInstance are null, so the next getInstance builds a
        // fresh object that needs init again.
        mState = STATE_UNINITIALIZED;
        stop();
        if (mMediaPlayer != null)
            mMediaPlayer.release();
        mMediaPlayer = null;
        mInstance = null;
    }

    /**
     * 跳到指定播放位置，进入此方法对应的状态不发生改变，如果处于暂停和停止状态，仅仅是将位置变化了，如果处于播放状态，则以新位置开始播放
     *
     * @param msec 播放位置
     */
    public void seekTo(int msec) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(msec);
        }
    }

    /**
     * 获取当前播放位置
     *
     * @return 如果播放器不存在则返回-1，否者返回实际播放位置大小
     */
    public int getCurrentPostion() {
        // -1 means no player exists, e.g. after release.
        if (mMediaPlayer == null) {
            return -1;
        }
        return mMediaPlayer.getCurrentPosition();
    }

    /**
     * 获取音频资源的总时长
     *
     * @return 音频资源总时长，返回-1 表示播放器不存在，其他是总时长
     */
    public int getDuration() {
        if (mMediaPlayer == null) {
            return -1;
        }
        return mMediaPlayer.getDuration();
    }

    /**
     * 获取实例的状态
     *
     * @return 实例的状态，STATE_INITIALIZED为以初始化，STATE_PREPARED为准备完毕，STATE_PLAYING为播放，STATE_PAUSE为暂停
     */
    public int getState() {
        return mState;
    }

    /**
     * 更新播放进度条位置
     */
    private void undatePosition() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mHandler.postDelayed(mUndatePlayPositionRunnable, mSampleTime);
            }
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer arg0, int percent) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // mState becomes PREPARED, then play moves it to PLAYING; an exception from play is
        // printed and not rethrown.
        mState = STATE_PREPARED;
        try {
            play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Once playback completes, isPlaying is false, so the polling loop stops re-posting.
        mState = STATE_STOP;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not call onCompletion
        // afterwards and mState stays unchanged.
        return true;
    }

    public void reset() {
        // Resets the player without updating mState, so mState may no longer match the player.
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
    }

    /**
     * 播放提示音 audio/sound_dk.mp3
     */
    public void playDK() {
        // Nothing happens if init never stored a context.
        if (null != context) {
            try {
                AssetFileDescriptor afd = context.getResources().getAssets().openFd("audio/sound_dk.mp3");
                try {
                    setDataSource(afd);
                } finally {
                    // The descriptor is closed right after setDataSource takes it, even if that
                    // call throws. A RuntimeException from an uninitialized state is not caught
                    // here.
                    afd.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 音频播放器监听器
     */
    public interface AudioPlayerListener {
        /**
         * 音频准备完毕时回调
         */
        void onPrepared();

        /**
         * 音频播放完毕时回调
         */
        void onCompletion();

        /**
         * 当音频缓冲更新时回调
         */
        void onBufferingUpdate(MediaPlayer mp, int percent);

        /**
         * Receives the player and the what and extra codes of a playback error.
         */
        void onError(MediaPlayer mp, int what, int extra);

        /**
         * 音频播放过程中更新当前播放位置回调
         */
        void onUpdateCurrentPosition(int position);
    }
}
