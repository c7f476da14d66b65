/*
 * Robolectric tests for the birthday-to-age conversion and for the profile screen that passes the
 * computed age on. Birthdays are built relative to today and formatted as yyyy/MM/dd before
 * conversion, so the expected ages hold whatever the run date.
 */
package com.ellavik.neiquan.company.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.EditUserInfoOneActivity;
import com.ellavik.neiquan.company.info.UserFindInfo;
import com.ellavik.neiquan.company.util.BirthdayToAgeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** BirthdayToAgeUtil: whole years lived, a year not counted until its birthday; and the age the profile screen sends on. */
@RunWith(RobolectricTestRunner.class)
public class BirthdayAgeTest {

    /** The date YEARS years and DAYS days before today (DAYS may be negative). */
    private static Date ago(int years, int days) {
        // Years are subtracted before days, so ago(30, 1) is one day before the date thirty years
        // back.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -years);
        c.add(Calendar.DATE, -days);
        return c.getTime();
    }

    private static String age(Date birthday) {
        return BirthdayToAgeUtil.BirthdayToAge(new SimpleDateFormat("yyyy/MM/dd").format(birthday));
    }

    @Test
    public void aYearCountsFromItsBirthdayOn() {
        assertEquals("30", age(ago(30, 0)));
        assertEquals("30", age(ago(30, 40)));
        // One day short of the thirtieth birthday still counts as 29.
        assertEquals("29", age(ago(30, -1)));
        assertEquals("29", age(ago(30, -40)));
        assertEquals("0", age(ago(0, 0)));
        // A birthday two years ahead gives "0", not a negative age.
        assertEquals("0", age(ago(-2, 0)));
    }

    @Test
    public void theProfileScreenSendsOnTheAgeOfThePickedBirthday() {
        Screens.reset();
        Screens.login("TSR");
        Screens.reply("/jt/team_login/queryPerfectUserInfo", "{\"code\":\"0\",\"response\":{\"sex\":\"1\",\"userType\":\"保险公司\",\"location\":\"上海  上海\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditUserInfoOneActivity.class).putExtra("type", "login");
        EditUserInfoOneActivity activity = Screens.open(EditUserInfoOneActivity.class, intent);
        // A different birthday is converted first, so the asserted "30" must come from the picked
        // date rather than from the last conversion's result.
        age(ago(60, 0)); // another screen asked before
        activity.onDateSet(ago(30, 1));
        activity.findViewById(R.id.btn_next).performClick();
        Screens.settle();
        // The age reaches the next screen inside the serializable info extra.
        UserFindInfo.Respon info = (UserFindInfo.Respon) shadowOf(activity).getNextStartedActivity().getSerializableExtra("info");
        assertEquals("30", info.age);
    }
}
