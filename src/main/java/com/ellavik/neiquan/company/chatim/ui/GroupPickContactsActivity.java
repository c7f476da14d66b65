/*
 * Copies the contact user names into a list once and shows them in a multiple-choice ListView in
 * that same order. On save, the checked positions are mapped back through that list. Back finishes
 * without setting a result.
 */
package com.ellavik.neiquan.company.chatim.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.chatim.DemoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the members of a new group from the chat contacts. Saving returns the picked user names
 * as "newmembers" and the group name ("groupName") as "name".
 */
public class GroupPickContactsActivity extends BaseActivity {
    private ListView listView;
    private List<String> usernames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_group_pick_contacts);
        ((TextView) findViewById(R.id.title_title)).setText(getIntent().getStringExtra("groupName"));
        // The key set comes from a map, so the order is not sorted. ListView positions index
        // straight into this list, so it must not change while the screen is shown.
        usernames = new ArrayList<>(DemoHelper.getInstance().getContactList().keySet());
        listView = (ListView) findViewById(R.id.list);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, usernames));
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back(v);
            }
        });
        findViewById(R.id.title_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        List<String> members = new ArrayList<>();
        // get(i) returns false both for rows never touched and for rows unchecked again. For
        // example, with [a, b, c] and rows 0 and 2 checked, members becomes [a, c].
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < usernames.size(); i++) {
            if (checked.get(i)) {
                members.add(usernames.get(i));
            }
        }
        // With nothing checked, the result still carries "newmembers", as an empty array. "name"
        // echoes the incoming groupName unchanged.
        setResult(RESULT_OK, new Intent().putExtra("newmembers", members.toArray(new String[0]))
                .putExtra("name", getIntent().getStringExtra("groupName")));
        finish();
    }
}
