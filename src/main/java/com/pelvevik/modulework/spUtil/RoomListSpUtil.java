/*
 * Stores the building room list as an unparsed JSON string under a private preferences file and
 * key, and parses it into RoomListBean objects on read.
 */
package com.pelvevik.modulework.spUtil;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelvevik.modulelogin.sharedUtil.SharedPreferencesUtil;
import com.pelvevik.modulework.mvp.model.RoomListBean;

import java.util.List;

public class RoomListSpUtil {

    private final static String ROOM_LIST_NAME = "ROOM_LIST_NAME";
    private final static String ROOM_LIST = "ROOM_LIST";//楼栋房间


    /**
     * The string is stored exactly as given, and JSON parsing happens only in getRoomList.
     */
    public static void saveRoomList(Context context, String userJson) {
        SharedPreferencesUtil.setParam(context, ROOM_LIST_NAME, ROOM_LIST, userJson);
    }

    public static List<RoomListBean> getRoomList(Context context) {
        String data= (String) SharedPreferencesUtil.getParam(context, ROOM_LIST_NAME, ROOM_LIST, "");
        if(TextUtils.isEmpty(data)){
            // Returns null rather than an empty list when nothing is stored, so callers must check
            // for null.
            return null;
        }else{
            return JSON.parseArray(data, RoomListBean.class);
        }
    }

}
