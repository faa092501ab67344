package com.pelvevik.modulework.mvp.model.futureStayin;


/**
 * Column header of the room calendar: the date and the number of free rooms on it.
 */
public class TopTitle {
    private int count;
    private String date;

    public TopTitle(int count, String date) {
        this.count = count;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAvailableRoomCountStr() {
        return "空" + count + "间";
    }
}
