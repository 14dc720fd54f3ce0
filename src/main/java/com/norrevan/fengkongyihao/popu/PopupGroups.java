/*
 * Shows a half-screen drop-down list of organization groups and reports the user's pick through a
 * TimeResult callback. show() binds a caller's list to GroupAdapter. Each row can embed a nested
 * ListView of the group's group_sub, built with another GroupAdapter, so deeper levels nest the
 * same way. Tapping the all-groups row, a top-level row or a nested row dismisses the popup and
 * reports an id and name. setGroupIdResult must be called before any row is tapped, because those
 * click listeners call the callback directly.
 */
package com.norrevan.fengkongyihao.popu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.models.Group;

import java.util.ArrayList;
import java.util.List;

public class PopupGroups {
    private PopupWindow mPopTop;
    private LinearLayout parentView;
    private TimeResult timeResult;
    private GroupAdapter groupAdapter;
    private RelativeLayout tx_all;
    private ListView listview;

    /**
     * Holds the same list the adapter was built from in show(), so the outer item click can look
     * up rows by position in it.
     */
    List<Group> Grouplist = new ArrayList<>();

    public PopupGroups(BActivity context) {
        parentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_groups, null);
        mPopTop = new PopupWindow(context);
        // The height is half the display height, read through BActivity.currentAct rather than the
        // context passed in.
        WindowManager wm = (WindowManager) BActivity.currentAct.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        mPopTop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopTop.setHeight(height / 2);
        mPopTop.setContentView(parentView);
        initView();
    }

    private void initView() {
        listview = (ListView) parentView.findViewById(R.id.groupsListView);
        tx_all = (RelativeLayout) parentView.findViewById(R.id.tx_all);
        tx_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopTop.dismiss();
                // Reports a null id with the fixed all-groups label; the dismiss above also runs
                // the dismiss listener.
                timeResult.resultGroupId(null, "全部组织");
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mPopTop.dismiss();
                timeResult.resultGroupId(Grouplist.get(i).group_id, Grouplist.get(i).group_name);
            }
        });
        mPopTop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != timeResult) {
                    // Runs on every dismissal, including ones from row taps and outside touches,
                    // and reports "1" with a null name.
                    timeResult.resultGroupId("1", null);
                }
            }
        });
    }


    public void show(View v, List<Group> list) {
        // Keeps the caller's list by reference, so position i in the adapter and in the item click
        // below maps to the same group.
        Grouplist = list;
        groupAdapter = new GroupAdapter(Grouplist);
        listview.setAdapter(groupAdapter);
        mPopTop.setOutsideTouchable(true);
        mPopTop.showAsDropDown(v);
    }


    public void setGroupIdResult(TimeResult tr) {
        timeResult = tr;
    }

    public interface TimeResult {
        void resultGroupId(String start_id, String name);
    }


    /**
     * Sizes a ListView to the sum of its rows' heights plus dividers, so a list nested in another
     * list shows every row. Each row is built fresh with a null convertView and measured with
     * unspecified specs. For example, three 48px rows with a 1px divider give 144 + 1 * 2 = 146px.
     * With no adapter the layout is left unchanged; GroupAdapter only calls it for lists with at
     * least one item.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // 测量子View的宽度和高度
            listItem.measure(0, 0);
            // 算上所有子View 的高度
            totalHeight += listItem.getMeasuredHeight();
        }

        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
        listView.setLayoutParams(params);
    }


    /**
     * Adapter for one level of groups. Its Grouplist field shadows the outer one, so code inside
     * it refers to this level's list.
     */
    public class GroupAdapter extends BaseAdapter {
        private List<Group> Grouplist;
        /**
         * Overwritten by each getView that has sub-groups; it keeps only the most recently built
         * nested adapter.
         */
        private GroupAdapter groupAdapter;


        public GroupAdapter(List<Group> Grouplist) {
            this.Grouplist = Grouplist;

        }

        @Override
        public int getCount() {
            return Grouplist.size();

        }

        @Override
        public Object getItem(int i) {
            return Grouplist.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int father_I, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Reuses a recycled row and its cached views when one is passed in; otherwise it
            // inflates item_group and stores a ViewHolder in the tag.
            if (null == view) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_group, viewGroup, false);
                holder = new ViewHolder();
                holder.tv_group_name = (TextView) view.findViewById(R.id.tv_group_name);
                holder.tx_group_devnum = (TextView) view.findViewById(R.id.tx_group_devnum);
                holder.Lin_listView = (LinearLayout) view.findViewById(R.id.Lin_listView);
                holder.groupsListView = (ListView) view.findViewById(R.id.groupsListView);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Keeps the nested list from taking focus or press state away from the enclosing row.
            holder.groupsListView.setFocusable(false);
            holder.groupsListView.setClickable(false);
            holder.groupsListView.setPressed(false);
            holder.tv_group_name.setText(Grouplist.get(father_I).group_name);
            // Rows are recycled, so the nested list is rebuilt or hidden on every call; a null or
            // empty group_sub hides it with GONE.
            if (Grouplist.get(father_I).group_sub != null && Grouplist.get(father_I).group_sub.size() > 0) {
                groupAdapter = new GroupAdapter(Grouplist.get(father_I).group_sub);
                holder.groupsListView.setAdapter(groupAdapter);
                groupAdapter.notifyDataSetChanged();
                setListViewHeightBasedOnChildren(holder.groupsListView);
                holder.Lin_listView.setVisibility(View.VISIBLE);
                holder.groupsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int Children_I, long l) {
                        mPopTop.dismiss();
                        // Reports the tapped sub-group of row father_I, not the top-level group
                        // itself.
                        timeResult.resultGroupId(Grouplist.get(father_I).group_sub.get(Children_I).group_id, Grouplist.get(father_I).group_sub.get(Children_I).group_name);
                    }
                });
            } else {
                holder.Lin_listView.setVisibility(View.GONE);
            }

            return view;
        }

        class ViewHolder {
            TextView tv_group_name;
            TextView tx_group_devnum;
            LinearLayout Lin_listView;
            ListView groupsListView;
        }
    }
}
