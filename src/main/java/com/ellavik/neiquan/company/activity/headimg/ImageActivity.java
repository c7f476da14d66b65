/*
 * Shows one album's images in a three-column grid and lets the user pick from them. Picks are kept
 * as image paths in the shared list returned by HeadImgUtil.getSelectImgInfos. HeadImgUtil.getType
 * chooses the mode: with 2, taps toggle images up to maxcount; with 1, the tapped path is added at
 * once and MyApplication.delete is called for this screen and AllAlbumActivity. The confirm button
 * shows "count/maxcount确定" and, once something is picked, makes the same two delete calls. Because
 * the picks live in that shared list, each ImgInfo's isSelected flag and the counter label must be
 * kept in step with it.
 */
package com.ellavik.neiquan.company.activity.headimg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.headimg.ImgAdapter;
import com.ellavik.neiquan.company.info.ImgInfo;
import com.ellavik.neiquan.company.util.AlbumUtil;
import com.ellavik.neiquan.company.util.HeadImgUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.ToastUtil;

import java.util.List;

public class ImageActivity extends Activity implements ImgAdapter.OnItemClickListener, View.OnClickListener {

    public static final String EXTRA_IMAGE_LIST = "imagelist";
    private ImageView back;
    private RecyclerView recyclerView;
    private ImgAdapter imgAdapter;
    private GridLayoutManager layoutManager;
    List<ImgInfo> dataList;
    AlbumUtil albumUtil;
    private Context context = this;
    private TextView sure;
    private int maxcount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_image);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // initView must run before sure.setText below, since it is what finds the sure view.
        initView();
        albumUtil = AlbumUtil.getInstance();
        albumUtil.init(getApplicationContext());
        dataList = (List<ImgInfo>) this.getIntent().getSerializableExtra(EXTRA_IMAGE_LIST);
        // The extra is a copy, so each item's flag is taken from the shared list of picks.
        if (dataList != null) {
            for (ImgInfo info : dataList) {
                info.setIsSelected(HeadImgUtil.getSelectImgInfos().contains(info.imagePath));
            }
        }
        // A limit of 0 from HeadImgUtil becomes 1; in that case the label first reads "0/1确定" and
        // one pick fills the limit.
        maxcount = HeadImgUtil.getMaxcount() == 0 ? 1 : HeadImgUtil.getMaxcount();
        sure.setText(HeadImgUtil.getSelectImgInfos().size() + "/" + maxcount + "确定");
        settingContent();
    }

    private void settingContent() {
        imgAdapter = new ImgAdapter(context, dataList, null);
        recyclerView.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(this);
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.title_back);
        sure = (TextView) findViewById(R.id.title_sure);
        recyclerView = (RecyclerView) findViewById(R.id.image_recyclerview);
        // Three columns per row in the image grid.
        layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        back.setOnClickListener(this);
        sure.setOnClickListener(this);
        back.setImageResource(R.mipmap.icon_back);
    }

    @Override
    public void onRvItemClick(View view, ImageView imageView, int i) {
        if (view.getId() == R.id.image) {
            // Type 2 toggles in place. Type 1 records the single tapped path and calls delete,
            // with no limit check and no isSelected update.
            if (HeadImgUtil.getType() == 2) {
                chooseMult(imageView, i);
            } else if (HeadImgUtil.getType() == 1) {
                HeadImgUtil.getSelectImgInfos().add(dataList.get(i).imagePath);
                MyApplication.delete(ProjectUtil.getClassName(context));
                MyApplication.delete(AllAlbumActivity.class.getSimpleName());

            }
        }
    }

    private void chooseMult(ImageView imageView, int i) {
        // At the limit, an unselected image is refused with a toast and nothing changes; with
        // maxcount 3 and three paths picked, tapping a new image leaves the label at 3/3.
        if (HeadImgUtil.getSelectImgInfos().size() == maxcount && !dataList.get(i).isSelected()) {
            ToastUtil.showMust(context, "最多只可以选择9张图片");
            return;
        } else if (HeadImgUtil.getSelectImgInfos().size() == maxcount && dataList.get(i).isSelected()) {
            dataList.get(i).setIsSelected(false);
            HeadImgUtil.getSelectImgInfos().remove(dataList.get(i).imagePath);
            // The check icon is swapped on the tapped ImageView directly, without notifying the
            // adapter.
            imageView.setImageResource(R.mipmap.check_no);
            sure.setText(HeadImgUtil.getSelectImgInfos().size() + "/" + maxcount + "确定");
            return;
        }
        // Below the limit a tap toggles the image: the flag, the shared list, the icon and the
        // label all change together, so the count shown equals getSelectImgInfos().size().
        if (dataList.get(i).isSelected()) {
            dataList.get(i).setIsSelected(false);
            HeadImgUtil.getSelectImgInfos().remove(dataList.get(i).imagePath);
            imageView.setImageResource(R.mipmap.check_no);
            sure.setText(HeadImgUtil.getSelectImgInfos().size() + "/" + maxcount + "确定");
        } else {
            dataList.get(i).setIsSelected(true);
            // Adding the path is what makes the limit check above count this image on later taps.
            HeadImgUtil.getSelectImgInfos().add(dataList.get(i).imagePath);
            imageView.setImageResource(R.mipmap.img_check);
            sure.setText(HeadImgUtil.getSelectImgInfos().size() + "/" + maxcount + "确定");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_sure:
                // With nothing picked, confirming only shows a toast. Otherwise it passes the same
                // two names used for type-1 selection to MyApplication.delete.
                if (HeadImgUtil.getSelectImgInfos().size() == 0) {
                    ToastUtil.showMust(context, "请先选择图片");
                } else {
                    MyApplication.delete(ProjectUtil.getClassName(context));
                    MyApplication.delete(AllAlbumActivity.class.getSimpleName());

                }
                break;
        }
    }
}
