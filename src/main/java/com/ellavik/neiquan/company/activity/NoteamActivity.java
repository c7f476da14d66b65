/*
 * Lets the user choose between joining and creating a team. Creating goes straight to
 * CreatTeamActivity and closes this screen. Joining needs the camera: the screen checks the CAMERA
 * permission and, if it is missing, explains why in a dialog and requests it with
 * MY_PERMISSIONS_REQUEST_CALL_PHONE. Once the permission is granted, it opens the CaptureActivity
 * scanner. The screen finishes after launching either next screen, or when the back image is
 * tapped.
 */
package com.ellavik.neiquan.company.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.zxing.CaptureActivity;

public class NoteamActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    /**
     * Holds this activity as a Context for dialogs, toasts and intents. It is valid for the
     * activity's lifetime.
     */
    private Context context = this;
    public static final int SCANNING_REQUEST_CODE = 1;
    public static final int REQUEST_CAMERA_PERMISSION_CODE = 0;
    /**
     * The request code the dialog flow actually uses for the camera permission.
     * onRequestPermissionsResult acts only on this code.
     */
    private final static int MY_PERMISSIONS_REQUEST_CALL_PHONE = 11;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_nor_team);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("选择身份");
    }

    @OnClick({R.id.ll_jointeam, R.id.ll_creatteam, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Joining always goes through the permission check first; the scanner opens only once
            // CAMERA is granted.
            case R.id.ll_jointeam:
                chekPermission();

                break;
            case R.id.ll_creatteam:
                // Passes the mode string "creat" and four empty strings, then finishes so that
                // pressing back from the next screen does not return here.
                CreatTeamActivity.startIntent(context, "creat","","","","");
                finish();
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    private void chekPermission(){
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showDialogTipUserRequestPermission();
        } else {
            checkPermissionOrToScan();
        }
    }
    /**
     * Shown only when CAMERA is not granted. Because setCancelable(false) is set, the user must
     * tap a button, and the negative one just closes the dialog without requesting anything.
     */
    private void showDialogTipUserRequestPermission() {

        new AlertDialog.Builder(context)
                .setTitle("相机权限不可用")
                .setMessage("需要相机权限才能拍照")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startRequestPermission();
                    }
                })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setCancelable(false).show();
    }

    private void startRequestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // An empty grantResults array, which the platform delivers when a request is
                // interrupted, is treated as a denial and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermissionOrToScan();
                } else {
                    Toast.makeText(context, "请打开相机权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Casts context to Activity, so callers must pass an Activity or a ClassCastException is
     * thrown.
     */
    public static void startIntent(Context context){
        Intent intent = new Intent(context, NoteamActivity.class);
        ((Activity) context).startActivity(intent);

    }

    /**
     * 检查相机权限
     */
    private void checkPermissionOrToScan() {
        // Checks the permission again even when called right after a grant. A request made here
        // uses REQUEST_CAMERA_PERMISSION_CODE, whose result falls to the default branch above and
        // is not acted on.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION_CODE);
        } else {
            startScanningActivity();
        }
    }

    private void startScanningActivity() {
        try {
            Intent intent = new Intent(context, CaptureActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing CaptureActivity in
            // the task, instead of stacking a new copy above them.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, SCANNING_REQUEST_CODE);
            // This screen closes right after launching the scanner. If no activity handles the
            // intent, the exception skips finish(), so the trace is only printed and this screen
            // stays open.
            finish();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
