/*
 * Contract for a paged employee list that receives batches, a job-state change result, load-more
 * and refresh toggles, and calls to open add-employee or dismiss the card dialog.
 */
package com.pelvevik.modulemy.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.modulemy.mvp.model.EmployeeBean;

import java.util.List;

public interface IEmployeeListMvpView extends IBaseLoadDataView {

    void dismissMackCardDialog();
    void gotoAddEmployee();
    void loadDataSucc(List<EmployeeBean> data);
    void changeJobStateSucc(int state);

    void setRecyclerViewLoadmore(boolean loadmore);

    void setRefreshFalse();

    void clearRecyclerView();
}
