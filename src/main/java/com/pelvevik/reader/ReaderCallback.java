package com.pelvevik.reader;

import com.pelvevik.reader.bean.IDCardInfo;

public interface ReaderCallback {

    /**
     * Receives the reader and decode values of a start event, in that order.
     */
    void readStart(int inputType,int processCode);
    void readProgress(int processProgress);

    /**
     * @param processState 读头类型
     * @param readType     解码类型
     * @param processCode  结果代码
     * @param reason       卡序列号
     * @param idCardInfo   证件信息
     * @param msg          附加信息
     */
    void readEnd(int processState, int readType, int processCode, String reason , IDCardInfo idCardInfo , String msg);
}
