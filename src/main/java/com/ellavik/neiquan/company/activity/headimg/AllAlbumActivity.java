/*
 * Lists the image buckets returned by AlbumUtil and opens ImageActivity with the tapped bucket's
 * images. onCreate initialises the AlbumUtil singleton before initData asks it for the list.
 * initView then needs that list to build the AllAlbumAdapter, so the order of calls in onCreate
 * matters. The position passed to onItemClick indexes the same dataList the adapter shows. That
 * entry's imageList is sent under "imagelist", the key ImageActivity reads.
 */
package com.ellavik.neiquan.company.activity.headimg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.headimg.AllAlbumAdapter;
import com.ellavik.neiquan.company.info.AlbumInfo;
import com.ellavik.neiquan.company.util.AlbumUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;

import java.io.Serializable;
import java.util.List;

public class AllAlbumActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Must keep the same value as ImageActivity.EXTRA_IMAGE_LIST, because the receiver reads the
     * list under its own constant.
     */
    public static final String EXTRA_IMAGE_LIST = "imagelist";

    private ListView listView;
    private ImageView back;
    private TextView title;
    private ImageView right;
    private List<AlbumInfo> dataList;
    private AlbumUtil albumUtil;
    private AllAlbumAdapter adapter;
    private Context context = this;

    /**
     * Public and static, so the decoded launcher icon outlives this activity and other classes can
     * read it without a reference to it.
     */
    public static Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_allalbum);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        albumUtil = AlbumUtil.getInstance();
        // Gives the singleton the application context, which outlives this activity.
        albumUtil.init(getApplicationContext());
        initData();
        initView();
    }

    private void initData() {
        dataList = albumUtil.getImagesBucketList(false);
        bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher);
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title_title);
        title.setText("选择图片");
        back = (ImageView) findViewById(R.id.title_back);
        listView = (ListView) findViewById(R.id.lv);
        adapter = new AllAlbumAdapter(this, dataList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        back.setOnClickListener(this);
        back.setImageResource(R.mipmap.icon_back);
    }

    public static void startIntent(Activity context) {
        Intent intent = new Intent(context, AllAlbumActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            this.finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(AllAlbumActivity.this, ImageActivity.class);
        // The cast picks the Serializable overload of putExtra, which matches the
        // getSerializableExtra call in ImageActivity.
        intent.putExtra(EXTRA_IMAGE_LIST, (Serializable) dataList.get(i).imageList);
        startActivity(intent);
    }
}
