/*
 * Models read-session events as a closed family: only nested classes can extend ReaderEvent, so a
 * receiver can branch on the three final subclasses with instanceof. StartEvent carries reader and
 * decode ints, and ProgressEvent a percentage. EndEvent adds code, cardSn, data and message, the
 * same fields a ReaderApi.ReaderResult holds.
 */
package com.pelvevik.reader.api;

import com.pelvevik.reader.bean.IDCardInfo;

public abstract class ReaderEvent {

    /**
     * Private, so outside code cannot add event kinds; the nested subclasses can still call it.
     */
    private ReaderEvent() {}

    public static final class StartEvent extends ReaderEvent {
        private final int reader;
        private final int decode;

        public StartEvent(int reader, int decode) {
            super();
            this.reader = reader;
            this.decode = decode;
        }

        public int getReader() {
            return reader;
        }

        public int getDecode() {
            return decode;
        }
    }

    public static final class ProgressEvent extends ReaderEvent {
        private final int progress;

        public ProgressEvent(int progress) {
            super();
            this.progress = progress;
        }

        public int getProgress() {
            return progress;
        }
    }

    public static final class EndEvent extends ReaderEvent {
        private final int reader;
        private final int decode;
        private final int code;
        private final String cardSn;
        private final IDCardInfo data;
        private final String message;

        /**
         * Every field is final and set once here, so an EndEvent cannot change after construction;
         * cardSn and data are stored as given, null included.
         */
        public EndEvent(int reader, int decode, int code, String cardSn, IDCardInfo data, String message) {
            super();
            this.reader = reader;
            this.decode = decode;
            this.code = code;
            this.cardSn = cardSn;
            this.data = data;
            this.message = message;
        }

        public int getReader() {
            return reader;
        }

        public int getDecode() {
            return decode;
        }

        public int getCode() {
            return code;
        }

        public String getCardSn() {
            return cardSn;
        }

        public IDCardInfo getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }
    }

}
