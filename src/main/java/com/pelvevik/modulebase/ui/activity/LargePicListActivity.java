/*
 * Full-screen gallery over the biglist of the intent's LookPicInfoBean. A ViewPager adapter
 * inflates one page per entry and loads it with Glide, a page listener keeps the counter text in
 * step, and onCreate finally jumps to pos and writes the first counter value.
 */
package com.pelvevik.modulebase.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.mvp.model.bean.LookPicInfoBean;

/**
 * Pages through the big pictures of the "LookPicInfoBean" extra, starting at its pos, showing
 * "n/total"; a tap on a picture closes it.
 */
public class LargePicListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_largepic_list);
        LookPicInfoBean extra = (LookPicInfoBean) getIntent().getSerializableExtra("LookPicInfoBean");
        // A missing extra becomes a new bean, so the adapter never dereferences null; what shows
        // then depends on that bean's defaults.
        final LookPicInfoBean bean = extra == null ? new LookPicInfoBean() : extra;
        final TextView index = findViewById(R.id.select_index);
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return bean.biglist.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is its inflated view, so identity comparison matches them.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View item = LayoutInflater.from(container.getContext()).inflate(R.layout.item_look_largepic, container, false);
                ImageView image = item.findViewById(R.id.pv_image);
                Glide.with(LargePicListActivity.this).load(bean.biglist.get(position)).into(image);
                image.setOnClickListener(v -> finish());
                // The page must be added here; the pager only tracks the returned object.
                container.addView(item);
                return item;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Undoes the addView of instantiateItem when the pager drops a page.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Zero-based position to one-based text: position 2 of 5 shows "3/5".
                index.setText((position + 1) + "/" + bean.biglist.size());
            }
        });
        viewPager.setCurrentItem(bean.pos);
        // Written by hand because setCurrentItem to the page already shown, such as pos 0, fires
        // no onPageSelected; pos 0 with 4 pictures shows "1/4".
        index.setText((bean.pos + 1) + "/" + bean.biglist.size());
    }
}
