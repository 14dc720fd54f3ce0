/*
 * Shows a full-screen popup listing one car's devices and reports which device the user picks.
 * show() stores the car, places the window just below the status bar and builds a DevicesAdapter.
 * That adapter's constructor fills the shared Deviceslist field, which both getView and the
 * item-click handler read by position. Every dismissal runs the dismiss listener, which sends the
 * TrackResult callback all-null arguments. A pick then sends a second call with the device's model
 * name, model type, device id and the car. setTrackResult must be called before a device is
 * picked.
 */
package com.norrevan.fengkongyihao.popu;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.models.DataCars;
import com.norrevan.fengkongyihao.util.MonkeyUtil;

import java.util.List;

/**
 * 轨迹设备选择弹窗
 */
public class PopupTrackTime implements View.OnClickListener {
    private BActivity context;
    private RelativeLayout parentView;
    private PopupWindow mPopTop;
    private DevicesAdapter devicesAdapter;
    private ListView listview;
    private List<DataCars.CarDevicesBean> Deviceslist;
    private DataCars car;

    public PopupTrackTime(BActivity context) {
        this.context = context;
        // Inflated without a parent because the PopupWindow, not a view hierarchy, hosts this
        // layout. initView, called at the end of the constructor, needs this field to be set
        // first.
        parentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.popup_device_track, null);

        mPopTop = new PopupWindow(context);
        mPopTop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopTop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopTop.setContentView(parentView);
        initView();
    }

    private void initView() {
        listview = (ListView) parentView.findViewById(R.id.listView);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing first runs the dismiss listener, so the callback sees an all-null
                // call before this one delivers the chosen device. The position indexes
                // Deviceslist, which the adapter set in show().
                mPopTop.dismiss();
                // model_type and device_id are passed as text through String.valueOf, so a type of
                // 0 arrives as "0".
                timeResult.resultTrack(Deviceslist.get(position).device_model.model_name,
                        String.valueOf(Deviceslist.get(position).device_model.model_type),
                        String.valueOf(Deviceslist.get(position).device_id),car);
            }
        });
        parentView.findViewById(R.id.btn_Close).setOnClickListener(click);
        mPopTop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                // The null check lets the popup close even when no TrackResult has been set.
                if (timeResult != null)
                    timeResult.resultTrack(null, null, null,null);
            }
        });
    }

    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismiss runs before the switch, so any view wired to this listener closes the popup.
            // For the close button the callback then gets a second all-null call, after the one
            // from the dismiss listener.
            mPopTop.dismiss();
            switch (v.getId()) {
                case R.id.btn_Close://关闭
                    timeResult.resultTrack(null, null, null,null);
                    break;
            }
        }
    };

    /**
     * The top of the decor view's visible display frame is the height of what sits above the
     * window, normally the status bar. It is used as the popup's y offset.
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    public void show(View v, DataCars cars) {
        car = cars;
        mPopTop.setOutsideTouchable(true);
        mPopTop.showAtLocation(v, Gravity.NO_GRAVITY, 0, getStatusBarHeight(context));
        mPopTop.setClippingEnabled(false);
        // Creating the adapter replaces Deviceslist with car.car_devices, so cars and its device
        // list must be non-null here.
        devicesAdapter = new DevicesAdapter(car.car_devices);
        listview.setAdapter(devicesAdapter);
    }

    /**
     * Receives every pick and dismissal; it stays null until setTrackResult is called.
     */
    private TrackResult timeResult;

    /**
     * Called with model name, model type as text, device id as text and the car for a pick, or
     * with all four null for a dismissal.
     */
    public interface TrackResult {
        void resultTrack(String model_name, String model_type, String device_id,DataCars car);
    }

    public void setTrackResult(TrackResult tr) {
        timeResult = tr;
    }

    /**
     * The close button is wired to the click field, not to this method.
     */
    @Override
    public void onClick(View view) {

    }
    /**
     * 群设备列表
     */
    public class DevicesAdapter extends BaseAdapter {
        /**
         * Stores the list in the enclosing popup's Deviceslist rather than in the adapter, so
         * getView and the item-click handler read the same list.
         */
        public DevicesAdapter(List<DataCars.CarDevicesBean> Grouplist) {
            Deviceslist = Grouplist;
        }

        @Override
        public int getCount() {
            return Deviceslist.size();
        }

        @Override
        public Object getItem(int position) {
            return Deviceslist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup viewGroup) {
            ViewHolder holder;
            // A new row is inflated and its three text views are looked up once. Recycled rows get
            // that holder back from their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_track_select_device, viewGroup, false);
                holder = new ViewHolder();
                holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
                holder.tx_speed = (TextView) convertView.findViewById(R.id.tx_speed);
                holder.tx_location = (TextView) convertView.findViewById(R.id.tx_location);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // device_loctime is taken as seconds since the epoch and shown as yyyy-MM-dd HH:mm:ss.
            String time = MonkeyUtil.TimeConversions(Deviceslist.get(position).device_info.device_loctime);
            String type = "";
            String test="";
            // model_type 0 is shown as wireless with a battery level, so a voltage of 80 gives
            // "电量：80%". Any other type is shown as wired with a speed, so 60 gives "行驶中60km/h".
            if (Deviceslist.get(position).device_model.model_type == 0) {
                test = "电量：" + Deviceslist.get(position).device_info.device_voltage + "%";
                type = "无线 ";
            } else {
                test = "行驶中" + Deviceslist.get(position).device_info.device_speed + "km/h";
                type = "有线 ";
            }
            // The row title puts the wireless or wired label before the name, e.g. "无线 " followed
            // by device_name.
            holder.tv_number.setText(type + Deviceslist.get(position).device_name);
            holder.tx_speed.setText(test);
            holder.tx_location.setText("最后定位：" + time);
            return convertView;
        }
        class ViewHolder {
            TextView tv_number;
            TextView tx_speed;
            TextView tx_location;
        }
    }

}
