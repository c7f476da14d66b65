/*
 * Checks two media screens built only from intent extras. The web page screen sets its title from
 * the "name" extra, except for type "yinsi", which shows a fixed privacy title. The picture pager
 * shows "current/total" in the title bar and keeps it in step with the ViewPager's current page.
 */
package com.ellavik.neiquan.company.chatlive;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.HtmlActivity;
import com.ellavik.neiquan.company.activity.PhotoViewPRPActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    @Test
    public void webPageShowsItsTitleOrThePrivacyTitle() {
        // With type "3", the "name" extra "购买协议" becomes the title, and "html" carries the page
        // address.
        HtmlActivity page = Screens.open(HtmlActivity.class, new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class)
                .putExtra("type", "3").putExtra("name", "购买协议").putExtra("html", "https://files.example/pay.html"));
        assertEquals("购买协议", ((TextView) page.findViewById(R.id.title_title)).getText().toString());
        // Here "name" holds an address rather than a title. The assertion shows that type "yinsi"
        // ignores it and uses "隐私政策".
        HtmlActivity privacy = Screens.open(HtmlActivity.class, new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class)
                .putExtra("type", "yinsi").putExtra("name", "http://web.app.example/agreement.do"));
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.title_title)).getText().toString());
    }

    @Test
    public void recordPicturesOpenAtTheTappedOneAndCountPages() {
        // position is zero-based. With 1 and three images the pager opens on the second one, and
        // the title reads 1 + 1 = 2 of 3, "2/3".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewPRPActivity.class)
                .putExtra("position", 1).putStringArrayListExtra("images", new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png")));
        PhotoViewPRPActivity activity = Screens.open(PhotoViewPRPActivity.class, intent);
        TextView title = activity.findViewById(R.id.title_title);
        assertEquals("2/3", title.getText().toString());
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Moving the pager to index 2 updates the title through the page-change path, giving 2 + 1
        // = 3, "3/3".
        assertEquals("3/3", title.getText().toString());
    }
}
