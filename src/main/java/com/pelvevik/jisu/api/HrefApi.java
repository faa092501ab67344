/*
 * Holds the server's endpoint paths as public static final String constants, with the Javadoc
 * above each one naming its action. Each is a compile-time constant, so Java copies its value into
 * every class that reads it, and a changed path takes effect only after those classes are
 * recompiled. The paths start with dosser/ and have no leading slash, so they resolve relative to
 * the base URL they are joined with. Against a base path ending in api/, dosser/list/banner
 * becomes api/dosser/list/banner, while a base without the final slash loses its last segment.
 */
package com.pelvevik.jisu.api;

/**
 * 接口清单
 */
public class HrefApi {
    /**
     * 根据身份证号识别用户是否已认证
     */
    public static final String checkIdNumberIsAuth = "dosser/query/is_auth";

    /**
     * 提交身份认证人工审核
     */
    public static final String submitAuthManualCheck = "dosser/create/identification_audit";


    /**
     * The segment after dosser/ is the operation and the rest is the resource, so one resource can
     * appear under several operations. For example, changeRoom (create) and changeRoomInfo (index)
     * both end in change/room_change, and the four room-type paths differ only in index, create,
     * update or delete.
     */
    public static final String appAd = "dosser/list/banner";
    /**
     * 监测上报
     */
    public static final String suspectReport = "dosser/create/lrs_alarm";
    /**
     * 校验订单证件号
     */
    public static final String checkOrderIdNumber = "dosser/index/check_order_id_number";
    /**
     * 查询省
     */
    public static final String divisionProvinces = "dosser/list/division_provinces";
    /**
     * 根据省查市
     */
    public static final String divisionCities = "dosser/list/division_cities";
    /**
     * 根据市查县
     */
    public static final String divisionAreas = "dosser/list/division_areas";

    /**
     * 解绑门锁
     */
    public static final String unbindLock = "dosser/unbind/lock";
    /**
     * 绑定门锁
     */
    public static final String bindLock = "dosser/bind/lock";
    /**
     * 根据类型获取门锁列表
     */
    public static final String myDeviceList = "dosser/index/lock_info";
    /**
     * 获取房间内可维修的设备
     */
    public static final String getRoomsDevice = "dosser/show_devices/can_repair_room_devices";
    /**
     * 根据用户Ercode 获取用户信息
     */
    public static final String getUserInfoByErcode = "dosser/show/practitioner_info";
    /**
     * 查询某个房间的 lock WiFi 预配网密码
     */
    public static final String getDeviceWifiPsd = "dosser/show/lock_tool_password";
    /**
     * 根据房号获取对应的门锁信息
     */
    public static final String getLockInfo = "dosser/show/roomLock";
    /**
     * 获取入住信息
     */
    public static final String getFutureStayin = "dosser/index/room_check_v2_info";
    /**
     * 获取开门记录
     */
    public static final String opendoorinfo = "dosser/index/door/door_access_log";
    /**
     * 入住
     */
    public static final String checkInAll = "dosser/create/check_in_all_combine";

    /**
     * 申请维修单
     */
    public static final String addRepairOrder = "dosser/add_order/repair_order";
    /**
     * 获取可预约安装的设备列表
     */
    public static final String getBookingDeviceList = "dosser/read_device_list/install_order";
    /**
     * Each of the five _noSersion constants equals its plain counterpart with 2 appended to the
     * last segment; this one pairs with getBookingDeviceList.
     */
    public static final String getBookingDeviceList_noSersion = "dosser/read_device_list/install_order2";
    /**
     * 获取预约单列表
     */
    public static final String bookingOrderList = "dosser/read_order_list/base_orders";
    /**
     * 获取预约单详情
     */
    public static final String bookingOrderDetail = "dosser/show_order/base_orders";
    /**
     * 创建预约安装单
     */
    public static final String installOrder = "dosser/create/install_order";
    /**
     * Pairs with installOrder, differing only in the final install_order2 segment.
     */
    public static final String installOrder_noSersion = "dosser/create/install_order2";
    /**
     * 查询支付详情
     */
    public static final String getPayDetail = "dosser/read_pay_detail/install_order";
    /**
     * Pairs with getPayDetail under the same read_pay_detail operation.
     */
    public static final String getPayDetail_noSersion = "dosser/read_pay_detail/install_order2";
    /**
     * 查询支付结果
     */
    public static final String queryPayResult = "dosser/read_service_charge/install_order_pay_state";
    /**
     * Pairs with queryPayResult; both sit under read_service_charge, as do createPayOrder and its
     * pair.
     */
    public static final String queryPayResult_noSersion = "dosser/read_service_charge/install_order_pay_state2";
    /**
     * 创建支付单
     */
    public static final String createPayOrder = "dosser/read_service_charge/install_order_pay_info";
    /**
     * Pairs with createPayOrder and is the last of the five _noSersion paths.
     */
    public static final String createPayOrder_noSersion = "dosser/read_service_charge/install_order_pay_info2";
    /**
     * 查询手机号
     */
    public static final String query_phone = "dosser/show/query_phone";

    /**
     * 取消服务单
     */
    public static final String cancleOrder = "dosser/update/cancel_order";
    /**
     * 编辑订单信息
     */
    public static final String editOrderInfo = "dosser/update/order_info";
    /**
     * 上传开锁授权
     */
    public static final String lockAuthV2 = "dosser/create/lock_auth_v2_apply";

    /**
     * 更换房源信息
     */
    public static final String changeRoom = "dosser/create/change/room_change";
    /**
     * 获取可更换的房源列表
     */
    public static final String getChangeRoomList = "dosser/index/change/room_list";
    /**
     * 获取换房信息
     */
    public static final String changeRoomInfo = "dosser/index/change/room_change";

    /**
     * 再次入住
     */
    public static final String checkInOrderOnceAgain = "dosser/create/check_order_once_again";

    /**
     * 查询员工列表
     */
    public static final String employeeListV3 = "dosser/index/lrs_employee_info";

    /**
     * 创建员工信息
     */
    public static final String employeeCreateV3 = "dosser/create/lrs_employee_info";

    /**
     * 修改员工信息
     */
    public static final String employeeUpdateV3 = "dosser/update/lrs_employee_info";
    /**
     * 员工所能拥有的权限
     */
    public static final String employeeLockAvailableAuthType = "dosser/index/lrs_employee_lock_available_auth_type";

    /**
     * 查询房型列表
     */
    public static final String roomTypeList = "dosser/index/lrs_room_type";

    /**
     * 创建房型
     */
    public static final String roomTypeCreate = "dosser/create/lrs_room_type";

    /**
     * 修改房型信息
     */
    public static final String roomTypeUpdate = "dosser/update/lrs_room_type";

    /**
     * 删除房型
     */
    public static final String roomTypeDetele = "dosser/delete/lrs_room_type";

    /**
     * 查询员工可授权的房源
     */
    public static final String employeeLockAvailableRoom = "dosser/index/lrs_employee_lock_available_room";

    /**
     * 创建wifi 授权
     */
    public static final String roomWifiAuth = "dosser/create/lrs_room_wifi_auth";

    /**
     * 批量设置房源房型
     */
    public static final String roomTypeSet = "dosser/patch/lrs_room_batch_update";
}
