/*
 * Room list item that combines room, lock and order data. The lock state and battery level pick
 * icons and backgrounds, orderState picks a color and the action options, and the passenger list
 * yields name strings and the checked-in subset. The boolean and String constructors build items
 * carrying only isAdd or placeName, leaving everything else at defaults such as power 30. Several
 * helpers read the clock through DateUtils or settings through UserConfigSpUtil, so their results
 * change with time and configuration. Those marked serialize=false are left out when fastjson
 * writes the bean.
 */
package com.pelvevik.modulework.mvp.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelvevik.jisu.R;
import com.pelvevik.jisu.spUtil.UserConfigSpUtil;
import com.pelvevik.modulebase.mvp.BaseBean;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulebase.utils.DateUtils;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulework.mvp.model.enums.OrderStateEnum;

import java.util.ArrayList;
import java.util.List;

public class RoomListBean extends BaseBean {

    private String checkOutDate;
    private String enterDate;
    private int femaleCount;
    private int maleCount;
    private String orderId;
    private String placeName;
    private String roomId;
    private List<CheckInInfoBean> entrypassengerVOList;
    private String createdAt;
    private int lockOpenState; //开关锁状态 0 -已关锁 1-已开锁
    private String lockType;
    private String roomType;//房间类型
    /**
     * Starts at 30 when not set; getPower clamps the value but getPowerBg reads this raw field.
     */
    private double power = 30; //电量
    private String finishedAt;
    private double moneyTotal;
    private int orderResource;
    //订单来源
    private String orderResourceIcon;
    private int payType;
    private String remark;

    public RoomListBean() {
    }

    //订单状态 见 ORDER_STATE
    private int orderState;

    /**
     * Excluded from fastjson output; set only through setAdd or the boolean constructor.
     */
    @JSONField(serialize = false)
    private boolean isAdd;

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getLockType() {
        return lockType;
    }

    public void setLockType(String lockType) {
        this.lockType = lockType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getOrderState() {
        return orderState;
    }

    public double getPower() {
        // Clamps out-of-range readings, e.g. -3 returns 0.0 and 130 returns 100.0; values inside 0
        // to 100 pass unchanged.
        if (power < 0.0) {
            return 0.00;
        }
        if (power > 100) {
            return 100.00;
        }
        return power;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public int getLockOpenState() {
        return lockOpenState;
    }

    public void setLockOpenState(int lockOpenState) {
        this.lockOpenState = lockOpenState;
    }

    @JSONField(serialize = false)
    public int getOrderStateColor(Context context) {

        // The int is converted through OrderStateEnum.valueOf before the switch, so which numbers
        // count as checking or waitCheckIn is decided in that enum.
        OrderStateEnum orderStateEnum = OrderStateEnum.valueOf(orderState);
        // Gray is the fallback for every enum value other than checking (green) and waitCheckIn
        // (yellow).
        int color = ColorUtils.getColorFromValueXml(context, R.color.color_gray_cbccd0_4d);
        switch (orderStateEnum) {
            case checking://入住
                color = ColorUtils.getColorFromValueXml(context, R.color.color_green);
                break;
            case waitCheckIn://待入住
                color = ColorUtils.getColorFromValueXml(context, R.color.color_yellow);
                break;
            default:
                break;
        }
        return color;

    }


    @JSONField(serialize = false)
    public int getLockOpenStateSrc() {
        // Only 0 gives the closed icon; 1 and any other value show the open icon.
        if (lockOpenState == 0) {//已关闭
            return R.drawable.svg_icon_lock_close;
        }
        return R.drawable.svg_icon_lock_open;//已开锁
    }

    @JSONField(serialize = false)
    public int getPowerBg() {
        // Bands on the unclamped field: 10 or below is red, above 10 up to 20 is yellow, above 20
        // is green. E.g. 15 gives yellow and a negative reading gives red.
        if (power <= 10) {
            return R.drawable.bg_red_shape_2;
        } else if (power > 10 && power <= 20) {
            return R.drawable.bg_yellow_shape_2;
        } else {
            return R.drawable.bg_green_shape_2;
        }
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }


    /**
     * Builds an item whose only set field is isAdd.
     */
    public RoomListBean(boolean isAdd) {
        this.isAdd = isAdd;
    }

    /**
     * Builds an item whose only set field is placeName.
     */
    public RoomListBean(String placeName) {
        this.placeName = placeName;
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

    /**
     * lockType 为 1 时隐藏发送短信
     */
    @JSONField(serialize = false)
    public int visibilitySendSms() {
        // Compares the String lockType with "1", so null or any other value keeps the send-SMS
        // view visible.
        return "1".equals(lockType) ? View.GONE : View.VISIBLE;
    }

    /**
     * @return 已入住列表
     */
    @JSONField(serialize = false)
    public List<CheckInInfoBean> getCheckedList() {
        // Never null: passengers whose getCheckState equals 1 are copied into a new list in their
        // original order.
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
     * Same codes as OrderInfoBean.ORDER_STATE; getOptionList compares orderState with these
     * constants directly, while getOrderStateColor goes through OrderStateEnum.
     */
    public interface ORDER_STATE {
        int WAIT_CHECK = 0;
        int CHECK_IN = 1;
        int CHECK_OUT = 2;
        int CANCEL_ORDER = 3;
    }


    /**
     * @return 已入住 / 待入住 item 操作按钮
     */

    @JSONField(serialize = false)
    public List<OptionBean> getOptionList() {

        // State 1 yields five options, state 0 yields two and any other state an empty list; the
        // cancel option reuses the check-out icon.
        List<OptionBean> optionBeanList = new ArrayList<>();

        if (orderState == ORDER_STATE.CHECK_IN) {
            optionBeanList.add(new OptionBean(R.mipmap.icon_order_detail, "详情"));
            optionBeanList.add(new OptionBean(com.pelvevik.modulebase.R.mipmap.icon_extend, "延住"));
            optionBeanList.add(new OptionBean(com.pelvevik.modulebase.R.mipmap.icon_make_card, "制卡"));
            optionBeanList.add(new OptionBean(com.pelvevik.modulebase.R.mipmap.icon_check_out, "退房"));
            optionBeanList.add(new OptionBean(com.pelvevik.modulebase.R.mipmap.icon_suspect_report, "嫌疑举报"));
        } else if (orderState == ORDER_STATE.WAIT_CHECK) {
            optionBeanList.add(new OptionBean(R.mipmap.icon_order_detail, "详情"));
            optionBeanList.add(new OptionBean(com.pelvevik.modulebase.R.mipmap.icon_check_out, "取消订单"));
        }

        return optionBeanList;

    }

    /**
     * @return 入住时间~退房时间
     */
    @JSONField(serialize = false)
    public String getEnter_CheckOutTime() {
        // Each date is reformatted by getMdhmTimeStr and the two are joined with "~".
        return DateUtils.getMdhmTimeStr(enterDate) + "~" + DateUtils.getMdhmTimeStr(checkOutDate);
    }


    /**
     * @return 入住晚数
     */
    @JSONField(serialize = false)
    public String getCheckInDay(Context context) {
        // Same rule as OrderInfoBean.getCheckInDay. It starts from the date interval, then adds
        // one night for a positive choiceTime of enterDate against the configured earliest
        // check-in, and one for a negative choiceTime of checkOutDate against the configured leave
        // time.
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
        // A zero total becomes one, so "0晚" is never returned; e.g. interval 2 with both additions
        // gives "4晚".
        if (days == 0) {
            days++;
        }
        return days + "晚";
    }

    /**
     * @return 是否显示退房前2小时提醒
     */
    @JSONField(serialize = false)
    public boolean isShowTip() {
        // A null or empty orderId returns false without touching the dates.
        if (TextUtils.isEmpty(orderId)) {
            return false;
        } else {
            // Takes the time 2 hours before checkOutDate and compares the current time against it;
            // a choiceTime result of 0 or less returns true.
            String hourBeforTime = DateUtils.getHourBeforTime(2, checkOutDate);
            int i = DateUtils.choiceTime(DateUtils.getNowTime(), hourBeforTime);
            return i <= 0;
        }
    }


    @JSONField(serialize = false)
    public String getCheckInName() {

        if (JListKit.isEmpty(entrypassengerVOList)) {
            return "";
        }
        String checkInNames = "";


        // Each non-empty name gets a trailing comma and empty ones add nothing, so a non-empty
        // result always ends in one comma, which is cut below. E.g. A, an empty name and B build
        // "A,B," and return "A,B".
        for (int i = 0; i < entrypassengerVOList.size(); i++) {
            String nickName = entrypassengerVOList.get(i).getPassengerNameStr();
            if (!TextUtils.isEmpty(nickName)) {
                nickName += ",";
            }
            checkInNames += nickName;
        }

        if (checkInNames.length() > 1) {
            return checkInNames.substring(0, checkInNames.length() - 1);
        }
        return checkInNames;
    }


    @JSONField(serialize = false)
    public String getCheckInNameFrist() {
        if (JListKit.isEmpty(entrypassengerVOList)) {
            return "";
        }

        // Returns the first non-empty name in list order; if every name is empty the result is the
        // empty string.
        for (int i = 0; i < entrypassengerVOList.size(); i++) {
            String nickName = entrypassengerVOList.get(i).getPassengerNameStr();
            if (!TextUtils.isEmpty(nickName)) {
                return entrypassengerVOList.get(i).getPassengerNameStr();
            }
        }
        return "";
    }

    public String getFinishedAt() {
        return finishedAt;
    }

    public void setFinishedAt(String finishedAt) {
        this.finishedAt = finishedAt;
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

    @JSONField(serialize = false)
    public String getPayTypeStr() {
        // Only codes 1 and 2 have their own labels; 0 and every other code map to "其他".
        if (payType == 1) {
            return "现付";

        } else if (payType == 2) {
            return "预付";

        } else {
            return "其他";
        }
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

}
