/*
 * Reads "title", "data" and "editable" from the launching intent once, in onCreate. A result is
 * set only by the save button. Back just finishes, so the caller never sees RESULT_OK unless the
 * user saved.
 */
package com.ellavik.neiquan.company.chatim.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;

/**
 * Edits one text: shows the "title", starts with "data", and saving returns the typed text as
 * "data" with RESULT_OK. Without "editable" the text can only be read.
 */
public class EditActivity extends BaseActivity {
    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_edit);
        editText = (EditText) findViewById(R.id.edittext);
        ((TextView) findViewById(R.id.title_title)).setText(getIntent().getStringExtra("title"));
        String data = getIntent().getStringExtra("data");
        if (data != null) {
            editText.setText(data);
            // Puts the cursor after the prefilled text so typing continues at the end.
            editText.setSelection(data.length());
        }
        boolean editable = getIntent().getBooleanExtra("editable", false);
        editText.setEnabled(editable);
        // The save button is hidden when the text is read-only, so only an editable screen can
        // return a result.
        findViewById(R.id.title_complete).setVisibility(editable ? View.VISIBLE : View.GONE);
        findViewById(R.id.title_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the current text even if it is unchanged or empty.
                setResult(RESULT_OK, new Intent().putExtra("data", editText.getText().toString()));
                finish();
            }
        });
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back(v);
            }
        });
    }
}
