/*
 * Lets the user pick which rooms to hand over to another user passed in via the intent, preview
 * the selection and confirm the transfer. onCreate builds the views, adapter and select-all box
 * before initView reads the target user and starts loading rooms. loadDataSucc replaces the list
 * and resets the count. The adapter reports checkbox changes through checkChangeListener, which
 * keeps the count label and the select-all box in sync. Next opens RoomPreviewDialog; confirming
 * it calls the presenter's changRoom, while getCheckRooms and getChangeRoom expose the selection
 * and the acceptor id.
 */
package com.pelvevik.modulemy.ui.activity.changAuth;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.MyModuleKit;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.ui.BaseLoadDataActivity;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.StringUtils;
import com.pelvevik.modulemy.di.component.DaggerCheckAuthRoomsComponent;
import com.pelvevik.modulemy.di.component.MyApiComponent;
import com.pelvevik.modulemy.di.module.CheckAuthRoomsModule;
import com.pelvevik.modulemy.mvp.model.ChangeAuthRoomBean;
import com.pelvevik.modulemy.mvp.model.ChangeAuthUserBean;
import com.pelvevik.modulemy.mvp.model.ChangeRoomBean;
import com.pelvevik.modulemy.mvp.presenter.CheckAuthRoomsPresenter;
import com.pelvevik.modulemy.mvp.view.ICheckAuthRoomsMvpView;
import com.pelvevik.modulemy.ui.adapter.ChangeAuthRoomAdapter;
import com.pelvevik.modulemy.ui.popDialog.RoomPreviewDialog;

import java.util.ArrayList;
import java.util.List;

public class CheckAuthRoomsActivity extends BaseLoadDataActivity<CheckAuthRoomsPresenter>
        implements ICheckAuthRoomsMvpView, ChangeAuthRoomAdapter.OnCheckChangeListener, RoomPreviewDialog.OnRoomPreviewListener {

    RoundedImageView imgUserHead;
    TextView tvUserName;
    TextView tvCheckCount;
    CheckBox cbCheckAll;
    RecyclerView rvRooms;
    ChangeAuthRoomAdapter mAdapter;
    /**
     * Target user read from the "changeAuthUser" extra. Its id becomes the acceptor id, and its
     * name labels the header and the preview dialog.
     */
    ChangeAuthUserBean changeAuthUserBean;
    /**
     * Created lazily on the first Next press and reused afterwards.
     */
    RoomPreviewDialog roomPreviewDialog;
    ImageLoader imageLoader;

    private void findView() {

        imgUserHead = findViewById(R.id.img_user_head);
        tvUserName = findViewById(R.id.tv_user_name);
        tvCheckCount = findViewById(R.id.tv_check_count);
        cbCheckAll = findViewById(R.id.cb_check_all);
        rvRooms = findViewById(R.id.rv_rooms);

        findViewById(R.id.btn_next).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        initStatusLayout();
        // The loader is fetched before initRecycleView because the adapter takes it. The adapter
        // also receives this activity as its check listener.
        imageLoader = mApplication.appComponent().imageLoader();
        setTitle("经营权限变更");
        initRecycleView();
        initCheckBox();
        // Runs last because it triggers readData, whose results fill the adapter created above.
        initView();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.myinfo_change_auth_rooms);
    }

    private void initRecycleView() {

        rvRooms.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ChangeAuthRoomAdapter(mContext, new ArrayList<>(), imageLoader, this);
        rvRooms.setAdapter(mAdapter);
    }

    private void initView() {

        changeAuthUserBean = (ChangeAuthUserBean) getIntent().getSerializableExtra("changeAuthUser");
        tvUserName.setText(String.format("权限变更给%s", changeAuthUserBean.getName()));
        imageLoader.displayImage(mContext, changeAuthUserBean.getBareheadedPhotoUrl(), imgUserHead, R.mipmap.icon_checkin_defult);
        readData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerCheckAuthRoomsComponent
                .builder()
                .myApiComponent((MyApiComponent) MyModuleKit.getInstance().getComponent())
                .checkAuthRoomsModule(new CheckAuthRoomsModule(this))
                .build()
                .inject(this);
    }

    private void initCheckBox() {
        cbCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box's new checked state is applied to every row. The count is then pushed
                // directly: the full item count when checked, or zero when cleared.
                mAdapter.checkAll(cbCheckAll.isChecked());
                if (cbCheckAll.isChecked()) {
                    checkChangeListener(mAdapter.getItemCount());
                } else {
                    checkChangeListener(0);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_next) {
            btnNext();
        }
    }

    public void btnNext() {
        // With nothing checked, a toast asks for rooms; otherwise the preview opens.
        if(JListKit.isEmpty(mAdapter.getCheckedRooms())){
            showToast("请选择房间");
        }else {
            showRoomPreviewDialog();
        }
    }

    @Override
    public void readData() {
        mPresenter.loadDate();
    }


    @Override
    public void checkChangeListener(int count) {
        // The label format comes from the change_auth_room_check string resource, with the total
        // first and the checked count second. For example, 10 rooms with 3 checked passes 10 and
        // then 3.
        tvCheckCount.setText(String.format(StringUtils.getStringFromValueXml(mContext, R.string.change_auth_room_check), mAdapter.getItemCount(), count));
        // The select-all box is checked only when the count equals getItemCount. With an empty
        // list, a count of 0 also matches, so the box ends up checked.
        if (count == mAdapter.getItemCount()) {
            cbCheckAll.setChecked(true);
        } else {
            cbCheckAll.setChecked(false);
        }
    }

    @Override
    public void loadDataSucc(List<ChangeAuthRoomBean> changeAuthRoomBeans) {
        // Clearing before adding makes a reload replace the rooms instead of appending. The label
        // and box are then reset for a count of 0.
        mAdapter.clearList();
        mAdapter.addList(changeAuthRoomBeans);
        checkChangeListener(0);
    }

    @Override
    public List<ChangeAuthRoomBean> getCheckRooms() {
        return mAdapter.getCheckedRooms();
    }

    @Override
    public ChangeRoomBean getChangeRoom() {
        // The change request combines the target user's id as the acceptor with the ids of the
        // checked rooms.
        ChangeRoomBean changeRoomBean = new ChangeRoomBean();
        changeRoomBean.setAcceptorId(changeAuthUserBean.getId());
        changeRoomBean.setRoomIdList(mAdapter.getCheckedRoomIds());
        return changeRoomBean;
    }

    private void showRoomPreviewDialog() {
        if (roomPreviewDialog == null) {
            // The dialog is given tvUserName as an anchor view and this activity as its listener.
            roomPreviewDialog = new RoomPreviewDialog(mContext, tvUserName, imageLoader, this);
        }
        // The preview receives the currently checked rooms and the target user's name.
        roomPreviewDialog.showAsDropUp(mAdapter.getCheckedRooms(), changeAuthUserBean.getName());
    }

    @Override
    public void onTipDialogDissmiss(Object cancelTag) {
        // Only the tag "changeSucc" dismisses the preview and finishes the screen. A null tag or
        // any other tag leaves the screen open.
        if (cancelTag != null && cancelTag.equals("changeSucc")) {
            if (roomPreviewDialog != null) {
                roomPreviewDialog.dismiss();
            }
            finish();
        }
    }

    @Override
    public void roomPreviewSure() {
        // Called when the user confirms the preview. The presenter then performs the room change.
        mPresenter.changRoom();
    }
}
