/*
 * Shows a horizontal list of personnel and, below it, the authorization entries (AuthInfoVOList)
 * of the one person selected there. Every resume asks the presenter to load the data. The
 * presenter answers through getAuthorizedPersionnelSucc, which refills the top list, settles the
 * selection and rebuilds the lower list from it. Tapping a person switches the lower list, and
 * tapping an entry opens its detail. The add button opens the unlock-type picker for the selected
 * person. The right toolbar action opens the personnel picker, loading the employee list first if
 * it has not been fetched.
 */
package com.pelvevik.modulemy.ui.activity.authorized;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.MyModuleKit;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.ui.BaseLoadDataActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.widget.RhRecyclerView;
import com.pelvevik.modulebase.widget.statuslayout.StatusLayout;
import com.pelvevik.modulemy.di.component.DaggerAuthorizedPersonnelComponent;
import com.pelvevik.modulemy.di.component.MyApiComponent;
import com.pelvevik.modulemy.di.module.AuthorizedPersonnelModule;
import com.pelvevik.modulemy.mvp.model.EmployeeBean;
import com.pelvevik.modulemy.mvp.model.WorkerLockDeviceDetailBean;
import com.pelvevik.modulemy.mvp.presenter.AuthorizedPersonnelPresenter;
import com.pelvevik.modulemy.mvp.view.IAuthorizedPersonnelMvpView;
import com.pelvevik.modulemy.ui.adapter.HeaderPersonnelListAdapter;
import com.pelvevik.modulemy.ui.adapter.PersonnelKeyListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AuthorizedPersonnelActivity extends BaseLoadDataActivity<AuthorizedPersonnelPresenter> implements IAuthorizedPersonnelMvpView,PersonnelKeyListAdapter.OnItemClickLisenter,HeaderPersonnelListAdapter.OnHeaderImgClickLisenter{

    RhRecyclerView rvHeaderList;
    RhRecyclerView rvKeyList;
    RelativeLayout rlContent;
    StatusLayout statusLayout;

    HeaderPersonnelListAdapter headerAdapter;
    PersonnelKeyListAdapter personnelKeyAdapter;
    /**
     * Counts resumes. The value 1 marks the initial load, which decides both the argument passed
     * to the presenter and whether the initial selection is chosen.
     */
    int readCount;
    private void findView(){
        rvHeaderList= findViewById(R.id.rv_headerList);
        rvKeyList= findViewById(R.id.rv_keyList);
        rlContent= findViewById(R.id.rl_content);
        statusLayout= findViewById(com.pelvevik.modulebase.R.id.status_layout);
        findViewById(R.id.img_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgAdd();
            }
        });
    }

    ImageLoader imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        init();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_authorized_personnel);
    }

    private void init(){
        imageLoader=mApplication.appComponent().imageLoader();
        initToolbar();
        setTitle("人员授权");
        initBlackStatusLayout();
        initRecyclerView();
    }
    private void initRecyclerView(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHeaderList.setLayoutManager(layoutManager);
        // Both adapters start empty and are filled only by getAuthorizedPersionnelSucc or a header
        // tap.
        headerAdapter=new HeaderPersonnelListAdapter(mContext,imageLoader,new ArrayList<WorkerLockDeviceDetailBean>(),this);
        rvHeaderList.setAdapter(headerAdapter);

        rvKeyList.setLayoutManager(new LinearLayoutManager(mContext));
        personnelKeyAdapter=new PersonnelKeyListAdapter(mContext,new ArrayList<WorkerLockDeviceDetailBean.AuthInfoVOListBean>(),this);
        rvKeyList.setAdapter(personnelKeyAdapter);
    }
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the Dagger component from a module wrapping this view and the component held by
        // MyModuleKit, then injects this activity. The cast throws ClassCastException if that
        // component is not a MyApiComponent.
        DaggerAuthorizedPersonnelComponent.builder()
                .authorizedPersonnelModule(new AuthorizedPersonnelModule(this))
                .myApiComponent((MyApiComponent) MyModuleKit.getInstance().getComponent())
                .build()
                .inject(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Incrementing before readData makes the first visit read 1 and each later return read 2
        // or more, so the data is reloaded every time the screen comes back into view.
        readCount++;
        readData();
    }

    @Override
    public void readData() {
        // The presenter gets readDate(1) only on the first load and readDate(2) on every later
        // one.
        if(readCount==1){
            mPresenter.readDate(1);
        }else{
            mPresenter.readDate(2);
        }
    }

    public void imgAdd(){
        // A selection outside the list means nobody is selected; returning avoids an out-of-range get.
        if(headerAdapter.getSelectP()<0||headerAdapter.getSelectP()>=headerAdapter.getList().size()){
            return;
        }
        String employeeId=headerAdapter.getList().get(headerAdapter.getSelectP()).getEmployeeId();
        Bundle bundle=new Bundle();
        bundle.putString("employeeId",employeeId);
        ActTo.toAct(mContext, ChooseMackCardTypeActyvity.class,bundle);
    }

    @Override
    public void onImgClickLisenter(int p, List<WorkerLockDeviceDetailBean.AuthInfoVOListBean> authInfoVOList) {
        // Tapping the person who is already selected does nothing, which avoids refilling the
        // lower list for no change.
        if(headerAdapter.getSelectP()==p){
            return;
        }
        headerAdapter.setSelectP(p);
        rvHeaderList.notifyData();
        personnelKeyAdapter.clearList();
        // The lower list is rebuilt from the newly selected person's own entries, read from the
        // header list rather than from the authInfoVOList argument.
        personnelKeyAdapter.addList(headerAdapter.getList().get(headerAdapter.getSelectP()).getAuthInfoVOList());
        rvKeyList.notifyData();
    }

    @Override
    public void onItemClickLisenter(WorkerLockDeviceDetailBean.AuthInfoVOListBean authInfoVOListBean) {
        Bundle bundle=new Bundle();
        bundle.putSerializable("authInfoVOListBean",authInfoVOListBean);
        ActTo.toAct(mContext, SomeKeyDetailActivity.class,bundle);
    }

    @Override
    public void getAuthorizedPersionnelSucc(List<WorkerLockDeviceDetailBean> list) {
        headerAdapter.clearList();
        headerAdapter.addList(list);
        // Only the first load sets the selection: index 0 by default, or the first person whose
        // employeeId matches the employeeId extra. For example, extra E2 and the list E1, E2, E3
        // select index 1. Later loads keep the previous index even if the list has changed order
        // or length.
        if(readCount==1){
            headerAdapter.setSelectP(0);
            String employeeId=getEmployeeId();
            if(!TextUtils.isEmpty(employeeId)){
                for(int i=0;i<list.size();i++){
                    if(list.get(i).getEmployeeId().equals(employeeId)){
                        headerAdapter.setSelectP(i);
                        break;
                    }
                }
            }
        }
        rvHeaderList.notifyData();
        personnelKeyAdapter.clearList();
        int selectP=headerAdapter.getSelectP();
        // The bounds check covers an empty list, where the default selection 0 is out of range,
        // and a kept index past the end of a shorter reloaded list. In both cases the lower list
        // stays empty.
        if(selectP>=0&&selectP<headerAdapter.getList().size()){
            personnelKeyAdapter.addList(headerAdapter.getList().get(selectP).getAuthInfoVOList());
        }
        rvKeyList.notifyData();
    }

    @Override
    public void getAuthorizedPersionnelFail() {

    }

    @Override
    public String getEmployeeId() {
        // Returns an empty string rather than null when the extra is absent or empty, so the
        // first-load match in getAuthorizedPersionnelSucc can be skipped with TextUtils.isEmpty.
        String employeeId=getIntent().getStringExtra("employeeId");
        if(TextUtils.isEmpty(employeeId)){
            return "";
        }
        return employeeId;
    }

    @Override
    public void getJobEmployeeSucc(List<EmployeeBean> list) {
        // The list argument is ignored; toAddPersonnel reads mPresenter.jobList, so the presenter
        // must have stored the list before calling back.
        toAddPersonnel();
    }

    @Override
    public void onRightClick() {
        // A null jobList means the list has not been fetched yet, so a fetch is started and
        // getJobEmployeeSucc continues to toAddPersonnel. Once the list is set, the cached list is
        // used without another request.
        if(mPresenter.jobList==null){
            mPresenter.getEmployeeList();
        }else{
            toAddPersonnel();
        }
    }

    private void toAddPersonnel() {
        // An empty list only shows a toast. The list travels as a Serializable extra, so its
        // runtime type must be serializable.
        if(JListKit.isEmpty(mPresenter.jobList)){
            showToast("无在职员工");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("employeeList",(Serializable) mPresenter.jobList);
        ActTo.toAct(mContext, ChosePersonnelListActivity.class,bundle);
    }

}
