/*
 * Saves and looks up API link records, each a rel key with an href, in the xUtils database set up
 * by LoginManager. Callers pass the rel constants below to queryUrlByRel to get the URL for a
 * request. Failures are printed and swallowed, so the lookups return null or an empty string
 * instead of throwing.
 */
package com.pelvevik.modulelogin.mvp.model.db;

import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulebase.mvp.model.bean.ApiLinksDBBean;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * describe：接口相关
 */

public class ApiLinksDB {

    /**
     * Rel keys matched against the rel column of stored rows, not full URLs.
     */
    public static final String send_sms = "dosser/create/sms";//发送验证码
    public static final String register = "dosser/create/practitioner";//注册
    public static final String login = "dosser/create/rent_stay/session";//登录
    public static final String replease = "dosser/show/release";//下发指令反馈
    public static final String update_by_auth = "dosser/update/password/update_by_auth";//验证码找回密码


    /**
     * 接口链接保存到数据库
     */
    public static void saveHrefLinksList(List<ApiLinksDBBean> list) {
        DbManager manager = x.getDb(LoginManager.getInstance().getDaoConfig());
        try {
            manager.save(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新数据
     */
    public static void uploadHrefLinksList(List<ApiLinksDBBean> list) {
        DbManager manager = x.getDb(LoginManager.getInstance().getDaoConfig());
        try {

            // Deleting first leaves only the new list in the table; saveHrefLinksList catches its
            // own errors, so this catch sees only a failed delete.
            manager.delete(ApiLinksDBBean.class);
            saveHrefLinksList(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ApiLinksDBBean queryHrefLinksByRel(String rel) {
        DbManager manager = x.getDb(LoginManager.getInstance().getDaoConfig());
        try {
            // findFirst returns null when no row has this rel, and that null is returned as is.
            ApiLinksDBBean list = manager.selector(ApiLinksDBBean.class).where("rel", "=", rel).findFirst();

            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 查询数据库
     */
    public static String queryUrlByRel(String rel) {
        DbManager manager = x.getDb(LoginManager.getInstance().getDaoConfig());
        try {
            ApiLinksDBBean list = manager.selector(ApiLinksDBBean.class)
                    .where("rel", "=", rel).findFirst();
            // With no matching row, list is null and getHref throws; the catch turns that into an
            // empty string.
            String url = list.getHref();
            return url;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * 查询所有数据库
     */
    public static List<ApiLinksDBBean> queryHrefLinksListAll() {
        DbManager manager = x.getDb(LoginManager.getInstance().getDaoConfig());
        try {
            List<ApiLinksDBBean> list = manager.selector(ApiLinksDBBean.class)
                    .findAll();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
