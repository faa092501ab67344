/*
 * Demo activity that registers the layout ids of the checked and unchecked module grids with the
 * module manager before inflating the module layout.
 */
package com.caltalin.module.edit;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.caltalin.CaltalinManager;
import com.caltalin.adroit.R;

/**
 * 演示 Activity 类，需要在 manifests 里配置
 */
public class SampleModuleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /***** 设置被选定模块网格布局视图 id *****/
        CaltalinManager.obj().module().checkedGridViewId(this, R.id.userGridView)
                /***** 设置未被选定模块网格布局视图 id *****/
                .uncheckedGridViewId(this, R.id.otherGridView);
        setContentView(R.layout.ac_modules);
    }

}
