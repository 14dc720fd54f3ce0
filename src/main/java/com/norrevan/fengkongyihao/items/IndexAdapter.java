/*
 * Backs a ListView of Caruser rows, where each row is a vertical LinearLayout built in code with a
 * letter header above a name. getView builds a row once, keeps its two TextViews in a ViewHolder
 * tag, and refills them on reuse. A row's header shows only when its index letter differs from the
 * row above. That check compares neighbours only, so the list must already be sorted by letter, as
 * Caruser.compareTo orders it, to get one header per letter.
 */
package com.norrevan.fengkongyihao.items;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.models.Caruser;

import components.DigitalUtil;

import java.util.ArrayList;

/**
 * Brand list grouped by index letter: the first row of each letter carries a letter bar above the
 * name. The list is held by reference, so the caller's changes show after notifyDataSetChanged.
 */
public class IndexAdapter extends BaseAdapter {

    /**
     * Not copied: adding, removing or re-sorting items in the caller's list changes what getCount
     * and getView read.
     */
    private ArrayList<Caruser> list;

    public IndexAdapter(ArrayList<Caruser> list) {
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
        // The position is the id, so ids follow list order and are not stable across re-sorting.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is built only when there is none to reuse; a recycled row keeps its TextViews and
        // only their text and visibility change below.
        if (convertView == null) {
            Context context = parent.getContext();
            // 12 dp becomes pixels for this screen, e.g. 36 px at density 3.0.
            int pad = dp(context, 12);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            holder = new ViewHolder();
            holder.letter = new TextView(context);
            holder.letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.letter.setTextColor(Color.parseColor("#999999"));
            holder.letter.setBackgroundColor(Color.parseColor("#F2F2F2"));
            holder.letter.setPadding(pad, dp(context, 4), pad, dp(context, 4));
            row.addView(holder.letter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder.name = new TextView(context);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.name.setTextColor(Color.parseColor("#333333"));
            holder.name.setPadding(pad, pad, pad, pad);
            row.addView(holder.name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The holder rides on the row's tag, so the else branch can find the TextViews without
            // searching the view tree.
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Caruser caruser = list.get(position);
        String letter = letter(caruser);
        // Example: for the sorted names 阿尔法 (a), 奥迪 (a) and 宝马 (b), positions 0 and 2 show "A" and
        // "B" and position 1 hides its header; position 0 always shows one because it has no row
        // above.
        if (position == 0 || !letter.equals(letter(list.get(position - 1)))) {
            holder.letter.setText(letter);
            holder.letter.setVisibility(View.VISIBLE);
        } else {
            // GONE has to be set here every time, because a recycled row may still carry the
            // visible header from its last position.
            holder.letter.setVisibility(View.GONE);
        }
        holder.name.setText(caruser.getName());
        return convertView;
    }

    /**
     * The index letter, by BrandListActivity's rule: "#" for a name starting with a digit, else
     * the upper-cased first letter of the pinyin, or of the name when there is no pinyin.
     */
    private static String letter(Caruser caruser) {
        if (DigitalUtil.isDigital(caruser.getName())) {
            return "#";
        }
        String pinyin = caruser.getPinyin();
        // Takes the first character of the pinyin, e.g. "aodi" gives "A"; a Caruser whose name is
        // null or empty has empty pinyin, so the name must be non-empty here.
        return (TextUtils.isEmpty(pinyin) ? caruser.getName() : pinyin).substring(0, 1).toUpperCase();
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private static class ViewHolder {
        TextView letter;
        TextView name;
    }
}
