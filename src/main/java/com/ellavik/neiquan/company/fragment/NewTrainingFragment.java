/*
 * Shows one training stage chosen by the numeric "position" argument: a header image, the stage
 * name and content, its cycle length, a remaining-time label and a start button. The stage data
 * come from a JSON string cached in MyApplication.trackInfo and parsed with Gson into TrackBean.
 * The first userPass entry decides whether the stage is locked, current or already passed.
 * onCreateView binds the views and then calls setting, which fills the screen and stores num,
 * position and the filtered serial task list. The start click reads those same fields, writes
 * passId and passIsTrue into MyApplication and opens CostomsPassActivity.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.CostomsPassActivity;
import com.ellavik.neiquan.company.info.TrackBean;
import com.ellavik.neiquan.company.info.TrackInfo;
import com.ellavik.neiquan.company.util.GlideRoundTransform;
import com.ellavik.neiquan.company.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class NewTrainingFragment extends Fragment {


    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.tv_passname)
    TextView tvPassName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_overtime)
    TextView tvOverTime;


    @BindView(R.id.tv_time_cntent)
    TextView tvTimeContent;

    private Context context;
    private View view;
    private List<TrackInfo> trackInfos = new ArrayList<>();
    private List<TrackInfo> trackInfosList = new ArrayList<>();
    private List<TrackInfo> parallelTask = new ArrayList<>();
    private String activinum, num;
    private boolean canEnd;
    private String grade = "";
    private String music_num = "";
    private String position, name, id, passListId;
    private String activeType = "";
    private String activeName = "";
    private String respone;
    /**
     * Eighteen entries cycling pic1 to pic6 three times, indexed by position; for example position
     * 7 maps to pic2 and position 12 to pic1.
     */
    private int[] typeImgs = {R.mipmap.pic1, R.mipmap.pic2, R.mipmap.pic3,
            R.mipmap.pic4, R.mipmap.pic5, R.mipmap.pic6, R.mipmap.pic1,
            R.mipmap.pic2, R.mipmap.pic3, R.mipmap.pic4, R.mipmap.pic5,
            R.mipmap.pic6, R.mipmap.pic1, R.mipmap.pic2, R.mipmap.pic3, R.mipmap.pic4, R.mipmap.pic5, R.mipmap.pic6};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for Glide loading, resource lookups and launching the next activity from onClick.
        context = getActivity();

        view = inflater.inflate(R.layout.me_fag_new_training, container, false);

        // Must run before setting, which writes text and images into the bound views.
        ButterKnife.bind(this, view);
        setting();
        return view;
    }


    private void setting() {

        // Without arguments nothing is filled and num stays null, so a later click on start falls
        // through to the toast.
        if (getArguments() != null) {
            position = getArguments().getString("position");
            name = getArguments().getString("name");
            respone = MyApplication.getIntance().trackInfo;
            id = getArguments().getString("id");


            // position must hold a decimal integer; it is used both as the typeImgs index and as
            // the index into passList.
            int selePosion = Integer.valueOf(position).intValue();

            RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(context, 4));

            Glide.with(context)
                    .load(typeImgs[selePosion])
                    .apply(options)
                    .into(ivTop);
            tvName.setText(name);


            // An empty or null cached response leaves only the image and name set.
            if (!TextUtils.isEmpty(respone)) {
                Gson gson = new Gson();
                TrackBean parseObject = gson.fromJson(respone, TrackBean.class);
                if (parseObject.response != null) {
                    if (parseObject.response.passList != null) {
                        trackInfos = parseObject.response.passList;
                        // Guards the lookup so a position past the end of passList leaves the pass
                        // name and content blank.
                        if (trackInfos.size() > selePosion) {
                            tvPassName.setText(trackInfos.get(selePosion).name);
                            tvContent.setText(trackInfos.get(selePosion).content);
                        }
                    }


                }

                // Progress is read only from the first userPass entry, and only when the stage
                // exists in passList; if passList was null, trackInfos is still the empty initial
                // list and this block is skipped.
                if (parseObject.response != null && parseObject.response.userPass != null
                        && parseObject.response.userPass.size() > 0) {
                    if (!TextUtils.isEmpty(position)
                            && selePosion < trackInfos.size()) {

                        // active_num and pass_num are one-based, so subtracting 1 makes them
                        // comparable with the zero-based position; pass_num "3" gives num "2".
                        activinum = (Integer.valueOf(parseObject.response.userPass.get(0).active_num) - 1) + "";  //目前正在学习的关卡索引
                        num = (Integer.valueOf(parseObject.response.userPass.get(0).pass_num) - 1) + "";   // 解锁关卡索引

                        // This is the same list object as the stage's serialTask, so the removals
                        // below change the parsed data in place.
                        trackInfosList = trackInfos.get(selePosion).serialTask;
                        if (trackInfosList != null && trackInfosList.size() > 0) {
                            // Drops tasks whose title is empty; stepping i back re-checks the
                            // element that shifted into the removed slot. Titles [a, "", "", b]
                            // become [a, b]: the first removal is at 1, i goes to 0 and then back
                            // to 1, and the second removal follows.
                            for (int i = 0; i < trackInfosList.size(); i++) {
                                if (TextUtils.isEmpty(trackInfosList.get(i).title)) {
                                    trackInfosList.remove(i);
                                    i--;
                                }
                            }
                            // A stage below the unlocked index is already passed, so every
                            // remaining task is flagged istrue; with num 2, positions 0 and 1 get
                            // this.
                            if (Integer.valueOf(num).intValue() > Integer.valueOf(position).intValue()) {
                                for (int i = 0; i < trackInfosList.size(); i++) {
                                    trackInfosList.get(i).istrue = "true";
                                }
                            }
                        }

                        // A stage above the unlocked index is locked: the start label and
                        // background change and the remaining time is hidden; with num 2, this
                        // applies to position 3 and later.
                        if (Integer.valueOf(num) < Integer.valueOf(position)) {
                            start.setText("未解锁");
                            tvTime.setVisibility(View.GONE);
                            start.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10_divider));
                        }
                        // The cycle length in days is shown for every stage that reaches this
                        // point, whether locked or not.
                        tvOverTime.setText("周期" + trackInfos.get(selePosion).limitedTime + "天");
                        // Only the current stage, where num equals position, gets a remaining-time
                        // label. Code "1" hides it, and "2", "3" and "4" show surplusTimeOrg in
                        // green, yellow and red. Any other value leaves tvTime as the layout set
                        // it.
                        if (Integer.valueOf(num) == Integer.valueOf(position)){
                            if (!TextUtils.isEmpty(trackInfos.get(selePosion).limitedTimeNumberOrg)
                                    && trackInfos.get(selePosion).limitedTimeNumberOrg.equals("1")) {
                                tvTime.setVisibility(View.GONE);
                            } else if (!TextUtils.isEmpty(trackInfos.get(selePosion).limitedTimeNumberOrg)
                                    && trackInfos.get(selePosion).limitedTimeNumberOrg.equals("2")) {
                                tvTime.setText(trackInfos.get(selePosion).surplusTimeOrg);
                                tvTime.setTextColor(getResources().getColor(R.color.newgreen));
                                tvTime.setVisibility(View.VISIBLE);
                            } else if (!TextUtils.isEmpty(trackInfos.get(selePosion).limitedTimeNumberOrg)
                                    && trackInfos.get(selePosion).limitedTimeNumberOrg.equals("3")) {
                                tvTime.setText(trackInfos.get(selePosion).surplusTimeOrg);
                                tvTime.setTextColor(getResources().getColor(R.color.speekyellow));
                                tvTime.setVisibility(View.VISIBLE);

                            } else if (!TextUtils.isEmpty(trackInfos.get(selePosion).limitedTimeNumberOrg)
                                    && trackInfos.get(selePosion).limitedTimeNumberOrg.equals("4")) {
                                tvTime.setText(trackInfos.get(selePosion).surplusTimeOrg);
                                tvTime.setTextColor(getResources().getColor(R.color.newred));
                                tvTime.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                }
            }


        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Decides by comparing the saved unlocked index with this stage's position, the same
     * comparison setting used for the locked, current and passed states.
     */
    @OnClick({R.id.start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start:
                // Current stage: the stage id is stored as passId with passIsTrue "0".
                // CostomsPassActivity then opens with the filtered task list, position, stage id,
                // the id argument, stage name and limit code.
                if (!TextUtils.isEmpty(num) && Integer.valueOf(num) == Integer.valueOf(position)) {
                    MyApplication.getIntance().passId = trackInfos.get(Integer.parseInt(position)).id;
                    MyApplication.getIntance().passIsTrue = "0";
                    CostomsPassActivity.startIntent(context, trackInfosList, position, trackInfos.get(Integer.valueOf(position)).id, id, trackInfos.get(Integer.valueOf(position)).name, trackInfos.get(Integer.valueOf(position)).limitedTimeNumberOrg);
                } else if (!TextUtils.isEmpty(num) && Integer.valueOf(num).intValue() > Integer.valueOf(position).intValue()) {

                    // Already passed stage: same launch, but passIsTrue is "1".
                    MyApplication.getIntance().passId = trackInfos.get(Integer.parseInt(position)).id;
                    MyApplication.getIntance().passIsTrue = "1";


                    CostomsPassActivity.startIntent(context, trackInfosList, position, trackInfos.get(Integer.valueOf(position)).id, id, trackInfos.get(Integer.valueOf(position)).name, trackInfos.get(Integer.valueOf(position)).limitedTimeNumberOrg);


                } else {
                    // Reached for locked stages and whenever num was never set, since
                    // TextUtils.isEmpty treats null as empty.
                    ToastUtil.showTest(getActivity(), "请先完成上一关学习");
                }


                break;
        }
    }
}
