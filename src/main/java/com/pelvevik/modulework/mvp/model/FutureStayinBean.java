/*
 * Holds one response for the room calendar: rooms gives each room with its stays, and roomCount
 * gives, per day, how many rooms are free. The two lists are independent; nothing here ties a
 * roomCount entry to a room.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;
import com.pelvevik.modulework.mvp.model.futureStayin.FutureStayinListBean;

import java.util.List;

/**
 * Long-range room calendar: the rooms with their stays, and the free room count of each day.
 */
public class FutureStayinBean extends BaseBean {
    private List<FutureStayinListBean> rooms;
    private List<RoomCountBean> roomCount;

    public List<FutureStayinListBean> getRooms() {
        return rooms;
    }

    public void setRooms(List<FutureStayinListBean> rooms) {
        this.rooms = rooms;
    }

    public List<RoomCountBean> getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(List<RoomCountBean> roomCount) {
        this.roomCount = roomCount;
    }

    /**
     * Unlike the outer bean it does not extend BaseBean; each entry pairs a day string with a
     * count, the same two values TopTitle is built from.
     */
    public static class RoomCountBean {
        private String day;
        private int count;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
