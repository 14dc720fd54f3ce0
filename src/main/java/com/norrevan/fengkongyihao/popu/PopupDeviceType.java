/*
 * Shows a drop-down PopupWindow listing CarScreen categories with counts and reports the choice
 * through TimeResult.resultType. show replaces listType, writes the total count, installs a fresh
 * TypeAdapter and anchors the window below the given view. A list row reports its own type and
 * name, the item_1 row reports (0, "全部"), and any dismissal reports (-1, null) when a callback is
 * set. Each selection dismisses first, so the callback receives both the selection and the -1
 * report. setTimeResult must be called before a selection, because those paths do not check for
 * null.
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

public class PopupDeviceType implements
         View.OnClickListener {
    private LinearLayout parentView;
    private TimeResult timeResult;
    private PopupWindow mPopTop;
    private TypeAdapter typeAdapter;
    private ListView listview;
    private TextView tx_allCount;
    private List<CarScreen> listType = new ArrayList<CarScreen>();

    /**
     * Width -1 and height -2 are the MATCH_PARENT and WRAP_CONTENT values from
     * ViewGroup.LayoutParams.
     */
    public PopupDeviceType(BActivity context) {
        parentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_device_type, null);

        mPopTop = new PopupWindow(context);
        mPopTop.setWidth(-1);
        mPopTop.setHeight(-2);

        mPopTop.setContentView(parentView);
        initView();

    }

    private void initView() {
        parentView.findViewById(R.id.item_1).setOnClickListener(click);

        listview = (ListView) parentView.findViewById(R.id.ListView);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mPopTop.dismiss();
                // The position indexes listType, which is the same list that show passed to the
                // adapter, so rows and results stay aligned.
                timeResult.resultType(listType.get(i).type,listType.get(i).name);
            }
        });
        tx_allCount = (TextView) parentView.findViewById(R.id.tx_allCount);

        // Fires on every close, including after a selection, so callers should treat type -1 as
        // "closed".
        mPopTop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(timeResult!=null){
                    timeResult.resultType(-1,null);
                }
            }
        });
    }

    /**
     * item_1 is the fixed "all" row: it reports type 0 with the name "全部"; any other id only
     * dismisses the window.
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

    /**
     * count is shown as plain text, and the window is made outside-touchable before it is anchored
     * below parent.
     */
    public void show(View parent, List<CarScreen> list, int count) {
        this.listType = list;
        tx_allCount.setText("" + count);
        typeAdapter = new TypeAdapter(listType);
        listview.setAdapter(typeAdapter);
        mPopTop.setOutsideTouchable(true);
        mPopTop.showAsDropDown(parent);
    }

    public void setTimeResult(TimeResult timeResult) {
        this.timeResult = timeResult;
    }

    public interface TimeResult {
        void resultType(int type, String name);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Keeps its own reference to the list passed in, which is the same object as listType.
     */
    public class TypeAdapter extends BaseAdapter {
        private List<CarScreen> list = null;

        public TypeAdapter(List<CarScreen> list) {
            super();
            this.list = list;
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

        /**
         * Reuses the holder from the view tag; nums is turned into text by string concatenation so
         * setText gets a String and not a resource id.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();

                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_car_screen, viewGroup, false);
                holder.tv_name = (TextView) view.findViewById(R.id.tx_TypeName);
                holder.tx_num = (TextView) view.findViewById(R.id.tx_num);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tv_name.setText(list.get(i).name);
            holder.tx_num.setText(""+list.get(i).nums);
            return view;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tx_num;
        }
    }
}
