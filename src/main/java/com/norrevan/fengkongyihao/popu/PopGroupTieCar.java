/*
 * Shows a half-screen drop-down popup of groups with nested sub-groups, for picking a group. The
 * "all" row reports the logged-in user's own group rather than a blank id. The constructor builds
 * the window from popup_groups and initView wires the handlers. show() binds the caller's list and
 * opens the popup under the anchor. Unlike the other group popups, no total count is displayed.
 * Results go to the TimeResult set by setGroupIdResult; a recursive GroupAdapter renders every
 * level of group_sub.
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

import components.LoginUser;

import java.util.ArrayList;
import java.util.List;

public class PopGroupTieCar {
    private ListView listview;
    private PopupWindow mPopTop;
    private LinearLayout parentView;
    /**
     * Replaced by show(). Outer list positions index into it directly, because the adapter wraps
     * the same list.
     */
    List<Group> Grouplist=new ArrayList<>();
    private RelativeLayout tx_all;
    private GroupAdapter groupAdapter;
    public PopGroupTieCar(BActivity context) {
        parentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_groups, null);
        mPopTop = new PopupWindow(context);
        // Height comes from the display of BActivity.currentAct, not the constructor argument.
        WindowManager wm = (WindowManager) BActivity.currentAct.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        mPopTop.setWidth( WindowManager.LayoutParams.MATCH_PARENT);
        // Example: a 2400-pixel display gives a 1200-pixel popup.
        mPopTop.setHeight(height/2);
        mPopTop.setContentView(parentView);


        initView();
    }

    private void initView() {
        listview=(ListView)parentView.findViewById(R.id.groupsListView);
        tx_all=(RelativeLayout)parentView.findViewById(R.id.tx_all);
        tx_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopTop.dismiss();
                // The "all" row answers with the current login's member group id and name, read
                // from the LoginUser singleton at tap time.
                timeResult.resultGroupId(LoginUser.getInstance().getMember_group_id(),LoginUser.getInstance().getMember_group_name());
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mPopTop.dismiss();
                // Reports the top-level group at the tapped position.
                timeResult.resultGroupId(Grouplist.get(i).group_id,Grouplist.get(i).group_name);
            }
        });
        // Fires on every close, including the one started by a pick, and sends (null, null) to the
        // listener.
        mPopTop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (timeResult != null) {
                    timeResult.resultGroupId(null,null);
                }
            }
        });
    }
    /**
     * The listener must be registered before showing, because the click handlers use timeResult
     * unchecked. A new adapter is built on every call.
     */
    public void show(View v,  List<Group> list){
      Grouplist=list;
        groupAdapter=new GroupAdapter(Grouplist);
        listview.setAdapter(groupAdapter );
        // Allows an outside touch to close the popup, which in turn fires the dismiss listener.
        mPopTop.setOutsideTouchable(true);
        mPopTop.showAsDropDown(v);
    }
    public void setGroupIdResult(TimeResult tr) {
        this.timeResult = tr;
    }

    private TimeResult timeResult;

    public interface TimeResult {
        public void resultGroupId(String group_id,String group_name);
    }
    //动态获取listview的高度
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // The total is every row's natural height plus the dividers between rows.
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            // Each row is freshly inflated, since convertView is null, and measured with
            // UNSPECIFIED specs through measure(0, 0).
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: two rows of 60 px with a 1 px divider give 120 + 1 = 121. Callers here pass
        // only non-empty lists, so the divider term is never negative.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Renders one level of groups and, for rows with sub-groups, nests a new GroupAdapter, so
     * deeper levels render the same way.
     */
    public class GroupAdapter extends BaseAdapter {
        private List<Group> Grouplist;
        /**
         * Holds only the child adapter from the latest row that had sub-groups.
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
            // Inflates and caches the row's views on first use, then reuses them from the view
            // tag.
            if (view == null) {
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
            // Stops the nested list from grabbing focus, so the outer list still gets the parent
            // row's click.
            holder.groupsListView.setFocusable(false);
            holder.groupsListView.setClickable(false);
            holder.groupsListView.setPressed(false);

            // Only the name is set here; this variant leaves tx_group_devnum as the layout
            // provides it.
            holder.tv_group_name.setText(Grouplist.get(father_I).group_name);
            // The nested area is shown only when group_sub is non-null and non-empty.
            if (Grouplist.get(father_I).group_sub != null &&Grouplist.get(father_I).group_sub.size() > 0) {
                groupAdapter = new GroupAdapter(Grouplist.get(father_I).group_sub);
                holder.groupsListView.setAdapter(groupAdapter);
                groupAdapter.notifyDataSetChanged();
                // Sizes the nested list to its whole content so all sub-groups display without
                // inner scrolling.
                PopGroupTieCar.setListViewHeightBasedOnChildren(holder.groupsListView);
                holder.Lin_listView.setVisibility(View.VISIBLE);
                //点击事件
                holder.groupsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int Children_I, long l) {
                        mPopTop.dismiss();
                        // Uses the final father_I captured for this row plus the tapped child
                        // position to report that sub-group.
                        timeResult.resultGroupId(Grouplist.get(father_I).group_sub.get(Children_I).group_id
                              ,Grouplist.get(father_I).group_sub.get(Children_I).group_name);
                    }
                });
            } else {
                // Hiding with GONE clears any nested list a recycled row showed before.
                holder.Lin_listView.setVisibility(View.GONE);
            }
            return view;
        }
        class ViewHolder {
            private TextView tv_group_name, tx_group_devnum;
            private LinearLayout Lin_listView;
            private ListView groupsListView;
        }
    }
}
