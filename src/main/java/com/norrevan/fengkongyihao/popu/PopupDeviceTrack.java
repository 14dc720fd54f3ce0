/*
 * Shows a full-screen dialog that lists a car's devices and sends a tap either to the trace screen
 * or back to the caller through TrackResult. show stores the car, opens the dialog and installs a
 * DevicesAdapter, whose constructor overwrites the shared Deviceslist field that the item-click
 * handler also reads by position. A tap dismisses the dialog and then either opens
 * TraceCarActivity with the car and device in a Bundle or passes both to resultTrack. Every
 * dismissal also reaches the dismiss listener, which reports resultTrack(null, null).
 * setTrackResult must be called before any tap or close, because those paths call timeResult
 * without a null check.
 */
package com.norrevan.fengkongyihao.popu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.controllers.supervise.trail.TraceCarActivity;
import com.norrevan.fengkongyihao.models.DataCars;
import com.norrevan.fengkongyihao.util.MonkeyUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PopupDeviceTrack implements View.OnClickListener {
    private BActivity context;
    private RelativeLayout parentView;
    private TrackResult timeResult;
    private Dialog mPopTop;
    private DevicesAdapter devicesAdapter;
    private List<DataCars.CarDevicesBean> Deviceslist;
    private ListView listview;
    private DataCars car;

    /**
     * Inflates the layout with no parent and sizes the dialog content to the full display width
     * and height in pixels, then centres the window; initView runs once here.
     */
    public PopupDeviceTrack(BActivity context) {
        this.context = context;
        parentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.popup_device_track, null);
        mPopTop = new Dialog(this.context, R.style.dialog10);
        Window window = mPopTop.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        int width = d.getWidth();
        int height = d.getHeight();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        mPopTop.setContentView(parentView, layoutParams);
        window.setGravity(Gravity.CENTER);
        initView();
    }

    /**
     * Wires the three ways out of the dialog: a list tap, the close button and any dismissal.
     */
    private void initView()

    {
        listview = parentView.findViewById(R.id.listView);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Dismissing first means the dismiss listener's resultTrack(null, null) also runs
                // for this tap, alongside whatever outcome follows.
                mPopTop.dismiss();
                Bundle bundle = new Bundle();
                bundle.putSerializable("car", car);
                // The cast succeeds only if the device bean is Serializable at runtime; otherwise
                // it throws ClassCastException.
                bundle.putSerializable("devices", (Serializable) Deviceslist.get(i));
                // model_type 1 always opens the trace screen and never looks at device_info, so it
                // works even when device_info is null.
                if (Deviceslist.get(i).device_model.model_type == 1) {
                    context.gotoActivity(TraceCarActivity.class, bundle);
                } else {
                    if (Deviceslist.get(i).device_info != null) {
                        // device_tracking 0 or 4 hands the device and car to the callback instead
                        // of navigating; any other value opens the trace screen with the same
                        // bundle.
                        if (Deviceslist.get(i).device_info.device_tracking == 0 || Deviceslist.get(i).device_info.device_tracking == 4) {
                            timeResult.resultTrack(Deviceslist.get(i), car);
                        } else {
                            context.gotoActivity(TraceCarActivity.class, bundle);
                        }
                    } else {
                        // A null device_info on any model other than type 1 only shows this
                        // message, and the dialog is already closed.
                        BActivity.showMsg("设备实时数据出错！");
                    }
                }
            }
        });
        parentView.findViewById(R.id.btn_Close).

                setOnClickListener(click);
        // This is the only callback path guarded against a null timeResult, so closing the dialog
        // before setTrackResult does not throw here.
        mPopTop.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (timeResult != null) {
                    timeResult.resultTrack(null, null);
                }
            }
        });

    }

    /**
     * The close button dismisses the dialog and then reports the null pair itself, so the caller
     * receives it from both this handler and the dismiss listener.
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mPopTop.dismiss();
            switch (v.getId()) {
                case R.id.btn_Close:
                    timeResult.resultTrack(null, null);
                    break;
            }
        }
    };

    /**
     * this.car must be set before any tap, because the click handler puts it in the bundle; a new
     * adapter is created on each call and replaces Deviceslist, so tap positions always match the
     * latest list.
     */
    public void show(View parent, DataCars car, List<DataCars.CarDevicesBean> device) {
        this.car = car;
        mPopTop.show();
        devicesAdapter = new DevicesAdapter(device);
        listview.setAdapter(devicesAdapter);
    }

    public void setTrackResult(TrackResult timeResult) {
        this.timeResult = timeResult;
    }

    /**
     * Receives the chosen device and car, or (null, null) when the dialog closes.
     */
    public interface TrackResult {
        void resultTrack(DataCars.CarDevicesBean devices, DataCars car);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Keeps no list of its own: the constructor writes the outer Deviceslist, so the adapter and
     * the tap handler read one shared list.
     */
    public class DevicesAdapter extends BaseAdapter {

        public DevicesAdapter(List<DataCars.CarDevicesBean> Grouplist) {
            Deviceslist = Grouplist;
        }

        @Override
        public int getCount() {
            return Deviceslist.size();
        }

        @Override
        public Object getItem(int i) {
            return Deviceslist.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses the ViewHolder kept in the view tag, then fills the row's name prefix, status
         * text, battery icon and last-location time.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            String status = null;
            String number = null;
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_trail_select_device, viewGroup, false);
                holder = new ViewHolder();
                holder.tv_number = view.findViewById(R.id.tv_number);
                holder.tx_speed = view.findViewById(R.id.tx_speed);
                holder.tx_location = view.findViewById(R.id.tx_location);
                holder.img_voltage = view.findViewById(R.id.img_voltage);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Stays "--" when device_info is null; otherwise device_loctime goes through
            // MonkeyUtil.TimeConversions.
            String device_loctime = "--";
            if (Deviceslist.get(i).device_info != null) {
                device_loctime = MonkeyUtil.TimeConversions(Deviceslist.get(i).device_info.device_loctime);
            }
            if (Deviceslist.get(i).device_info != null) {
                // Only model_type 0 takes this branch; any other type, including 1, is shown as
                // wired.
                if (Deviceslist.get(i).device_model.model_type == 0) {
                    // 无线
                    number = "无线 ";


                    //无线
                    if (Deviceslist.get(i).device_info.device_voltage == 0) {
                        // device_voltage is bucketed by tens: 0–9 uses power_000, 10–19 uses
                        // power_010, and so on, with exactly 100 using power_100. For example, 47
                        // matches the 40–50 branch and shows power_040. Values outside 0–100 match
                        // no branch.
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_000);
                    } else if (Deviceslist.get(i).device_info.device_voltage >= 1 && Deviceslist.get(i).device_info.device_voltage < 10) {
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_000);
                    } else if (Deviceslist.get(i).device_info.device_voltage >= 10 && Deviceslist.get(i).device_info.device_voltage < 20) {
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_010);
                    } else if (Deviceslist.get(i).device_info.device_voltage >= 20 && Deviceslist.get(i).device_info.device_voltage < 30) {
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_020);
                    } else if (Deviceslist.get(i).device_info.device_voltage >= 30 && Deviceslist.get(i).device_info.device_voltage < 40) {
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_030);
                    } else if (Deviceslist.get(i).device_info.device_voltage >= 40 && Deviceslist.get(i).device_info.device_voltage < 50) {
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_040);
                    } else if (Deviceslist.get(i).device_info.device_voltage >= 50 && Deviceslist.get(i).device_info.device_voltage < 60) {
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_050);
                    } else if (Deviceslist.get(i).device_info.device_voltage >= 60 && Deviceslist.get(i).device_info.device_voltage < 70) {
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_060);
                    } else if (Deviceslist.get(i).device_info.device_voltage >= 70 && Deviceslist.get(i).device_info.device_voltage < 80) {
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_070);
                    } else if (Deviceslist.get(i).device_info.device_voltage >= 80 && Deviceslist.get(i).device_info.device_voltage < 90) {
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_080);
                    } else if (Deviceslist.get(i).device_info.device_voltage >= 90 && Deviceslist.get(i).device_info.device_voltage < 100) {
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_090);
                    } else if (Deviceslist.get(i).device_info.device_voltage == 100) {
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_100);
                    }


                    // Wireless rows show the battery icon and hide the status text.
                    holder.img_voltage.setVisibility(View.VISIBLE);
                    holder.tx_speed.setVisibility(View.GONE);
                } else {
                    // 有线
                    number = "有线 ";
                    // now is the current time formatted with this pattern and parsed back, so it
                    // keeps seconds precision. It is subtracted from device_loctime or
                    // device_acttime, so those must use the same unit that StringToTimeLong
                    // returns.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                    Long now = MonkeyUtil.StringToTimeLong(sdf.format(new Date()));
                    //运动状态：0、静止 1、行驶中 2、离线
                    if (Deviceslist.get(i).device_info.device_status == 0) {
                        // For example, if now minus device_loctime is the elapsed time since the
                        // last fix, formatDuring turns that difference into the text after "静止".
                        // Any status other than 0, 1 or 2 leaves status null.
                        status = "静止" + MonkeyUtil.formatDuring(now - Deviceslist.get(i).device_info.device_loctime);
                    } else if (Deviceslist.get(i).device_info.device_status == 1) {
                        status = "行驶中" + Deviceslist.get(i).device_info.device_speed + "km/h";
                    } else if (Deviceslist.get(i).device_info.device_status == 2) {
                        status = "离线" + MonkeyUtil.formatDuring(now - Deviceslist.get(i).device_info.device_acttime);
                    }
                    // Wired rows swap visibility the other way: the status text is shown and the
                    // battery icon hidden.
                    holder.img_voltage.setVisibility(View.GONE);
                    holder.tx_speed.setVisibility(View.VISIBLE);
                }
            } else {
                // Without live data, wireless rows show the empty battery icon and wired rows show
                // a waiting message.
                if (Deviceslist.get(i).device_model.model_type == 0) {
                    // 无线
                    number = "无线 ";
                    holder.img_voltage.setVisibility(View.VISIBLE);
                    holder.tx_speed.setVisibility(View.GONE);
                    holder.img_voltage.setBackgroundResource(R.mipmap.power_000);
                } else {
                    // 有线
                    number = "有线 ";
                    status = "等待状态信息";
                    holder.img_voltage.setVisibility(View.GONE);
                    holder.tx_speed.setVisibility(View.VISIBLE);
                }
            }


            // number is always set by one of the four branches above, so the prefix is never null
            // here.
            holder.tv_number.setText(number + Deviceslist.get(i).device_name);
            // Wireless rows pass a null status, which clears any text left on a recycled view.
            holder.tx_speed.setText(status);
            // The colour is set only when there is status text: red if it contains "离线", grey
            // otherwise.
            if (status != null) {
                if (status.contains("离线")) {
                    holder.tx_speed.setTextColor(Color.rgb(255, 104, 96));
                } else {
                    holder.tx_speed.setTextColor(Color.rgb(148, 156, 166));
                }
            }
            holder.tx_location.setText("最后定位：" + device_loctime);
            return view;

        }

        /**
         * Holds the row's views in the view tag so recycled rows skip findViewById.
         */
        class ViewHolder {
            TextView tv_number;
            TextView tx_speed;
            TextView tx_location;
            ImageView img_voltage;
        }
    }
}
