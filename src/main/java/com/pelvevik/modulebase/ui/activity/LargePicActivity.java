/*
 * Single-picture viewer whose layout holds one image view; the load and the tap listener are both
 * set up once in onCreate.
 */
package com.pelvevik.modulebase.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.pelvevik.modulebase.R;

/**
 * Shows the picture at the "imageUrl" extra full screen; a tap closes it.
 */
public class LargePicActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_largepic);
        ImageView image = findViewById(R.id.pv_image);
        // Glide.with(this) ties the request to this activity's lifecycle.
        Glide.with(this).load(getIntent().getStringExtra("imageUrl")).into(image);
        image.setOnClickListener(v -> finish());
    }
}
