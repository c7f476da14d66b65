// Stand-in for Tencent TUIKit contact's profile page (not served): shows the contact passed in the
// "content" extra. As with any library page, an app layout named contact_friend_profile_activity
// replaces the built-in one; its friend_account view then gets the contact's id.
package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;

public class FriendProfileActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContactItemBean contact = (ContactItemBean) getIntent().getSerializableExtra("content");
        if (contact == null) {
            contact = new ContactItemBean();
        }
        int layoutId = getResources().getIdentifier("contact_friend_profile_activity", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
            TextView accountView = findViewById(getResources().getIdentifier("friend_account", "id", getPackageName()));
            if (accountView != null) {
                accountView.setText(contact.getId());
            }
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        ImageView avatarView = new ImageView(this);
        root.addView(avatarView, new LinearLayout.LayoutParams(size, size));
        Glide.with(this).load(contact.getAvatarUrl()).into(avatarView);
        TextView nameView = new TextView(this);
        nameView.setText(contact.getNickName());
        root.addView(nameView);
        TextView accountView = new TextView(this);
        accountView.setText(contact.getId());
        root.addView(accountView);
        setContentView(root);
    }
}
