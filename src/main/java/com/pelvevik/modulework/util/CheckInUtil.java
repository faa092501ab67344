package com.pelvevik.modulework.util;

import com.pelvevik.modulework.mvp.model.CheckInInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks guests of an order by their state before the order is checked out or cancelled.
 */
public class CheckInUtil {

    /**
     * @return guests whose check-in fee waits for payment (authState 5)
     */
    public static List<CheckInInfoBean> getNoPayCheckIn(List<CheckInInfoBean> list) {
        List<CheckInInfoBean> result = new ArrayList<>();
        if (list != null) {
            for (CheckInInfoBean bean : list) {
                if (bean.getAuthState() == 5) {
                    result.add(bean);
                }
            }
        }
        return result;
    }

    /**
     * @return guests that are neither waiting for payment (closed with the unpaid orders), cancelled
     * (authState 6), not checked in (checkState 3) nor deleted (checkState 9)
     */
    public static List<CheckInInfoBean> getNoCancleList(List<CheckInInfoBean> list) {
        List<CheckInInfoBean> result = new ArrayList<>();
        if (list != null) {
            for (CheckInInfoBean bean : list) {
                if (bean.getAuthState() != 5 && bean.getAuthState() != 6 && bean.getCheckState() != 3 && bean.getCheckState() != 9) {
                    result.add(bean);
                }
            }
        }
        return result;
    }
}
