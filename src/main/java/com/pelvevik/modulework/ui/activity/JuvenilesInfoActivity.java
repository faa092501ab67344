/*
 * Shows read-only supplementary check-in details for a minor, taken from a MinorCheckInFilingBean
 * in the intent. The check-in type sets the label and decides whether the co-guest section is
 * shown. Empty fields are displayed as blank text, the co-guest ID number is masked, and the
 * window is flagged secure.
 */
package com.pelvevik.modulework.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulework.mvp.model.MinorCheckInFilingBean;

/**
 * 未成年人入住附加信息
 */
public class JuvenilesInfoActivity extends BaseCommActivity {

    TextView tvCheckInType;
    TextView tvChaperonName;
    TextView tvChaperonPhone;
    TextView tvChaperonType;
    TextView tvCoGuestName;
    TextView tvCoGuestPhone;
    TextView tvCoGuestIdNum;
    TextView tvCoGuestType;
    TextView tvIsSameGender;
    TextView tvRemark;
    /**
     * Divider and container of the co-guest section, hidden only for check-in type 1.
     */
    View viewCoGuest;
    LinearLayout llCoGuest;

    private void findView() {
        tvCheckInType = findViewById(R.id.tv_checkin_type);
        tvChaperonName = findViewById(R.id.tv_chaperon_name);
        tvChaperonPhone = findViewById(R.id.tv_chaperon_phone);
        tvChaperonType = findViewById(R.id.tv_chaperon_type);
        tvCoGuestName = findViewById(R.id.tv_co_guest_name);
        tvCoGuestPhone = findViewById(R.id.tv_co_guest_phone);
        tvCoGuestIdNum = findViewById(R.id.tv_co_guest_id_num);
        tvCoGuestType = findViewById(R.id.tv_co_guest_type);
        tvIsSameGender = findViewById(R.id.tv_is_same_gender);
        tvRemark = findViewById(R.id.tv_remark);
        viewCoGuest = findViewById(R.id.view_co_guest);
        llCoGuest = findViewById(R.id.ll_co_guest);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.work_juveniles_info_activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        initToolbar();
        initData();
        //禁止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    MinorCheckInFilingBean minorCheckInFilingBean;

    private void initData() {
        minorCheckInFilingBean = (MinorCheckInFilingBean) getIntent().getSerializableExtra("minorCheckInFilingBean");
        // Without the bean the method stops, leaving every field at its layout defaults.
        if (minorCheckInFilingBean == null) {
            return;
        }

        // Type 1 hides the co-guest section and types 2 and 3 show it; any other value leaves both
        // the label and the visibility as the layout sets them.
        if(minorCheckInFilingBean.getMinorCheckInType()==1){
            tvCheckInType.setText("未成年人单独入住");
            viewCoGuest.setVisibility(View.GONE);
            llCoGuest.setVisibility(View.GONE);
        }else if(minorCheckInFilingBean.getMinorCheckInType()==2){
            tvCheckInType.setText("未成年人共同入住");
            viewCoGuest.setVisibility(View.VISIBLE);
            llCoGuest.setVisibility(View.VISIBLE);
        }else if(minorCheckInFilingBean.getMinorCheckInType()==3){
            tvCheckInType.setText("成年人陪同入住");
            viewCoGuest.setVisibility(View.VISIBLE);
            llCoGuest.setVisibility(View.VISIBLE);

        }

        // isEmpty from the blankj library is true for both null and zero-length text, and either
        // case is shown as an empty string.
        tvChaperonName.setText(StringUtils.isEmpty(minorCheckInFilingBean.getChaperonName()) ? "" : minorCheckInFilingBean.getChaperonName());
        tvChaperonPhone.setText(StringUtils.isEmpty(minorCheckInFilingBean.getChaperonPhone()) ? "" : minorCheckInFilingBean.getChaperonPhone());
        tvChaperonType.setText(StringUtils.isEmpty(minorCheckInFilingBean.getChaperonType()) ? "" : minorCheckInFilingBean.getChaperonType());

        tvCoGuestName.setText(StringUtils.isEmpty(minorCheckInFilingBean.getCoGuestName()) ? "" : minorCheckInFilingBean.getCoGuestName());
        tvCoGuestPhone.setText(StringUtils.isEmpty(minorCheckInFilingBean.getCoGuestPhone()) ? "" : minorCheckInFilingBean.getCoGuestPhone());


        // Only the ID number goes through the module's own StringUtils.hideId, and only when it is
        // non-empty, so hideId never receives null or "".
        tvCoGuestIdNum.setText(StringUtils.isEmpty(minorCheckInFilingBean.getCoGuestIdNumber()) ? "" : com.pelvevik.modulebase.utils.StringUtils.hideId(minorCheckInFilingBean.getCoGuestIdNumber()));
        tvCoGuestType.setText(StringUtils.isEmpty(minorCheckInFilingBean.getCoGuestType()) ? "" : minorCheckInFilingBean.getCoGuestType());

        // isSameGender returns a boolean, so this line always shows either 是 or 否.
        tvIsSameGender.setText(minorCheckInFilingBean.isSameGender() ? "是" : "否");


    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("未成年人入住附加信息");
    }
}
