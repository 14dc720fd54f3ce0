/*
 * Lets the user pick a vehicle group and returns the choice to the calling screen. The group tree
 * and the total car count arrive as intent extras. The top level fills a ListView through
 * GroupListAdapter, which shows each row's subgroups in a nested ListView driven by another
 * GroupListAdapter, so nesting follows the data's depth. Every choice builds the same three keys,
 * groupIds, groupName and groupCarCount, and passes them to back() with
 * MANGER_TO_GROUPLIST_RESULT: a top-level row, a subgroup row or the all-groups button.
 */
package com.norrevan.fengkongyihao.controllers.supervise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityGroupListBinding;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.models.ManGroup;
import com.norrevan.fengkongyihao.finals.HttpFinals;

import java.util.ArrayList;
import java.util.List;

public class GroupListActivity extends BActivity{
    private ActivityGroupListBinding binding;
    private GroupListAdapter groupAdapter;
    private String carTotal;
    private List<ManGroup> Grouplist = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true,true);
        binding = (ActivityGroupListBinding)setView(R.layout.activity_group_list);
        view();
    }

    /**
     * Grouplist is replaced by the list from the intent, and the click listener below reads this
     * same field, so a clicked position maps straight onto the adapter's rows.
     */
    private void view() {
        if (getIntent() != null) {
            carTotal = getIntent().getStringExtra("carTotal");
            binding.txGroupDevnum.setText(carTotal);
            Grouplist = (List<ManGroup>)getIntent().getSerializableExtra("Grouplist");
            groupAdapter = new GroupListAdapter(Grouplist);
            binding.lvCarlist.setAdapter(groupAdapter);

        }
        binding.lvCarlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("groupIds",Grouplist.get(position).group_id);
                bundle.putString("groupName",Grouplist.get(position).group_name);
                // car_nums is turned into text by concatenation with an empty string, so a count
                // of 12 is sent as "12".
                bundle.putString("groupCarCount",""+Grouplist.get(position).car_nums);
                back(HttpFinals.MANGER_TO_GROUPLIST_RESULT, bundle);

            }
        });

        binding.setEvt(clicks);
    }
    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View v) {
            switch (v.getId()) {

                case R.id.btn_GroupList://返回
                    finish();
                    break;
                case R.id.btn_AllGroup://全部分组


                    Bundle bundle = new Bundle();
                    // A null groupIds marks the all-groups choice, and the count sent is the total
                    // from the intent rather than any one group's car_nums.
                    bundle.putString("groupIds",null);
                    bundle.putString("groupName","全部分组");
                    bundle.putString("groupCarCount",carTotal);
                    back(HttpFinals.MANGER_TO_GROUPLIST_RESULT, bundle);
                    break;
            }
        }
    };


    /**
     * 动态设置ListView的高度
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // Sizes the list to show every row at once. Each row is built fresh, measured with an
        // unspecified size spec (the 0 arguments), and the heights are summed; then one divider is
        // added between each pair of rows. For 3 rows of 60 px and a 2 px divider, the height is
        // 180 + 2 × 2 = 184 px. The shown caller only passes lists with at least one row, so the
        // divider count there is never negative.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);

            listItem.measure(0, 0);  //计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();  //统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        //listView.getDividerHeight()获取子项间分隔符占用的高度
        //params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);

    }



    /**
     * Adapter over one level of ManGroup that is reused for every nested level. Its Grouplist
     * field shadows the activity's, so inside it positions refer to this level's list.
     */
    public class GroupListAdapter extends BaseAdapter {
        private GroupListAdapter groupAdapter;
        private List<ManGroup> Grouplist;

        class ViewHolder {

            TextView tv_group_name;
            TextView tx_group_devnum;
            ListView groupsListView;
            LinearLayout Lin_listView;

        }
        public GroupListAdapter(List<ManGroup> Grouplist){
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
            // The row position doubles as its id.
            return i;
        }

        @Override
        public View getView(final int father_I, View view, ViewGroup viewGroup) {
            final ViewHolder holder;
            // Rows are inflated once and their child views cached in a ViewHolder on the tag.
            // Recycled rows reuse the holder, so every field below is set again on each bind.
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_group, viewGroup, false);
                holder = new ViewHolder();

                holder.tv_group_name = (TextView)view.findViewById(R.id.tv_group_name);
                holder.tx_group_devnum = (TextView)view.findViewById(R.id.tx_group_devnum);
                holder.Lin_listView = (LinearLayout) view.findViewById(R.id.Lin_listView);
                holder.groupsListView = (ListView) view.findViewById(R.id.groupsListView);
                view.setTag(holder);
            } else {
                holder = (ViewHolder)view.getTag();
            }
            holder.groupsListView.setFocusable(false);
            holder.groupsListView.setClickable(false);
            holder.groupsListView.setPressed(false);
            holder.tv_group_name.setText(Grouplist.get(father_I).group_name);
            holder.tx_group_devnum.setText(""+Grouplist.get(father_I).car_nums);
            // Only rows with a non-empty group_sub get a nested list. Other rows hide the
            // container, which a recycled row may have left visible.
            if(Grouplist.get(father_I).group_sub != null && Grouplist.get(father_I).group_sub.size() > 0){
                groupAdapter = new GroupListAdapter(Grouplist.get(father_I).group_sub);
                holder.groupsListView.setAdapter(groupAdapter);
                groupAdapter.notifyDataSetChanged();
                // This runs after the adapter is set, because the height is measured from that
                // adapter's rows.
                setListViewHeightBasedOnChildren(holder.groupsListView);
                holder.Lin_listView.setVisibility(View.VISIBLE);
                holder.groupsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int Children_I, long id) {

                        Bundle bundle = new Bundle();
                        // father_I is the outer row's position, captured when the row was bound,
                        // and Children_I is the position inside its group_sub. The choice is
                        // therefore read from this level's list, one level down.
                        bundle.putString("groupIds",Grouplist.get(father_I).group_sub.get(Children_I).group_id);
                        bundle.putString("groupName",Grouplist.get(father_I).group_sub.get(Children_I).group_name);
                        bundle.putString("groupCarCount",""+Grouplist.get(father_I).group_sub.get(Children_I).car_nums);
                        back(HttpFinals.MANGER_TO_GROUPLIST_RESULT, bundle);
                    }
                });

            }else{
                holder.Lin_listView.setVisibility(View.GONE);
            }

            return view;
        }
    }
}
