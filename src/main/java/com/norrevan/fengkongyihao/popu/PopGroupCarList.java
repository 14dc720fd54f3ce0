/*
 * Shows a half-screen-tall `PopupWindow` below an anchor view, with an "all" row and a list of
 * groups. Each group row shows its name and car count. A row with subgroups also shows a nested
 * `ListView` built by the same adapter. That nested list is stretched to full height so it does
 * not scroll inside the outer list. Choosing "all", a group or a subgroup dismisses the popup and
 * reports an id and a name through `TimeResult`. Every dismissal also reports two nulls first, so
 * a selection reaches the callback after a null pair.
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

public class PopGroupCarList {
    private LinearLayout parentView;
    private PopupWindow mPopTop;
    private ListView listview;
    private RelativeLayout tx_all;
    private TextView tx_allCount;
    private TimeResult timeResult;
    /**
     * `show` replaces this list, and the outer item clicks index into it.
     */
    List<Group> Grouplist=new ArrayList<>();
    private GroupAdapter groupAdapter;
    private int carNums;
    public PopGroupCarList(BActivity context) {
        parentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_groups, null);
        mPopTop = new PopupWindow(context);
        WindowManager wm = (WindowManager)BActivity.currentAct.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        mPopTop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopTop.setHeight(height/2);
        mPopTop.setContentView(parentView);
        initView();
    }


    private void initView() {
        listview=(ListView) parentView.findViewById(R.id.groupsListView);
        tx_all=(RelativeLayout)parentView.findViewById(R.id.tx_all);
        tx_allCount=(TextView)parentView.findViewById(R.id.tx_allCount);

        tx_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopTop.dismiss();
                // "All groups" is reported as an empty id with a fixed label.
                timeResult.resultGroupId("","全部分组");

            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mPopTop.dismiss();
                // `i` is the row position in `Grouplist`, as set by the last `show` call.
                timeResult.resultGroupId(Grouplist.get(i).group_id,Grouplist.get(i).group_name);

            }
        });

        mPopTop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (timeResult != null)
                    timeResult.resultGroupId(null,null);
            }
        });
    }


    /**
     * `Number` is the total shown beside the "all" row. Each call builds a fresh adapter over
     * `list`.
     */
    public void show(View v,  List<Group> list, int Number) {
        Grouplist=list;
        carNums=Number;
        groupAdapter = new GroupAdapter(Grouplist);
        listview.setAdapter(groupAdapter);
        tx_allCount.setText(""+carNums);
        mPopTop.setOutsideTouchable(true);
        mPopTop.showAsDropDown(v);
    }


    public interface TimeResult {
        void resultGroupId( String groupId,String groupName);
    }


    public void setGroupIdResult(TimeResult tr){
        timeResult = tr;
    }



    /**
     * Sums each row's height measured unconstrained with `measure(0, 0)`, then adds one divider
     * per gap. For example, 3 rows of 40px with a 2px divider give 120 + 2×2 = 124. In this class
     * it is only called when the sub-list is non-empty.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there is nothing to measure, so the height is left as it is.
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Non-static so that nested rows can reach `mPopTop` and `timeResult`. The same class renders
     * both top-level groups and their subgroups.
     */
    public  class GroupAdapter extends BaseAdapter {
        private List<Group> Grouplist;
        /**
         * Holds only the most recent nested adapter created in `getView`.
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
        public View getView(final int father_I, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflates a row and caches its views the first time. Recycled rows reuse the cached
            // views through the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_group, viewGroup, false);
                holder = new ViewHolder();
                holder.tv_group_name = (TextView) convertView.findViewById(R.id.tv_group_name);
                holder.tx_group_devnum = (TextView) convertView.findViewById(R.id.tx_group_devnum);
                holder.Lin_listView = (LinearLayout) convertView.findViewById(R.id.Lin_listView);
                holder.groupsListView = (ListView) convertView.findViewById(R.id.groupsListView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Keeps the nested list from taking focus or clicks away from the outer list's rows.
            holder.groupsListView.setFocusable(false);
            holder.groupsListView.setClickable(false);
            holder.groupsListView.setPressed(false);
            holder.tv_group_name.setText(Grouplist.get(father_I).group_name);
            holder.tx_group_devnum.setText(Grouplist.get(father_I).group_carnum+"");

            // A new nested adapter is built on every bind. The height is fixed before the
            // container is shown so that every subgroup is visible.
            if(Grouplist.get(father_I).group_sub!=null && Grouplist.get(father_I).group_sub.size()>0){

                groupAdapter = new GroupAdapter(Grouplist.get(father_I).group_sub);
                holder.groupsListView.setAdapter(groupAdapter);
                groupAdapter.notifyDataSetChanged();
                setListViewHeightBasedOnChildren(holder.groupsListView);
                holder.Lin_listView.setVisibility(View.VISIBLE);
                holder.groupsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int Children_I, long l) {
                        mPopTop.dismiss();
                        // `father_I` is captured as final, so the child click resolves against
                        // this row's `group_sub` at index `Children_I`.
                        timeResult.resultGroupId(Grouplist.get(father_I).group_sub.get(Children_I).group_id,Grouplist.get(father_I).group_sub.get(Children_I).group_name);

                    }
                });
            }else {
                // Rows without subgroups hide the container. A recycled row keeps its old nested
                // adapter, but it stays hidden.
                holder.Lin_listView.setVisibility(View.GONE);
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_group_name,tx_group_devnum;
            LinearLayout Lin_listView;
            ListView groupsListView;

        }
    }

}
