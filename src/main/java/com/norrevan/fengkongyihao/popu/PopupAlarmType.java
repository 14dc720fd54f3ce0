/*
 * Shows a drop-down popup of alarm types, each with a count, under a fixed "all" row that shows a
 * total. show() binds the list and total and opens the popup at content height under an anchor.
 * The chosen type code and name go to the TimeResult from setTimeResult: -1 with the "all" label
 * for the fixed row, the item's Alarm_type for a list pick, and -2 with null whenever the popup
 * closes. TypeAdapter renders each type's name and count.
 */
package com.norrevan.fengkongyihao.popu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.models.AlarmType;

import java.util.ArrayList;
import java.util.List;

public class PopupAlarmType implements View.OnClickListener {
    private ListView listview;
    private PopupWindow mPopTop;
    private LinearLayout parentView;
    /**
     * Replaced by show(). The item click indexes into it by position, matching the adapter built
     * on the same list.
     */
    private List<AlarmType> listType =new ArrayList<>();
    private TextView tx_allCount;
    private TypeAdapter typeAdapter;
    /**
     * Handles the fixed item_1 row. It dismisses first, then reports -1 with the "all" label.
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mPopTop.dismiss();
            switch (v.getId()) {
                case R.id.item_1:
                    timeResult.resultType(-1,"全部");
                    break;
            }
        }
    };

    public PopupAlarmType(BActivity context) {
        parentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_alarm_type, null);
        mPopTop = new PopupWindow(context);
        mPopTop.setWidth( WindowManager.LayoutParams.MATCH_PARENT);
        // Height wraps the content, unlike the half-screen group popups.
        mPopTop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopTop.setContentView(parentView);
        initView();
    }

    private void initView() {
        // item_1 uses the click field above, not this class's own onClick.
        parentView.findViewById(R.id.item_1).setOnClickListener(click);
        tx_allCount=(TextView)parentView.findViewById(R.id.tx_allCount);
        listview=(ListView)parentView.findViewById(R.id.ListView);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mPopTop.dismiss();
                // Reports the tapped type's code and name by list position.
                timeResult.resultType(listType.get(i).Alarm_type, listType.get(i).Alarm_name);
            }
        });
        // Runs after every close, including after a pick, and sends -2 so the listener can tell a
        // close apart from the -1 "all" choice.
        mPopTop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (timeResult != null) {
                    timeResult.resultType(-2,null);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }
    /**
     * The click handlers call timeResult directly, so setTimeResult must be called before the user
     * taps. allCount is turned into text by concatenation so it is not read as a resource id.
     */
    public void show(View v,List<AlarmType> listType,int allCount){
        this.listType =listType;
        tx_allCount.setText(allCount+"");
        typeAdapter=new TypeAdapter(this.listType);
        listview.setAdapter(typeAdapter);
        // An outside touch closes the popup and triggers the -2 dismiss callback.
        mPopTop.setOutsideTouchable(true);
        mPopTop.showAsDropDown(v);
    }

    public void setTimeResult(TimeResult tr) {
        this.timeResult = tr;
    }

    private TimeResult timeResult;

    public interface TimeResult {
        public void resultType(int A_type,String A_Name);
    }
    /**
     * Flat adapter for one level of alarm types; each row shows Alarm_name and Alarm_nums.
     */
    public  class TypeAdapter extends BaseAdapter{
        private List<AlarmType> list;
        public TypeAdapter(List<AlarmType> typelist) {
            this.list = typelist;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // New rows inflate item_alarm_type and cache the two text views in the tag. Recycled
            // rows reuse them.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_alarm_type, viewGroup, false);
                holder.tv_name = (TextView) view.findViewById(R.id.tx_TypeName);
                holder.tx_num = (TextView) view.findViewById(R.id.tx_num) ;
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tv_name.setText(list.get(i).Alarm_name);
            // The concatenation makes the count text rather than a resource id.
            holder.tx_num.setText(list.get(i).Alarm_nums+"");
            return view;
        }
        class ViewHolder {
            private TextView tv_name, tx_num;
        }
    }
}
