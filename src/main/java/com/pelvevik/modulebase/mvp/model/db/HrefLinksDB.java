/*
 * Collects server path strings as public constants and provides static helpers that persist and
 * query HrefLinksDBBean records through an xUtils DbManager built from the application's
 * DaoConfig. Records are looked up by their rel column, and queryUrlByRel turns a rel into its
 * href. A full refresh goes through uploadHrefLinksList, which clears the table, resets its
 * autoincrement counter and saves the new list. Every helper prints and swallows exceptions, then
 * does nothing or returns null or an empty string, so database exceptions never reach callers.
 */
package com.pelvevik.modulebase.mvp.model.db;

import com.pelvevik.modulebase.BaseApplication;
import com.pelvevik.modulebase.mvp.model.bean.HrefLinksDBBean;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * Most constants start with dosser/, but webview_message, entry_passengers and consume_buys use
 * other first segments, so no single prefix holds for all of them. Several values repeat
 * ApiLinksDB constants exactly: lrs_sys_dict_display, send_sms, get_login_info as getLoginInfo and
 * login_out as loginOut. They are still separate fields, so editing one leaves the other
 * unchanged. create_lock_password and create_lock_passwor are distinct constants with different
 * paths.
 */
public class HrefLinksDB {

    //1.session查询设备列表
    public static final String get_login_device_list = "dosser/index/login_device";

    //2.删除设备
    public static final String delete_device = "dosser/delete/login_device";

    //3.修改设备名
    public static final String update_device_name = "dosser/update/login_device";

    //4.身份认证配置获取
    public static final String identity_auth_config = "dosser/show/identity_auth_config";

    //5.账户信息资料
    public static final String accounts = "dosser/index/accounts";

    //6.订单查询业务逻辑 - 房源下订单查询 1）查询是zl：    （1）房源下订单 2）查询是宾客：（1）宾客房间所有订单（2)订单查询需要传缓存中的lrs的sessionId
    public static final String order_info = "dosser/show/room_order_info";

    //7.消息通知列表
    public static final String message_list = "dosser/page/message";

    //8.修改密码接口
    public static final String update_password_by_old = "dosser/update/password/update_by_old_password";

    //9.字典类型获取
    public static final String lrs_sys_dict_display = "dosser/index/lrs_sys_dict_display";

    /**
     * Uses the same message resource as message_list, but with show as the second segment instead
     * of page.
     */
    public static final String message_detail = "dosser/show/message";
    /**
     * app版本更新获取接口
     */
    public static final String app_release = "dosser/index/release";

    //10.根据验证码修改手机号
    public static final String update_phone_bycode = "dosser/update/phone/update_by_code";

    //11.发送验证码
    public static final String send_sms = "dosser/create/sms";

    /**
     * Uses the lrs_employee_lock_auth resource, which is separate from the lrs_employee_card paths
     * below, so the two are not interchangeable.
     */
    public static final String worker_lock_device_detail = "dosser/index/lrs_employee_lock_auth";

    //12.小区概览
    public static final String account_statistics = "dosser/index/account_statistics";

    //第一次修改或自定义密码接口
    public static final String set_password = "dosser/update/password";

    //13.小区创建
    public static final String create_xiaoqu = "dosser/create/jurisdiction";

    /**
     * Its last segment, lrs_jurisdictions, differs from the jurisdiction segment in create_xiaoqu,
     * so the two strings must be edited separately.
     */
    public static final String lrs_jurisdictions = "dosser/index/lrs_jurisdictions";

    //14.修改信息即再次请求信息
    public static final String get_login_info = "dosser/show/rent_stay/session";

    //15.退出登录
    public static final String login_out = "dosser/delete/rent_stay/session";

    //17.账户明细
    public static final String consumes = "dosser/index/consumes";

    //18.充值记录
    public static final String re_charges = "dosser/index/re_charges";

    //19.公告信息列表
    public static final String index_lrs_notice = "dosser/index/index_lrs_notice";

    //20.查询消息类型
    public static final String message_class = "dosser/show/message_class";

    //21.房源配置修改
    public static final String lrs_rooms_update = "dosser/update/lrs_rooms";

    //22.房源配置删除
    public static final String lrs_rooms_delete = "dosser/destroy/lrs_rooms";

    //23.房源配置添加
    public static final String lrs_rooms_add = "dosser/create/lrs_rooms";

    //24.房源配置列表
    public static final String lrs_rooms_list = "dosser/index/lrs_rooms";

    //25.门锁授权
    public static final String room_list = "dosser/index/room_check_info";

    //26.工号锁权限列表
    public static final String lrs_employee_card_list = "dosser/index/lrs_employee_card";

    //27.工号锁权限删除
    public static final String lrs_employee_card_delete = "dosser/delete/lrs_employee_card";

    /**
     * 特殊密码更新
     */
    public static final String lrs_employee_card_update = "dosser/update/lrs_employee_card";

    /**
     * 普通密码更新
     */
    public static final String lrs_employee_card_update_type = "dosser/update/update_type";

    //28.工号锁权限新增
    public static final String lrs_employee_card_create = "dosser/create/lrs_employee_card";

    //29.订单延时
    public static final String check_order_delay = "dosser/update/check_order_delay";

    //30.获取小区房间
    public static final String lrs_simple_rooms = "dosser/index/lrs_simple_rooms";

    //31.创建门锁密码
    public static final String create_lock_password = "dosser/index_create/lrs_lock_password";

    //32.授权密码通知
    public static final String create_lock_passwor = "dosser/create/lrs_lock_password_notice";

    //33.创建授权门锁授权信息
    public static final String create_lock_auths = "dosser/create/lrs_lock_auths";

    //34.删除授权
    public static final String remove_lock_auth = "dosser/remove/lock_auth_v2_apply";

    //35.查询房源锁权限
    public static final String lrs_room_lock_auths = "dosser/index/lrs_room_lock_auths";

    //36.创建业务信息
    public static final String create_business_information = "dosser/create/business_information";

    //37.查询业务信息
    public static final String query_business_information = "dosser/show/business_information";

    //38.业务信息开业/暂停
    public static final String update_business_information = "dosser/update/business_information";

    //39.查以订单信息
    public static final String checkin_order = "dosser/index/check_in_order";

    //40.修改订单信息
    public static final String update_order = "dosser/update/check_in_order";

    //41.主动退房
    public static final String hotel_room_card_lock = "dosser/update/lrs_room_lock_auths";

    //43.统计数据-支付统计
    public static final String lrs_room_pay_records = "dosser/index/lrs_room_pay_records";

    //44.金额支付
    public static final String hotel_charge = "dosser/create/hotel_charge";

    //45.获取预支付状态/index/pay_status
    public static final String pay_status = "dosser/index/pay_status";

    //46.充值二维码列表
    public static final String re_charge_qr_codes = "dosser/index/re_charge_qr_codes";

    //47.关闭充值二维码
    public static final String close_qr_codes = "dosser/delete/qr_codes";

    //48.消息已读请求
    public static final String message_reading = "dosser/create/message_reading";

    //49.获取网页消息信息通知
    public static final String webview_message = "webview/show/message";

    //50.新建可选的房间号列表
    public static final String lrs_can_entry_rooms = "dosser/index/lrs_can_entry_rooms";

    //51.订单换房
    public static final String order_change_room = "dosser/update/order_change_room";

    //52.统计数据-订单统计
    public static final String lrs_room_pay_statistics = "dosser/load/lrs_room_pay_statistics";

    //53.获取工号锁与工作者身份关联信息
    public static final String get_employee_auth_congif = "dosser/show/lrs_employee_compare_config";

    //54.校验订单时间接口
    public static final String checkin_verify_time = "dosser/show/check_order_verify_time";

    //55.房间号校验
    public static final String room_verify_name = "dosser/show/room_verify_repetition";

    //56.分页获取消息通知
    public static final String loadmessage = "dosser/load/message";

    //57.创建房间配置
    public static final String lrs_room_config = "dosser/create/lrs_room_config";

    //58.身份认证配置获取
    public static final String identity_authentication_config = "dosser/index/identity_authentication_config";

    //59.紧急提示加载
    public static final String entry_passengers = "lrs/app/entry_passengers";

    //60.紧急提示更新
    public static final String update_check_in = "dosser/update/entry_passenger";

    //61.意见提交
    public static final String suggest = "dosser/create/public_suggest";

    //62.取消授权
    public static final String cancel_lrs_auths = "dosser/destroy/lrs_auths";

    //63.紧急提示保存通知
    public static final String save_lrs_notice = "dosser/create/save_lrs_notice";

    //64.刷卡签到
    public static final String checkin_by_card = "dosser/create/with_certificate";

    //65.无证件远程签到
    public static final String checkin_no_card_remote = "dosser/create/without_certificate_remote";

    //66.无证件现场签到
    public static final String checkin_no_card_scene = "dosser/create/without_certificate_on_the_scene";

    //69.用户地址维护
    public static final String user_update_address = "dosser/update/address";

    //70.用户地址
    public static final String user_address = "dosser/show/address";

    //71.进销存明细
    public static final String consume_buys = "hotel_pms/app/consume_buys";

    //73.卡片进度查询
    public static final String card_progress = "dosser/index/card_progress";

    /**
     * Uses the same card_progress resource as card_progress above, with update as its second
     * segment instead of index.
     */
    public static final String reset_card_progress = "dosser/update/card_progress";

    /**
     * description:保存URL数据
     */
    public static void saveHrefLinksList(List<HrefLinksDBBean> list) {
        try {
            // Hands the whole list to a single save call; any exception is printed and swallowed,
            // so callers get no sign of failure.
            x.getDb(BaseApplication.getInstance().getDaoConfig()).save(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * description:更新URL数据
     */
    public static void uploadHrefLinksList(List<HrefLinksDBBean> list) {
        try {
            // Gets one DbManager and reuses it for the delete and the counter reset.
            DbManager db = x.getDb(BaseApplication.getInstance().getDaoConfig());
            // Clears every HrefLinksDBBean row first; if this throws, the reset and the save are
            // both skipped.
            db.delete(HrefLinksDBBean.class);
            // Resets the SQLite autoincrement counter kept in sqlite_sequence for the table named
            // HrefLinksTable, so reinserted rows get ids starting from 1 again. This has effect
            // only if the bean maps to that table name and uses AUTOINCREMENT.
            db.execNonQuery("update sqlite_sequence SET seq = 0 where name = 'HrefLinksTable'");//自增ID归零
            // Save errors are caught inside saveHrefLinksList, so a failed save leaves the table
            // empty and this method still returns normally.
            saveHrefLinksList(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * description:根据rel标识查询URL
     */
    public static HrefLinksDBBean queryHrefLinksByRel(String rel) {
        // Returns the first row whose rel equals the argument, or null if the query throws;
        // queryUrlByRel guards the same lookup against a null row.
        try {
            return x.getDb(BaseApplication.getInstance().getDaoConfig()).selector(HrefLinksDBBean.class).
                    where("rel", "=", rel).findFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * description:根据rel标识返回url
     */
    public static String queryUrlByRel(String rel) {
        // Repeats the rel lookup of queryHrefLinksByRel instead of calling it, then maps the row
        // to its href.
        try {
            HrefLinksDBBean bean = x.getDb(BaseApplication.getInstance().getDaoConfig()).selector(HrefLinksDBBean.class).
                    where("rel", "=", rel).findFirst();
            // A missing row and a query exception both end in "", so the result cannot tell them
            // apart.
            if (bean == null) {
                return "";
            }
            return bean.getHref();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * description:查询所有保存的HregLinks数据
     */
    public static List<HrefLinksDBBean> queryHrefLinksListAll() {
        // Returns whatever findAll yields, or null if the query throws, so callers have to handle
        // null.
        try {
            return x.getDb(BaseApplication.getInstance().getDaoConfig()).selector(HrefLinksDBBean.class).
                    findAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
