/*
 * Shows the employees passed in the launching intent as a single-choice list and, on Next, opens
 * the card-type chooser for the chosen employee. onCreate binds the views, fetches the image
 * loader and only then builds the adapter, because the adapter is constructed with that loader.
 * The "employeeList" extra is read once and appended to an adapter that starts empty.
 */
package com.pelvevik.modulemy.ui.activity.authorized;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulemy.mvp.model.EmployeeBean;
import com.pelvevik.modulemy.ui.adapter.ChosePersonnelListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChosePersonnelListActivity extends BaseCommActivity {

    RecyclerView rvEmployee;
    ChosePersonnelListAdapter mAdapter;
    ImageLoader imageLoader;

    private void findView() {
        rvEmployee = findViewById(R.id.rv_employee);
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnNext();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findView();
        init();
        initRecyclerView();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.myinfo_choose_employee_activity);
    }

    private void init() {
        imageLoader = mApplication.appComponent().imageLoader();
        initToolbar();
        setTitle("选择人员");
    }

    private void initRecyclerView() {
        rvEmployee.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ChosePersonnelListAdapter(mContext, new ArrayList<>(), imageLoader);
        rvEmployee.setAdapter(mAdapter);

        // The cast is unchecked, so the intent must carry a serialized List of EmployeeBean under
        // the key "employeeList".
        List<EmployeeBean> employees = (List<EmployeeBean>) getIntent().getSerializableExtra("employeeList");
        mAdapter.addList(employees);
    }

    public void btnNext() {
        // A selection position of -1 means no row is chosen. In that case a toast asks the user to
        // pick someone and navigation stops.
        if (mAdapter.getSelectPosition() == -1) {
            showToast("请选择人员");
          return;
        }
        // The selected position indexes the adapter's own list, so it must stay within the range
        // of what the adapter holds.
        EmployeeBean employeeBean = mAdapter.getList().get(mAdapter.getSelectPosition());

        Bundle bundle = new Bundle();
        // Only the employee id is forwarded to the next screen, under the key "employeeId".
        bundle.putString("employeeId",employeeBean.getEmployeeId());
        ActTo.toAct(mContext,ChooseMackCardTypeActyvity.class,bundle);


    }
}
