/*
 * A single shared instance keeps one SQLiteOpenHelper for the current chat user. Every public
 * method is synchronized on that instance, so the helper, the user name and the reads and writes
 * are never interleaved between threads. setUserName drops the open helper, and the next
 * saveContact or getContactList goes through db(), which builds a helper for the new name.
 * Contacts are rows keyed by username, so saving the same user twice leaves one row.
 */
package com.ellavik.neiquan.company.chatim.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ellavik.neiquan.company.MyApplication;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat contacts of the current chat user, kept in a database of that user's own
 * (&lt;user&gt;_demo.db), opened on first use and closed by closeDB or when the user changes.
 */
public class DemoDBManager {
    private static final String TABLE_NAME = "users";
    /**
     * Created when the class loads, so getInstance always returns this one object and needs no
     * lazy check.
     */
    private static DemoDBManager dbMgr = new DemoDBManager();
    private SQLiteOpenHelper dbHelper;
    private String userName;

    public static synchronized DemoDBManager getInstance() {
        return dbMgr;
    }

    /** Switches to the user's own database; the one open before is closed. */
    public synchronized void setUserName(String userName) {
        // Closing first clears dbHelper, so the next db() call builds a helper on the new user's
        // file instead of writing on into the previous user's.
        closeDB();
        this.userName = userName;
    }

    /**
     * The file name is fixed from userName when the helper is built, so a change of user only
     * takes effect through setUserName or closeDB clearing dbHelper.
     */
    private SQLiteDatabase db() {
        if (dbHelper == null) {
            dbHelper = new SQLiteOpenHelper(MyApplication.applicationContext, userName + "_demo.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // username is the primary key, and replace in saveContact depends on that to
                    // overwrite an existing contact.
                    db.execSQL("CREATE TABLE " + TABLE_NAME + " (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT);");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return dbHelper.getWritableDatabase();
    }

    public synchronized void saveContact(EaseUser user) {
        ContentValues values = new ContentValues();
        values.put("username", user.getUsername());
        values.put("nick", user.getNickname());
        values.put("avatar", user.getAvatar());
        // With username as the key, replace removes any row with the same username before
        // inserting, so a contact saved again keeps only its latest nick and avatar.
        db().replace(TABLE_NAME, null, values);
    }

    public synchronized Map<String, EaseUser> getContactList() {
        Map<String, EaseUser> users = new HashMap<>();
        Cursor cursor = db().rawQuery("SELECT username, nick, avatar FROM " + TABLE_NAME, null);
        // Columns are read by index in the SELECT's order: 0 is username, 1 is nick, 2 is avatar.
        // An empty table gives an empty map, not null.
        while (cursor.moveToNext()) {
            EaseUser user = new EaseUser(cursor.getString(0));
            user.setNickname(cursor.getString(1));
            user.setAvatar(cursor.getString(2));
            users.put(user.getUsername(), user);
        }
        cursor.close();
        return users;
    }

    public synchronized void closeDB() {
        if (dbHelper != null) {
            dbHelper.close();
            // Clearing the field makes the next access reopen the database, possibly under a
            // different user's file.
            dbHelper = null;
        }
    }
}
