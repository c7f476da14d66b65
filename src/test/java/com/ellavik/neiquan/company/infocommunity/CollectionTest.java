/*
 * Checks the collection screen. CollectionActivity asks the list endpoint for type 1, and
 * MyCollectionFragment shows the returned courses in order. Tapping a row's delete button sends
 * that row's dataId and drops the row from the list.
 */
package com.ellavik.neiquan.company.infocommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.CollectionActivity;
import com.ellavik.neiquan.company.fragment.MyCollectionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 我的收藏: the collected courses, and removing one. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    @Test
    public void listsCollectedItemsAndDeletesOne() {
        // Two courses, d1 then d2, so rows 0 and 1 hold them in that order; hasNext false keeps it
        // to one page.
        Screens.reply("/telephone-operator/collection/list.do", "{\"code\":\"0\",\"response\":{\"currentPage\":1,\"hasNext\":false,\"list\":["
                + "{\"dataId\":\"d1\",\"title\":\"开场白课程\",\"dtCreat\":\"2024-05-01\"},{\"dataId\":\"d2\",\"title\":\"促成技巧\",\"dtCreat\":\"2024-05-02\"}]}}");
        Screens.reply("/telephone-operator/collection/delete.do", "{\"code\":\"0\",\"response\":{}}");
        CollectionActivity activity = Screens.open(CollectionActivity.class);
        // The course tab is the one requested with type=1.
        assertTrue(Screens.requests().stream().anyMatch(r -> r.startsWith("/telephone-operator/collection/list.do") && r.contains("type=1")));
        MyCollectionFragment courses = Rows.fragment(activity.getSupportFragmentManager(), MyCollectionFragment.class);
        RecyclerView list = courses.getView().findViewById(R.id.xrecyclerview);
        assertEquals("促成技巧", Rows.text(Rows.row(list, 1), R.id.tv_title));

        View second = Rows.row(list, 1);
        second.findViewById(R.id.tv_delete).performClick();
        // Settling lets the delete request and its reply run before the list is checked.
        Screens.settle();
        // The request is matched by prefix with the form-encoded dataId of the tapped row, d2.
        assertTrue(Screens.requests().stream().anyMatch(r -> r.equals("/telephone-operator/collection/delete.do dataId=d2&")
                || r.startsWith("/telephone-operator/collection/delete.do dataId=d2&")));
        // After the delete reply the adapter keeps only d1, now at row 0.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("开场白课程", Rows.text(Rows.row(list, 0), R.id.tv_title));
    }
}
