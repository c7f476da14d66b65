/*
 * Lets the user pick one document file from external storage and hands its path back to the
 * calling screen as an activity result. onCreate binds the views, sets up the title bar and a
 * vertical list, then settingContent shows a loading dialog and scans storage on a background
 * thread. The scan result is posted to myhandler, which runs on the main thread: it hides the
 * dialog, shows either the empty-state view or the list, and wires single-selection clicks that
 * update currentpos and selectpath. Pressing the complete button returns selectpath under the
 * extra "localfile_selected" with RESULT_OK. If no file has been picked, it shows a toast and
 * stays open.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.LocalFileAdapter;
import com.ellavik.neiquan.company.info.DocFileInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.FileUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.ValidatorUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.util.ArrayList;

public class LocalFileActivity extends BaseActivity {


    /**
     * Kept as a field so the anonymous handler, listener and thread can use the activity as a
     * Context without qualifying this.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private LocalFileAdapter localFileAdapter;
    /**
     * An empty string means nothing is selected yet; the complete button checks it with
     * isEmptyIgnoreBlank before returning a result.
     */
    private String selectpath = "";

    /**
     * Index into filelist of the currently highlighted row, or -1 when no row has been tapped; the
     * click listener uses it to clear the old highlight.
     */
    private int currentpos = -1;

    /**
     * Replaced as a whole by the handler when the scan finishes, so the adapter and click listener
     * work on the list from the latest message.
     */
    public ArrayList<DocFileInfo> filelist = new ArrayList<>();
    @BindView(R.id.none)
    TextView none;
    /**
     * The no-argument Handler binds to the looper of the thread that builds it. Field
     * initialisation runs with the activity on the main thread, so handleMessage may touch views
     * safely.
     */
    private Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogUtil.dismissLoading();
            // msg.obj is either the scan result or the empty list from settingContent; null and
            // empty both lead to the empty-state view.
            filelist = (ArrayList<DocFileInfo>) msg.obj;
            if (filelist == null || filelist.size() == 0) {
                none.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            } else {
                none.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                // A new adapter is built on every delivered message, so any earlier selection
                // highlight is not carried over.
                localFileAdapter = new LocalFileAdapter(context, filelist);
                recyclerview.setAdapter(localFileAdapter);
                localFileAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Selection is single: the old row is unmarked and redrawn first. For
                        // example, tapping row 2 and then row 5 clears and refreshes row 2, sets
                        // currentpos to 5, copies item 5's path into selectpath, and marks and
                        // refreshes row 5. Tapping the same row twice leaves it selected.
                        if (currentpos != -1) {
                            filelist.get(currentpos).setSelected(false);
                            localFileAdapter.notifyItemChanged(currentpos);
                        }
                        currentpos = position;
                        selectpath = filelist.get(position).getPath();
                        filelist.get(currentpos).setSelected(true);
                        localFileAdapter.notifyItemChanged(currentpos);
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_localfile);
        ButterKnife.bind(this);
        initView();
        settingContent();
    }

    private void settingContent() {
        LogUtil.i("filelistsize   " + filelist.size());
        DialogUtil.showLoading(context, false);
        // Scanning runs off the main thread so a slow walk of storage does not freeze the UI; the
        // result comes back only through myhandler.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Message.obtain reuses a pooled message instead of allocating a new one.
                Message msg = Message.obtain();
                // Storage is scanned only when external storage is mounted; otherwise an empty list is sent.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    msg.obj = FileUtil.getTextFiles(Environment.getExternalStorageDirectory().getAbsolutePath());
                } else {
                    msg.obj = new ArrayList<DocFileInfo>();
                }
                // Posting to myhandler moves the result back onto the main thread, where the views
                // and the loading dialog can be changed.
                myhandler.sendMessage(msg);
            }
        }.start();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("导入文件");
        complete.setVisibility(View.VISIBLE);
        complete.setText("导入");
        // Must run before settingContent delivers a result, because the handler sets an adapter on
        // this RecyclerView.
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerview, LinearLayoutManager.VERTICAL);
    }

    @OnClick({R.id.title_back, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Blank or empty selectpath means no row has been tapped, so the screen stays open
                // and no result is set.
                if (ValidatorUtil.isEmptyIgnoreBlank(selectpath)) {
                    ToastUtil.showMust(context, "请先选择文件");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("localfile_selected", selectpath);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Expects an Activity context because of the cast below; a non-Activity context fails with
     * ClassCastException. The caller receives the chosen path in onActivityResult under
     * requestcode.
     */
    public static void startIntent(Context context, int requestcode) {
        Intent intent = new Intent(context, LocalFileActivity.class);
        ((Activity) context).startActivityForResult(intent, requestcode);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared list when the screen is destroyed.
        filelist.clear();
    }
}
