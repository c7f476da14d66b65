package com.ellavik.neiquan.company.activity;

import android.os.Bundle;
import android.view.View;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.util.GlideUtil;

import uk.co.senab.photoview.PhotoView;

/**
 * A chat picture full screen and zoomable, loaded from "localUrl" (a file or a web address); a tap
 * closes it.
 */
public class ShowBigImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_showbigimage);
        PhotoView image = (PhotoView) findViewById(R.id.image);
        GlideUtil.glideImg(this, getIntent().getStringExtra("localUrl"), image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
