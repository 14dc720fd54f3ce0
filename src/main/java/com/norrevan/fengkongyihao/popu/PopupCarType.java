/*
 * Shows a drop-down list of car types under an anchor view and reports the choice through a
 * TimeResult listener. show fills the list from the given CarScreen items, one row per item
 * showing its name and count, and displays the total count above it. Tapping a row, or the fixed
 * "all" entry with type 0, dismisses the popup and then calls resultType. Dismissing also fires
 * the dismiss listener, which reports type -1 with a null name, so a pick delivers -1 first and
 * then the chosen type, while an outside touch delivers only -1.
 */
package com.norrevan.fengkongyihao.popu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.models.CarScreen;

import java.util.ArrayList;
import java.util.List;

public class PopupCarType implements View.OnClickListener {
    private LinearLayout parentView;
    private PopupWindow mPopTop;
    /**
     * Receives every result; it must be set through setTimeResult before a row or the all entry is
     * tapped, since those paths call it without a null check.
     */
    private TimeResult timeResult;
    private ListView listview;
    private TypeAdapter typeAdapter;
    /**
     * Replaced wholesale by show; onItemClick indexes it by the tapped position, so it has to be
     * the same list the current adapter was built on.
     */
    private List<CarScreen> listType = new ArrayList<>();
    private TextView tx_allCount;

    public PopupCarType(BActivity context) {
        parentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_car_type, null);
        mPopTop = new PopupWindow(context);
        mPopTop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopTop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopTop.setContentView(parentView);
        initView();
    }

    private void initView() {
        parentView.findViewById(R.id.item_1).setOnClickListener(click);
        tx_allCount= (TextView) parentView.findViewById(R.id.tx_allCount);
        listview = (ListView) parentView.findViewById(R.id.ListView);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPopTop.dismiss();
                timeResult.resultType(listType.get(position).type, listType.get(position).name);
            }
        });
        // Runs on every dismissal, including those started by a row or the all entry and by
        // outside touches, and reports -1 with a null name; the null guard covers a popup closed
        // before any listener was set.
        mPopTop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (timeResult != null) {
                    timeResult.resultType(-1, null);
                }
            }
        });
    }

    /**
     * Builds a fresh adapter over the given list on each call rather than updating the old one;
     * allCont is shown as its decimal text, so 12 becomes "12". Enabling outside touch lets a tap
     * elsewhere close the popup.
     */
    public void show(View v, List<CarScreen> listType, int allCont) {
        this.listType = listType;
        tx_allCount.setText(allCont+"");
        typeAdapter = new TypeAdapter(this.listType);
        listview.setAdapter(typeAdapter);
        mPopTop.setOutsideTouchable(true);
        mPopTop.showAsDropDown(v);
    }

    /**
     * Bound only to item_1; its report of type 0 with the fixed all label arrives after dismiss
     * has already reported -1.
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mPopTop.dismiss();
            switch (v.getId()) {
                case R.id.item_1:
                    timeResult.resultType(0, "全部");
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
    }

    public void setTimeResult(PopupCarType.TimeResult tr) {
        this.timeResult = tr;
    }

    public interface TimeResult {
        void resultType(int type, String name);
    }

    /**
     * Keeps the list it is given by reference; there is one row per element, and each row's id is
     * simply its position.
     */
    public class TypeAdapter extends BaseAdapter {
        private List<CarScreen> list;

        public TypeAdapter(List<CarScreen> typelist) {
            list = typelist;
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
            return position;
        }

        /**
         * Reuses recycled rows through the ViewHolder stored in the view tag, inflating
         * item_car_screen only when convertView is null. The count is shown as text, so nums 3
         * becomes "3".
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_screen, parent,
                        false);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tx_TypeName);
                holder.tx_num= (TextView) convertView.findViewById(R.id.tx_num);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_name.setText(list.get(position).name);
            holder.tx_num.setText(list.get(position).nums+"");
            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tx_num;
        }

    }
}
