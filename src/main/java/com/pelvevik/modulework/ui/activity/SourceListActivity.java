/*
 * Lists the order sources from the order_source string array and, when the toolbar's right button
 * is pressed, returns the picked one under the extra key "source".
 */
package com.pelvevik.modulework.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.utils.StringUtils;
import com.pelvevik.modulework.ui.adapter.SourceListAdapter;

import java.util.List;

/**
 * @Description 订单来源
 */
public class SourceListActivity extends BaseCommActivity {
    RecyclerView rvSource;
    SourceListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rvSource=findViewById(R.id.rv_source);
        initToolbar();
        setTitle("订单来源");
        setTitleRight("确定", 0);
        initRecycleView();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.choose_source_actity);
    }
    private void initRecycleView() {
        List<String> stringArray = StringUtils.getStringListFromValueXml(mContext, R.array.order_source);
        rvSource.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SourceListAdapter(mContext, stringArray);
        rvSource.setAdapter(mAdapter);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // A selection of -1 from the adapter means no row is picked, so the screen stays open with
        // a prompt instead of returning.
        if (mAdapter.getSelectPosition()==-1){
            showToast("请选择订单来源");
        }else {
            Intent data = new Intent();
            data.putExtra("source", mAdapter.getList().get(mAdapter.getSelectPosition()));
            setResult(RESULT_OK ,data);
            finish();
        }
    }
}
