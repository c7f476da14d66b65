/*
 * Runs a screen where the user edits and shares a post to a community feed. On start it fetches
 * one existing item by the intent's id and fills the title field and the rich-text editor from the
 * item's HTML. For types other than "topic" it also loads the item's recording into a MediaPlayer.
 * A second request loads three tiers of labels; choosing a tier-one or tier-two label fetches the
 * tier below it and selects that tier's first entry. Images come from the gallery picker or the
 * camera and are inserted into the editor off the main thread. Submitting turns the editor content
 * into an HTML document and posts it with the three label ids and a status, then broadcasts a
 * refresh and closes this and other listed screens.
 */
package com.ellavik.neiquan.company.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.AddSheardAdapter;
import com.ellavik.neiquan.company.adapter.TagSearchSheardAdapter;
import com.ellavik.neiquan.company.chatim.ui.ChatActivity;
import com.ellavik.neiquan.company.customview.FlowTagLayout;
import com.ellavik.neiquan.company.customview.OnTagSelectListener;
import com.ellavik.neiquan.company.info.AddSheardInfo;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.HeadImgUtil;
import com.ellavik.neiquan.company.util.HmsUtil;
import com.ellavik.neiquan.company.util.ImageUtils;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PixelUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.SDCardUtil;
import com.ellavik.neiquan.company.util.StringUtils;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.recoder.AudioRecorder;
import com.ellavik.neiquan.company.util.recoder.FileUtils;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.sendtion.xrichtext.RichTextEditor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the click listener for the ButterKnife-bound buttons and for the views in the two
 * inflated popups. It also receives item clicks from the tier-one and tier-two label adapters.
 */
public class AddSheardActivity extends BaseActivity implements View.OnClickListener, AddSheardAdapter.OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.addtextspeech_name)
    EditText name;
    @BindView(R.id.et_new_content)
    RichTextEditor richTextEditor;
    @BindView(R.id.one_recycleview)
    RecyclerView recyclerViewOne;
    @BindView(R.id.two_recycleview)
    RecyclerView recyclerViewTwo;
    @BindView(R.id.three_recycleview)
    FlowTagLayout recyclerViewThree;
    @BindView(R.id.radio_type)
    RadioGroup radioGroup;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_this_name)
    TextView tvWriter;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    private AddSheardAdapter addSheardAdapter;
    private AddSheardAdapter addSheardAdapterTwo;
    private TagSearchSheardAdapter addSheardAdapterThree;
    /**
     * Ids of the currently selected label in each tier. Submission is blocked until all three are
     * non-empty, and they are set to null when a tier comes back empty.
     */
    private String oneLabelId;
    private String twoLabelId;
    private String threeLabelId;
    /**
     * Each list is replaced wholesale by a server response, not merged. The isOpen flag on an
     * entry marks the one selected entry the adapters highlight.
     */
    private List<TeamInfo.Info> oneList = new ArrayList<>();
    private List<TeamInfo.Info> twoList = new ArrayList<>();
    private List<TeamInfo.Info> threeList = new ArrayList<>();
    private Context context = this;
    private String localSelectedFilePath = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The camera writes its photo to this URI, and onActivityResult reads it back from the
        // same URI.
        imageUri = Uri.parse(IMAGE_FILE_LOCATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Receives the empty message sent when the stop button in the recording popup is pressed.
        // The what value is ignored. It sleeps 500 ms on the main thread, then turns the popup's
        // hour, minute and second labels into a display time and a stored length. It shows the
        // recording bar and prepares the player on the first WAV file, but only if a WAV file
        // exists.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    Thread.sleep(500);
                    if (FileUtils.getWavFiles().size() != 0) {
                        // The hour is dropped when it reads "00". For example, minute "01" and
                        // second "30" give timeLength "01/30" and textTime "01:30". Otherwise hour
                        // "01" gives "01/01/30" and "01:01:30".
                        if ("00".equals(hour.getText().toString().trim())) {
                            timeLength = minute.getText().toString().trim() + "/" + second.getText().toString().trim();
                            textTime = minute.getText().toString().trim() + ":" + second.getText().toString().trim();
                        } else {
                            textTime = hour.getText().toString().trim() + ":" + minute.getText().toString().trim() + ":" + second.getText().toString().trim();
                            timeLength = hour.getText().toString().trim()
                                    + "/" + minute.getText().toString().trim() + "/" + second.getText().toString().trim();
                        }
                        rlRecord.setVisibility(View.VISIBLE);
                        initTotal(FileUtils.getWavFiles().get(0).getAbsolutePath());
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_addshardcommunity);
        ButterKnife.bind(this);
        broadcastManager = LocalBroadcastManager.getInstance(context);
        // The type decides whether initView fetches the item without a recording (netSelect) or
        // with one (netSelectTape). The id is the sole POST parameter of both fetches.
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        // ButterKnife.bind must run before this call, because initView uses bound views such as
        // seekbar and richTextEditor. The stop button is wired by initChargeView and the album and
        // camera entries by initImgPopView.
        initView();
        initChargeView();
        initImgPopView();


    }


    @Override
    protected void initView() {
        super.initView();
        richTextEditor.setRtTextInitHint(" ");
        // Only the exact value "topic" takes the first branch; a null type falls through to the
        // fetch that also loads audio.
        if (type != null&&type.equals("topic")) {
            netSelect();
        } else {
            netSelectTape();
        }

        title.setText("分享到阶T社区");
        richTextEditor.setRtTextInitHint(" ");
        audioRecorder = AudioRecorder.getInstance();
        tvWriter.setText(MyApplication.spUtil.get("nickname"));
        screenWidth = PixelUtil.getScreenWidth(this);
        screenHeight = PixelUtil.getScreenHeight(this);

        insertDialog = new ProgressDialog(this);
        insertDialog.setMessage("正在插入图片...");
        insertDialog.setCanceledOnTouchOutside(false);

        // Only the year, the 1-based month and the day reach the date label. A single-digit month
        // or day is printed without a leading zero.
        Calendar cal = Calendar.getInstance();
        // 获取年
        int year = cal.get(Calendar.YEAR);
        // 获取月份，0表示1月份
        int month = cal.get(Calendar.MONTH) + 1;
        // 获取当前天数
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // 获取当前小时
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        // 获取当前分钟
        int minu = cal.get(Calendar.MINUTE);
        // The minute is kept as text so it can be left-padded below, e.g. 7 becomes "07".
        String mr = "" + minu;
        // 获取当前秒数
        int second = cal.get(Calendar.SECOND);

        long time = System.currentTimeMillis();
        Calendar cd = Calendar.getInstance();
        cd.setTimeInMillis(time);

        cd.get(Calendar.AM_PM);
        if (Integer.valueOf(mr) < 10) {
            mr = "0" + mr;
        }

        tvTime.setText(   year + "-" + month + "-" + day);

        // Dragging the bar only acts on release. The progress is in milliseconds, because the max
        // is set to the player's duration, so the player pauses, seeks to that position and
        // resumes. When player is null, only the time label changes.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (player != null) {
                    player.pause();
                    player.seekTo(seekBar.getProgress());
                    player.start();
                }
                // The default time zone's raw offset is subtracted from the position before it is
                // formatted.
                current.setText(TimeUtil.getTimeByMillSecond(seekBar.getProgress() - TimeZone.getDefault().getRawOffset()));
            }
        });

        // Tier one and tier two are shown as three-column vertical grids. Tier three uses the
        // custom tag flow layout instead.
        recyclerViewOne.setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL));
        recyclerViewTwo.setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL));
        recyclerViewThree.setTagCheckedMode(2);
        // Loads all three label tiers at once. Its callback creates the adapters that the per-tier
        // fetches and onItemClick rely on.
        postContent();
        // Maps the two radio buttons to the status sent on submit, "1" or "2". Until one is
        // checked, the field keeps its initial "1".
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButton_put:
                        state = "1";
                        break;
                    case R.id.radioButton_down:
                        state = "2";
                        break;
                }
            }
        });
        // Tier-three selection arrives here rather than through onItemClick. Only the first
        // selected index counts: every entry is cleared and then that one is marked.
        recyclerViewThree.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {

                if (selectedList != null && selectedList.size() > 0) {
                    for (int i = 0; i < threeList.size(); i++) {
                        threeList.get(i).isOpen = false;
                    }
                    threeLabelId = threeList.get(selectedList.get(0)).id;
                    threeList.get(selectedList.get(0)).isOpen = true;
                    addSheardAdapterThree.setDate(threeList);
                }

            }
        });
    }

    /**
     * Builds this.content for submission. Text pieces and image paths from the editor are
     * collected in editor order. With no images, the text pieces are joined with no separator,
     * HTML-escaped and wrapped in htmlHead2. With images, only paths containing "http" are counted
     * as URLs, and getEditData runs only when every image path qualifies. For example, two remote
     * images make the counts match at the second one. A local path plus a remote one never makes
     * them match, so content keeps its previous value.
     */
    private void getEditData2() {
        listImgPath.clear();
        listImgUrl.clear();
        List<RichTextEditor.EditData> editList = richTextEditor.buildEditData();
        StringBuffer content = new StringBuffer();
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.imagePath != null) {
                listImgPath.add(itemData.imagePath);
            } else if (itemData.inputStr != null) {
                content.append(itemData.inputStr);
            }
        }
        if (listImgPath.size() == 0) {
            this.content = htmlHead2 + TextUtils.htmlEncode(content.toString()) + "</body></html>";
      } else {
            for (int i = 0; i < listImgPath.size(); i++) {
                if (listImgPath.get(i).contains("http")) {
                    listImgUrl.add(listImgPath.get(i));
                    if (listImgUrl.size() == listImgPath.size()) {
                        getEditData();
                    }
                }
            }
        }

    }

    /**
     * Rebuilds content as one p element per text piece and one img block per image. The n-th image
     * uses the n-th URL in listImgUrl. This works because getEditData2 filled that list from the
     * same buildEditData order. All "&nbsp;" entities become spaces and all newlines are removed
     * before the HTML head is added. For example, the text "a<b" ends up as "<p>a&lt;b</p>".
     */
    private void getEditData() {
        List<RichTextEditor.EditData> editList = richTextEditor.buildEditData();
        StringBuffer content = new StringBuffer();
        int num = 0;
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                content.append("<p>" + TextUtils.htmlEncode(itemData.inputStr) + "\n</p>");
            } else if (itemData.imagePath != null) {
                content.append("<div\tclass=\"mui-col-sm-12 mui-col-xs-12\" style=\"margin-top: 30px;\"><img\tsrc=");
                content.append("\"" + listImgUrl.get(num) + "\"");
                content.append("></div>");
                num++;
            }
        }
        this.content = content.toString();
        this.content = this.content.replaceAll("&nbsp;", " ").replaceAll("\n", "");

        this.content = htmlHead2 + this.content + "</body></html>";
    }


    private Subscription subsLoading;

    /**
     * Splits the HTML on an io thread and delivers each piece on the main thread, appending it to
     * the end of the editor. The subscription is kept in subsLoading.
     */
    private void showDataSync(final String html) {
        subsLoading = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                showEditData(subscriber, html);
            }
        })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        // Leaves an empty text field after the last piece so the user has
                        // somewhere to type below the loaded content.
                        richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("解析错误：图片不存在或已损坏");
                    }

                    @Override
                    public void onNext(String text) {
                        if (richTextEditor != null) {
                            // For an image piece, the src is downloaded on a separate thread. An
                            // empty text field is added first. The main thread then waits on join
                            // until the download ends and inserts the bitmap, which may be null if
                            // the download failed.
                            if (text.contains("<img") && text.contains("src=")) {
                                final String imagePath = StringUtils.getImgSrc(text);
                                final Bitmap[] bmp = new Bitmap[1];
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        bmp[0] = getBitMBitmap(imagePath);
                                    }
                                };
                                Thread thread = new Thread(runnable);
                                thread.start();
                                richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), "");
                                // 等待后台线程下载图片
                                try {
                                    thread.join();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                richTextEditor.addImageViewAtIndexBit(richTextEditor.getLastIndex(), bmp[0], imagePath, context);
                            } else if (text.contains("<P>")) {
                                String contentStr = StringUtils.getString(text);
                                richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), contentStr);
                            } else if (text.contains("<p>")) {
                                // Takes the text between the first "<p>" and the "</p>" after it.
                                // For "x<p>hi</p>" the substring is "<p>hi</p>", and characters 3
                                // up to index 5 give "hi". A piece with "<p>" and no closing tag
                                // makes substring throw.
                                String substring = text.substring(text.indexOf("<p>"));
                                String contentStr = substring.substring(3, substring.indexOf("</p>"));
                                richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), contentStr);
                            } else {
                                richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), text);
                            }
                        }
                    }
                });
    }

    /**
     * Runs on the io scheduler. Any exception from splitting or emitting is passed to onError,
     * after the pieces already emitted have been added to the editor.
     */
    protected void showEditData(Subscriber<? super String> subscriber, String html) {
        try {
            List<String> textList = StringUtils.cutStringByImgTag(html);
            for (int i = 0; i < textList.size(); i++) {
                String text = textList.get(i);
                subscriber.onNext(text);
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }


    /**
     * Handles the four annotated ids plus the views that register this listener in the image popup
     * and the recording popup.
     */
    @OnClick({R.id.title_back, R.id.title_complete, R.id.play, R.id.btn_subment})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.pop_img_album:
                callGallery();
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.btn_subment:
                // The content is built before the checks, so it is rebuilt on every press even if
                // a label is missing. The checks go tier one, tier two, tier three, then status,
                // and the first empty one shows its own prompt.
                getEditData2();
                if (!TextUtils.isEmpty(oneLabelId)) {
                    if (!TextUtils.isEmpty(twoLabelId)) {
                        if (!TextUtils.isEmpty(threeLabelId)) {
                            if (!TextUtils.isEmpty(state)) {
                                puttContent();
                            } else {
                                ToastUtil.showCompletedToast(context, "请选择状态");
                            }

                        } else {
                            ToastUtil.showCompletedToast(context, "请选择三级标签");
                        }

                    } else {
                        ToastUtil.showCompletedToast(context, "请选择二级标签");

                    }

                } else {
                    ToastUtil.showCompletedToast(context, "请选择一级标签");
                }

                break;
            case R.id.play:
                // The first press, or the first press after playback completes, builds and
                // prepares the player through play. Later presses toggle pause and resume. Each
                // resume seeks to the bar position and starts a new Timer that ticks every second.
                if (isFirst) {
                    isFirst = false;
                    play.setImageResource(R.mipmap.addsoundspeech_ing);
                    play(seekbar.getProgress());
                } else {
                    if (player.isPlaying()) {
                        player.pause();
                        play.setImageResource(R.mipmap.icon_play);
                        timer.cancel();
                    } else {
                        play.setImageResource(R.mipmap.addsoundspeech_ing);
                        player.seekTo(seekbar.getProgress());
                        player.start();
                        timer = new Timer();
                        timer.schedule(new MyTimerTask(), 0, 1 * 1000);
                    }
                }
                break;
            case R.id.pop_img_takephoto:
                // 调用相机
                chekPermission();
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            // Stops the recording animation, the popup, the helper services and the recorder. It
            // then signals handler, which prepares playback of the finished WAV file.
            case R.id.tv_stop:
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                PopupWindowUtil.dismiss(context, sharePop, popLinear);

                HmsUtil.getInstance().stopHms();
                HmsUtil.getInstance().clear();
                audioRecorder.stopRecord(context);
                handler.sendEmptyMessage(1);
                break;

        }
    }

    /**
     * Request code 11 is the one used for the camera permission request. Only the first result
     * entry is read, since exactly one permission is requested. Any other code goes to the
     * superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toCamera();
            } else {
                Toast.makeText(context, "请打开相机权限", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * The photo is written to the fixed imageUri file rather than returned in the result intent,
     * so onActivityResult reads it from that path.
     */
    private void toCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("orientation", 0);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 查询单个话术
     */
    private void netSelect() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(this,
                "http://203.0.113.10:8085/telephone-operator/recording/selectOneWords.do ",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(final BaseInfo baseInfo) {
                        DialogUtil.dismissLoading();
                        name.setText(baseInfo.getTitle());
                        tvTitleNum.setText(baseInfo.getTitle().length()+"/50");
                        tvContntNum.setText(baseInfo.getRemark().length()+"/500");
                        richTextEditor.post(new Runnable() {
                            @Override
                            public void run() {
                                richTextEditor.setRtTextInitHint("");
                                showDataSync(baseInfo.getRemark());
                            }
                        });

                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        Map<String, String> Values = VolleyUtil.PostValues.put("id", id);
                        return Values;
                    }
                });
    }


    /**
     * Same fetch as netSelect. In addition, when the item's content field holds a recording URL,
     * it stores that URL, takes the server's time length as both display and stored length,
     * prepares the player and shows the recording bar.
     */
    private void netSelectTape() {

        DialogUtil.showLoading(context, true);

        VolleyUtil.post(this,
                "http://203.0.113.10:8085/telephone-operator/recording/selectOneWords.do ",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(final BaseInfo baseInfo) {
                        DialogUtil.dismissLoading();
                        name.setText(baseInfo.getTitle());
                        tvTitleNum.setText(baseInfo.getTitle().length()+"/50");
                        tvContntNum.setText(baseInfo.getRemark().length()+"/500");
                        richTextEditor.post(new Runnable() {
                            @Override
                            public void run() {
                                richTextEditor.setRtTextInitHint("");
                                showDataSync(baseInfo.getRemark());
                            }
                        });

                        url = baseInfo.getContent();
                        if (!TextUtils.isEmpty(url)) {
                            textTime = baseInfo.getTimeLength();
                            timeLength = baseInfo.getTimeLength();
                            initTotal(url);
                            rlRecord.setVisibility(View.VISIBLE);
                        }

                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        Map<String, String> Values = VolleyUtil.PostValues.put("id", id);
                        return Values;
                    }
                });
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity.
     */
    public static void startIntent(Context context, String type, String id) {
        Intent intent = new Intent(context, AddSheardActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }

    private TextView cancel;
    /**
     * Request code for the camera permission.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 11;
    private String id;

    static final private int REQUEST_CODE_CAMERA = 1; //相机请求类型

    /**
     * Fixed path on external storage; each photo overwrites the previous one.
     */
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/iimg.jpg";//temp file
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                if (resultCode != RESULT_OK) {
                    break;
                }
                try {
                    Bitmap bitmap = ImageUtils.getSmallBitmap(imageUri.getPath(), screenWidth, screenHeight);        //压缩图片
                    ArrayList<String> image_paths = new ArrayList<>();
                    image_paths.add(imageUri.getPath());
                    insertImagesSync(image_paths);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    private ProgressDialog insertDialog;
    private Subscription subsInsert;
    private int screenWidth;
    private int screenHeight;

    /**
     * 异步方式插入图片
     *
     * @param imagePath
     */
    private void insertImagesSync(final ArrayList<String> imagePath) {
        insertDialog.show();
        subsInsert = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    List<Uri> inputImgs = new ArrayList<>();
                    for (int i = 0; i < imagePath.size(); i++) {
                        inputImgs.add(Uri.parse(imagePath.get(i)));
                    }

                    for (Uri imgUri : inputImgs) {
                        String bitmatStrFile = SDCardUtil.saveToSdCard(ImageUtils.getSmallBitmap(imagePath.get(0), screenWidth * 65, screenHeight * 65));

                        subscriber.onNext(bitmatStrFile);
                        HeadImgUtil.getSelectImgInfos().clear();
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        if (insertDialog != null && insertDialog.isShowing()) {
                            insertDialog.dismiss();
                        }
                        showToast("图片插入成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (insertDialog != null && insertDialog.isShowing()) {
                            insertDialog.dismiss();
                        }
                        LogUtil.i("图片插入失败:" + e.getMessage());
                        showToast("图片插入失败:" + e.getMessage());
                    }

                    @Override
                    public void onNext(String imagePath) {
                        richTextEditor.insertImage(imagePath, richTextEditor.getMeasuredWidth());
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("selectimgsize   " + HeadImgUtil.getSelectImgInfos().size());
        if (HeadImgUtil.getSelectImgInfos().size() != 0) {
            Bitmap bitmap = ImageUtils.getSmallBitmap(HeadImgUtil.getSelectImgInfos().get(0), screenWidth, screenHeight);        //压缩图片
            insertImagesSync(HeadImgUtil.getSelectImgInfos());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HeadImgUtil.getSelectImgInfos().clear();
        HmsUtil.getInstance().stopHms();
        HmsUtil.getInstance().clear();
        if (audioRecorder != null) {
            audioRecorder.stopRecord(context);
        }
        MyApplication.getIntance().pcmfileList.clear();
        MyApplication.getIntance().wavFileList.clear();
        if (timer != null) {
            timer.cancel();
        }
        myhandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private PopupWindow imgPop;
    private View imgView;
    private TextView album;
    private TextView takephoto;
    private Uri imageUri;
    private List<String> listImgPath = new ArrayList<>();
    private List<String> listImgUrl = new ArrayList<>();
    private LocalBroadcastManager broadcastManager;
    private String type;
    private static String BROADCAST_ACTION = "edit";

    /**
     * 打开相册
     */
    private void callGallery() {
        HeadImgUtil.setType(1);
        HeadImgUtil.setMaxcount(1);
        HeadImgUtil.show((Activity) context);

    }

    private View chargeView;
    private TextView hour;
    private TextView minute;
    private TextView second;
    private TextView stop;
    private ImageView ivAdmin;
    private AnimationDrawable animationDrawable;
    private AudioRecorder audioRecorder;

    /**
     * Inflates the recording popup and keeps its time labels, which handler later reads. The
     * animation is taken from the iv_admin background, so that background must be an
     * AnimationDrawable or the cast fails.
     */
    private void initChargeView() {
        chargeView = LayoutInflater.from(context).inflate(R.layout.popup_luyin, null);
        hour = (TextView) chargeView.findViewById(R.id.hour);
        minute = (TextView) chargeView.findViewById(R.id.minute);
        second = (TextView) chargeView.findViewById(R.id.second);
        stop = (TextView) chargeView.findViewById(R.id.tv_stop);
        ivAdmin = (ImageView) chargeView.findViewById(R.id.iv_admin);
        animationDrawable = (AnimationDrawable) ivAdmin.getBackground();
        stop.setOnClickListener(this);
    }

    @BindView(R.id.ll_luyin)
    LinearLayout rlRecord;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.tv_titlenum)
    TextView tvTitleNum;
    @BindView(R.id.tv_contentnum)
    TextView tvContntNum;

    private MediaPlayer player = null;
    /**
     * textTime is the display form, e.g. "01:30", and timeLength the stored form, e.g. "01/30".
     * url is the remote recording, set only by netSelectTape.
     */
    private String textTime = "";
    private String timeLength = "";
    private String url = "";
    /**
     * True when the next play press must build a fresh player; reset to true on completion.
     */
    private boolean isFirst = true;
    Handler handler = null;

    /**
     * Replaces any existing player with a new one. setDataSource and prepareAsync run on a
     * background thread, with exceptions only logged. Both branches use the given url; preparation
     * is skipped only when no WAV file exists and url is empty. When prepared, the bar max becomes
     * the duration in milliseconds. The total label shows textTime if known, otherwise the
     * formatted duration with "m" replaced by ":" and "s" removed.
     */
    private void initTotal(final String url) {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (FileUtils.getWavFiles().size() != 0) {

                        player.setDataSource(url);
                        player.prepareAsync();
                    } else if (!TextUtils.isEmpty(url)) {
                        player.setDataSource(url);
                        player.prepareAsync();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {

                LogUtil.i("durcation  " + AddSheardActivity.this.player.getDuration());
                seekbar.setMax(AddSheardActivity.this.player.getDuration());
                if (!TextUtils.isEmpty(textTime)) {
                    total.setText(textTime);
                } else {
                    if (AddSheardActivity.this.player.getDuration() > 0) {
                        total.setText((TimeUtil.generateTime(AddSheardActivity.this.player.getDuration()).replace("m", ":").replace("s", "")));
                    }
                }
            }
        });
    }

    //播放到哪个位置，就继续播放那个位置
    public void play(final int currentpos) {
        if (player == null) {
            player = new MediaPlayer();
        }
        player.reset();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (FileUtils.getWavFiles().size() != 0) {

                        player.setDataSource(FileUtils.getWavFiles().get(0).getAbsolutePath());
                        player.prepareAsync();
                    }
                    if (!TextUtils.isEmpty(url)) {
                        player.setDataSource(url);
                        player.prepareAsync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                LogUtil.i("durcation  " + AddSheardActivity.this.player.getDuration());
                seekbar.setMax(AddSheardActivity.this.player.getDuration());
                AddSheardActivity.this.player.seekTo(currentpos);
                player.start();
                timer = new Timer();
                timer.schedule(new MyTimerTask(), 100, 1 * 1000);

            }

        });
        try {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    AddSheardActivity.this.player.release();
                    AddSheardActivity.this.player = null;
                    timer.cancel();
                    play.setImageResource(R.mipmap.icon_play);
                    isFirst = true;
                    seekbar.setProgress(0);
                }
            });
        } catch (Exception e) {
            LogUtil.i("播放失败");
        }
    }

    private Timer timer;
    /**
     * Runs each tick on the main thread, moving the bar and the time label to the player's
     * position. If a tick arrives after completion has set player to null, the exception is caught
     * and only printed.
     */
    private Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    seekbar.setProgress(player.getCurrentPosition());
                    current.setText(TimeUtil.getTimeByMillSecond(player.getCurrentPosition() - TimeZone.getDefault().getRawOffset()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * Timer callbacks run on the Timer's own thread, so this task only posts message 1 to
     * myhandler, which touches the views.
     */
    class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            Message msg = Message.obtain();
            msg.what = 1;
            myhandler.sendMessage(msg);
        }

    }

    @Override
    public void onItemClick(int position, int type) {
        if (type == 1) {
            for (int i = 0; i < oneList.size(); i++) {
                oneList.get(i).isOpen = false;
            }
            MyApplication.getIntance().changeType = oneList.get(position).id;
            oneLabelId = oneList.get(position).id;
            oneList.get(position).isOpen = true;
            addSheardAdapter.notifyDataSetChanged();
            postContent(oneList.get(position).id, 1);
        } else if (type == 2) {
            for (int i = 0; i < twoList.size(); i++) {
                twoList.get(i).isOpen = false;
            }
            twoLabelId = twoList.get(position).id;
            twoList.get(position).isOpen = true;
            addSheardAdapterTwo.setDatas(twoList);
            postContent(twoList.get(position).id, 2);
        } else if (type == 3) {
            for (int i = 0; i < threeList.size(); i++) {
                threeList.get(i).isOpen = false;
            }
            threeLabelId = threeList.get(position).id;
            threeList.get(position).isOpen = true;
            addSheardAdapterThree.setDate(threeList);
        }
        LogUtil.i("position==" + position + "type===" + type);

    }

    private PopupWindow sharePop;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {     //点击返回按钮的时候
            if (sharePop != null) {
                sharePop.setFocusable(true);
            }

            if (sharePop != null && sharePop.isShowing()) {
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private String htmlHead = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\">"
            + "<meta http-equiv=\"Content-Style-Type\" content=\"text/css\">"
            + "<title>话术</title><meta name=\"Generator\" content=\"Cocoa HTML Writer\">"
            + "<style type=\"text/css\">p{font:17.0px normal;float:centent;line-height:30px;text-align:justify}img{width: 100%%;height:auto;}body{padding: 0px 5px 0px;}</style></head><body>";

    /**
     * Document prefix for every submitted content, used with the closing body and html tags added
     * in getEditData and getEditData2.
     */
    private String htmlHead2 = "<html>\n" +
            " <head>\n" +
            "  <meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n" +
            "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\" />\n" +
            "  <meta http-equiv=\"Content-Style-Type\" content=\"text/css\" />\n" +
            "  <title>话术</title>\n" +
            "  <meta name=\"Generator\" content=\"Cocoa HTML Writer\" />\n" +
            "  <style type=\"text/css\">\n" +
            "            </style>\n" +
            " </head>\n" +
            " <body>";

    private String content = "";

    /**
     * Status sent on submit; "1" matches radioButton_put being the default.
     */
    private String state = "1";

    /**
     * 获取网络图片
     * @param urlpath 图片网络地址
     * @return Bitmap 返回位图
     */

    public static Bitmap getBitMBitmap(String urlpath) {
        Bitmap map = null;
        URLConnection conn = null;
        InputStream in = null;
        try {
            URL url = new URL(urlpath);
            conn = url.openConnection();
            conn.connect();
            in = conn.getInputStream();
            map = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        }
        return map;
    }

    /**
     * 加载标签内容
     */
    public void postContent() {

        // The map is converted to JSON text with Gson and parsed into the JSONObject that
        // VolleyUtil posts. A parse failure is only printed.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String gsonString = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(gsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.20:8004/jt/consultation/loadConsultationInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TeamInfo info = new Gson().fromJson(json.toString(), TeamInfo.class);
                // Only code "0" is handled; other codes leave the lists and views as they were.
                if (info.code.equals("0")) {
                    oneList = info.response.oneLabelList;
                    twoList = info.response.twoLabelList;
                    threeList = info.response.threeLabelList;
                    seeting();
                }

            }
        });
    }

    /**
     * 加载标签内容
     */
    public void postContent(String labelId, final int type) {

        // Same request shape as postContent() plus the chosen label id. The type says which tier
        // the response fills.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("id", labelId);
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String gsonString = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(gsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.20:8004/jt/consultation/queryLabel", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                AddSheardInfo info = new Gson().fromJson(json.toString(), AddSheardInfo.class);
                if (info.code.equals("0")) {
                    // Fills tier two. A non-empty response selects its first entry and immediately
                    // fetches tier three for it. For example, picking tier-one A gives tier two
                    // [B, C], then B is selected and tier three is fetched with id B. An empty
                    // response clears both lower ids and hides tier two.
                    if (type == 1) {
                        twoList = info.response;
                        if (twoList != null && twoList.size() > 0) {
                            llTwo.setVisibility(View.VISIBLE);
                            twoLabelId = twoList.get(0).id;
                            twoList.get(0).isOpen = true;
                            addSheardAdapterTwo.setDatas(twoList);
                            postContent(twoList.get(0).id, 2);
                        } else {
                            twoLabelId = null;
                            threeLabelId = null;
                            llTwo.setVisibility(View.GONE);
                        }
                    } else if (type == 2) {
                        threeList = info.response;
                        if (threeList != null && threeList.size() > 0) {
                            threeLabelId = threeList.get(0).id;
                            threeList.get(0).isOpen = true;
                            addSheardAdapterThree.setDate(threeList);
                            recyclerViewThree.setVisibility(View.VISIBLE);
                        } else {
                            threeLabelId = null;
                            recyclerViewThree.setVisibility(View.GONE);
                        }
                    }


                }

            }
        });
    }


    /**
     * Sends the title, the recording URL, the built content, the three label ids, the status and
     * the stored account values. On code "0" it shows a toast, sends the local broadcast
     * "home_changed_shequ", finishes, and asks MyApplication to delete the entries named by each
     * listed activity's simple name.
     */
    public void puttContent() {

        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("title", name.getText().toString());
        map.put("record", url);
        map.put("authorUserId", MyApplication.spUtil.get("nickname"));
        map.put("content", content);
        map.put("oneLabelId", oneLabelId);
        map.put("twoLabelId", twoLabelId);
        map.put("threeLabelId", threeLabelId);
        map.put("status", state);
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String gsonString = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(gsonString);
            LogUtil.i("json==" + gsonString);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.20:8004/jt/consultation/saveConsultation", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                AddSheardInfo info = new Gson().fromJson(response.toString(), AddSheardInfo.class);
                if (info.code.equals("0")) {
                    ToastUtil.showCompletedToast(context, "分享成功");
                    broadcastManager.sendBroadcast(new Intent("home_changed_shequ"));
                    finish();
                    MyApplication.delete(SelectedMealActivity.class.getSimpleName());
                    MyApplication.delete(MyTapeActivity.class.getSimpleName());
                    MyApplication.delete(MySpeechActivity.class.getSimpleName());
                    MyApplication.delete(MySpeechDeatilsActivity.class.getSimpleName());
                    MyApplication.delete(DesActivity_.class.getSimpleName());
                    MyApplication.delete(ShareActivity.class.getSimpleName());
                    MyApplication.delete(ShareActivity.class.getSimpleName());
                    MyApplication.delete(CounsellorActivity.class.getSimpleName());
                    MyApplication.delete(ChatActivity.class.getSimpleName());

                }
            }
        });
    }

    /**
     * 设置布局
     */
    private void seeting() {
        addSheardAdapter = new AddSheardAdapter(context, 1);
        addSheardAdapterTwo = new AddSheardAdapter(context, 2);
        addSheardAdapterThree = new TagSearchSheardAdapter(context, "3");
        if (oneList != null && oneList.size() > 0) {
            oneList.get(0).isOpen = true;
            oneLabelId = oneList.get(0).id;
            MyApplication.getIntance().changeType = oneList.get(0).id;
            recyclerViewOne.setAdapter(addSheardAdapter);
            addSheardAdapter.setDatas(oneList);
        }
        if (twoList != null && twoList.size() > 0) {
            llTwo.setVisibility(View.VISIBLE);
            twoList.get(0).isOpen = true;
            twoLabelId = twoList.get(0).id;

            recyclerViewTwo.setAdapter(addSheardAdapterTwo);
            addSheardAdapterTwo.setDatas(twoList);
        } else {
            recyclerViewTwo.setAdapter(addSheardAdapterTwo);
            llTwo.setVisibility(View.GONE);
        }

        if (threeList != null && threeList.size() > 0) {
            recyclerViewThree.setVisibility(View.VISIBLE);
            threeList.get(0).isOpen = true;
            threeLabelId = threeList.get(0).id;

            recyclerViewThree.setAdapter(addSheardAdapterThree);
            addSheardAdapterThree.onlyAddAll(threeList);
        } else {
            recyclerViewThree.setAdapter(addSheardAdapterThree);
            recyclerViewThree.setVisibility(View.GONE);
        }

        addSheardAdapter.setOnItemClickListener(this);
        addSheardAdapterTwo.setOnItemClickListener(this);
    }

    /**
     * Inflates the album, camera and cancel view and routes their clicks to onClick.
     */
    private void initImgPopView() {
        imgView = getLayoutInflater().inflate(R.layout.me_pop_img, null);
        album = (TextView) imgView.findViewById(R.id.pop_img_album);
        takephoto = (TextView) imgView.findViewById(R.id.pop_img_takephoto);
        cancel = (TextView) imgView.findViewById(R.id.pop_img_cancel);
        album.setOnClickListener(this);
        takephoto.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }


    /**
     * Opens the camera directly when the permission is held; otherwise it explains first and asks.
     */
    private void chekPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showDialogTipUserRequestPermission();
        } else {
            toCamera();
        }
    }

    /**
     * The dialog cannot be dismissed without a choice. Confirming requests CAMERA with code 11,
     * which onRequestPermissionsResult handles. Cancelling closes the whole activity, not just the
     * dialog.
     */
    private void showDialogTipUserRequestPermission() {

        new AlertDialog.Builder(this)
                .setTitle("相机权限不可用")
                .setMessage("需要相机权限才能拍照")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(AddSheardActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

}
