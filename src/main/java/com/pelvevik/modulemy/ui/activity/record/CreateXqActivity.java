/*
 * A form screen that gathers a location, a province/city/area choice, a street, road and door
 * number, a name and up to five photos, then submits them through the injected presenter. Address
 * fields are filled either from an XqListBean passed in the intent or from a stored location,
 * which LocationChangeEvent and the address picker can replace. The division tree in provinceList
 * is loaded one level at a time: loadProvinceState requests cities, loadCityState requests areas,
 * and each callback caches its list and matches pending codes to indexes. On success the
 * presenter's result opens CreateRecordActivity with the new entry and this screen finishes.
 */
package com.pelvevik.modulemy.ui.activity.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvevik.foundation.util.FileUtils;
import com.pelvevik.foundation.util.ImageCompressUtils;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.baiduMap.BDLbsService;
import com.pelvevik.modulebase.baiduMap.BDLocationBean;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.di.modelkit.MyModuleKit;
import com.pelvevik.modulebase.mvp.eventbus.LocationChangeEvent;
import com.pelvevik.modulelogin.sharedUtil.AppSpUtil;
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
import com.pelvevik.modulemy.di.component.DaggerCreateXqComponent;
import com.pelvevik.modulemy.di.component.MyApiComponent;
import com.pelvevik.modulemy.di.module.CreateXqModule;
import com.pelvevik.modulemy.mvp.model.CityBean;
import com.pelvevik.modulemy.mvp.model.CreateXqBean;
import com.pelvevik.modulemy.mvp.model.XqListBean;
import com.pelvevik.modulemy.mvp.presenter.CerateXqPresenter;
import com.pelvevik.modulemy.mvp.view.ICreateXqMvpView;
import com.pelvevik.modulemy.ui.popDialog.CityWheelDialog;
import com.pelvevik.modulemy.ui.popDialog.StreetWheelDialog;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateXqActivity extends BaseCommActivity<CerateXqPresenter> implements ICreateXqMvpView, CityWheelDialog.OnWheelChangeListener, FileListAdapter.onAddItemClickListener {
    /**
     * Position attached to the submitted bean by getCreateXqBean; built from the intent bean, the
     * stored location, a LocationChangeEvent or the address picker, and null if none of these
     * supplied one.
     */
    BDLocationBean bdLocationBean ;

    TextView tvLocationAddress;
    EditText etXqName;
    TextView tvCity;
    TextView tvStreet;
    EditText etRoad;
    EditText etDoorNum;
    TextView tvSubmit;
    GridViewInScrollView gvFile;
    FileRelativeLayout flFile;
    RelativeLayout llSubmit;

    /**
     * Province tree whose getChild lists are filled lazily by the load callbacks, so any level
     * below the provinces may still be null or empty.
     */
    private List<CityBean> provinceList;

    CreateXqBean createXqBean;
    /**
     * Set when the city row is tapped before provinces are loaded, so loadAreaState opens the
     * wheel once the load chain reaches the area level.
     */
    private boolean isShowWheel;

    StreetWheelDialog streetWheelDialog;
    CityWheelDialog cityWheelDialog;
    CameraInActDialog cameraInActPopMenu;
    /**
     * provinceP, cityP and areaP hold the confirmed selection; the *New fields track what the
     * wheel is browsing and say which node the load callbacks attach children to.
     */
    private int provinceP = 0;
    private int cityP = 0;
    private int areaP = 0;
    private int provincePNew = 0;
    private int cityPNew = 0;
    private int areaPNew = 0;
    /**
     * True while freshly set province, city and area codes still have to be matched to tree
     * indexes; cleared once the area index has been resolved.
     */
    private boolean isChangeAddress;

    private static final int CHOOSE_ADDRESS_RESULTE_CODE = 10001;
    /**
     * Non-null when the screen was started with an existing entry; location events are then
     * ignored so they can't overwrite its address.
     */
    XqListBean xqListBean=null;

    /**
     * Binds the views and routes the four clickable rows to onViewClicked; gv_file and fl_file
     * come from the base module's resources.
     */
    private void findView() {
        tvLocationAddress = findViewById(R.id.tv_location_address);
        etXqName = findViewById(R.id.et_xq_name);
        tvCity = findViewById(R.id.tv_city);
        tvStreet = findViewById(R.id.tv_street);
        etRoad = findViewById(R.id.et_road);
        etDoorNum = findViewById(R.id.et_door_num);
        tvSubmit = findViewById(R.id.tv_submit);
        gvFile = findViewById(com.pelvevik.modulebase.R.id.gv_file);
        flFile = findViewById(com.pelvevik.modulebase.R.id.fl_file);
        llSubmit = findViewById(R.id.ll_submit);
        findViewById(R.id.ll_location_address).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ll_city).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ll_street).setOnClickListener(this::onViewClicked);
        llSubmit.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound first, and initDate must create createXqBean before initXqMsg or
        // initBd write into it, or those writes would throw a NullPointerException.
        findView();
        EventBus.getDefault().register(this);
        initToolbar();
        initDate();
        BDLbsService.getInstance(mContext).getLocationInfo();
        initPic();
        initXqMsg();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.myinfo_xq_create_activity);
    }

    /**
     * Uses the last stored location when there is one; otherwise the address stays empty and a
     * toast asks the user to turn on location.
     */
    private void initBd() {
        bdLocationBean = AppSpUtil.getBDLocation(mContext);
        if (bdLocationBean != null){
            tvLocationAddress.setText(bdLocationBean.getAddress());
            initAddress();
        } else {
            showToast("请开启定位");
        }
    }

    /**
     * Copies names, codes and address from the intent bean; the new BDLocationBean carries only
     * its four coordinates, with no address or division code.
     */
    private void initXqMsg() {
        xqListBean = (XqListBean) getIntent().getSerializableExtra("xqListBean");
        if (xqListBean ==null){
           initBd();
        }else {
            tvCity.setText(xqListBean.getProvinceName() + xqListBean.getCityName() + xqListBean.getAreaName());
            tvLocationAddress.setText(xqListBean.getJurisdictionAddress());
            etXqName.setText(xqListBean.getJurisdictionName());
            createXqBean.setProvinceName(xqListBean.getProvinceName());
            createXqBean.setProvinceCode(xqListBean.getProvinceCode());
            createXqBean.setCityName(xqListBean.getCityName());
            createXqBean.setCityCode(xqListBean.getCityCode());
            createXqBean.setAreaName(xqListBean.getAreaName());
            createXqBean.setAreaCode(xqListBean.getAreaCode());

            bdLocationBean=new BDLocationBean();
            bdLocationBean.setGcjLat(xqListBean.getGcjLat());
            bdLocationBean.setGcjLon(xqListBean.getGcjLon());
            bdLocationBean.setWgsLat(xqListBean.getWgsLat());
            bdLocationBean.setWgsLon(xqListBean.getWgsLon());

            // Forces initCityChoose to map the copied codes to wheel indexes, loading any missing
            // level on the way.
            isChangeAddress = true;
            initCityChoose();
        }

    }

    /**
     * Derives the division from acCode by prefix: for an acCode of 440305 the province code is 44,
     * the city code 4403 and the area code 440305; acCode must have at least four characters.
     */
    private void initAddress() {
        isChangeAddress = true;
        tvCity.setText(bdLocationBean.getProvince() + bdLocationBean.getCity() + bdLocationBean.getDistrict());
        createXqBean.setProvinceName(bdLocationBean.getProvince());
        createXqBean.setProvinceCode(bdLocationBean.getAcCode().substring(0, 2));
        createXqBean.setCityName(bdLocationBean.getCity());
        createXqBean.setCityCode(bdLocationBean.getAcCode().substring(0, 4));
        createXqBean.setAreaName(bdLocationBean.getDistrict());
        String oldAreaCode = createXqBean.getAreaCode();
        createXqBean.setAreaCode(bdLocationBean.getAcCode());

        // A street belongs to one area, so it is cleared only when an earlier, different area code
        // existed; on the first fill there is nothing to clear.
        if (!TextUtils.isEmpty(oldAreaCode) && !oldAreaCode.equals(createXqBean.getAreaCode())) {
            tvStreet.setText("");
            createXqBean.setStreetCode("");
            createXqBean.setStreetName("");
        }
        initCityChoose();
    }

    /**
     * Walks the tree from province to area, turning the bean's codes into indexes; at the first
     * level not yet loaded it requests that level and returns, and the load callbacks resume the
     * matching because isChangeAddress is still true.
     */
    private void initCityChoose() {
        if (JListKit.isEmpty(provinceList)) {
            mPresenter.getProvince();
            return;
        }

        // A code with no match leaves the index at its previous value, 0 by default.
        for (int i = 0; i < provinceList.size(); i++) {
            if (provinceList.get(i).getCode().equals(createXqBean.getProvinceCode())) {
                provinceP = i;
                provincePNew = i;
                break;
            }
        }

        if (JListKit.isEmpty(provinceList.get(provincePNew).getChild())) {
            mPresenter.getCitiesByProvinceCode(createXqBean.getProvinceCode());
            return;
        }

        for (int i = 0; i < provinceList.get(provincePNew).getChild().size(); i++) {
            if (provinceList.get(provincePNew).getChild().get(i).getCode().equals(createXqBean.getCityCode())) {
                cityP = i;
                cityPNew = i;
                break;
            }
        }
        if (provinceList.get(provincePNew).getChild().get(cityPNew).getChild() == null) {
            mPresenter.getAreasByCityCode(provinceList.get(provincePNew).getChild().get(cityPNew).getCode());
            return;
        }

        for (int i = 0; i < provinceList.get(provincePNew).getChild().get(cityPNew).getChild().size(); i++) {
            if (provinceList.get(provincePNew).getChild().get(cityPNew).getChild().get(i).getCode().equals(createXqBean.getAreaCode())) {
                areaP = i;
                areaPNew = i;
                break;
            }
        }
        // Reached only when all three levels were already cached, so no callback is left to clear
        // the flag.
        isChangeAddress = false;
    }

    private void initDate() {
        // Creates the bean that every later step writes into; it is kept for the life of the
        // screen.
        createXqBean = new CreateXqBean();
        createXqBean.setState(3);
    }
    private void initPic() {
        // Caps the photo grid at five files; registering this activity as listener makes a tap on
        // the empty add item call addImage.
        flFile.setMaxFileSize(5);
        flFile.addEmptyItem();
        flFile.setListener(this);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("新增小区");
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the Dagger component from this module's API component and a module holding this
        // view, then injects the presenter into mPresenter.
        DaggerCreateXqComponent
                .builder()
                .myApiComponent((MyApiComponent) MyModuleKit.getInstance().getComponent())
                .createXqModule(new CreateXqModule(this))
                .build()
                .inject(this);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_location_address){
            ActTo.toActWithResult(this, ChooseAddressActivity.class, CHOOSE_ADDRESS_RESULTE_CODE);

        }else if (view.getId() == R.id.ll_city){
            showCityDialog();
        }else if (view.getId() == R.id.ll_street){
            // Streets are requested per area, so an area code has to be chosen first; the street
            // dialog opens from loadStreetState.
            if (!TextUtils.isEmpty(createXqBean.getAreaCode())) {
                mPresenter.getStreetByAreasCode(createXqBean.getAreaCode());
            } else {
                showToast("请先选择省市区");
            }
        }else  if (view.getId() == R.id.ll_submit){
            // The submit row is disabled before the request so repeated taps can't start a second
            // submission while one is pending.
            addBtnClickable(false);
            mPresenter.createXiaoqu();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Replaces the position with the broadcast one and re-derives province, city and area, unless
     * an existing entry is being shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LocationChangeEvent event){
        if (xqListBean !=null){
            return;
        }
        bdLocationBean = event.getBean();
        tvLocationAddress.setText(bdLocationBean.getAddress());
        initAddress();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address picker also supplies the place name, which overwrites whatever is in the
        // name field.
        if (requestCode == CHOOSE_ADDRESS_RESULTE_CODE && resultCode == Activity.RESULT_OK) {
            bdLocationBean = (BDLocationBean) data.getSerializableExtra("locationInfo");
            tvLocationAddress.setText(bdLocationBean.getAddress());
            etXqName.setText(bdLocationBean.getName());
            initAddress();
        }
        // Request 2 compresses the image already at PhotoUtils.pictureUri; request 3 first stores
        // the returned URI and its file path there, and a result without a URI is only logged.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            processImg();
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            if (data.getData() != null) {
                PhotoUtils.currPicUrl = BitmapUtil.getFilePath(mContext, data.getData());
                PhotoUtils.pictureUri = data.getData();
                processImg();
            } else {
                Log.i("photo-->", "Uri  == null ");
            }
        }
    }
    /**
     * With no provinces loaded it only starts the load chain and sets isShowWheel; loadAreaState
     * later calls this again, which clears the flag and opens the dialog.
     */
    private void showCityDialog() {
        isShowWheel = false;
        if (JListKit.isEmpty(provinceList)) {
            isShowWheel = true;
            mPresenter.getProvince();
            return;
        }
        int[] poi = {provinceP, cityP, areaP};
        // Browsing starts from the confirmed selection, so the load callbacks attach children
        // under the node the wheel first shows.
        provincePNew = provinceP;
        cityPNew = cityP;
        areaPNew = areaP;
        cityWheelDialog = new CityWheelDialog(mContext, provinceList, poi, CreateXqActivity.this, new CityWheelDialog.OnCitySureListener() {

            @Override
            public void onCitySureListener( int provinceP,  int cityP, int areaP, String addressStr) {
                // Any changed index makes the chosen street invalid, so it is cleared in the bean
                // and on screen.
                if (provinceP != CreateXqActivity.this.provinceP || cityP != CreateXqActivity.this.cityP || areaP != CreateXqActivity.this.areaP) {
                    createXqBean.setStreetName("");
                    createXqBean.setStreetCode("");
                    tvStreet.setText("");
                }

                CreateXqActivity.this.provinceP = provinceP;
                CreateXqActivity.this.cityP = cityP;
                CreateXqActivity.this.areaP = areaP;
                // Codes and names are read back from the tree at the confirmed indexes, which
                // assumes the city and area lists for that path were loaded while browsing.
                createXqBean.setProvinceCode(provinceList.get(CreateXqActivity.this.provinceP).getCode());
                createXqBean.setProvinceName(provinceList.get(CreateXqActivity.this.provinceP).getName());

                createXqBean.setCityCode(provinceList.get(CreateXqActivity.this.provinceP).getChild().get(CreateXqActivity.this.cityP).getCode());
                createXqBean.setCityName(provinceList.get(CreateXqActivity.this.provinceP).getChild().get(CreateXqActivity.this.cityP).getName());
                createXqBean.setAreaCode(provinceList.get(CreateXqActivity.this.provinceP).getChild().get(CreateXqActivity.this.cityP).getChild().get(CreateXqActivity.this.areaP).getCode());
                createXqBean.setAreaName(provinceList.get(CreateXqActivity.this.provinceP).getChild().get(CreateXqActivity.this.cityP).getChild().get(CreateXqActivity.this.areaP).getName());

                tvCity.setText(addressStr);
            }
        });
        cityWheelDialog.show();
    }

    private void showStreetDialog(List<CityBean> streetList) {
        // The street picked in the dialog is written into the bean and shown; it is cleared again
        // whenever the area changes.
        streetWheelDialog = new StreetWheelDialog(mContext, streetList, new StreetWheelDialog.OnStreetSureListener() {
            @Override
            public void onStreetSureListener( CityBean streetBean) {
                createXqBean.setStreetCode(streetBean.getCode());
                createXqBean.setStreetName(streetBean.getName());
                tvStreet.setText(streetBean.getName());
            }
        });
        streetWheelDialog.show();
    }
    @Override
    public void loadProvinceState(boolean isSuccess, List<CityBean> list) {
        // A failed or empty result does nothing, so the chain stops and a pending wheel is never
        // shown.
        if (isSuccess && !JListKit.isEmpty(list)) {
            provinceList = list;

            // Example: a pending province code matched at index 12 sets provinceP and provincePNew
            // to 12, and cities for that province are requested next.
            if (isChangeAddress && !TextUtils.isEmpty(createXqBean.getProvinceCode())) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCode().equals(createXqBean.getProvinceCode())) {
                        provinceP = i;
                        provincePNew = i;

                        break;
                    }
                }
            }
            mPresenter.getCitiesByProvinceCode(provinceList.get(provinceP).getCode());
        }
    }

    @Override
    public void loadCityState(boolean isSuccess, List<CityBean> list) {
        if (isSuccess && !JListKit.isEmpty(list)) {
            // Cities are attached under provincePNew, which is why onProvinceChange sets that
            // index before requesting them.
            provinceList.get(provincePNew).setChild(list);

            if (isChangeAddress && !TextUtils.isEmpty(createXqBean.getCityCode())) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCode().equals(createXqBean.getCityCode())) {
                        cityP = i;
                        cityPNew = i;

                        break;
                    }
                }
            }
            // Continues the chain with the areas of cityPNew, which the match above or a province
            // change (setting it to 0) has just fixed.
            mPresenter.getAreasByCityCode(list.get(cityPNew).getCode());
        }
    }

    @Override
    public void loadAreaState(boolean isSuccess, List<CityBean> list) {
        if (isSuccess && !JListKit.isEmpty(list)) {
            provinceList.get(provincePNew).getChild().get(cityPNew).setChild(list);

            if (isChangeAddress && !TextUtils.isEmpty(createXqBean.getAreaCode())) {
                // The area level ends the matching that initCityChoose or a new address started.
                isChangeAddress = false;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCode().equals(createXqBean.getAreaCode())) {
                        areaP = i;
                        areaPNew = i;

                        break;
                    }
                }
            }
            if (isShowWheel) {
                showCityDialog();
            } else if (cityWheelDialog != null && cityWheelDialog.isShowing()) {
                // City index 0 is the state after a province change, whose cleared city column
                // needs the whole city list; otherwise only the area column is refreshed.
                if (cityPNew == 0) {
                    cityWheelDialog.setCityData(provinceList.get(provincePNew).getChild());
                } else {
                    cityWheelDialog.setAreaData(provinceList.get(provincePNew).getChild().get(cityPNew).getChild());
                }
            }
        }
    }

    @Override
    public void loadStreetState(boolean isSuccess, List<CityBean> list) {
        if (isSuccess && !JListKit.isEmpty(list)) {
            showStreetDialog(list);
        }
    }
    @Override
    public CreateXqBean getCreateXqBean() {

        // Called when the presenter submits; collects the form into the bean and builds the full
        // address by plain concatenation, so a province, city and area of A, B and C with empty
        // street, road and number give ABC, and a null part appears as the text null.
        createXqBean.setPosition(bdLocationBean);
        createXqBean.setPhotoDTOList(FilePhotoUtil.getPhotoByFile(flFile.getList()));
        createXqBean.setVillage(ViewUtil.getStrByET(etRoad));
        createXqBean.setStreetNumber(ViewUtil.getStrByET(etDoorNum));
        createXqBean.setJurisdictionName(ViewUtil.getStrByET(etXqName));
        String address = createXqBean.getProvinceName()+createXqBean.getCityName()+createXqBean.getAreaName()+
                createXqBean.getStreetName()+createXqBean.getVillage()+createXqBean.getStreetNumber();
        createXqBean.setJurisdictionAddress(address);
        return createXqBean;
    }

    @Override
    public void createXqSucc(String id) {
        showToast("添加成功");

        // Passes only the new id, name, address and coordinates to the next screen, with isEdit
        // false.
        XqListBean xqListBean=new XqListBean();
        xqListBean.setId(id);
        xqListBean.setJurisdictionName(createXqBean.getJurisdictionName());
        xqListBean.setJurisdictionAddress(createXqBean.getJurisdictionAddress());
        xqListBean.setGcjLat(createXqBean.getPosition().getGcjLat());
        xqListBean.setGcjLon(createXqBean.getPosition().getGcjLon());
        xqListBean.setWgsLat(createXqBean.getPosition().getWgsLat());
        xqListBean.setWgsLon(createXqBean.getPosition().getWgsLon());
        Bundle bundle=new Bundle();
        bundle.putSerializable("xqListBean",xqListBean);
        bundle.putBoolean("isEdit",false);

        Intent intent=new Intent();
        intent.setClass(this, CreateRecordActivity.class);
        intent.putExtras(bundle);
        //是否清栈
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
    @Override
    public void createXqFail(String msg) {
        showTipDialog("新建失败", msg, R.mipmap.icon_fail, "createXqFail");
    }
    /**
     * Toggled with false on submit; the flag only changes whether the submit row accepts clicks.
     */
    @Override
    public void addBtnClickable(boolean flag) {
        llSubmit.setClickable(flag);
    }
    @Override
    public void onProvinceChange( int provinceP, String provinceStr) {
        provincePNew = provinceP;

        // Unloaded cities reset the city index to 0 and clear both columns; loadCityState and
        // loadAreaState refill them when the data arrives.
        if (JListKit.isEmpty(provinceList.get(provinceP).getChild())) {
            cityPNew = 0;
            mPresenter.getCitiesByProvinceCode(provinceList.get(provincePNew).getCode());

            if (cityWheelDialog != null && cityWheelDialog.isShowing()) {
                cityWheelDialog.clearCity();
                cityWheelDialog.clearArea();
            }
        } else if (cityWheelDialog != null && cityWheelDialog.isShowing()) {
            cityWheelDialog.setCityData(provinceList.get(provincePNew).getChild());
        }
    }

    @Override
    public void onCityChange( int cityP, String cityStr) {
        cityPNew = cityP;

        // Like onProvinceChange one level down: areas that aren't cached are requested and the
        // area column is cleared until loadAreaState fills it.
        if (JListKit.isEmpty(provinceList.get(provincePNew).getChild().get(cityPNew).getChild())) {
            mPresenter.getAreasByCityCode(provinceList.get(provincePNew).getChild().get(cityPNew).getCode());

            if (cityWheelDialog != null && cityWheelDialog.isShowing()) {
                cityWheelDialog.clearArea();
            }
        } else if (cityWheelDialog != null && cityWheelDialog.isShowing()) {
            cityWheelDialog.setAreaData(provinceList.get(provincePNew).getChild().get(cityPNew).getChild());
        }
    }

    @Override
    public void onAreaChange( int areaP, String areaStr) {
        areaPNew = areaP;
    }

    @Override
    public void addImage() {
        // The camera dialog is created on first use and reused afterwards.
        if (cameraInActPopMenu == null) {
            cameraInActPopMenu = new CameraInActDialog(this);
        }
        cameraInActPopMenu.showDialog();
    }
    /**
     * 处理图片，压缩200k
     */
    private void processImg() {
        try {
            // The compressed copy goes to a new file name, which is recorded and added to the
            // photo grid; on an IOException the grid is unchanged and the user sees a toast.
            String fileName = FileUtils.getFileName(this);
            ImageCompressUtils.compressToSize(mContext, PhotoUtils.pictureUri, 200,fileName);
            PhotoUtils.currPicCropUrl = fileName;
            flFile.addItem(PhotoUtils.currPicCropUrl, "","");
        } catch (IOException e) {
            Log.e("photo-->", "processImg failed", e);
            showToast("图片处理失败");
        }

    }
}
