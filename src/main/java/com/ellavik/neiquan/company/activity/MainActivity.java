/*
 * Keeps one instance of each tab's fragment. Tabs are switched by hiding the current fragment and
 * showing, or first adding, the chosen one in fl_content, so each tab's state survives switching.
 * current tracks the visible fragment, and both show and the receiver rely on it. Tab changes go
 * through rgMain.check, whose listener calls show, so code switches tabs the same way a tap does.
 * The receiver is registered on the local broadcast manager in onCreate and removed in onDestroy.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.fragment.MainFragment;
import com.ellavik.neiquan.company.fragment.MessageManinFragment;
import com.ellavik.neiquan.company.fragment.MineFragment;
import com.ellavik.neiquan.company.fragment.NorHomeFrigment;
import com.ellavik.neiquan.company.fragment.UMHomeFragment;
import com.ellavik.neiquan.company.util.ProjectUtil;

/**
 * The main screen: four tabs in the bottom RadioGroup. rb_home shows MainFragment, rb_work the
 * home of the stored identity (UMHomeFragment for the managers UM, CCM and isSuperCCM,
 * NorHomeFrigment for everyone else), rb_message MessageManinFragment and rb_mine MineFragment.
 * The "qiehuan" broadcast (identity or company switched) rebuilds the work tab, and
 * "home_changed_shequ" (something was shared to the community) opens the 社区 page of the home
 * tab, and "home_changed_chanpin" (精选's 全部产品) its 产品库 page. An intent with type "3" (a
 * pushed message) opens the message tab.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /** Position of the 社区 page in MainFragment. */
    private static final int PAGE_COMMUNITY = 3;
    /** Position of the 产品库 page in MainFragment. */
    private static final int PAGE_PRODUCTS = 2;
    private Context context = this;
    private RadioGroup rgMain;
    private MainFragment mainFragment;
    private Fragment workFragment;
    private MessageManinFragment messageFragment;
    private MineFragment mineFragment;
    /**
     * Null until the first show call, which initView triggers by checking rb_home.
     */
    private Fragment current;
    private LocalBroadcastManager broadcastManager;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("qiehuan".equals(intent.getAction())) {
                // The old work fragment is removed and the new one added in one transaction, so
                // the container never holds both.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().remove(workFragment);
                boolean shown = current == workFragment;
                workFragment = newWorkFragment();
                transaction.add(R.id.fl_content, workFragment);
                // The new fragment takes the old one's visibility. It is hidden when another tab
                // is shown; otherwise it becomes current so later tab switches hide the right
                // fragment.
                if (!shown) {
                    transaction.hide(workFragment);
                } else {
                    current = workFragment;
                }
                // commitNow applies the swap before the receiver returns; the AllowingStateLoss
                // form also lets it run after the state was saved.
                transaction.commitNowAllowingStateLoss();
            } else {
                // Checking rb_home fires onCheckedChanged and so shows mainFragment, unless
                // rb_home was already checked.
                rgMain.check(R.id.rb_home);
                // onItemClick1 is called only once mainFragment has a view; without one, the page
                // switch is skipped and only the tab changes.
                if (mainFragment.getView() != null) {
                    mainFragment.onItemClick1("home_changed_shequ".equals(intent.getAction()) ? PAGE_COMMUNITY : PAGE_PRODUCTS, "");
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_main);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
        // Registered after initView, so the fragments the receiver uses already exist when a
        // broadcast arrives.
        broadcastManager = LocalBroadcastManager.getInstance(context);
        IntentFilter filter = new IntentFilter("qiehuan");
        filter.addAction("home_changed_shequ");
        filter.addAction("home_changed_chanpin");
        broadcastManager.registerReceiver(receiver, filter);
    }

    @Override
    protected void initView() {
        super.initView();
        mainFragment = new MainFragment();
        workFragment = newWorkFragment();
        messageFragment = new MessageManinFragment();
        mineFragment = new MineFragment();
        rgMain = findViewById(R.id.rg_main);
        rgMain.setOnCheckedChangeListener(this);
        // Fires onCheckedChanged, which adds and shows mainFragment as the first tab.
        rgMain.check(R.id.rb_home);
        // Runs after rb_home is checked, so a type "3" intent then moves on to the message tab.
        openTab(getIntent());
    }

    private Fragment newWorkFragment() {
        String identity = MyApplication.spUtil.get("identity");
        // Any other identity, including a missing one, falls through to NorHomeFrigment.
        if ("UM".equals(identity) || "CCM".equals(identity) || "isSuperCCM".equals(identity)) {
            return new UMHomeFragment();
        }
        return new NorHomeFrigment();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_home:
                show(mainFragment);
                break;
            case R.id.rb_work:
                show(workFragment);
                break;
            case R.id.rb_message:
                show(messageFragment);
                break;
            case R.id.rb_mine:
                show(mineFragment);
                break;
        }
    }

    private void show(Fragment fragment) {
        // Reselecting the visible tab returns early, so no empty transaction is committed.
        if (fragment == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        // A fragment is added only the first time its tab is chosen; after that it is just shown
        // again.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment);
        }
        transaction.commitNowAllowingStateLoss();
        current = fragment;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent from now on.
        setIntent(intent);
        openTab(intent);
    }

    private void openTab(Intent intent) {
        if ("3".equals(intent.getStringExtra("type"))) {
            rgMain.check(R.id.rb_message);
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate, so the receiver no longer calls into this
        // destroyed activity.
        broadcastManager.unregisterReceiver(receiver);
        super.onDestroy();
    }

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
