/*
 * initView queries every phone entry from the contacts provider once. It keeps the names and the
 * space-free numbers in two lists, and the display rows in a third. onItemClick reads the two kept
 * lists back at the tapped position. Without contacts permission the query throws
 * SecurityException; that is caught, and the list stays empty.
 */
package com.ellavik.neiquan.company.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录选择联系人: the phone's contacts, "name  number" a row. Tapping one returns its name and
 * number (extras "name" and "code") with result code 6.
 */
public class PhoneCodeActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * names and codes gain one entry per cursor row, together with the displayed row, so index i
     * in either list matches row i of the ListView.
     */
    private final List<String> names = new ArrayList<>();
    private final List<String> codes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_phone_code);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title_title)).setText("选择联系人");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<String> rows = new ArrayList<>();
        // try-with-resources closes the cursor when reading ends. A null cursor skips the loop
        // through the null check and is not closed.
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                names.add(cursor.getString(0));
                // Only spaces are removed, so "138 0000 0000" becomes "13800000000"; dashes stay.
                // The displayed row keeps the number as stored.
                codes.add(cursor.getString(1).replace(" ", ""));
                rows.add(cursor.getString(0) + "  " + cursor.getString(1));
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        ListView listView = findViewById(R.id.lv);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        data.putExtra("name", names.get(position));
        data.putExtra("code", codes.get(position));
        // Callers recognise a pick by result code 6. Leaving through the back arrow sets no
        // result.
        setResult(6, data);
        finish();
    }
}
