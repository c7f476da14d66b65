/*
 * Reads the "title" and "content" extras once, in onCreate, and shows them unchanged. No server
 * call is made. The back button is wired in code, through the base class's back(View), which only
 * finishes the screen.
 */
package com.ellavik.neiquan.company.chatim.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;

/**
 * One system notice of the friend messages: its title and content from the intent.
 */
public class NewsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_news);
        ((TextView) findViewById(R.id.title_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("content"));
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back(v);
            }
        });
    }
}
