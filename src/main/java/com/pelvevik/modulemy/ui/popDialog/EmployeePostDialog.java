/*
 * A bottom dialog for choosing a job post, closed only by its close image or a successful confirm.
 * It offers a single-choice grid filled from a string array resource, plus a free-text field.
 * Typing in the field clears the grid selection to -1, and emptying the field reselects the first
 * entry. On confirm, getCardType returns the typed text when nothing is selected, or else the
 * selected entry. An empty result shows a toast and keeps the dialog open.
 */
package com.pelvevik.modulemy.ui.popDialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.ui.adapter.RadioStringAdapter;
import com.pelvevik.modulebase.utils.StringUtils;
import com.pelvevik.modulebase.utils.ToastUtils;
import com.pelvevik.modulebase.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class EmployeePostDialog extends Dialog {


    TextView tvTitlePop;
    GridView gvPost;
    EditText etOtherPost;

    /**
     * 岗位数据
     */
    List<String> postList = new ArrayList<>();
    /**
     * 适配器
     */
    RadioStringAdapter postAdapter;

    Context mContext;
    OnPostSureListener listener;

    public EmployeePostDialog(Context context, OnPostSureListener listener) {
        super(context);
        this.mContext = context;
        this.listener = listener;

        setContentView(R.layout.myinfo_employee_post_pop);

        findView();
        init();

        // Bottom-aligned at full width with content height; back and outside touches do not close
        // it.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void findView() {
        tvTitlePop = findViewById(R.id.tv_title_pop);
        gvPost = findViewById(R.id.gv_post);
        etOtherPost = findViewById(R.id.et_other_post);
        findViewById(R.id.img_close).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_sure).setOnClickListener(this::onViewClicked);
    }

    private void init() {
        // The grid's options come from the array resource. The list passed to the adapter is the
        // one getCardType indexes through getList.
        postList = StringUtils.getStringListFromValueXml(mContext, R.array.myinfo_employee_post);
        postAdapter = new RadioStringAdapter(mContext, postList);
        gvPost.setAdapter(postAdapter);
        // Starts with the first post selected, so confirming without any action returns it.
        postAdapter.setSelectedPosition(0);

        etOtherPost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit. If the user picked entry 2, typed text and then deleted
                // it, the selection goes back to 0, not 2.
                if (!TextUtils.isEmpty(ViewUtil.getStrByET(etOtherPost))) {
                    postAdapter.setSelectedPosition(-1);//清除选择状态
                } else {
                    postAdapter.setSelectedPosition(0);//取消清除
                }
            }
        });
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_close) {
            dismiss();
        } else if (view.getId() == R.id.tv_sure) {
            // Empty only when nothing is selected and the field is empty.
            String post = getCardType();
            if (TextUtils.isEmpty(post)) {
                ToastUtils.showToast(mContext, "请选择岗位");
            } else {
                // Without a listener, a valid choice still closes the dialog.
                if (listener != null) {
                    listener.onPostSureListener(post);
                }
                dismiss();
            }
        }

    }

    private String getCardType() {
        String post = "";
        // -1 is the marker set by the text watcher; any other value is used as an index into the
        // adapter's list.
        if (postAdapter.getSelectedPosition() == -1) {
            post = ViewUtil.getStrByET(etOtherPost);
        } else {
            post = postAdapter.getList().get(postAdapter.getSelectedPosition());
        }
        return post;
    }

    public interface OnPostSureListener {
        void onPostSureListener(String post);
    }
}
