/*
 * Holds server path constants and static helpers that save, replace and look up ApiLinksDBBean
 * rows by their rel column in an xUtils database built from the application's DaoConfig. Each
 * helper opens the database afresh with x.getDb and catches every exception. It prints the stack
 * trace, then does nothing or returns null, or an empty string in the case of queryUrlByRel.
 */
package com.pelvevik.modulebase.mvp.model.db;

import com.pelvevik.modulebase.BaseApplication;
import com.pelvevik.modulebase.mvp.model.bean.ApiLinksDBBean;

import java.util.List;

import org.xutils.x;

public class ApiLinksDB {

    //0.验证码
    public static final String verifyCode = "dosser/show/sms";

    //1.登录
    public static final String login = "dosser/create/rent_stay/session";

    //2.登出
    public static final String loginOut = "dosser/delete/rent_stay/session";

    //3.根据session获取登录信息
    public static final String getLoginInfo = "dosser/show/rent_stay/session";

    //4.发送验证码
    public static final String send_sms = "dosser/create/sms";

    //5.注册
    public static final String register = "dosser/create/practitioner";

    //9.字典类型获取
    public static final String lrs_sys_dict_display = "dosser/index/lrs_sys_dict_display";

    //10.忘记密码接口
    public static final String update_by_auth = "dosser/update/password/update_by_auth";

    //11.身份认证结果及提交
    public static final String identification_result = "dosser/show/identification/result";
    public static final String identification = "dosser/create/identification";


    /**
     * description:保存URL数据
     */
    public static void saveHrefLinksList(List<ApiLinksDBBean> list) {
        try {
            x.getDb(BaseApplication.getInstance().getDaoConfig()).save(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * description:更新URL数据
     */
    public static void uploadHrefLinksList(List<ApiLinksDBBean> list) {
        try {
            // Deletes every ApiLinksDBBean row, then saves the new list; unlike HrefLinksDB, it
            // leaves the autoincrement counter as it is. If the delete throws, the save never
            // runs. If the save fails, its own catch hides the error, which leaves the table
            // empty.
            x.getDb(BaseApplication.getInstance().getDaoConfig()).delete(ApiLinksDBBean.class);
            saveHrefLinksList(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * description:根据rel标识查询URL
     */
    public static ApiLinksDBBean queryHrefLinksByRel(String rel) {
        try {
            // Returns null when the query throws.
            return x.getDb(BaseApplication.getInstance().getDaoConfig()).selector(ApiLinksDBBean.class).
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
        try {
            // A missing row and a failed query both give "", so callers cannot tell them apart.
            ApiLinksDBBean bean = x.getDb(BaseApplication.getInstance().getDaoConfig()).selector(ApiLinksDBBean.class).
                    where("rel", "=", rel).findFirst();
            if (bean != null) {
                return bean.getHref();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * description:查询所有保存的HregLinks数据
     */
    public static List<ApiLinksDBBean> queryHrefLinksListAll() {
        try {
            // Passes findAll's result through as is, or returns null if the query throws.
            return x.getDb(BaseApplication.getInstance().getDaoConfig()).selector(ApiLinksDBBean.class).
                    findAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
