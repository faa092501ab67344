/*
 * Collects the extra filing details for a minor's check-in and returns them to the calling screen.
 * These details are the check-in type, guardian, optional co-guest, same-gender flag and remark. A
 * MinorCheckInFilingBean passed in under the intent extra "minorCheckInFilingBean" prefills the
 * form; without one a fresh bean is used. Three picker popups share one item listener and use the
 * popType field to know which label to fill, and the two relationship pickers can open a
 * manual-entry dialog. The confirm button checks the fields in order, writes them into the bean
 * and returns it with RESULT_OK under the same extra key.
 */
package com.pelvevik.modulework.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.JListKit;
import com.pelvevik.modulebase.utils.StringUtils;
import com.pelvevik.modulebase.utils.ViewUtil;
import com.pelvevik.modulebase.widget.StringNormalPop;
import com.pelvevik.modulework.mvp.model.MinorCheckInFilingBean;
import com.pelvevik.modulework.ui.popDialog.RoomTypeEditDialog;

import java.util.ArrayList;
import java.util.List;

public class CheckInJuvenilesActivity extends BaseCommActivity {

    /**
     * Option lists for the three pickers. They start empty and are replaced in initData by
     * resource string arrays, and showPop opens nothing while a list is empty.
     */
    List<String> listCheckInTypes = new ArrayList<>();
    List<String> listChaperonType = new ArrayList<>();
    List<String> listCoGuestType = new ArrayList<>();

    TextView tvCheckInType;//入住类型
    EditText etChaperonName;//监护人姓名
    EditText etChaperonPhone;//监护人电话
    TextView tvChaperonType;//监护人关系
    EditText etCoGuestName;//同住人姓名
    EditText etCoGuestPhone;//同住人电话
    EditText etCoGuestIdNum;//同住人证件号
    TextView tvCoGuestType;//同住人关系
    RadioGroup rgIsSameGender;//是否同性
    RadioButton rbSure;//是同性
    RadioButton rbFalse;//不是同性
    EditText etRemark;//备注

    /**
     * Divider and container of the co-guest section, hidden for check-in type 1 and shown for
     * types 2 and 3.
     */
    View viewCoGuest;
    LinearLayout llCoGuest;

    /**
     * Form state that is returned. The check-in type and same-gender flag are written as soon as
     * they are chosen, but the text fields are written only in sure().
     */
    MinorCheckInFilingBean minorCheckInFilingBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Gives the radio listener a bean to write to; initData then replaces it with the intent
        // extra or another fresh bean.
        minorCheckInFilingBean = new MinorCheckInFilingBean();

        // findView must run before initData, which fills the views looked up here and relies on
        // the radio listener already being registered.
        findView();
        initToolbar();
        initData();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.work_checkin_juveniles_activity);
    }

    private void findView() {
        tvCheckInType = findViewById(R.id.tv_checkin_type);
        etChaperonName = findViewById(R.id.et_chaperon_name);
        etChaperonPhone = findViewById(R.id.et_chaperon_phone);
        tvChaperonType = findViewById(R.id.tv_chaperon_type);
        etCoGuestName = findViewById(R.id.et_co_guest_name);
        etCoGuestPhone = findViewById(R.id.et_co_guest_phone);
        etCoGuestIdNum = findViewById(R.id.et_co_guest_id_num);
        tvCoGuestType = findViewById(R.id.tv_co_guest_type);
        rgIsSameGender = findViewById(R.id.rg_is_same_gender);
        rbSure = findViewById(R.id.rb_true);
        rbFalse = findViewById(R.id.rb_false);
        etRemark = findViewById(R.id.et_remark);
        viewCoGuest = findViewById(R.id.view_co_guest);
        llCoGuest = findViewById(R.id.ll_co_guest);

        tvCheckInType.setOnClickListener(this);
        tvChaperonType.setOnClickListener(this);
        tvCoGuestType.setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);

        // Registered before initData runs, so the setChecked call there writes the loaded flag
        // back into the current bean whenever it changes the check state.
        rgIsSameGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_true)
                    minorCheckInFilingBean.setSameGender(true);
                else
                    minorCheckInFilingBean.setSameGender(false);
            }
        });
    }

    private void initData() {
        listCheckInTypes = StringUtils.getStringListFromValueXml(mContext, R.array.juvenile_checkin_type);
        listChaperonType = StringUtils.getStringListFromValueXml(mContext, R.array.juvenile_chaperon_type);
        listCoGuestType = StringUtils.getStringListFromValueXml(mContext, R.array.juvenile_co_guest_type);

        // This is the same key sure() returns the bean under, so passing a previous result back in
        // restores the form.
        minorCheckInFilingBean = (MinorCheckInFilingBean) getIntent().getSerializableExtra("minorCheckInFilingBean");
        if (minorCheckInFilingBean == null) {
            minorCheckInFilingBean = new MinorCheckInFilingBean();
        } else {
            // Type codes are picker positions plus one. Type 1 hides the co-guest section and
            // types 2 and 3 show it. Any other value, such as 0, leaves the check-in label and
            // section as the layout sets them.
            if (minorCheckInFilingBean.getMinorCheckInType() == 1) {
                tvCheckInType.setText("未成年人单独入住");
                viewCoGuest.setVisibility(View.GONE);
                llCoGuest.setVisibility(View.GONE);
            }
            else if (minorCheckInFilingBean.getMinorCheckInType() == 2) {
                tvCheckInType.setText("未成年人共同入住");
                viewCoGuest.setVisibility(View.VISIBLE);
                llCoGuest.setVisibility(View.VISIBLE);
            }
            else if (minorCheckInFilingBean.getMinorCheckInType() == 3) {
                tvCheckInType.setText("成年人陪同入住");
                viewCoGuest.setVisibility(View.VISIBLE);
                llCoGuest.setVisibility(View.VISIBLE);
            }

            // Null or empty stored values are shown as empty text.
            etChaperonName.setText(com.blankj.utilcode.util.StringUtils.isEmpty(minorCheckInFilingBean.getChaperonName())?"":minorCheckInFilingBean.getChaperonName());
            etChaperonPhone.setText(com.blankj.utilcode.util.StringUtils.isEmpty(minorCheckInFilingBean.getChaperonPhone())?"":minorCheckInFilingBean.getChaperonPhone());
            tvChaperonType.setText(com.blankj.utilcode.util.StringUtils.isEmpty(minorCheckInFilingBean.getChaperonType())?"":minorCheckInFilingBean.getChaperonType());
            etCoGuestName.setText(com.blankj.utilcode.util.StringUtils.isEmpty(minorCheckInFilingBean.getCoGuestName())?"":minorCheckInFilingBean.getCoGuestName());
            etCoGuestPhone.setText(com.blankj.utilcode.util.StringUtils.isEmpty(minorCheckInFilingBean.getCoGuestPhone())?"":minorCheckInFilingBean.getCoGuestPhone());
            etCoGuestIdNum.setText(com.blankj.utilcode.util.StringUtils.isEmpty(minorCheckInFilingBean.getCoGuestIdNumber())?"":minorCheckInFilingBean.getCoGuestIdNumber());
            tvCoGuestType.setText(com.blankj.utilcode.util.StringUtils.isEmpty(minorCheckInFilingBean.getCoGuestType())?"":minorCheckInFilingBean.getCoGuestType());
            if (minorCheckInFilingBean.isSameGender())
                rbSure.setChecked(true);
            else
                rbFalse.setChecked(true);

        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("未成年人入住附加信息");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each picker label passes its own number, which showPop uses to choose both the option
        // list and the label to fill.
        if (v.getId() == R.id.tv_checkin_type) {
            showPop(1, "请选择入住类型");
        } else if (v.getId() == R.id.tv_chaperon_type) {//监护人关系
            showPop(2, "请选择监护人关系");
        } else if (v.getId() == R.id.tv_co_guest_type) {//同住人关系
            showPop(3, "请选择同住人关系");
        } else if (v.getId() == R.id.btn_sure) {
            sure();
        }
    }

    private void sure() {
        // A type of 0 counts as none picked; checkInTypeChange stores 1 to 3 once a type is
        // chosen.
        if (minorCheckInFilingBean.getMinorCheckInType() == 0) {
            showToast("请选择入住类型");
            return;
        }

        String chaperonName = ViewUtil.getStrByET(etChaperonName);
        if (com.blankj.utilcode.util.StringUtils.isEmpty(chaperonName)) {
            showToast("请输入监护人姓名");
            return;
        }
        String chaperonPhone = ViewUtil.getStrByET(etChaperonPhone);
        if (com.blankj.utilcode.util.StringUtils.isEmpty(chaperonPhone)) {
            showToast("请输入监护人电话");
            return;
        }
        // The format check runs after the emptiness check, so a blank field gets the "please
        // enter" message rather than the "incorrect" one.
        if (!StringUtils.isMobileNO(chaperonPhone)) {
            showToast("请输入正确的监护人电话");
            return;
        }
        String chaperonType = ViewUtil.getStrByTV(tvChaperonType);
        if (com.blankj.utilcode.util.StringUtils.isEmpty(chaperonType)) {
            showToast("请输入监护人关系");
            return;
        }

        // Each failed check above returns before these setters, so the screen stays open and the
        // bean's guardian fields keep their earlier values.
        minorCheckInFilingBean.setChaperonName(chaperonName);
        minorCheckInFilingBean.setChaperonPhone(chaperonPhone);
        minorCheckInFilingBean.setChaperonType(chaperonType);

        // Types 2 and 3 need a co-guest. For type 1 the co-guest fields are neither checked nor
        // written.
        if (minorCheckInFilingBean.getMinorCheckInType() > 1) {
            String coGuestName = ViewUtil.getStrByET(etCoGuestName);
            if (com.blankj.utilcode.util.StringUtils.isEmpty(coGuestName)) {
                showToast("请输入同住人姓名");
                return;
            }
            String coGuestPhone = ViewUtil.getStrByET(etCoGuestPhone);
            if (com.blankj.utilcode.util.StringUtils.isEmpty(coGuestPhone)) {
                showToast("请输入同住人电话");
                return;
            }
            if (!StringUtils.isMobileNO(coGuestPhone)) {
                showToast("请输入正确的同住人电话");
                return;
            }
            String coGuestIdNumber = ViewUtil.getStrByET(etCoGuestIdNum);
            if (com.blankj.utilcode.util.StringUtils.isEmpty(coGuestIdNumber)) {
                showToast("请输入同住人证件号");
                return;
            }
            if (!StringUtils.isIdCardNO(coGuestIdNumber)) {
                showToast("请输入正确的同住人证件号");
                return;
            }
            String coGuestType = ViewUtil.getStrByTV(tvCoGuestType);
            if (com.blankj.utilcode.util.StringUtils.isEmpty(coGuestType)) {
                showToast("请输入同住人关系");
                return;
            }
            // Written only after all four co-guest checks pass.
            minorCheckInFilingBean.setCoGuestName(coGuestName);
            minorCheckInFilingBean.setCoGuestPhone(coGuestPhone);
            minorCheckInFilingBean.setCoGuestIdNumber(coGuestIdNumber);
            minorCheckInFilingBean.setCoGuestType(coGuestType);
        }
        String remark = ViewUtil.getStrByET(etRemark);
        // The remark is optional and is stored as read, even when empty.
        minorCheckInFilingBean.setNotes(remark);

        // The caller reads the filled bean from the result under the same key used for input.
        Intent intent = new Intent();
        intent.putExtra("minorCheckInFilingBean", minorCheckInFilingBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    StringNormalPop selPop;
    /**
     * Which picker is open: 1 is check-in type, 2 is guardian relationship and 3 is co-guest
     * relationship. The edit dialog callback also reads it, so it must still hold the picker's
     * value when that dialog confirms.
     */
    int popType = 0;
    /**
     * 自定义 pop
     *
     * @param popType
     * @param title
     */
    public void showPop(int popType, String title) {
        List<String> listStr;
        TextView v;
        if (popType == 1) {
            listStr = listCheckInTypes;
            v = tvCheckInType;
        } else if (popType == 2) {
            listStr = listChaperonType;
            v = tvChaperonType;
        } else if (popType == 3) {
            listStr = listCoGuestType;
            v = tvCoGuestType;
        } else {
            return;
        }
        // With an empty list no popup opens and popType keeps its previous value.
        if (!JListKit.isEmpty(listStr)) {
            this.popType = popType;
            // A new popup is built on each call and kept in selPop so the shared listener can
            // dismiss it.
            selPop = new StringNormalPop(mContext, this, v, listStr, onTypeCheckListener);
            selPop.showAsDropUp(title);
        }
    }
    StringNormalPop.OnItemCheckListener onTypeCheckListener = new StringNormalPop.OnItemCheckListener() {
        @Override
        public void onItemCheckListener(int pos, String sCheck) {
            if (popType == 1) {
                tvCheckInType.setText(sCheck);
                // Positions are zero-based, so the first entry becomes type 1. For example, the
                // third entry (pos 2) becomes type 3 and shows the co-guest section.
                checkInTypeChange(pos+1);
            } else if (popType == 2) {
                // The manual-entry option opens a text dialog instead of setting the label; the
                // label is set later from that dialog's callback.
                if (sCheck.equals("手动输入")) {
                    showEditDialog("监护人关系", "", "", "请输入监护人关系");
                } else {
                    tvChaperonType.setText(sCheck);
                }
            } else if (popType == 3) {
                if (sCheck.equals("手动输入")) {
                    showEditDialog("同住人关系", "", "", "请输入同住人关系");
                } else {
                    tvCoGuestType.setText(sCheck);
                }
            }
            // Reached in every branch, so the popup also closes after the manual-entry dialog
            // opens.
            selPop.dismiss();
        }
    };

    /**
     * 切换入住类型，类型 1 时隐藏同住人信息
     * @param type
     */
    private void checkInTypeChange(int type) {
        // Stored immediately, unlike the text fields, which wait for sure().
        minorCheckInFilingBean.setMinorCheckInType(type);
        if (type == 1) {
            viewCoGuest.setVisibility(View.GONE);
            llCoGuest.setVisibility(View.GONE);
        } else {
            viewCoGuest.setVisibility(View.VISIBLE);
            llCoGuest.setVisibility(View.VISIBLE);
        }
    }

    /**
     * edit dialog 相关
     */
    RoomTypeEditDialog editDialog;
    /**
     * The title goes to the constructor. The tip text, initial edit text and placeholder are
     * applied through the setters before show().
     */
    private void showEditDialog(String title, String tipTxt, String editTxt, String placeholder) {
        editDialog = new RoomTypeEditDialog(mContext, title, "", "", new RoomTypeEditDialog.OnEditSureClickListener() {
            @Override
            public void onEditSure(String editStr, int editType, Object tag) {
                // popType still names the picker that opened this dialog, so the typed text goes
                // to the matching relationship label.
                if (popType == 2) {
                    tvChaperonType.setText(editStr);
                } else if (popType == 3) {
                    tvCoGuestType.setText(editStr);
                }
                editDialog.dismiss();
            }
        });
        editDialog.setBtnTxt("确认", "取消");
        editDialog.setEditPlaceholder(editTxt, placeholder);
        editDialog.setEditTipTxt(tipTxt);

        editDialog.show();
    }
}
