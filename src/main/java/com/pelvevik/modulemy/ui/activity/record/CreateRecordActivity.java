/*
 * Collects and validates the fields of a room record (Xq, room address, room name, building type,
 * dwelling size, room and bed counts, plan image, room photos) before passing the CreateRecordBean
 * to RecordAttrActivity. init reads the intent extras, fills the views from recordBean and
 * attaches a name watcher whose presenter check sets isRepeat. Taps open sub-screens or pickers
 * whose results write back into recordBean: RecordBuildActivity returns through onActivityResult,
 * an Xq selection arrives through onNewIntent, and the popups store codes via onItemCheckListener.
 * Pictures go through the camera dialog, onActivityResult, and processImg, which uses the static
 * PhotoUtils fields and cameraType to route a photo to the preview screen or to the plan upload.
 * next runs check, which writes the form values into recordBean only when every rule passes.
 */
package com.pelvevik.modulemy.ui.activity.record;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvevik.foundation.util.FileUtils;
import com.pelvevik.foundation.util.ImageCompressUtils;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.MyModuleKit;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.mvp.model.bean.PhotoListBean;
import com.pelvevik.modulebase.mvp.model.bean.PositionBean;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.ui.adapter.FileListAdapter;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulebase.utils.BitmapUtil;
import com.pelvevik.modulebase.utils.FilePhotoUtil;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.PhotoUtils;
import com.pelvevik.modulebase.utils.ViewUtil;
import com.pelvevik.modulebase.widget.CameraInActDialog;
import com.pelvevik.modulebase.widget.FileRelativeLayout;
import com.pelvevik.modulebase.widget.GridViewInScrollView;
import com.pelvevik.modulebase.widget.NumLayout;
import com.pelvevik.modulebase.widget.ProgressImageView;
import com.pelvevik.modulebase.widget.StringNormalPop;
import com.pelvevik.modulemy.di.component.DaggerCreateRecordComponent;
import com.pelvevik.modulemy.di.component.MyApiComponent;
import com.pelvevik.modulemy.di.module.CreateRecordModule;
import com.pelvevik.modulemy.mvp.model.CreateRecordBean;
import com.pelvevik.modulemy.mvp.model.RecordBuildBean;
import com.pelvevik.modulemy.mvp.model.RoomBuildTypeBean;
import com.pelvevik.modulemy.mvp.model.VerifyRoomNameBean;
import com.pelvevik.modulemy.mvp.model.XqListBean;
import com.pelvevik.modulemy.mvp.presenter.CreateRecordPresenter;
import com.pelvevik.modulemy.mvp.view.ICreateRecordMvpView;
import com.pelvevik.modulemy.utils.RoomBuildUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, as the file grid's add-item listener (addImage) and as the popups'
 * item listener (onItemCheckListener), all sharing recordBean as the single record being built.
 */
public class CreateRecordActivity extends BaseCommActivity<CreateRecordPresenter> implements ICreateRecordMvpView, FileListAdapter.onAddItemClickListener, StringNormalPop.OnItemCheckListener {

    TextView tvXqName;
    TextView tvXqAddress;
    TextView tvRoomNumber;
    EditText etRoomName;
    ProgressImageView imgRoomPlan;
    ImageView imgDeletePlan;
    TextView tvRoomPlanHint;
    TextView tvBuildType;
    TextView tvRoomType;
    TextView tvRoomTotal;
    NumLayout numRoomTotal;
    TextView tvBedTotal;
    NumLayout numBedTotal;
    GridViewInScrollView gvFile;
    LinearLayout llXiaoqu;
    LinearLayout llRoomNumber;
    FileRelativeLayout flFile;
    TextView tvChangeXq;
    TextView tvVerifyTip;

    ImageLoader imageLoader;


    /**
     * These codes cover the sub-screens started here; camera and album results arrive with the
     * literal codes 2 and 3 in onActivityResult.
     */
    private final int ROOM_BUILD_REQUEST = 2001;
    private final int ROOM_PHOTO_REQUEST = 2002;
    private final int ROOM_XQ_REQUEST = 2003;

    /**
     * Set just before the camera dialog opens (onClick for the plan, addImage for room photos) and
     * read later in processImg once the picture result returns.
     */
    private int cameraType;// 2.房屋照片 3.房屋平面图

    /**
     * The popup reports a position that indexes straight into these lists, so their order must
     * match the strings RoomBuildUtil.getStrList builds from them.
     */
    List<RoomBuildTypeBean> residentuakTypeBeans = new ArrayList<>();
    List<RoomBuildTypeBean> dwellingSizeBeans = new ArrayList<>();

    /**
     * Written in onClick before showPop and read again in onItemCheckListener, so both steps agree
     * on which list and which bean field the choice belongs to.
     */
    int popType = 0;// 1.建筑类型 2.房屋套型

    CameraInActDialog cameraInActPopMenu;
    StringNormalPop roomBuildTypePop;

    /**
     * Null means no plan image; set from an existing type-3 photo in initView or after an upload,
     * and appended to the photo list by check.
     */
    private PhotoListBean roomPlanPhoto;

    /**
     * Only assigned in onNewIntent; initView prefers its address over the bean's when it is set.
     */
    XqListBean xqListBean;

    RecordBuildBean recordBuildBean;

    CreateRecordBean recordBean = new CreateRecordBean();

    /**
     * isEdit and state come from the intent and decide in initView which address rows stay
     * clickable.
     */
    boolean isEdit;

    int state;


    /**
     * Binds the views and registers this activity as click listener for eight views, all
     * dispatched by id in onClick.
     */
    private void findView() {
        tvXqName = findViewById(R.id.tv_xq_name);
        tvXqAddress = findViewById(R.id.tv_xq_address);
        tvRoomNumber = findViewById(R.id.tv_room_number);
        etRoomName = findViewById(R.id.rt_room_name);
        tvBuildType = findViewById(R.id.tv_build_type);
        tvRoomType = findViewById(R.id.tv_room_type);
        tvRoomTotal = findViewById(R.id.tv_room_total);
        numRoomTotal = findViewById(R.id.num_room_total);
        tvBedTotal = findViewById(R.id.tv_bed_total);
        numBedTotal = findViewById(R.id.num_bed_total);
        imgRoomPlan = findViewById(R.id.img_room_plan);
        imgDeletePlan = findViewById(R.id.img_delete_plan);
        tvRoomPlanHint = findViewById(R.id.tv_room_plan_hint);
        gvFile = findViewById(com.pelvevik.modulebase.R.id.gv_file);
        flFile = findViewById(com.pelvevik.modulebase.R.id.fl_file);
        llXiaoqu = findViewById(R.id.ll_xiaoqu);
        llRoomNumber = findViewById(R.id.ll_room_number);
        tvChangeXq = findViewById(R.id.tv_change_xq);
        tvVerifyTip = findViewById(R.id.tv_verify_tip);


        findViewById(R.id.ll_room_number).setOnClickListener(this);
        findViewById(R.id.ll_build_type).setOnClickListener(this);
        findViewById(R.id.ll_room_type).setOnClickListener(this);
        findViewById(R.id.img_room_plan).setOnClickListener(this);
        findViewById(R.id.img_delete_plan).setOnClickListener(this);
        findViewById(R.id.ll_next).setOnClickListener(this);
        findViewById(R.id.tv_change_xq).setOnClickListener(this);
        findViewById(R.id.ll_xiaoqu).setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before init, because init and initView write straight into these views.
        findView();

        // Fetched before init because initView may already call showPlanImage for an existing plan
        // photo.
        imageLoader = mApplication.appComponent().imageLoader();

        initToolbar();

        init();

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.myinfo_record_create_activity);

    }

    private void init() {
        // A missing extra falls back to a fresh bean with room property 1.
        recordBean = (CreateRecordBean) getIntent().getSerializableExtra("recordBean");
        state = getIntent().getIntExtra("state", 0);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (recordBean == null) {
            recordBean = new CreateRecordBean();
            recordBean.setRoomProperty(1);
        }
        // For a new record the id and every address part are cleared, so a bean passed in carries
        // only its other attributes; getRoomId then returns "".
        if (!isEdit) {
            recordBean.setId("");
            recordBean.setPlaceName("");
            recordBean.setBuildingNumber("");
            recordBean.setFloorNumber("");
            recordBean.setUnitNo("");
            recordBean.setRoomNo("");
            recordBean.setPlaceDetailAddr("");
        }


        residentuakTypeBeans = RoomBuildUtil.getResidentuakTypeList();
        dwellingSizeBeans = RoomBuildUtil.getDwellingSizeList();

        // Caps the room photo grid at 15 and makes this activity receive its addImage callbacks.
        flFile.setMaxFileSize(15);
        flFile.addEmptyItem();
        flFile.setListener(this);

        initView();

        // Attached after initView has set the stored name, so opening the screen sends no
        // verification request for the prefilled text.
        roomNameTextChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // 小区
        tvXqName.setText(recordBean.getJurisdictionName());
        tvRoomNumber.setText(recordBean.getPlaceDetailAddr());
        if (xqListBean != null) {
            tvXqAddress.setText(xqListBean.getJurisdictionAddress());
        } else {
            tvXqAddress.setText(recordBean.getJurisdictionAddress());
        }

        etRoomName.setText(recordBean.getPlaceName());
        // The bean holds codes; RoomBuildUtil maps them to the display text shown here.
        tvRoomType.setText(RoomBuildUtil.getDwellingByCode(recordBean.getDwellingSize()));
        tvBuildType.setText(RoomBuildUtil.getRTypeByCode(recordBean.getResidentialType()));
        numBedTotal.setNum(recordBean.getBedCount());
        numRoomTotal.setNum(recordBean.getRoomNumber());

        // 房屋平面图
        List<PhotoListBean> photosByType = recordBean.getPhotosByType(3);
        if (!JListKit.isEmpty(photosByType)) {
            roomPlanPhoto = photosByType.get(0);
            showPlanImage();
        }
        // The progress overlay stays off until processImg starts a new plan upload.
        imgRoomPlan.setUseProgress(false);

        // 房间照片
        List<PhotoListBean> filePhotos = recordBean.getPhotosByType(2);
        if (!JListKit.isEmpty(filePhotos)) {
            flFile.addAll(filePhotos);
        }
        // 证件照片
        List<PhotoListBean> cerPhotos = recordBean.getPhotosByType(1);
        if (!JListKit.isEmpty(cerPhotos)) {
            recordBean.getAttachmentCreateDTO().setCerPic(cerPhotos);
        }
        // Editing locks the Xq row; edit with state 8 reopens the room number row and shows the
        // change-Xq link; a new record enables both rows.
        if (isEdit) {
            llXiaoqu.setClickable(false);
        }

        if (isEdit && state == 8) {
            llRoomNumber.setClickable(true);
            tvChangeXq.setClickable(true);
            tvChangeXq.setVisibility(View.VISIBLE);
        }
        if (!isEdit) {
            llRoomNumber.setClickable(true);
            llXiaoqu.setClickable(true);
        }
    }

    private void roomNameTextChanged() {
        etRoomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The tip is hidden on every edit until the presenter answers; clearing the field
                // sends no request and leaves isRepeat at its last value, though check rejects an
                // empty name first.
                tvVerifyTip.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(ViewUtil.getStrByET(etRoomName))) {
                    mPresenter.verifyRoomName(ViewUtil.getStrByET(etRoomName));
                }
            }
        });
    }

    /**
     * Coordinates are copied only for new records and require xqListBean to be non-null, which
     * onNewIntent checks before calling this.
     */
    private void setPosition() {
        PositionBean bean = new PositionBean();
        if (!isEdit) {
            bean.setGcjLat(xqListBean.getGcjLat());
            bean.setGcjLon(xqListBean.getGcjLon());
            bean.setWgsLat(xqListBean.getWgsLat());
            bean.setWgsLon(xqListBean.getWgsLon());
            recordBean.setPosition(bean);
        }


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // xqListBean is replaced even by a null extra, in which case the bean and labels keep
        // their previous Xq.
        XqListBean xqBean = (XqListBean) intent.getSerializableExtra("xqListBean");
        xqListBean = xqBean;
        if (xqBean != null) {
            recordBean.setJurisdictionId(xqBean.getId());
            recordBean.setJurisdictionName(xqListBean.getJurisdictionName());
            recordBean.setJurisdictionAddress(xqListBean.getJurisdictionAddress());
            tvXqName.setText(recordBean.getJurisdictionName());
            tvXqAddress.setText(xqListBean.getJurisdictionAddress());
            setPosition();
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("房屋备案");

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Injection uses MyModuleKit's component cast to MyApiComponent, with this activity passed
        // to the module as its view.
        DaggerCreateRecordComponent
                .builder()
                .myApiComponent((MyApiComponent) MyModuleKit.getInstance().getComponent())
                .createRecordModule(new CreateRecordModule(CreateRecordActivity.this))
                .build()
                .inject(CreateRecordActivity.this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.ll_room_number) {
            // The chosen building, floor, unit and room come back in onActivityResult under
            // ROOM_BUILD_REQUEST.
            ActTo.toActWithResult(this, RecordBuildActivity.class, ROOM_BUILD_REQUEST);
        } else if (view.getId() == R.id.ll_build_type) {
            popType = 1;
            showPop();
        } else if (view.getId() == R.id.ll_room_type) {
            popType = 2;
            showPop();
        } else if (view.getId() == R.id.img_room_plan) {
            cameraType = 3;
            showCameraInActDialog();
        } else if (view.getId() == R.id.img_delete_plan) {
            clearRoomPlanImg();
        } else if (view.getId() == R.id.ll_next) {
            next();
        } else if (view.getId() == R.id.tv_change_xq) {
            // Both entries open the same chooser; the clickable flags set in initView decide which
            // one actually responds.
            ActTo.toAct(mContext, ChooseXqActivity.class);
        } else if (view.getId() == R.id.ll_xiaoqu) {
            ActTo.toAct(mContext, ChooseXqActivity.class);
        }

    }

    /**
     * Nothing is sent unless check returns an empty message, and check is also what copies the
     * form values into recordBean.
     */
    private void next() {
        String message = check();
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("createRecordBean", recordBean);
        ActTo.toAct(mContext, RecordAttrActivity.class, bundle);
    }

    private boolean isRepeat = false;

    /**
     * Returns the first failing rule's message, or "" when all pass. For example, with an Xq
     * chosen and a name entered but the last verification reporting a duplicate, it stops at the
     * repeat rule before looking at the address. Counts must be at least 1, at least one room
     * photo is required, and the plan image is optional. Bean fields are written only on success.
     */
    private String check() {
        String roomName = ViewUtil.getStrByET(etRoomName);

        if (TextUtils.isEmpty(recordBean.getJurisdictionName())) {
            return "请选择小区";
        }
        if (TextUtils.isEmpty(roomName)) {
            return "请输入房屋名称";
        }
        if (isRepeat) {
            return "房屋名称重复";
        }
        if (TextUtils.isEmpty(recordBean.getPlaceDetailAddr())) {
            return "请输入楼房栋号";
        }
        if (TextUtils.isEmpty(recordBean.getResidentialType())) {
            return "请选择楼宇类型";
        }
        if (TextUtils.isEmpty(recordBean.getDwellingSize())) {
            return "请选择房屋套型";
        }

        // 房间数量
        int roomNumber = numRoomTotal.getNum();
        if (roomNumber <= 0) {
            return "房间数量必须大于0";
        }

        // 床位数量
        int bedNumber = numBedTotal.getNum();
        if (bedNumber <= 0) {
            return "床位数必须大于0";
        }
        // The plan photo joins this same list, so bizPhotos holds room and plan photos told apart
        // only by their photoType.
        List<PhotoListBean> photoList = FilePhotoUtil.getPhotoByFile(flFile.getList());
        if (JListKit.isEmpty(photoList)) {
            return "请至少上传一张房屋照片";
        }

        if (roomPlanPhoto != null) {
            photoList.add(roomPlanPhoto);
        }


        recordBean.setPlaceName(roomName);
        recordBean.setBedCount(bedNumber);
        recordBean.setRoomNumber(roomNumber);
        recordBean.setBizPhotos(photoList);
        return "";
    }

    /**
     * Only the local reference is dropped; recordBean's photo list is rebuilt without the plan at
     * the next check.
     */
    private void clearRoomPlanImg() {
        roomPlanPhoto = null;
        imgRoomPlan.setImageResource(R.mipmap.myinfo_icon_house_plan);
        tvRoomPlanHint.setVisibility(View.VISIBLE);
        imgDeletePlan.setVisibility(View.GONE);
    }

    /**
     * Any popType other than 1 or 2, or an empty option list, shows nothing; both popups anchor on
     * tvRoomType.
     */
    public void showPop() {
        String popTitle;
        ArrayList<String> list;
        if (popType == 1) {
            list = RoomBuildUtil.getStrList(residentuakTypeBeans);
            popTitle = "请选择住宅类型";
        } else if (popType == 2) {
            list = RoomBuildUtil.getStrList(dwellingSizeBeans);
            popTitle = "请选择房屋套型";
        } else {
            return;
        }
        if (JListKit.isEmpty(list)) {
            return;
        }
        roomBuildTypePop = new StringNormalPop(this, this, tvRoomType, list, this);
        roomBuildTypePop.showAsDropUp(popTitle);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("jdoe-->", "requestCode : " + requestCode + "   resultCode: " + resultCode);
        // Each branch needs RESULT_OK and reads from data without a null check.
        if (requestCode == ROOM_BUILD_REQUEST && resultCode == RESULT_OK) {
            RecordBuildBean bean = (RecordBuildBean) data.getSerializableExtra("recordBuildBean");
            recordBuildBean = bean;
            tvRoomNumber.setText(bean.getPlaceDetailAddr());

            recordBean.setBuildingNumber(recordBuildBean.getBuildingNumber());
            // Concatenating with "" turns the floor number into the string the bean expects.
            recordBean.setFloorNumber("" + recordBuildBean.getFloorNumber());
            recordBean.setUnitNo(recordBuildBean.getUnitNo());
            recordBean.setRoomNo(recordBuildBean.getRoomNo());
            recordBean.setPlaceDetailAddr(recordBuildBean.getPlaceDetailAddr());
        } else if (requestCode == ROOM_PHOTO_REQUEST && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            String photoUrl = data.getStringExtra("photoUrl");
            flFile.addItem(photoUrl, "", name, 2);

        } else if (requestCode == 2
                && resultCode == RESULT_OK) {
            // 拍照
            processImg();
        } else if (requestCode == 3
                && resultCode == RESULT_OK) {
            // 相册
            if (data.getData() != null) {
                // The album path stores the file path and Uri in the static PhotoUtils fields that
                // processImg reads; a null Uri is only logged and the picture is ignored.
                PhotoUtils.currPicUrl = BitmapUtil.getFilePath(mContext, data.getData());
                PhotoUtils.pictureUri = data.getData();
                processImg();
            } else {
                Log.i("jdoe-->", "Uri  == null ");
            }

        }
    }

    /**
     * Compresses the picture at PhotoUtils.pictureUri with a target size of 200 into the directory
     * path returned by FileUtils, then hands that path on according to cameraType.
     */
    private void processImg() {
        try {
            String dir = FileUtils.getFileName(CreateRecordActivity.this);
            // currPicCropUrl is set only after compression succeeds. An IOException is shown to
            // the user and the picture is dropped.
            ImageCompressUtils.compressToSize(mContext, PhotoUtils.pictureUri, 200, dir);
            PhotoUtils.currPicCropUrl = dir;
        } catch (IOException e) {
            showToast("图片处理失败");
            return;
        }
        // A room photo goes to the preview screen first and is added to the grid only when
        // ROOM_PHOTO_REQUEST returns; a plan image is shown locally and uploaded at once.
        if (cameraType == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("photoUrl", PhotoUtils.currPicCropUrl);
            ActTo.toActWithResult(this, PreviewPhotoActivity.class, bundle, ROOM_PHOTO_REQUEST);
        } else if (cameraType == 3) {
            imageLoader.displayImage(mContext, PhotoUtils.currPicCropUrl, imgRoomPlan, R.mipmap.myinfo_icon_house_plan);
            // Progress stays visible while uploadPercent reports; showPlanImage turns it off again
            // after uploadRoomPlanSucc.
            imgRoomPlan.setUseProgress(true);
            mPresenter.uploadPlanPic(PhotoUtils.currPicCropUrl);
        }
    }


    private void showCameraInActDialog() {
        // Created lazily on first use and reused for both room photos and the plan.
        if (cameraInActPopMenu == null) {
            cameraInActPopMenu = new CameraInActDialog(this);
        }
        cameraInActPopMenu.showDialog();
    }


    @Override
    public void addImage() {
        cameraType = 2;
        showCameraInActDialog();
    }

    @Override
    public void uploadRoomPlanSucc(String url) {
        // A new plan bean gets type 3 and order 1, matching what initView reads back; a reused one
        // keeps its fields and only its URL changes.
        if (roomPlanPhoto == null) {
            roomPlanPhoto = new PhotoListBean();
            roomPlanPhoto.setOrderNumber(1);
            roomPlanPhoto.setPhotoType(3);
            roomPlanPhoto.setPhotoName("房屋平面图");
        }
        roomPlanPhoto.setPhotoUrl(url);
        showPlanImage();
    }

    @Override
    public void uploadPercent(int percent) {
        imgRoomPlan.setProgress(percent);
    }

    /**
     * The presenter asks for this id; new records give "" because init cleared the id.
     */
    @Override
    public String getRoomId() {
        if (TextUtils.isEmpty(recordBean.getId())) {
            return "";
        }
        return recordBean.getId();

    }

    @Override
    public void verifyRoomNameSucc(VerifyRoomNameBean bean) {
        // isRepeat is what check reads to block next(); the tip is shown only for a duplicate
        // name.
        isRepeat = bean.isRepeat;
        if (bean.isRepeat) {
            tvVerifyTip.setVisibility(View.VISIBLE);
        } else {
            tvVerifyTip.setVisibility(View.GONE);
        }
    }

    private void showPlanImage() {
        imageLoader.displayImage(mContext, roomPlanPhoto.getPhotoUrl(), imgRoomPlan, R.mipmap.myinfo_icon_house_plan);
        tvRoomPlanHint.setVisibility(View.GONE);
        imgDeletePlan.setVisibility(View.VISIBLE);
        imgRoomPlan.setUseProgress(false);

    }

    @Override
    public void onItemCheckListener(int position, String value) {
        // The position indexes the list chosen by popType; the label shows the text while the bean
        // stores the matching code.
        roomBuildTypePop.dismiss();
        if (popType == 1) {
            tvBuildType.setText(value);
            recordBean.setResidentialType(residentuakTypeBeans.get(position).getCode());
        } else if (popType == 2) {
            tvRoomType.setText(value);
            recordBean.setDwellingSize(dwellingSizeBeans.get(position).getCode());
        }
    }
}
