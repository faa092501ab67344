/*
 * Order record with plain fields and getters and setters, plus display helpers derived from them.
 * The helpers turn the numeric orderState (0 to 4) into a label, a background drawable and a text
 * color, decide which action buttons show, and format guest names, the head count and the nights
 * stayed. withinThirtyDay feeds both getGuestNames and getOptionBtn, so changing its rule changes
 * both. Helpers marked serialize=false are skipped when fastjson writes the bean. The unmarked
 * getters getGuestNames, getPeopleCount and getOrderStateStr are picked up as JSON properties.
 */
package com.pelvevik.modulework.mvp.model;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelvevik.jisu.R;
import com.pelvevik.jisu.spUtil.UserConfigSpUtil;
import com.pelvevik.modulebase.mvp.BaseBean;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.JListKit;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoBean extends BaseBean {

    private String checkOutDate;
    private String enterDate;
    private int femaleCount;
    private int maleCount;
    private String orderId;
    private String placeName;
    private String roomId;
    /**
     * Passenger entries; may be null or empty, which getGuestNames, getPeopleCount and
     * getCheckedList each check before iterating.
     */
    private List<CheckInInfoBean> entrypassengerVOList;
    private String createdAt;
    private String finishedAt;
    private double moneyTotal;
    private int orderResource;
    //订单来源
    private String orderResourceIcon;
    private int payType;
    private String remark;
    private String roomType;
    //订单状态  0 - 待入住  1- 已入住 2- 已离店 3- 已取消 4- 未入住
    private int orderState;
    /**
     * Compared with the int 1 in visibilitySendSms; RoomListBean keeps the same value as a String.
     */
    private int lockType;


    public String getFinishedAt() {
        return finishedAt;
    }

    public void setFinishedAt(String finishedAt) {
        this.finishedAt = finishedAt;
    }

    public int getLockType() {
        return lockType;
    }

    public void setLockType(int lockType) {
        this.lockType = lockType;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public String getEnterDate() {
        return enterDate;
    }

    public void setEnterDate(String enterDate) {
        this.enterDate = enterDate;
    }

    public int getFemaleCount() {
        return femaleCount;
    }

    public void setFemaleCount(int femaleCount) {
        this.femaleCount = femaleCount;
    }

    public int getMaleCount() {
        return maleCount;
    }

    public void setMaleCount(int maleCount) {
        this.maleCount = maleCount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public List<CheckInInfoBean> getEntrypassengerVOList() {
        return entrypassengerVOList;
    }

    public void setEntrypassengerVOList(List<CheckInInfoBean> entrypassengerVOList) {
        this.entrypassengerVOList = entrypassengerVOList;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public double getMoneyTotal() {
        return moneyTotal;
    }

    public void setMoneyTotal(double moneyTotal) {
        this.moneyTotal = moneyTotal;
    }

    public int getOrderResource() {
        return orderResource;
    }

    public void setOrderResource(int orderResource) {
        this.orderResource = orderResource;
    }

    public String getOrderResourceIcon() {
        return orderResourceIcon;
    }

    public void setOrderResourceIcon(String orderResourceIcon) {
        this.orderResourceIcon = orderResourceIcon;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    @JSONField(serialize = false)
    public int visibilitySendSms() {
        // Only a lockType of 1 hides the send-SMS view; every other value, including the default
        // 0, shows it.
        return lockType == 1 ? View.GONE : View.VISIBLE;
    }

    /**
     * Named codes for states 0 to 3; state 4, listed in the orderState comment, has no constant
     * and is matched by its literal in the switches below.
     */
    public interface ORDER_STATE {
        int WAIT_CHECK = 0;
        int CHECK_IN = 1;
        int CHECK_OUT = 2;
        int CANCEL_ORDER = 3;
    }


    public String getGuestNames() {
        // A null or empty list returns early, because the trailing-separator cut below needs at
        // least one character and would throw on an empty string.
        if (JListKit.isEmpty(getEntrypassengerVOList())) {
            return "";
        }
        List<CheckInInfoBean> inInfoBeanList = getEntrypassengerVOList();
        String name = "";
        for (CheckInInfoBean checkInInfoBean : inInfoBeanList) {
            // Orders outside withinThirtyDay use getPassengerNameBySex instead of
            // getPassengerNameStr; the check does not depend on the passenger, so every entry
            // takes the same branch.
            if (!withinThirtyDay()) {
                name += checkInInfoBean.getPassengerNameBySex() + ",";
            } else {
                name += checkInInfoBean.getPassengerNameStr() + ",";
            }
        }
        // Drops the final comma, then turns the remaining commas into the display separator, e.g.
        // names A and B build "A,B," then "A,B" and finally "A  |  B"; a comma inside a name is
        // replaced too.
        String substring = name.substring(0, name.length() - 1);
        return substring.replace(",", "  |  ");
    }

    /**
     * @return 入住多少人
     */
    public String getPeopleCount() {
        // A null or empty list yields "共0人"; otherwise the list size is used, e.g. three entries
        // give "共3人".
        if (JListKit.isEmpty(entrypassengerVOList)) {
            return "共0人";
        }
        return "共" + entrypassengerVOList.size() + "人";
    }

    /**
     * @return true 未离店或离店30天以内
     */
    public boolean withinThirtyDay() {
        boolean dayBefore = DateUtils.isDayBefore(checkOutDate, 30);
        // States 0 and 1 always qualify whatever the date; states 2 and above depend on
        // DateUtils.isDayBefore with checkOutDate and 30.
        return orderState < 2 || dayBefore;
    }


    /**
     * 待入住 已入住 已离店 已取消 未入住
     */
    public String getOrderStateStr() {
        // Values outside 0 to 4 fall through to the empty string.
        switch (orderState) {
            case ORDER_STATE.WAIT_CHECK:
                return "待入住";
            case ORDER_STATE.CHECK_IN:
                return "已入住";
            case ORDER_STATE.CHECK_OUT:
                return "已离店";
            case ORDER_STATE.CANCEL_ORDER:
                return "已取消";
            case 4:
                return "未入住";
        }
        return "";
    }


    @JSONField(serialize = false)
    public int getOrderStateBgRes() {
        // Black is the fallback, so an orderState outside 0 to 4 gets the same background as state
        // 1.
        int bgRes = R.drawable.bg_black_shape_4;
        switch (orderState) {
            case ORDER_STATE.WAIT_CHECK:
                // The yellow shape comes from the base module's R class, unlike the other
                // drawables here.
                bgRes = com.pelvevik.modulebase.R.drawable.bg_yellow_shape_4;
                break;
            case ORDER_STATE.CHECK_IN:
                bgRes = R.drawable.bg_black_shape_4;
                break;
            case ORDER_STATE.CHECK_OUT:
                bgRes = R.drawable.bg_gray_f6f6f7_shape_4;
                break;
            case ORDER_STATE.CANCEL_ORDER:
                bgRes = R.drawable.bg_gray_f6f6f7_shape_4;
                break;
            case 4:
                bgRes = R.drawable.bg_gray_f6f6f7_shape_4;
                break;
        }
        return bgRes;
    }


    @JSONField(serialize = false)
    public int getOrderStateTextColor(Context context) {
        // Yellow is the fallback, so unknown states look like state 1, and states 2, 3 and 4 share
        // gray_hint. The default color is resolved on every call, even when a case then replaces
        // it.
        int color = ColorUtils.getColorFromValueXml(context, R.color.color_yellow);
        switch (orderState) {
            case ORDER_STATE.WAIT_CHECK:
                color = ColorUtils.getColorFromValueXml(context, R.color.color_main);
                break;
            case ORDER_STATE.CHECK_IN:
                color = ColorUtils.getColorFromValueXml(context, R.color.color_yellow);
                break;
            case ORDER_STATE.CHECK_OUT:
                color = ColorUtils.getColorFromValueXml(context, R.color.gray_hint);
                break;
            case ORDER_STATE.CANCEL_ORDER:
                color = ColorUtils.getColorFromValueXml(context, R.color.gray_hint);
                break;
            case 4:
                color = ColorUtils.getColorFromValueXml(context, R.color.gray_hint);
                break;
        }
        return color;
    }


    /**
     * @param isThrit
     * @return 各操作按钮是否显示：下标 0-2 已入住时显示，下标 3 待入住时显示，
     * 下标 4 为 {@link #withinThirtyDay()}，下标 5 为离店后6小时内显示
     */

    public boolean[] getOptionBtn(boolean isThrit) {
        // All six flags start false, and each branch sets only the indexes it controls. States
        // other than 0, 1 and 2 therefore end with at most index 4 true.
        boolean[] booleans = {false, false, false, false, false, false};
        if (orderState == ORDER_STATE.CHECK_IN) {
            booleans[0] = true;
            booleans[1] = true;
            booleans[2] = true;
            booleans[3] = false;
            booleans[5] = false;
        } else if (orderState == ORDER_STATE.WAIT_CHECK) {
            booleans[0] = false;
            booleans[1] = false;
            booleans[2] = false;
            booleans[3] = true;
        } else if (orderState == ORDER_STATE.CHECK_OUT && isThrit) {

            // Reached only for state 2 with isThrit true. finishedAt and the current time go to
            // getTwoTimeIntervalHour: a result from 0 to 6 inclusive (e.g. 4.5) sets index 5,
            // while 6.5 or a negative value leaves it false.
            float twoTimeIntervalHour = DateUtils.getTwoTimeIntervalHour(finishedAt, DateUtils.getNowTime());
            if (twoTimeIntervalHour >= 0 && twoTimeIntervalHour <= 6) {
                booleans[5] = true;
            }

        }
        // Set after the branches, so index 4 follows withinThirtyDay for every state.
        booleans[4] = withinThirtyDay();

        return booleans;
    }


    @JSONField(serialize = false)
    public List<CheckInInfoBean> getCheckedList() {
        // Always returns a new list, empty rather than null when there are no passengers; only
        // entries whose getCheckState is 1 are copied, in list order.
        List<CheckInInfoBean> inInfoBeanList = new ArrayList<>();
        if (JListKit.isEmpty(entrypassengerVOList)) {
            return inInfoBeanList;
        }
        for (CheckInInfoBean inInfoBean : entrypassengerVOList) {
            if (inInfoBean.getCheckState() == 1) {
                inInfoBeanList.add(inInfoBean);
            }
        }
        return inInfoBeanList;
    }

    /**
     * @return 入住晚数
     */
    @JSONField(serialize = false)
    public String getCheckInDay(Context context) {
        // Starts from the day interval between the two dates as reduced by getYMDTimeStr. One
        // night is added if choiceTime of enterDate against that day plus the configured earliest
        // check-in time is positive. Another is added if choiceTime of checkOutDate against its
        // day plus the configured leave time is negative. Both times are read through the context.
        int days = DateUtils.getTwoDateIntervalByCheck(
                DateUtils.getYMDTimeStr(enterDate),
                DateUtils.getYMDTimeStr(checkOutDate));
        String checkInTimeStr = DateUtils.getYMDTimeStr(enterDate) + " " + UserConfigSpUtil.getEarliestCheckIn(context);
        String checkOutTimeStr = DateUtils.getYMDTimeStr(checkOutDate) + " " + UserConfigSpUtil.getLeaveTime(context);
        if (DateUtils.choiceTime(enterDate, checkInTimeStr) > 0) {
            days += 1;
        }
        if (DateUtils.choiceTime(checkOutDate, checkOutTimeStr) < 0) {
            days += 1;
        }
        // A zero total is raised to one, so the result is never "0晚"; e.g. interval 2 with both
        // additions gives "4晚", and a same-day stay with neither gives "1晚".
        if (days == 0) {
            days++;
        }
        return days + "晚";
    }
}
