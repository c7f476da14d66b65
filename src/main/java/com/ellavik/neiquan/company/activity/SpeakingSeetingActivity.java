/*
 * A settings screen with two exclusive choices saved under the preference key "xiao", and three
 * exclusive tabs that only change their look. initView reads the stored value once to highlight
 * the matching image. onClick either writes a new value and updates both images, or restyles the
 * tabs. The tab choice is not saved, so each launch starts from the layout's own styling.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;

public class SpeakingSeetingActivity extends BaseActivity {

    private Context context = this;

    /**
     * context must be an Activity, since it is cast before starting; any other Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context) {

        Intent intent = new Intent(context, SpeakingSeetingActivity.class);

        ((Activity) context).startActivity(intent);
    }

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_xiaohui)
    TextView tvXiaohui;
    @BindView(R.id.tv_xiaozhi)
    TextView tvXiaozhi;
    @BindView(R.id.tv_pu)
    TextView tvPu;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_sichuan)
    TextView tvSiChuan;
    @BindView(R.id.cardView)
    LinearLayout cardView;
    @BindView(R.id.cardView_xiaohui)
    LinearLayout cardViewHui;
    @BindView(R.id.iv_xiaohui)
    ImageView ivXiaohui;
    @BindView(R.id.iv_xiaozhi)
    ImageView ivXiaozhi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView so the views exist; initView then uses
        // them.
        setContentView(R.layout.me_act_speakingseeting);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // The header title is cleared.
        title.setText("");

        // Only the exact stored value "xiaoyan" selects the xiaohui image; any other value selects
        // xiaozhi.
        if (MyApplication.spUtil.get("xiao").equals("xiaoyan")) {
            tvXiaohui.getPaint();
            tvXiaozhi.getPaint();

            // The two images always end in opposite states, one with the selected drawable and one
            // with the normal drawable.
            ivXiaohui.setImageDrawable(getResources().getDrawable(R.mipmap.img_sel_female));
            ivXiaozhi.setImageDrawable(getResources().getDrawable(R.mipmap.img_nor_male));

        } else {

            tvXiaohui.getPaint();
            tvXiaozhi.getPaint();

            ivXiaohui.setImageDrawable(getResources().getDrawable(R.mipmap.img_nor_female));
            ivXiaozhi.setImageDrawable(getResources().getDrawable(R.mipmap.img_sel_male));


        }

    }

    /**
     * One handler serves every bound click and branches on the view id.
     */
    @OnClick({R.id.title_back, R.id.tv_xiaohui, R.id.tv_xiaozhi, R.id.tv_pu, R.id.tv_sichuan, R.id.tv_yue, R.id.cardView, R.id.cardView_xiaohui})
    public void onClick(View view) {

        tvXiaozhi.getPaint();

        tvXiaohui.getPaint();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // The text and its card select the same option. "xiaoyan" is written to preferences
            // and the images are swapped to match, so initView shows this choice on the next
            // launch.
            case R.id.tv_xiaohui:
            case R.id.cardView_xiaohui:
                MyApplication.spUtil.put("xiao", "xiaoyan");

                ivXiaohui.setImageDrawable(getResources().getDrawable(R.mipmap.img_sel_female));
                ivXiaozhi.setImageDrawable(getResources().getDrawable(R.mipmap.img_nor_male));

                break;
            // In the same way, tv_xiaozhi and cardView both store "xiaofeng" and select the
            // xiaozhi image.
            case R.id.tv_xiaozhi:
            case R.id.cardView:
                MyApplication.spUtil.put("xiao", "xiaofeng");

                ivXiaohui.setImageDrawable(getResources().getDrawable(R.mipmap.img_nor_female));
                ivXiaozhi.setImageDrawable(getResources().getDrawable(R.mipmap.img_sel_male));

                break;

            // Each tab case gives the tapped tab the highlighted background and white text and
            // resets the other two to the divider background and dark text. Exactly one tab
            // therefore looks selected, and nothing is saved.
            case R.id.tv_pu:


                tvPu.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10_blue_speakqian));

                tvYue.setBackground(getResources().getDrawable(R.drawable.bg_10_divider));
                tvSiChuan.setBackground(getResources().getDrawable(R.drawable.bg_10_divider));

                tvYue.setTextColor(getResources().getColor(R.color.dark_black));
                tvPu.setTextColor(getResources().getColor(R.color.white));
                tvSiChuan.setTextColor(getResources().getColor(R.color.dark_black));


                break;
            case R.id.tv_yue:

                tvYue.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10_blue_speakqian));

                tvPu.setBackground(getResources().getDrawable(R.drawable.bg_10_divider));
                tvSiChuan.setBackground(getResources().getDrawable(R.drawable.bg_10_divider));

                tvPu.setTextColor(getResources().getColor(R.color.dark_black));
                tvYue.setTextColor(getResources().getColor(R.color.white));
                tvSiChuan.setTextColor(getResources().getColor(R.color.dark_black));



                break;
            case R.id.tv_sichuan:

                tvSiChuan.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10_blue_speakqian));

                tvYue.setBackground(getResources().getDrawable(R.drawable.bg_10_divider));
                tvPu.setBackground(getResources().getDrawable(R.drawable.bg_10_divider));


                tvPu.setTextColor(getResources().getColor(R.color.dark_black));
                tvSiChuan.setTextColor(getResources().getColor(R.color.white));
                tvYue.setTextColor(getResources().getColor(R.color.dark_black));

                break;
        }
    }


}
