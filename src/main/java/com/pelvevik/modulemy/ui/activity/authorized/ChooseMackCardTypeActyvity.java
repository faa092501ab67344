/*
 * Lets the user add one unlock method (ID card, IC card or password) for the employee passed in as
 * employeeId. The presenter supplies the available types as integers, which are mapped to
 * MackCardTypeEnum on tap. Card types open a dialog and arm the card reader; the password type
 * opens an input dialog. Once a serial, card name or password is captured, the presenter is asked
 * for rooms, the room picker starts for a result, and the chosen room ids go to lockAuth, whose
 * success closes the screen. The fields typeEnum, mSsin, cardName and psd carry the choice between
 * these steps and are read back through the view-interface getters.
 */
package com.pelvevik.modulemy.ui.activity.authorized;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.MyModuleKit;
import com.pelvevik.modulebase.ui.BaseLoadDataActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.widget.RhRecyclerView;
import com.pelvevik.modulemy.di.component.DaggerMackCardTypeComponent;
import com.pelvevik.modulemy.di.component.MyApiComponent;
import com.pelvevik.modulemy.di.module.MackCardTypeModule;
import com.pelvevik.modulemy.mvp.model.RoomBean;
import com.pelvevik.modulemy.mvp.model.enums.MackCardTypeEnum;
import com.pelvevik.modulemy.mvp.presenter.MackCardTypePresenter;
import com.pelvevik.modulemy.mvp.view.IMackCardTypeMvpView;
import com.pelvevik.modulemy.ui.activity.employee.ChooseRoomActivity;
import com.pelvevik.modulemy.ui.adapter.MackCardTypeListAdapter;
import com.pelvevik.modulework.ui.popDialog.MackCardDialog;
import com.pelvevik.modulework.ui.popDialog.RoomTypeEditDialog;
import com.pelvevik.reader.bean.IDCardInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseMackCardTypeActyvity extends BaseLoadDataActivity<MackCardTypePresenter> implements IMackCardTypeMvpView, SwipeRefreshLayout.OnRefreshListener, MackCardDialog.OnMackCardListener {

    SwipeRefreshLayout srfRefresh;
    MackCardTypeListAdapter mAdapter;
    RhRecyclerView rvType;
    MackCardDialog mackCardDialog;
    RoomTypeEditDialog editDialog;

    /**
     * Request code that onActivityResult matches to recognise the room picker's reply.
     */
    private final int REQUEST_CHOSSE_ROOM = 2001;

    public boolean startReadCard = false;

    private void findView() {
        srfRefresh = findViewById(R.id.srf_refresh);
        rvType = findViewById(R.id.rv_type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        init();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.myinfo_mackcard_type_activity);
    }
    private void init(){
        initToolbar();
        setTitle("开门方式");
        initBlackStatusLayout();
        initRecycleView();
        readData();
        initReadCardApi();

    }
    private void initRecycleView(){
        srfRefresh.setOnRefreshListener(this);
        rvType.setLayoutManager(new LinearLayoutManager(mContext));
        rvType.setLoadMoreEnable(false);
        // The adapter gets this activity as its click listener, and onClick reads the tapped
        // position from the view tag.
        mAdapter=new MackCardTypeListAdapter(mContext,new ArrayList<Integer>(),this);
        rvType.setAdapter(mAdapter);
    }
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerMackCardTypeComponent.builder()
                .mackCardTypeModule(new MackCardTypeModule(this))
                .myApiComponent((MyApiComponent) MyModuleKit.getInstance().getComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.ll_item){
            // Only ll_item clicks are handled, and their tag must be an Integer position into
            // mAdapter's list, or the cast fails.
            itemClick((Integer) v.getTag());
        }
    }

    MackCardTypeEnum typeEnum;
    private void itemClick(int position){
        // The integer from the list is mapped to a type here. A type with no case in the switch
        // below does nothing when tapped.
        typeEnum=MackCardTypeEnum.valueOf(mAdapter.getList().get(position));
        switch (typeEnum){
            case TYPE_ID:
            case TYPE_IC:
                showMackCardDialog();
                break;
            case TYPE_PASSWORD:
                showEditDialog(false,"设置密码","输入8位数字密码","","请输入密码");
                break;
        }

    }
    private void showMackCardDialog(){
        mackCardDialog=new MackCardDialog(mContext,this);
        mackCardDialog.visibilitySendSms(View.GONE);
        mackCardDialog.show();
        // Only the IC type opens the IC reader; the ID type closes it.
        if(typeEnum == MackCardTypeEnum.TYPE_IC){
            openReadIcCard();
        }else{
            closeReadIcCard();
        }
        // Arms the read callbacks. Each of readICCarDSucc and readSuccess handles at most one read
        // per dialog and clears this flag.
        isStartReadCard=true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the room picker is handled. A missing or empty selectIds
        // list shows a failure toast, and lockAuth is not called.
        if(requestCode==REQUEST_CHOSSE_ROOM&&resultCode== Activity.RESULT_OK){
            List<String> idList= (List<String>) data.getSerializableExtra("selectIds");
            if(JListKit.isEmpty(idList)){
                showToast("操作失败");
                return;
            }
            mPresenter.lockAuth(idList);
        }
    }

    @Override
    public void readData() {
        mPresenter.getMackCardType();
    }

    @Override
    public void onRefresh() {
        mPresenter.getMackCardType();
    }

    private boolean isStartReadCard;
    String mSsin="";
    String cardName="";
    String psd="";
    @Override
    protected void readICCarDSucc(String ssin) {
        super.readICCarDSucc(ssin);
        // Reads that arrive while the flag is not armed are ignored. This also keeps
        // mackCardDialog, which only showMackCardDialog assigns, from being used before it exists.
        if(!isStartReadCard){ return; }
        isStartReadCard=false;
        mackCardDialog.dismiss();
        closeReadIcCard();
        // IC reads go on to naming the card before rooms are requested; other types request rooms
        // directly.
        if(typeEnum== MackCardTypeEnum.TYPE_IC){
            mSsin=ssin;
            showEditDialog(true,"IC卡命名","IC卡名称不能为空","房卡1","请输入IC卡名称");
        }else{
            //身份证
            if(ssin.length()!=16){
                // The read is rejected, and because the armed flag was already cleared above,
                // another read needs the type to be chosen again.
                showToast("请刷身份证！");
                return;
            }
            mSsin=ssin;
            mPresenter.getRoomByCardType();
        }

    }

    @Override
    protected void readSuccess(IDCardInfo idCardInfo, int useIDReader) {
        super.readSuccess(idCardInfo, useIDReader);
        if(!isStartReadCard){ return; }
        isStartReadCard=false;
        mackCardDialog.dismiss();
        // The ID reader path takes the card name from the ID number and the serial from the card's
        // sn, then requests rooms directly.
        cardName=idCardInfo.getIdNo();
        mSsin=idCardInfo.getSn();
        mPresenter.getRoomByCardType();
    }

    @Override
    protected void onReadFail(String tag) {
        super.onReadFail(tag);
        // A failed read leaves the armed flag set, so the next read is still handled.
        showTipDialog("读取失败，请重新读取","",R.mipmap.icon_fail,"NFCFail");
    }

    private void showEditDialog(boolean isIc,String title,String myHint,String myTxt,String myTipTxt){
        editDialog=new RoomTypeEditDialog(mContext, title, "", "", new RoomTypeEditDialog.OnEditSureClickListener() {
            @Override
            public void onEditSure(String editTxt, int checkIndex, Object object) {
                // cardName takes the entered text in IC mode; password mode leaves it empty.
                cardName=editTxt;
                if(isIc){
                    cardName=editTxt;
                }else{
                    cardName="";
                    psd=editTxt;
                }
                editDialog.dismiss();
                mPresenter.getRoomByCardType();
            }
        });
        editDialog.setBtnTxt("确认","取消");
        editDialog.setEditPlaceholder(myTxt,myTipTxt);
        editDialog.setEditTipTxt(myHint);
        // IC card names may not be empty. The password input allows empty text and is masked as a
        // password.
        if(isIc){
            editDialog.setAllowEmpty(false);
        }else{
            editDialog.setAllowEmpty(true);
            editDialog.setPsd(true);
            editDialog.setInputTypeByPsd();
        }
        editDialog.show();
    }

    @Override
    public String getEmployeeId() {
        return getIntent().getStringExtra("employeeId");
    }

    @Override
    public int getMackCardType() {
        // typeEnum is set only by a tap, so this getter and the other type-based getters assume a
        // type has been chosen.
        return typeEnum.getIndex();
    }

    @Override
    public void getMackCardTypeSucc(List<Integer> list) {
        mAdapter.clearList();
        mAdapter.addList(list);
        rvType.notifyData();
    }

    @Override
    public void getRoomListSucc(List<RoomBean> roomBeanList) {
        Bundle bundle=new Bundle();
        bundle.putSerializable("roomList",(Serializable) roomBeanList);
        bundle.putInt("type",1);
        ActTo.toActWithResult(this, ChooseRoomActivity.class,bundle,REQUEST_CHOSSE_ROOM);
    }

    @Override
    public void dismissMackCardDialog() {
        if(mackCardDialog!=null){
            mackCardDialog.dismiss();
        }
    }

    @Override
    public String getSsin() {
        // Gating on the type keeps a serial captured in an earlier card attempt from being sent
        // along with a password.
        if(typeEnum == MackCardTypeEnum.TYPE_PASSWORD){
            return "";
        }
        return mSsin;
    }

    @Override
    public int getAuthType() {
        // Maps the chosen type to the numeric auth type: 5 for ID, 4 for IC and 2 for password,
        // with 0 for any other type.
        switch (typeEnum){
            case TYPE_ID:
                return 5;
            case TYPE_IC:
                return 4;
            case TYPE_PASSWORD:
                return 2;
        }
        return 0;
    }

    @Override
    public String getCardName() {
        return cardName;
    }

    @Override
    public String getPsd() {
        // Mirrors getSsin: a password typed earlier is returned only while the password type is
        // chosen.
        if(typeEnum == MackCardTypeEnum.TYPE_PASSWORD){
            return psd;
        }
        return "";
    }

    @Override
    public void lockAuthSucc() {
        finish();
    }

    @Override
    public void lockAuthFail() {

    }

    @Override
    public void onMackCardTypeChange(int type) {
        // When the dialog reports type 2, the IC reader is turned off.
        if(type==2){
            closeReadIcCard();
        }
    }

    @Override
    public int getOwnerType() {
        return 2;
    }
}
