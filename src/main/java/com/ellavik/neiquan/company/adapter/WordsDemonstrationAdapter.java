/*
 * Fills a RecyclerView list in which each row shows a title and renders its HTML answer twice,
 * once in a WebView and once as styled text in a TextView. Data arrives through refresh or
 * setDatas, which hand the list to the base adapter and keep a typed copy in itemInfos for
 * binding. Before rendering, each link in the answer gets a red circled number in front of it,
 * counted from ① in document order. Link taps inside the WebView are caught by MyWebViewClient,
 * which opens NoteActivity with part of the URL as its id.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.NoteActivity;
import com.ellavik.neiquan.company.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.company.info.StudyMapListInfo;
import com.ellavik.neiquan.company.util.ClickMovementMethod;
import com.ellavik.neiquan.company.util.RoundBackgroundColorSpan;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 话术demo
 */

public class WordsDemonstrationAdapter extends BaseRecycleViewAdapter {

    /**
     * Stays null until refresh or setDatas is called; until then binding only sets the click
     * listener.
     */
    private List<StudyMapListInfo.ResponseInfoBean> itemInfos;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;

    /**
     * Circled-number markers; index i labels the i-th link of an answer.
     */
    private List<String> stringList = new ArrayList<>();

    public WordsDemonstrationAdapter(Context context){
        this.context=context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wordsdemonstration, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Set on every bind so a recycled row reports its new position; the click goes nowhere
        // while no listener is registered.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos!=null){
            ViewHolder viewHolder= (ViewHolder) holder;
            viewHolder.mTvTitle.setText(itemInfos.get(position).title);
            if (!TextUtils.isEmpty(itemInfos.get(position).answer)){
                // CSS prefix that turns off link underlines; it is prepended to the answer before
                // the links are split.
                final String  width= "<style type=\"text/css\">a {text-decoration: none}</style>";
                String html =width+itemInfos.get(position).answer;
                // 创建一个 SpannableString对象
                String sss= "1";

                SpannableString sp = new SpannableString(sss);

                // 设置高亮样式一
                RoundBackgroundColorSpan span = new RoundBackgroundColorSpan(
                        Color.parseColor( "#FF4361"),    Color.parseColor( "#ffffff"));

                sp.setSpan(span, 0, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                // Attached on every bind so link taps in this row reach MyWebViewClient rather
                // than the default handling.
                viewHolder.webView.setWebViewClient(new MyWebViewClient());
                WebSettings settings = viewHolder.webView.getSettings();
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                settings.setAppCacheEnabled(true);
                // Alpha 0 makes the WebView background fully transparent so the row background
                // shows through.
                viewHolder.webView.getBackground().setAlpha(0);

                stringList.add("①");

                stringList.add("②");
                stringList.add("③");
                stringList.add("④");

                stringList.add("⑤");
                stringList.add("⑥");
                stringList.add("⑦");
                stringList.add("⑧");
                stringList.add("⑨");
                stringList.add("⑩");
                stringList.add("⑪");
                stringList.add("⑫");
                stringList.add("⑬");
                stringList.add("⑭");
                stringList.add("⑮");
                stringList.add("⑯");
                stringList.add("⑰");
                stringList.add("⑱");
                stringList.add("⑲");
                stringList.add("⑳");
                // Splitting on the anchor opening yields one more part than there are links. For
                // "x<a href=A>1</a>y<a href=B>2</a>" the parts are "x", "A>1</a>y" and "B>2</a>";
                // the loop appends "x", a red ① span and "<a href=", then "A>1</a>y", ② and "<a
                // href=", then "B>2</a>" unchanged, so each link gets its number just before it.
                String[] split=html.split("<a href=");
                String regex="";
                for (int i=0;i<split.length;i++) {
                    // The last part follows no link, so the else branch appends it without a
                    // marker.
                    if (i<split.length-1&&i<stringList.size()) {
                        regex=regex+split[i]+"<span style=\"color:#E53333;\";background-color:#E53333;>"+ stringList.get(i)+"</span><a href=";
                    }else{
                        regex=regex+split[i];
                    }
                }
                // Sets the shared application field studyPath to "2" before the content is shown.
                MyApplication.getIntance().studyPath="2";
                // Relative references in the answer resolve against the app's asset folder.
                viewHolder.webView.loadDataWithBaseURL("file:///android_asset/", regex, "text/html", "utf-8", null);
                // The same marked-up HTML is also rendered as spans in tvCOntent, whose touches go
                // to the ClickMovementMethod instance obtained with this context and "2".
                viewHolder.tvCOntent.setText(Html.fromHtml(regex));
                viewHolder.tvCOntent.setOnTouchListener(ClickMovementMethod.getInstance(context,"2"));

            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts the list held by the base adapter, which refresh and setDatas fill with the same
        // list as itemInfos.
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * item内部的view的点击时间
     *
     * @param onItemViewClickListener
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void refresh(List<StudyMapListInfo.ResponseInfoBean> itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Redraws with the current list, for when its items changed in place.
     */
    public void reFresh() {
        notifyDataSetChanged();
    }

    /**
     * Same effect as refresh for callers holding an untyped list; because the assignment is
     * unchecked, a list of another element type fails only when a row is bound.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        itemInfos = datas;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.webview)
        WebView webView;
        @BindView(R.id.tv_content2)
        TextView tvCOntent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }



    /**
     * Forwards a click to the given listener with the position and view type fixed at
     * construction; the listener must be non-null.
     */
    class ViewClikListener implements View.OnClickListener {

        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener,
                                int position, int viewtype) {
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
        void onViewClick(int position, int type);
    }

    /**
     * 把文本中两个大写字母加三位数字的编号替换为链接
     *
     * @param text 要解析的文本
     * @return 解析过后的文本
     */
    public String getZz(String text) {
        // Collects each distinct code first so String.replace handles every occurrence of a code
        // at once. For "AB123 x AB123 CD456" the set holds AB123 and CD456, and both AB123
        // occurrences become the same link whose visible text is the code.
        Set<String> phoneSet = new HashSet<>();
        Pattern r = Pattern.compile("[A-Z]{2}[0-9]{3}");
        Matcher m = r.matcher(text);
        while (m.find()) {
            String group = m.group(0);
            // substring(0, 5) keeps the whole match, since the pattern always matches exactly five
            // characters.
            phoneSet.add(group.substring(0, 5));
        }
        for (String match : phoneSet) {
            String replacement = "<a href='" + "http://links.example:16243/telephone-operator@@@" + match + "' style='color:red'>" + match + "</a>";
            text = text.replace(match, replacement);
        }

        return text;
    }

    /**
     * Reaches the adapter's context to start NoteActivity.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // For example, a URL of 30 characters passes its last 8 characters as the id.
            if (!TextUtils.isEmpty(url) && url.length() >= 22) {
                // Every URL of at least 22 characters opens NoteActivity with the URL minus its
                // first 22 characters as "id". Shorter URLs are loaded in the WebView instead.
                // Returning true keeps the WebView from loading it.
                context.startActivity(new Intent(context,NoteActivity.class).putExtra("id",url.substring(22,url.length())));
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Same handling for the request-based callback. Below API 21 or with a URL shorter
            // than 22 characters, the default decision applies.
            if (Build.VERSION.SDK_INT >= 21 && !TextUtils.isEmpty(request.getUrl().toString()) && request.getUrl().toString().length() >= 22){
                context.startActivity(new Intent(WordsDemonstrationAdapter.this.context,NoteActivity.class).putExtra("id",request.getUrl().toString().substring(22,request.getUrl().toString().length())));
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    }
}
