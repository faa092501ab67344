/*
 * Shows the photo whose address arrives in the "photoUrl" extra and lets the user label it, either
 * by picking one preset tag from a grid or by typing a custom tag. The grid choice and the typed
 * text exclude each other: typing clears the grid selection, and tapping a tag clears the text. On
 * confirm, getTagStr picks the label, and the activity returns RESULT_OK with "photoUrl" and
 * "name" extras, or shows a toast if no label was given.
 */
package com.pelvevik.modulemy.ui.activity.record;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelvevik.jisu.R;
import com.pelvevik.modulebase.imageloader.ImageLoader;
import com.pelvevik.modulebase.ui.BaseCommActivity;
import com.pelvevik.modulebase.ui.adapter.RadioStringAdapter;
import com.pelvevik.modulebase.utils.StringUtils;
import com.pelvevik.modulebase.utils.ViewUtil;
import com.pelvevik.modulebase.widget.GridViewInScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 *  @Describe: 图片预览并且设置图片类型
 */
public class PreviewPhotoActivity extends BaseCommActivity implements RadioStringAdapter.OnTagClickedListener {
    ImageView imgPreview;
    EditText etOtherTag;
    GridViewInScrollView gvPicTag;

    /**
     * Filled from the launching intent in init and returned unchanged in the result; it may be
     * null if the extra is missing.
     */
    String photoUrl = "";
    ImageLoader imageLoader;
    RadioStringAdapter tagAdapter;
    List<String> tagList = new ArrayList<>();

    private void findView() {
        imgPreview = findViewById(R.id.img_preview);
        etOtherTag = findViewById(R.id.et_other_tag);
        gvPicTag = findViewById(R.id.gv_pic_tag);
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSureClicked();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound, and imageLoader set, before init runs, because init uses
        // imgPreview, gvPicTag and etOtherTag.
        findView();
        imageLoader = mApplication.appComponent().imageLoader();
        initToolbar();
        init();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.myinfo_preview_photo_actity);
    }

    private void init() {
        photoUrl = getIntent().getStringExtra("photoUrl");
        if (!TextUtils.isEmpty(photoUrl)) {
            imageLoader.displayImage(mContext, photoUrl, imgPreview, com.pelvevik.modulebase.R.mipmap.bg);
        }

        tagList = StringUtils.getStringListFromValueXml(mContext, R.array.myinfo_record_pic_tag);
        tagAdapter = new RadioStringAdapter(mContext, tagList, this);
        gvPicTag.setAdapter(tagAdapter);
        // The first preset tag starts out selected, so confirming right away returns that tag.
        tagAdapter.setSelectedPosition(0);

        etOtherTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty typed text sets the selection to -1, so getTagStr falls through to
                // the typed text; deleting the text does not restore a grid selection.
                if (!TextUtils.isEmpty(ViewUtil.getStrByET(etOtherTag))) {
                    tagAdapter.setSelectedPosition(-1);
                }
            }
        });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitle("图片预览");
    }

    public void onSureClicked() {
        String tagStr = getTagStr();
        if (TextUtils.isEmpty(tagStr)) {
            showToast("标签不能为空");
            return;
        }
        //成功添加
        Intent intent = new Intent();
        intent.putExtra("photoUrl", photoUrl);
        intent.putExtra("name", tagStr);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A grid selection takes priority over the text field. For example, with position 2 selected
     * it returns tagList item 2; with -1 and "kitchen" typed it returns "kitchen"; with neither it
     * returns "", which onSureClicked rejects.
     */
    private String getTagStr() {
        if (tagAdapter.getSelectedPosition() != -1) {
            return tagAdapter.getList().get(tagAdapter.getSelectedPosition());
        } else if (!TextUtils.isEmpty(ViewUtil.getStrByET(etOtherTag))) {
            return ViewUtil.getStrByET(etOtherTag);
        }

        return "";
    }

    @Override
    public void onTagClickedListener(int position) {
        // Clearing the text fires afterTextChanged, but the field is now empty, so the tag the
        // user just tapped stays selected.
        etOtherTag.setText("");
    }
}
