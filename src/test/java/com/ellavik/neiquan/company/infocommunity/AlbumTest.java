/*
 * Drives the head-image picker under Robolectric. AllAlbumActivity groups the device's media-store
 * rows into albums by folder name. ImageActivity shows one album's images and collects the picked
 * paths in HeadImgUtil's static selection list. HeadImgUtil's type and maximum count are static
 * too, so each test sets them before it opens a picker screen. The first test runs the whole path
 * from album list to a single pick; the second opens ImageActivity directly with a hand-built
 * album intent and works through the multi-pick limit and the confirm button.
 */
package com.ellavik.neiquan.company.infocommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.Rows;
import com.ellavik.neiquan.company.Screens;
import com.ellavik.neiquan.company.activity.headimg.AllAlbumActivity;
import com.ellavik.neiquan.company.activity.headimg.ImageActivity;
import com.ellavik.neiquan.company.info.ImgInfo;
import com.ellavik.neiquan.company.util.HeadImgUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The head-image picker: the device's albums, then one album's images picked one at a time or several. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    /**
     * Runs before each test; the picker's own state lives in HeadImgUtil statics, which each test
     * sets again itself.
     */
    @Before
    public void setUp() {
        Screens.reset();
        Screens.login("TSR");
    }

    @Test
    public void albumsAreListedAndOneOpensItsImagesForASinglePick() {
        // the device's media store: two camera shots and a screenshot
        ShadowContentResolver.registerProviderInternal("media", new Screens.DeviceRows(
                new Object[]{"/sdcard/DCIM/a.jpg", "Camera"}, new Object[]{"/sdcard/DCIM/b.jpg", "Camera"}, new Object[]{"/sdcard/Pictures/s.png", "Screenshots"}));
        // Type 1 with a maximum of 1 is the single-pick mode traced below, where one tap records
        // the path and closes both screens.
        HeadImgUtil.setType(1);
        HeadImgUtil.setMaxcount(1);
        AllAlbumActivity albums = Screens.open(AllAlbumActivity.class);
        ListView list = albums.findViewById(R.id.lv);
        // Three rows in two folders give two albums: Camera holds a.jpg and b.jpg, and Screenshots
        // holds s.png.
        assertEquals(2, list.getAdapter().getCount());
        android.view.View camera = list.getAdapter().getView(0, null, list);
        assertEquals("Camera", ((TextView) camera.findViewById(R.id.tv_name)).getText().toString());
        // The count label reads 2 for Camera's two rows.
        assertEquals("2", ((TextView) camera.findViewById(R.id.tv_num)).getText().toString());
        list.performItemClick(camera, 0, 0);
        // The album tap must start ImageActivity, and its intent is reused below so the image
        // screen gets exactly the extras the album list sent.
        Intent intent = Rows.next(albums, ImageActivity.class);

        ImageActivity images = Screens.open(ImageActivity.class, intent);
        // The title shows picked over maximum, here 0 of 1 before any tap.
        assertEquals("0/1确定", ((TextView) images.findViewById(R.id.title_sure)).getText().toString());
        RecyclerView grid = images.findViewById(R.id.image_recyclerview);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Row 1 is b.jpg, the second of Camera's images, so that path is what lands at index 0 of
        // the selection.
        Rows.row(grid, 1).findViewById(R.id.image).performClick();
        assertEquals("/sdcard/DCIM/b.jpg", HeadImgUtil.getSelectImgInfos().get(0));
        // In single-pick mode one tap finishes the image screen and also the album list beneath
        // it.
        assertTrue(images.isFinishing());
        assertTrue(albums.isFinishing());
    }

    @Test
    public void severalPicksStopAtTheLimitAndConfirmNeedsOne() {
        // Type 2 with a maximum of 2 is the multi-pick mode, where taps toggle images in and out
        // of the selection up to the limit.
        HeadImgUtil.setType(2);
        HeadImgUtil.setMaxcount(2);
        ImageActivity images = Screens.open(ImageActivity.class, album("/a.jpg", "/b.jpg", "/c.jpg"));
        TextView sure = images.findViewById(R.id.title_sure);
        // Confirming with nothing picked shows a toast and keeps the screen open.
        Rows.click(sure);
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
        assertTrue(!images.isFinishing());

        RecyclerView grid = images.findViewById(R.id.image_recyclerview);
        Rows.row(grid, 0).findViewById(R.id.image).performClick();
        Rows.row(grid, 1).findViewById(R.id.image).performClick();
        assertEquals("2/2确定", sure.getText().toString());
        // A third pick past the maximum of 2 is refused with a toast and leaves the selection at
        // two paths.
        Rows.row(grid, 2).findViewById(R.id.image).performClick();
        assertEquals("最多只可以选择9张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(2, HeadImgUtil.getSelectImgInfos().size());
        // Tapping an already picked image removes it, so /a.jpg drops out and the title falls from
        // 2/2 to 1/2.
        Rows.row(grid, 0).findViewById(R.id.image).performClick();
        assertEquals("[/b.jpg]", HeadImgUtil.getSelectImgInfos().toString());
        assertEquals("1/2确定", sure.getText().toString());
        Rows.click(sure);
        assertTrue(images.isFinishing());
    }

    /** The intent AllAlbumActivity sends for an album holding PATHS. */
    private static Intent album(String... paths) {
        // Builds the image-list extra from paths alone; the cast to ArrayList lets it match a
        // putExtra overload, which a plain List does not.
        List<ImgInfo> list = new ArrayList<>();
        for (String p : paths) {
            ImgInfo img = new ImgInfo();
            img.imagePath = p;
            list.add(img);
        }
        return new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra(ImageActivity.EXTRA_IMAGE_LIST, (ArrayList<ImgInfo>) list);
    }
}
