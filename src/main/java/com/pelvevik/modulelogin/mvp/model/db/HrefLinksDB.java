/*
 * Keeps link records, each a rel key with an href, in the xUtils database configured by
 * LoginManager. uploadHrefLinksList clears the table, resets its autoincrement counter and saves
 * the new list. The query methods look rows up by rel and swallow errors, returning null or an
 * empty string.
 */
package com.pelvevik.modulelogin.mvp.model.db;

import com.pelvevik.modulelogin.LoginManager;
import com.pelvevik.modulebase.mvp.model.bean.HrefLinksDBBean;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * describe：链接数据数据库
 */

public class HrefLinksDB {
    /**
     * Rel key for a stored link, matched against the rel column.
     */
    public static final String set_password = "dosser/update/password";//设置密码
    /**
     * 链接数据保存到数据库
     */
    public static void saveHrefLinksList(List<HrefLinksDBBean> list) {
        DbManager manager = x.getDb(LoginManager.getInstance().getDaoConfig());
        try {
            manager.save(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 清空数据库后保存新数据
     */
    public static void uploadHrefLinksList(List<HrefLinksDBBean> list) {
        DbManager manager = x.getDb(LoginManager.getInstance().getDaoConfig());
        try {
            manager.delete(HrefLinksDBBean.class);
            //自增id重置为0
            manager.execNonQuery("update sqlite_sequence SET seq = 0 where name = 'HrefLinksTable'");
            saveHrefLinksList(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static HrefLinksDBBean queryHrefLinksByRel(String rel) {
        try {
            DbManager manager = x.getDb(LoginManager.getInstance().getDaoConfig());
            // Null when no row matches.
            HrefLinksDBBean list = manager.selector(HrefLinksDBBean.class).where("rel", "=", rel).findFirst();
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
        try {
            DbManager manager = x.getDb(LoginManager.getInstance().getDaoConfig());
            HrefLinksDBBean list = manager.selector(HrefLinksDBBean.class)
                    .where("rel", "=", rel).findFirst();
            // A missing rel leaves list null, getHref throws, and the method returns an empty
            // string.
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
    public static List<HrefLinksDBBean> queryHrefLinksListAll() {
        try {
            DbManager manager = x.getDb(LoginManager.getInstance().getDaoConfig());
            List<HrefLinksDBBean> list = manager.selector(HrefLinksDBBean.class)
                    .findAll();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}
