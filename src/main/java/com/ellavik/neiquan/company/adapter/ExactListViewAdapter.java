/*
 * Adapts a list of UserFindInfo.DataProduct entries to a ListView, with one TextView per row
 * showing a single name picked from the entry's fields. Row views are reused through convertView.
 * A ViewHolder kept in the view's tag means the TextView is looked up only once per inflated row.
 */
package com.ellavik.neiquan.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.UserFindInfo;

import java.util.List;

public class ExactListViewAdapter extends BaseAdapter {
    private Context context;
    private List<UserFindInfo.DataProduct> list;

    /**
     * Keeps the caller's list by reference, so edits to it show after notifyDataSetChanged; it
     * must not be null, since getCount calls size on it.
     */
    public ExactListViewAdapter(Context context, List<UserFindInfo.DataProduct> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay tied to entries when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // With a null parent, the root's layout size from the XML is not applied and the
            // ListView supplies default params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_exact_listview, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each later non-null field overwrites the earlier ones. The order of precedence is
        // industry_name, tier_name, product_name, featured_city_name, title_name,
        // featured_data_name. If all are null, the view shows empty text.
        viewHolder.textView.setText("");
        // For example, an entry with only title_name and tier_name set shows tier_name.
        if (list.get(position).featured_data_name != null) {
            viewHolder.textView.setText(list.get(position).featured_data_name);
        }
        if (list.get(position).title_name != null) {
            viewHolder.textView.setText(list.get(position).title_name);
        }
        if (list.get(position).featured_city_name != null) {
            viewHolder.textView.setText(list.get(position).featured_city_name);
        }
        if (list.get(position).product_name != null) {
            viewHolder.textView.setText(list.get(position).product_name);
        }
        if (list.get(position).tier_name != null) {
            viewHolder.textView.setText(list.get(position).tier_name);
        }
        if (list.get(position).industry_name != null) {
            viewHolder.textView.setText(list.get(position).industry_name);
        }
        return convertView;
    }

    class ViewHolder {
        private View view;
        private TextView textView;

        public ViewHolder(View view) {
            this.view = view;
            textView = (TextView) view.findViewById(R.id.item_exact_list_tv);
        }
    }
}
