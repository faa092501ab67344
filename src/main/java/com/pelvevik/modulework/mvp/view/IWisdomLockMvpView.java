/*
 * Contract that WisdomLockPresenter drives. The view supplies the room id and the begin and end
 * values for the door-open log. It receives log pages, load-more and refresh state, wifi password
 * results with the row position, the wifi-auth outcome and the lock details.
 */
package com.pelvevik.modulework.mvp.view;

import com.pelvevik.jisu.mvp.model.OpenDoorInfoBean;
import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.modulework.mvp.model.LockInfoBean;

import java.util.List;

public interface IWisdomLockMvpView extends IBaseLoadDataView {

    /**
     * 获取开始日期
     * @return
     */
    String getBegin();

    /**
     * 获取结束日期
     * @return
     */
    String getend();

    /**
     * 获取房间编号
     * @return
     */
    String getRoomId();

    /**
     * 设置刷新
     */
    void setRefreshFalse();

    /**
     * 清除列表
     */
    void clearRecyclerView();

    /**
     * The presenter passes true only when a full page of 20 rows arrived, and false for a short or
     * empty page.
     */
    void setRecyclerViewLoadmore(boolean b);

    /**
     * 远程开启，wifi授权成功
     */
    void roomWifiAuthSucc();

    /**
     * The rows are added to what is shown. The presenter clears the list beforehand for the
     * initial load, query and refresh, but not for load more.
     */
    void loadDataSucc(List<OpenDoorInfoBean> list);

    /**
     * 申请wifi密码成功
     * @param password
     * @param position
     */
    void getConfigWifiAutSucc(String password, int position);

    /**
     * 申请wifi密码失败
     * @param msg
     * @param position
     */
    void getConfigWifiAutFail(String msg, int position);

    /**
     * 获取锁信息失败
     */
    void getLockInfoFail();

    /**
     * Receives null when the response holds no lock.
     */
    void getLockInfoSucc(LockInfoBean bean);
}
