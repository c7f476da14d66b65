/*
 * Lets the user create a new record or edit an existing one. A record combines a title, a rich
 * text body with images, a notes field and an optional voice recording, and is saved through HTTP
 * calls. The type extra chooses the mode: a value longer than 20 characters is the record id, so
 * the record is loaded by netSelect and saved by netEditUpload, while short tags such as "tracer"
 * or "un" create a record through one of the netKeep overloads. Saving is a chain of callbacks:
 * onClick uploads a pending wav first, otherwise getEditData2 resolves images one by one and
 * getEditData builds the HTML once every image has an address. Recording is driven by doNext and
 * the popup's stop button, after which handler h stores the elapsed time and prepares a
 * MediaPlayer; playback then shares player, timer, isFirst and myhandler to keep the seek bar and
 * time labels in step.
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
import android.support.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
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
import com.ellavik.neiquan.company.util.Tools;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.company.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.company.util.recoder.AudioRecorder;
import com.ellavik.neiquan.company.util.recoder.FileUtils;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.sendtion.xrichtext.RichTextEditor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
 * function：话术新增及编辑及播放
 */
public class AddTextSpeechActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Activity reference handed to helpers such as ToastUtil, DialogUtil and PopupWindowUtil;
     * because it is the activity itself, the casts to Activity in callGallery and
     * startIntent-style calls succeed.
     */
    private Context context = this;
    /**
     * Action of the broadcast sent after a successful edit in netEditUpload, carrying type "ok",
     * the title and the saved content.
     */
    private static String BROADCAST_ACTION = "edit";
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
    @BindView(R.id.addtextspeech_notice)
    EditText notice;
    private String localSelectedFilePath = "";//编辑转区域图片选择地址
    /**
     * Paths of image blocks collected by getEditData2 in editor order; each entry is either a
     * local file path or an address already containing "http".
     */
    private List<String> listImgPath = new ArrayList<String>();//图片路径地址
    /**
     * Addresses gathered as images are reused or uploaded; once its size equals listImgPath's
     * size, getEditData runs and consumes these in order, one per image block, so the two lists
     * must end up the same length.
     */
    private List<String> listImgUrl = new ArrayList<String>();//上传阿里云之后的图片路径地址
    @BindView(R.id.iv_addluyin)
    ImageView ivAddLuyin;
    @BindView(R.id.ll_luyin)
    LinearLayout llLuyin;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.play)
    ImageView play;
    /**
     * pup
     */
    private View chargeView;
    /**
     * Frame animation taken from the recording popup's image background in initChargeView; started
     * by doNext and stopped by the stop button.
     */
    private AnimationDrawable animationDrawable;
    private TextView stop;
    private ImageView ivAdmin;
    /**
     * Counter labels inside the recording popup; HmsUtil drives them while recording and handler h
     * reads them afterwards to build timeLength and textTime.
     */
    private TextView hour, minute, second;
    /**
     * Recording popup shown by doNext; onKeyDown uses its visibility to decide whether Back may
     * close the page.
     */
    private PopupWindow sharePop;
    /**
     * Recorder singleton whose status decides in doNext whether a tap starts, pauses or resumes
     * recording.
     */
    private AudioRecorder audioRecorder;
    /**
     * 图片
     */
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * Image chooser layout inflated by initImgPopView and shown in imgPop.
     */
    private View imgView;
    private TextView album, takephoto, cancel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The camera output location is fixed first, because toCamera and onActivityResult both
        // read imageUri.getPath().
        imageUri = Uri.parse(IMAGE_FILE_LOCATION);
        // 保存屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Built before super.onCreate; a Handler created here binds to the main thread's looper,
        // so handleMessage can touch the views. It receives message 1 only from the stop button,
        // after audioRecorder.stopRecord has run.
        h = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // Waits 500 ms on the main thread before looking for the wav file that
                    // stopRecord produces.
                    Thread.sleep(500);
                    if (FileUtils.getWavFiles().size() != 0) {
                        // Hours are dropped when the counter shows "00": with 00, 03, 25
                        // timeLength becomes "03/25" for the server and textTime "03:25" for the
                        // total label; with 01, 03, 25 they become "01/03/25" and "01:03:25".
                        if ("00".equals(hour.getText().toString().trim())) {
                            timeLength = minute.getText().toString().trim() + "/" + second.getText().toString().trim();
                            textTime = minute.getText().toString().trim() + ":" + second.getText().toString().trim();

                        } else {
                            textTime = hour.getText().toString().trim() + ":" + minute.getText().toString().trim() + ":" + second.getText().toString().trim();
                            timeLength = hour.getText().toString().trim() + "/" + minute.getText().toString().trim() + "/" + second.getText().toString().trim();
                        }
                        llLuyin.setVisibility(View.VISIBLE);
                        // Prepares a player for the first wav file only to learn its duration;
                        // actual playback goes through play().
                        initTotal(FileUtils.getWavFiles().get(0).getAbsolutePath());
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_addtextspeech);
        ButterKnife.bind(this);
        // Carries either a record id (edit mode, longer than 20 characters) or a short tag such as
        // "tracer" or "un" for a new record; initView calls length() on it, so it must be present.
        type = getIntent().getStringExtra("type");
        // Optional; when non-empty, saving also links the record through postSave or sends passId
        // in netEditUpload.
        passListId = getIntent().getStringExtra("passListId");
        initView();
        initChargeView();
        initImgPopView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Length over 20 is the edit-mode test used throughout; the same check later picks
        // netEditUpload over netKeep when saving.
        if (type.length() > 20) {
            title.setText("编辑文本话术");
            // A blank hint stays until the loaded content arrives, when netSelect clears it again.
            richTextEditor.setRtTextInitHint(" ");
            netSelect();//选择
        } else {
            title.setText("添加文本话术");
        }
        complete.setText("保存");
        complete.setVisibility(View.VISIBLE);
        // The recorder is a shared singleton, so its status carries over between taps in doNext
        // and is stopped again in onDestroy.
        audioRecorder = AudioRecorder.getInstance();
        screenWidth = PixelUtil.getScreenWidth(this);
        screenHeight = PixelUtil.getScreenHeight(this);

        insertDialog = new ProgressDialog(this);
        insertDialog.setMessage("正在插入图片...");
        insertDialog.setCanceledOnTouchOutside(false);
        // Builds the date label shown on the recording row from the current time.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar months are zero-based, so March reads 2 and is shown as 3.
        int month = c.get(Calendar.MONTH) + 1;
        int date = c.get(Calendar.DATE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        String minute = c.get(Calendar.MINUTE) + "";
        int second = c.get(Calendar.SECOND);
        //毫秒ms
        long hm = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(hm);
        int ampm = cal.get(Calendar.AM_PM); // 0 上午 1 下午
        String ampmStr = "";
        if (ampm == 0) {
            ampmStr = "上午";
        } else {
            ampmStr = "下午";
        }
        // Converts to a 12-hour figure placed after the morning or afternoon word: at 14:07
        // hourStr is "2" and minuteStr "07", giving the afternoon word followed by "2:07". Hour 12
        // stays "12" and hour 0 shows "0".
        String hourStr = hour > 12 ? hour - 12 + "" : hour + "";
        // Pads single-digit minutes: "7" becomes "07", while "45" is kept as is.
        String minuteStr = Integer.valueOf(minute) < 10 ? "0" + minute : minute;
        tvTime.setText(year + "/" + month + "/" + date + "     " + ampmStr + hourStr + ":" + minuteStr);
        /**
         * SeekBar滑动监听
         */
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking is applied only when the thumb is released; with no player loaded yet
                // only the label moves.
                if (player != null) {
                    player.pause();
                    player.seekTo(seekBar.getProgress());
                    player.start();
                }
                // Subtracts the default time zone's raw offset before formatting, the same
                // correction myhandler applies on each tick, so both paths show the same figure
                // for one position.
                current.setText(TimeUtil.getTimeByMillSecond(seekBar.getProgress() - TimeZone.getDefault().getRawOffset()));
            }
        });


    }


    /**
     * function：控制键盘
     */
    private void closeSoftKeyInput() {
        //Hide SoftInput
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the focused view's window token; called before the image popup is shown so the
        // keyboard does not cover it.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(AddTextSpeechActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * function：得到所有字符串，遍历顺序取出数据,并上传（结尾） 新建地址
     */
    private void getEditData() {
        // Second stage of saving with images, reached from getEditData2 or netToAliyun once
        // listImgUrl is complete. Text blocks become escaped paragraph elements, and each image
        // block takes the next address from listImgUrl through num.
        List<RichTextEditor.EditData> editList = richTextEditor.buildEditData();
        StringBuffer content = new StringBuffer();
        int num = 0;
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                // Example: blocks "Hi", an image and "a<b" yield "<p>Hi\n</p>", a div holding an
                // img whose src is the first address, then "<p>a&lt;b\n</p>".
                content.append("<p>" + TextUtils.htmlEncode(itemData.inputStr) + "\n</p>");
            } else if (itemData.imagePath != null) {
                content.append("<div	class=\"mui-col-sm-12 mui-col-xs-12\" style=\"margin-top: 30px;\"><img	src=");
                content.append("\"" + listImgUrl.get(num) + "\"");
                content.append("></div>");
                num += 1;
            }
        }
        this.content = content.toString();
        // Non-breaking space entities become plain spaces and every newline is removed, including
        // those appended after each paragraph, so the example above ends up on one line.
        this.content = this.content.replaceAll("&nbsp;", " ").replaceAll("\n", "");
        // Wraps the body in htmlHead2 and closing tags; this full document is what netSelect later
        // hands to showDataSync when the record is edited.
        this.content = htmlHead2 + this.content + "</body></html>";
        if (type.length() > 20) {
            // Edit mode passes the field url, which holds the audio address loaded by netSelect,
            // so an existing recording is sent back unchanged.
            netEditUpload(url);
        } else {
            netKeep();
        }
    }

    /**
     * function：得到所有字符串，遍历顺序取出图片地址,并上传到服务器（开头）
     */
    private void getEditData2() {
        // First stage of saving from the save button when no recording is pending. Text blocks are
        // joined raw, which only matters when there are no images; with images, paths are resolved
        // to addresses and getEditData rebuilds the content as HTML.
        List<RichTextEditor.EditData> editList = richTextEditor.buildEditData();
        StringBuffer content = new StringBuffer();
        // 遍历所有编辑框，获取图片数据
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.imagePath != null) {
                listImgPath.add(itemData.imagePath);
            } else if (itemData.inputStr != null) {
                content.append(itemData.inputStr);
            }
        }

        // Without images, content is the plain concatenated text with no HTML wrapping.
        if (listImgPath.size() == 0) {
            this.content = content.toString();
            if (type.length() > 20) {
                netEditUpload(url);
            } else {
                netKeep();
            }

        } else {
            for (int i = 0; i < listImgPath.size(); i++) {
                // Addresses containing "http" already live on the server, as images loaded while
                // editing do, and are reused; only local files go through netToAliyun.
                if (listImgPath.get(i).contains("http")) {
                    listImgUrl.add(listImgPath.get(i));
                    // The size check runs after each addition, so when every image is remote
                    // getEditData fires on the last one; with local images the last upload
                    // callback in netToAliyun fires it instead.
                    if (listImgUrl.size() == listImgPath.size()) {
                        getEditData();
                    }
                } else {
                    netToAliyun(ImageUtils.compressImage(listImgPath.get(i)));
                }
            }
        }
    }

    /**
     * Subscription of the stream started by showDataSync.
     */
    private Subscription subsLoading;

    /**
     * function：异步显示数据
     *
     * @param html
     */
    private void showDataSync(final String html) {
        // Splitting the HTML runs on an io thread through showEditData; each piece is then turned
        // into editor blocks on the main thread in the order emitted.
        subsLoading = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                showEditData(subscriber, html);
            }
        }).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        // A trailing empty text block lets the user type after the last inserted
                        // block.
                        richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("解析错误：图片不存在或已损坏");
                    }

                    @Override
                    public void onNext(String text) {
                        if (richTextEditor != null) {
                            // Pieces are matched by shape: image tags become image blocks, pieces
                            // with uppercase <P> go through StringUtils.getString, lowercase <p>
                            // pieces are cut out and decoded, and anything else is inserted as
                            // text.
                            if (text.contains("<img") && text.contains("src=")) {
                                //imagePath可能是本地路径，也可能是网络地址
                                final String imagePath = StringUtils.getImgSrc(text);
                                //插入空的EditText，以便在图片前后插入文字
                                richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), "");
                                final Bitmap[] bmp = new Bitmap[1];
                                //下载图片
                                Thread thread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        bmp[0] = getBitMBitmap(imagePath);
                                    }
                                });
                                thread.start();
                                try {
                                    // The main thread waits for the download because the bitmap is
                                    // needed for the next call; the fetch itself runs on a
                                    // separate thread since Android rejects network access on the
                                    // main thread. bmp[0] is null if the download failed.
                                    thread.join();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                richTextEditor.addImageViewAtIndexBit(richTextEditor.getLastIndex(), bmp[0], imagePath, context);


                            } else if (text.contains("<P>")) {
                                String edStr2 = StringUtils.getString(text);
                                richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), edStr2);
                            } else if (text.contains("<p>")) {
                                // Takes the text between the first <p> and the next </p>; for
                                // "<p>a&lt;b</p>" that is "a&lt;b", decoded to "a<b".
                                String Str = text.substring(text.indexOf("<p>"));
                                String edStr2 = htmlDecode(Str.substring(3, Str.indexOf("</p>")));
                                richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), edStr2);
                            }
                            else {
                                richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), text);
                            }
                        }
                    }
                });
    }

    /**
     * Reverses the five entities TextUtils.htmlEncode writes in getEditData. &amp; is replaced
     * last so "&amp;lt;" decodes to "&lt;" rather than "<".
     */
    private static String htmlDecode(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&amp;", "&");
    }

    /**
     * Runs on the io thread from showDataSync, splitting the HTML at image tags with
     * StringUtils.cutStringByImgTag and emitting each piece in order before completing. Any
     * exception goes to onError, which shows a toast.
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
     * Request code for the camera permission asked in showDialogTipUserRequestPermission and
     * checked in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 11;

    /**
     * Handles both the ButterKnife-bound views and the popup views registered by hand in
     * initChargeView and initImgPopView.
     */
    @Override
    @OnClick({R.id.title_back, R.id.title_complete, R.id.pop_img_album, R.id.play, R.id.iv_addluyin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // The notes text becomes content first; getEditData2 or getEditData overwrite it
                // later, while the recording path sends it as the remark.
                content = notice.getText().toString();
                if (Util.isFastClick()) {
                    if (TextUtils.isEmpty(name.getText().toString().trim())) {
                        ToastUtil.showMust(context, "请输入标题");
                    } else {

                        // Both modes take the same route here: a pending wav goes to
                        // netSoundtoAliyun, whose callback picks netEditUpload or netKeep(url);
                        // otherwise getEditData2 handles images and text.
                        if (type.length() > 20) {
                            if (FileUtils.getWavFiles() != null && FileUtils.getWavFiles().size() != 0) {
                                netSoundtoAliyun(ImageUtils.compressImage(FileUtils.getWavFiles().get(0).getAbsolutePath()));
                            } else {
                                getEditData2();
                            }

                        } else {
                            if (FileUtils.getWavFiles() != null && FileUtils.getWavFiles().size() != 0) {
                                netSoundtoAliyun(ImageUtils.compressImage(FileUtils.getWavFiles().get(0).getAbsolutePath()));
                            } else {
                                getEditData2();
                            }
                        }
                    }
                }
                break;
            case R.id.pop_img_album://相册
                callGallery();
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.play:
                // isFirst is true before any playback and again after one finishes; the first tap
                // prepares and starts through play(), later taps toggle pause and resume on the
                // prepared player.
                if (isFirst) {
                    isFirst = false;
                    play.setImageResource(R.mipmap.addsoundspeech_ing);
                    play(seekbar.getProgress());


                } else {
                    if (player.isPlaying()) {
                        player.pause();
                        play.setImageResource(R.mipmap.icon_play);
                        // A cancelled java.util.Timer cannot schedule again, which is why resuming
                        // creates a new one.
                        timer.cancel();
                    } else {
                        play.setImageResource(R.mipmap.addsoundspeech_ing);
                        player.seekTo(seekbar.getProgress());
                        player.start();
                        timer = new Timer();
                        timer.schedule(new MyTimerTask(), 0, 1000);

                    }
                }

                break;
            //录音
            case R.id.iv_addluyin: //新增音频
                if (ContextCompat.
                        checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 0 is not handled in onRequestPermissionsResult and goes to
                    // super, so after granting, the user taps again to reach doNext.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                } else {
                    doNext();
                }

                break;
            case R.id.iv_addImage://add Img
                closeSoftKeyInput();
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            case R.id.pop_img_takephoto://拍照
                chekPermission();
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            //录音相关
            case R.id.tv_stop:
                // Stop sequence: animation and popup go first, then the counter and the recorder
                // stop; message 1 to h then reads the counter labels and loads the finished file.
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                HmsUtil.getInstance().stopHms();
                HmsUtil.getInstance().clear();
                audioRecorder.stopRecord(context);
                h.sendEmptyMessage(1);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the camera request code is handled here; grantResults[0] decides between opening
        // the camera and a toast.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE){
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toCamera();
            }else {
                Toast.makeText(context,"请打开相机权限",Toast.LENGTH_SHORT).show();
            }
        }else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }

    }

    /**
     * Asks the camera app to write the photo to imageUri's path, shared through this app's
     * FileProvider authority (package name plus ".fileprovider"); onActivityResult picks it up
     * under REQUEST_CODE_CAMERA.
     */
    private void toCamera() {
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takeIntent.putExtra("orientation", 0);
        takeIntent.addCategory(Intent.CATEGORY_DEFAULT);
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(imageUri.getPath())));
        startActivityForResult(takeIntent, REQUEST_CODE_CAMERA);
    }


    /**
     * function：文本上传 （无录音）
     */
    private void netKeep() {
        // Creates a record without audio; the loading dialog is shown only while the activity is
        // still alive.
        if (context != null && !isFinishing()) {
            DialogUtil.showLoading(context, true);
        }
        VolleyUtil.post(AddTextSpeechActivity.this, "http://api.speech.example/telephone-operator/recording/addwords.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                DialogUtil.dismissLoading();
                ToastUtil.showCompletedToast(context, "保存成功");
                // Result code 4 tells the calling screen a record was saved.
                setResult(4);
                String id = "";
                if (info != null) {
                    if (!TextUtils.isEmpty(info.getId())) {
                        id = info.getId();
                    }
                }
                // Only "tracer" and "un" update the app-wide counters and, with a passListId, link
                // the new record through postSave using the id returned by the server; other tags
                // just close.
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("tracer")) {
                        MyApplication.getIntance().topic = Integer.valueOf(MyApplication.getIntance().topic) + 1;
                        if (!TextUtils.isEmpty(passListId)) {
                            postSave(id);
                        }
                    } else if (type.equals("un")) {
                        MyApplication.getIntance().topicNum += 1;
                        if (!TextUtils.isEmpty(passListId)) {
                            postSave(id);
                        }
                    }
                }
                finish();
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("title", name.getText().toString().trim());
                VolleyUtil.PostValues.put("remark", content);
                // wordsType "1" marks a text-only record; the audio variants send "3".
                return VolleyUtil.PostValues.put("wordsType", "1");
            }
        });
    }

    /**
     * Sends the link between the saved record, passed as classId, and the ids held in
     * MyApplication as JSON. The map goes through Gson and then into a JSONObject because
     * postJsonLis takes a JSONObject.
     */
    public void postSave(String classId) {
        Map<String, Object> parms = new HashMap<>();//用HashMap对象存放你的数据
        parms.put("userId", MyApplication.spUtil.get("account"));

        parms.put("mealId", MyApplication.getIntance().mealId);
        parms.put("passId", MyApplication.getIntance().passId);
        parms.put("activeId", MyApplication.getIntance().activeId);
        parms.put("type", "3");
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("un")) {
                // unitId is added only for "un".
                parms.put("unitId", MyApplication.getIntance().unitId);
            }
        }
        parms.put("classId", classId);
        Gson gson = new Gson();
        String data = gson.toJson(parms);
        try {
            myJsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.speech.example/telephone-operator/track/saveUserPassInfoByOrg.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        Gson gson = new Gson();
                        TeamInfo o = gson.fromJson(response.toString(), TeamInfo.class);
                        // A code of "0" triggers a refresh broadcast: "ref_tracer_un" for "un" and
                        // "ref_tracer" otherwise, which for the callers of postSave means
                        // "tracer".
                        if (o.code.equals("0")) {
                            if (!TextUtils.isEmpty(type) && type.equals("un")) {
                                Intent intent = new Intent();
                                intent.setAction("ref_tracer_un");
                                intent.putExtra("id", "3");
                                sendBroadcast(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.setAction("ref_tracer");
                                intent.putExtra("id", "3");
                                sendBroadcast(intent);
                            }
                        }

                    }

                });

    }

    /**
     * function：文本上传 （加录音）
     */
    private void netEditUpload(final String url) {
        // Updates the record whose id is type. A non-empty url sends that audio address as content
        // with wordsType "3"; otherwise wordsType is "1" and no content key is added.
        VolleyUtil.post(AddTextSpeechActivity.this, "http://api.speech.example/telephone-operator/recording/updateWords.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                // Closes the wait dialog shown by netSoundtoAliyun when a new recording was
                // uploaded.
                Tools.dismissWaitDialog();
                Intent intent = new Intent();
                intent.putExtra("title", name.getText().toString());
                intent.putExtra("content", content);
                setResult(4);
                ToastUtil.showCompletedToast(context, "保存成功");
                // The broadcast lets other screens show the new title and content without
                // reloading.
                Intent sendIntent = new Intent();
                sendIntent.setAction(BROADCAST_ACTION);
                sendIntent.putExtra("type", "ok");
                sendIntent.putExtra("title", name.getText().toString());
                sendIntent.putExtra("content", content);
                sendBroadcast(sendIntent);
                finish();
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("title", name.getText().toString().trim());
                if (!TextUtils.isEmpty(url)) {
                    VolleyUtil.PostValues.put("content", url);
                    VolleyUtil.PostValues.put("wordsType", "3");
                } else {
                    VolleyUtil.PostValues.put("wordsType", "1");
                }
                if (!TextUtils.isEmpty(passListId)) {
                    VolleyUtil.PostValues.put("passId", passListId);
                    VolleyUtil.PostValues.put("type", "3");
                }
                VolleyUtil.PostValues.put("remark", content);
                return VolleyUtil.PostValues.put("id", type);
            }
        });
    }

    /**
     * function： 获取
     */
    private void netSelect() {
        // Loads the record whose id is type for editing. Title and notes are filled directly, and
        // the same HTML remark is parsed into editor blocks.
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(AddTextSpeechActivity.this, "http://api.speech.example/telephone-operator/recording/selectOneWords.do ", new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(final BaseInfo baseInfo) {
                        DialogUtil.dismissLoading();
                        name.setText(baseInfo.getTitle());
                        notice.setText(baseInfo.getRemark());
                        //显示编辑框内容
                        richTextEditor.post(new Runnable() {
                            @Override
                            public void run() {
                                // Runs queued on the editor's view after the current main-thread
                                // work, clearing the placeholder hint before showDataSync adds
                                // blocks.
                                richTextEditor.setRtTextInitHint("");
                                showDataSync(baseInfo.getRemark());
                            }
                        });
                        //显示录音
                        url = baseInfo.getContent();
                        if (!TextUtils.isEmpty(url)) {
                            // timeLength is kept as received and sent back unchanged; textTime
                            // appears in the total label once the player is prepared.
                            textTime = baseInfo.getTimeLength();
                            timeLength = baseInfo.getTimeLength();
                            initTotal(url);
                            llLuyin.setVisibility(View.VISIBLE);
                        }

                    }
                }
                , new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        return VolleyUtil.PostValues.put("id", type);
                    }
                });
    }


    /**
     * Casts context to Activity, so callers must pass an activity. type selects the mode as in
     * initView, and passListId may be null.
     */
    public static void startIntent(Context context, String type, String passListId) {
        Intent intent = new Intent(context, AddTextSpeechActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("passListId", passListId);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Fixed file for camera output; each new photo is written to the same path before
     * insertImagesSync saves a copy through SDCardUtil.
     */
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/iimg.jpg";
    /**
     * Request code matched in onActivityResult for the camera result.
     */
    private static final int REQUEST_CODE_CAMERA = 1;
    private Uri imageUri;
    private ProgressDialog insertDialog;
    private int screenWidth;
    private int screenHeight;
    //上传地址处理
    private String passListId;
    /**
     * Recording length as "mm/ss" or "hh/mm/ss", sent to the server by netKeep(url).
     */
    private String timeLength = "";
    /**
     * Recording length as "mm:ss" or "hh:mm:ss", shown in the total label.
     */
    private String textTime = "";
    private String content = "";//内容
    /**
     * Audio address from the server when editing; empty for a new record.
     */
    private String url = "";
    /**
     * The type extra; a length over 20 means it is a record id.
     */
    private String type;
    private String htmlHead = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\"><meta http-equiv=\"Content-Style-Type\" content=\"text/css\"><title>话术</title><meta name=\"Generator\" content=\"Cocoa HTML Writer\"><style type=\"text/css\">p{font:17.0px normal;float:centent;line-height:30px;text-align:justify}img{width: 100%%;height:auto;}body{padding: 0px 5px 0px;}</style></head><body>";
    /**
     * Header wrapped around saved content in getEditData, where the body is closed with
     * "</body></html>".
     */
    private String htmlHead2 = "<html>\n <head>\n  <meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\" />\n  <meta http-equiv=\"Content-Style-Type\" content=\"text/css\" />\n  <title>话术</title>\n  <meta name=\"Generator\" content=\"Cocoa HTML Writer\" />\n  <style type=\"text/css\">\n            </style>\n </head>\n <body>";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the camera the fixed photo path is inserted as a single image.
        if (requestCode == REQUEST_CODE_CAMERA) {
            try {
                ArrayList<String> imagePaths = new ArrayList<>();
                ImageUtils.getSmallBitmap(imageUri.getPath(), screenWidth, screenHeight);
                imagePaths.add(imageUri.getPath());
                insertImagesSync(imagePaths);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
//异步插入

    /**
     * function：
     *
     * @param data 得到图片集合地址
     */
    private void insertImagesSync(final ArrayList<String> data) {
        // Inserts the given images into the editor: on an io thread each one is saved as a scaled
        // copy through SDCardUtil, and on the main thread the copy is added; the progress dialog
        // stays up until completion or error.
        insertDialog.show();

        subsInsert = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    notice.measure(0, 0);//宽高为0 值为真实值
                    // The uris list only sets how many times the following loop runs.
                    List<Uri> uris = new ArrayList<Uri>();
                    for (int i = 0; i < data.size(); i++) {
                        Uri uri = Uri.parse(data.get(i));
                        uris.add(uri);

                    }
                    for (Uri uri : uris) {
                        String imagePath = SDCardUtil.saveToSdCard(ImageUtils.getSmallBitmap(data.get(0), screenWidth * 65, screenHeight * 65));
                        subscriber.onNext(imagePath);
                        // Clearing the shared selection after each emit stops onResume from
                        // inserting the same gallery pick again.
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
                        // Images are inserted at the editor's current measured width.
                        richTextEditor.insertImage(imagePath, richTextEditor.getMeasuredWidth());
                    }
                });
    }

    /**
     * 页面恢复，回填数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Gallery picks from callGallery come back through HeadImgUtil's shared selection list, so
        // a non-empty list on resume means a pick waiting to be inserted.
        LogUtil.i("selectimgsize   " + HeadImgUtil.getSelectImgInfos().size());
        if (HeadImgUtil.getSelectImgInfos().size() != 0) {
            ArrayList<String> paths = HeadImgUtil.getSelectImgInfos();
            ImageUtils.getSmallBitmap(paths.get(0), screenWidth, screenHeight);
            insertImagesSync(paths);
        }

    }


    private Subscription subsInsert;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared selection and the pcm and wav lists in MyApplication, stops counter
        // and recorder, then cancels the timer and empties myhandler's queue before releasing the
        // player, so no tick reads a released player.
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

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
//选择图片相关

    /**
     * function：打开相册
     */
    private void callGallery() {
        // Configures the picker for a single image, with type 1 as HeadImgUtil defines it.
        HeadImgUtil.setType(1);
        HeadImgUtil.setMaxcount(1);//选择数量
        HeadImgUtil.show((Activity) context);
    }

    /**
     * Three-state toggle on the recorder status: not ready starts a new file and shows the
     * recording popup, which stays up until its stop button dismisses it; started pauses both
     * recording and counter; any other status resumes them.
     */
    public void doNext() {
        try {
            if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY) {
                HmsUtil.getInstance().startHms(hour, minute, second);
                // The file name comes from the current date and time in the pattern
                // yyyyMMddhhmmss, where hh is the 12-hour hour.
                String fileName = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
                audioRecorder.createDefaultAudio(fileName);
                audioRecorder.startRecord(null);
                //开始动画
                sharePop = PopupWindowUtil.showPopImgNoDiss(context, chargeView, popLinear);
                if (animationDrawable != null && (!animationDrawable.isRunning())) {
                    animationDrawable.start();
                }
            } else if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START) {
                HmsUtil.getInstance().stopHms();
                audioRecorder.pauseRecord();
            } else {
                HmsUtil.getInstance().startHms(hour, minute, second);
                audioRecorder.startRecord(null);
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from the recorder is logged and the tap has no further
            // effect.
            LogUtil.i("IllegalStateException :" + e.getMessage());
        }
    }

    /**
     * Inflates the recording popup once in onCreate; its counter labels go to HmsUtil, its
     * background must be an AnimationDrawable for the cast, and its stop button is routed to
     * onClick.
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

    /**
     * Assigned in onCreate; receives message 1 from the stop button.
     */
    Handler h = null;

    /*****
     *
     * **************************播放下方**********************************
     *****/
    private MediaPlayer player = null;
    /**
     * Works with player, which initTotal, play, the seek bar and myhandler share; player is null
     * before anything is loaded and after playback completes, and isFirst then returns to true.
     */
    private boolean isFirst = true;

    /**
     * Replaces any existing player and prepares the given file or address on a background thread
     * only to read its duration; the seek bar max is then set in milliseconds and total shows
     * textTime. Playback is not started here.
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
            public void onPrepared(MediaPlayer mp) {
                LogUtil.i("durcation  " + player.getDuration());
                seekbar.setMax(player.getDuration());
                total.setText(textTime);


            }
        });
    }

    private Timer timer;

    /**
     * Runs on the Timer's own thread, so it only posts message 1 to myhandler, which updates the
     * views on the main thread.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            Message message = Message.obtain();
            message.what = 1;
            myhandler.sendMessage(message);
        }
    }

    /**
     * Resets or creates the player and prepares the source on a background thread; once prepared
     * it seeks to currentpos, starts, and ticks the timer every second after a 100 ms delay.
     */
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
            public void onPrepared(MediaPlayer mp) {
                LogUtil.i("durcation  " + player.getDuration());
                seekbar.setMax(player.getDuration());
                player.seekTo(currentpos);
                mp.start();
                timer = new Timer();
                timer.schedule(new MyTimerTask(), 100, 1000);

            }
        });
        try {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On completion the player is released and nulled, so the next play tap goes
                    // through play() again with isFirst true and the bar back at 0.
                    player.release();
                    player = null;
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

    /**
     * Turns each timer tick into seek bar and label updates; a tick arriving after completion has
     * nulled player throws, and the catch absorbs it.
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
     * function：上传阿里云
     *
     * @param filePath
     */
    private void netSoundtoAliyun(final String filePath) {
        // Uploads the recording under "audiofile/" and then saves the record with the resulting
        // address, RootPath plus name. On this path the editor's images are not uploaded, and
        // remark carries the notes text set in onClick.
        Tools.showWaitDialog(AddTextSpeechActivity.this, "录音正在云存储,需要几分钟\n请耐心等待");
        AliyunUploadUtils.getInstance(AddTextSpeechActivity.this).uploadSound(filePath, "audiofile/", new AliUpLoadCallBack() {
            /**
             * 上传成功
             *
             * @param RootPath 根路径
             * @param path     除去名字
             * @param name     文件名
             */
            @Override
            public void onSuccess(String RootPath, String path, String name) {
                String prefix = RootPath;
                LogUtil.i("RootPathimgsound     " + prefix + name);
                if (type.length() > 20) {
                    netEditUpload(prefix + name);

                } else {
                    netKeep(prefix + name);
                }

            }

            @Override
            public void onFailure(String resultCode, OSSException exception) {
                LogUtil.i("RootPathimgsound   fail " + exception.toString());
                // On failure only the wait dialog closes; nothing is saved, so the save button can
                // be pressed again.
                Tools.dismissWaitDialog();
            }
        });

    }

    /**
     * function:文本新建    语音不为空
     *
     * @param url
     */
    private void netKeep(final String url) {
        // Creates a record with audio: wordsType "3", the uploaded address as content and
        // timeLength from the stopped recording.
        VolleyUtil.post(context, "http://api.speech.example/telephone-operator/recording/addwords.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                DialogUtil.dismissLoading();
                Tools.dismissWaitDialog();
                // The record and save buttons are disabled before finishing, so no second save
                // starts from this screen.
                ivAddLuyin.setEnabled(false);
                ToastUtil.showCompletedToast(context, "保存成功");

                complete.setEnabled(false);
                setResult(4);
                String id = "";
                if (info != null) {
                    if (!TextUtils.isEmpty(info.getId())) {
                        id = info.getId();
                    }
                }
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("tracer")) {
                        MyApplication.getIntance().topic = Integer.valueOf(MyApplication.getIntance().topic) + 1;
                        if (!TextUtils.isEmpty(passListId)) {
                            postSave(id);
                        }
                    } else if (type.equals("un")) {
                        MyApplication.getIntance().topicNum += 1;
                        if (!TextUtils.isEmpty(passListId)) {
                            postSave(id);
                        }
                    }
                }
                finish();
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                LogUtil.i("timelength   " + timeLength + "\t content " + url + "\t  title " + name.getText().toString().trim() + "\t remark " + content);
                VolleyUtil.PostValues.put("timeLength", timeLength);
                VolleyUtil.PostValues.put("content", url);
                VolleyUtil.PostValues.put("title", name.getText().toString().trim());
                VolleyUtil.PostValues.put("remark", content);
                return VolleyUtil.PostValues.put("wordsType", "3");
            }
        });
    }

    /**
     * Back is always consumed. It closes the page only when no recording popup is showing, so an
     * active recording has to be stopped with its own button first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键：录音弹窗未显示时关闭页面
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (sharePop != null) {
                    sharePop.setFocusable(true);
                }
                if (sharePop == null || (!sharePop.isShowing())) {
                    finish();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**************************文字插入云服务器************************************/

    /*************
     * 将指定path的图片上传到指定dir中，上传成功返回图片路径
     */
    private void netToAliyun(String path) {
        // Uploads one compressed image under "tempimage/" and appends its address to listImgUrl in
        // callback order; the upload that makes the counts equal starts getEditData. On failure
        // the counts never match, so that save does not continue.
        AliyunUploadUtils.getInstance(AddTextSpeechActivity.this).uploadPhoto(path, "tempimage/", new AliUpLoadCallBack() {
            /**
             * 上传成功
             *
             * @param RootPath 根路径
             * @param path     除去名字
             * @param name     文件名
             */
            @Override
            public void onSuccess(String RootPath, String path, String name) {
                //上传成功
                //添加到list集合
                String prefix = RootPath;
                LogUtil.i("RootPathimg      " + prefix + name);
                List<String> listImgPathtemp = new ArrayList<>();
                listImgPathtemp.add(prefix + name);//把到服务器上的图片地址存起来
                listImgUrl.add(prefix + name);
                if (listImgUrl.size() == listImgPath.size()) {
                    getEditData();
                }
            }

            @Override
            public void onFailure(String resultCode, OSSException exception) {
                LogUtil.i("RootPathimg   fail " + exception.toString());
            }
        });

    }

    /**
     * Image chooser popup, dismissed after an album or camera choice.
     */
    private PopupWindow imgPop;

    /**
     * function: 添加图片弹窗
     */
    private void initImgPopView() {
        // Inflates the chooser once; album, camera and cancel entries all route to onClick.
        imgView = getLayoutInflater().inflate(R.layout.me_pop_img, null);
        album = (TextView) imgView.findViewById(R.id.pop_img_album);
        takephoto = (TextView) imgView.findViewById(R.id.pop_img_takephoto);
        cancel = (TextView) imgView.findViewById(R.id.pop_img_cancel);
        album.setOnClickListener(this);
        takephoto.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }


    /**
     * Opens the camera directly when the permission is held; otherwise explains first in a dialog.
     */
    private void chekPermission() {
        if (ContextCompat.
                checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //用户没有进行有关授权
            showDialogTipUserRequestPermission();
        }else {
            toCamera();
        }
    }
    /**
     * The dialog cannot be dismissed by touch or Back; confirming requests the camera permission
     * with code 11, and cancelling closes the whole screen.
     */
    private void showDialogTipUserRequestPermission() {

        new AlertDialog.Builder(this)
                .setTitle("相机权限不可用")
                .setMessage("需要相机权限才能拍照")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //用户主动授权
                        ActivityCompat.requestPermissions(AddTextSpeechActivity.this,new String[]{Manifest.permission.CAMERA},MY_PERMISSIONS_REQUEST_CALL_PHONE);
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
    /**
     * Like getEditData but writes bare escaped text and compact img tags, with no paragraphs or
     * HTML wrapper; it likewise relies on listImgUrl holding one address per image block.
     */
    private String getEditDataImg() {
        List<RichTextEditor.EditData> editList = richTextEditor.buildEditData();
        StringBuilder content = new StringBuilder();
        int num = 0;
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                content.append(TextUtils.htmlEncode(itemData.inputStr));
            } else if (itemData.imagePath != null) {
                content.append("<img src=\"").append(listImgUrl.get(num)).append("\"/>");
                num += 1;
            }
        }
        return content.toString();
    }
    /**
     * Blocking download and decode of an image that returns null if the connection fails or the
     * data cannot be decoded; it has to run off the main thread, as showDataSync arranges.
     */
    public static Bitmap getBitMBitmap(String urlpath) {
        Bitmap map = null;
        try {
            URL url = new URL(urlpath);
            URLConnection conn = url.openConnection();
            conn.connect();
            InputStream in;
            in = conn.getInputStream();
            map = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return map;
    }

}
