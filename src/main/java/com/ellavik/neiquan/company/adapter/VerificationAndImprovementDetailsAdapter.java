/*
 * Renders the entries of one skill list as numbered detail cards. Each card has a two-digit title,
 * an improvement text with a red label and an optional remark with a red label. Each also has a
 * nested list of lines taken from classText and shown through RecycleStringAdapter. Entries arrive
 * through refresh and are drawn in onBindViewHolder. The static helpers split text on "<br/>"
 * separators and style link spans.
 */
package com.ellavik.neiquan.company.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.UserFindInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerificationAndImprovementDetailsAdapter extends RecyclerView.Adapter {


    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private List<UserFindInfo.DataProduct> itemInfos = new ArrayList<>();
    private Context context;
    /**
     * Holds the adapter of the last bound card that had class lines, since each such bind replaces
     * it.
     */
    private RecycleStringAdapter recycleStringAdapter;

    public VerificationAndImprovementDetailsAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_verificationdetails, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        if (itemInfos != null) {
            UserFindInfo.DataProduct item = itemInfos.get(position);
            // Pads the one-based number to two digits. Position 0 gives "01 title", position 8
            // gives "09", and position 9 gives "10" with no padding.
            if (position < 9) {
                ((ViewHolder) holder).tvTitle.setText("0" + (position + 1) + " " + item.titleCore);
            } else {
                ((ViewHolder) holder).tvTitle.setText((position + 1) + " " + item.titleCore);
            }


            // The nested list is set up again each bind, because recycled holders keep their
            // previous layout state.
            XRecyclerUtil.initRecyclerViewLinearNor(context, ((ViewHolder) holder).recyclerView, 1);

            // The label before the newline is four characters long, which the span below depends
            // on. A null userContent becomes the text "null" through string concatenation.
            String remarkString = "改进点：" + "\n" + item.userContent;  // 改进点

            // Every '#' in the whole string, content included, becomes a space.
            String tstr3 = remarkString.replace("#", " ");

            SpannableStringBuilder spannableString = new SpannableStringBuilder(tstr3);

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.red));

            // Range 0 to 4 colours exactly the four-character label red and leaves the newline and
            // content in the default colour. Changing the label's length means changing the 4.
            spannableString.setSpan(foregroundColorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ((ViewHolder) holder).tvContent.setText(spannableString);

            // TextUtils.isEmpty is true for both null and "", so either case hides the remark view
            // completely.
            if (!TextUtils.isEmpty(item.remark)) {  // 备注不为空
                String remarkStr = "备注：" + "\n" + item.remark;

                SpannableStringBuilder spannableString2 = new SpannableStringBuilder(remarkStr);

                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.red));

                // Range 0 to 3 covers exactly the three-character remark label.
                spannableString2.setSpan(foregroundColorSpan2, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ((ViewHolder) holder).tvRemork.setText(spannableString2);
                ((ViewHolder) holder).tvRemork.setVisibility(View.VISIBLE);

            } else {

                ((ViewHolder) holder).tvRemork.setVisibility(View.GONE);
            }

            ((ViewHolder) holder).recyclerView.setAdapter(null);
            // The nested adapter was set to null just above. A card with no class text therefore
            // shows an empty nested list instead of a recycled card's old lines.
            if (TextUtils.isEmpty(item.classText)) {

            } else {
                // Turning '#' into "<br/>" and then splitting on "<br/>" treats both as line
                // breaks. For example, "a#b<br/>c" becomes [a, b, c].
                String subjectString1 = item.classText.replace("#", "<br/>");
                List<String> arrStringdata1 = new ArrayList<>();
                String[] arrString1 = stringToArray(subjectString1, "<br/>");

                for (int i = 0; i < arrString1.length; i++) {
                    // Each line is also printed to standard output.
                    System.out.println(arrString1[i]);
                    arrStringdata1.add(arrString1[i]);
                }

                // The array can be empty. Input "#" becomes "<br/>", and split drops all trailing
                // empty strings, so zero lines remain and no nested adapter is attached.
                if (arrStringdata1.size() > 0) {

                    // A new adapter per bind keeps each card's lines separate from those of
                    // recycled cards.
                    recycleStringAdapter = new RecycleStringAdapter(context);
                    ((ViewHolder) holder).recyclerView.setAdapter(recycleStringAdapter);
                    recycleStringAdapter.refresh(arrStringdata1);

                }
            }

        } else {
            Log.d("tag", "item==null");
        }


    }
    /**
     * Splits htmlmsg on "<br/>" and puts the segments in a set, so each distinct segment is
     * handled once. Every occurrence of each segment is then replaced by anchor markup whose href
     * is "@@@" followed by the segment. String.replace takes only the builder's characters, so the
     * returned value is plain markup text with no spans.
     */
    public String getZz(String htmlmsg){

        Set<String> set = new HashSet<>();
        String reg = "[A-Z]{2}[0-9]{3}"; //设置正则表达式
        Pattern p = Pattern.compile(reg);
        Matcher matcher = p.matcher(htmlmsg);

        String subjectString = htmlmsg;

        String[] arrString = stringToArray(subjectString, "<br/>");
        for (int i = 0; i < arrString.length; i++) {
            System.out.println(arrString[i]);
            set.add(arrString[i]);
        }
            for (String d : set) {
                String replacement = "<a href='@@@" + d + "' style='color:black'>" + d + "</a>";
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(replacement);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.dark_black)), 0, replacement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                htmlmsg = htmlmsg.replace(d, spannableStringBuilder);

        }
        return htmlmsg;
    }
    /**
     * String.split reads split as a regular expression and drops trailing empty strings, while a
     * leading empty string stays. For example, "<br/>a" gives ["", "a"].
     */
    private static String[] stringToArray(String s, String split) {
        String[] array = s.split(split); return array; }
    /**
     * A URL span that draws its link without an underline and in a fixed colour.
     */
    @SuppressLint("ParcelCreator")
    public static class NoUnderLineSpan extends URLSpan {
        public NoUnderLineSpan(String url) {
            super(url);
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            // The super call must come first, because it applies the default link colour and
            // underline that the next two lines then override.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#00B2EE"));
        }
    }


    @Override
    public int getItemCount() {
        // The card count is the size of the list last given to refresh, which starts empty.
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * ButterKnife.bind fills these package-visible fields through the matching ViewBinding class
     * when the card is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.xrecyclerview)
        RecyclerView recyclerView;
        @BindView(R.id.tv_remork)
        TextView tvRemork;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Passes its stored position and viewtype to the listener. The listener must be non-null,
     * because onClick calls it without a check.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;

        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener,
                                int position,
                                int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }


    /**
     * Keeps the caller's list by reference and rebinds every card. The outer adapter calls this
     * with each item's skillList.
     */
    public void refresh(List<UserFindInfo.DataProduct> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();

    }


}
