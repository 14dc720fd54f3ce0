/*
 * Shows a full-screen dialog that lists a car's devices and reports the user's choice through a
 * TimeResult callback. The constructor inflates the layout and builds the dialog. initView wires
 * the list, the close button and the dismiss listener. show() stores the car and binds a new
 * DevicesAdapter, whose constructor replaces the shared Deviceslist field that the item-click
 * handler also indexes. Every dismissal also reaches the dismiss listener, which sends an all-null
 * result whenever a callback is set, so a pick produces both a selection call and a null call.
 */
package com.norrevan.fengkongyihao.popu;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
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
import com.norrevan.fengkongyihao.models.DataCars;
import com.norrevan.fengkongyihao.util.MonkeyUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PopupDeviceSelect implements View.OnClickListener{


    /**
     * The single dialog reused across show() calls; item taps and the close button both dismiss
     * it.
     */
    private Dialog mPopTop;
    private BActivity context;
    private RelativeLayout parentView;

    /**
     * Null until show() runs; assigned only by the DevicesAdapter constructor and read by both the
     * adapter and the item-click handler.
     */
    private List<DataCars.CarDevicesBean> Deviceslist;
    private ListView listview;
    public interface TimeResult {
        /**
         * Selection callback: a prefixed display label, the model type and device id as strings,
         * and the car passed to show(); all four are null on close or dismiss.
         */
        void resultType(String currentType, String modelType, String deviceId,DataCars cars);
    }
    private TimeResult timeResult;
    private DevicesAdapter devicesAdapter;
    /**
     * Set by show() and handed back unchanged in each selection result.
     */
    private DataCars car;


    /**
     * Returns the top edge of the window's visible display frame, which is the space taken above
     * the content, such as the status bar.
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    public PopupDeviceSelect(BActivity context) {
        this.context = context;
        // Inflated without a parent, so its size comes only from the layout params built below.
        parentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.popup_device_select, null);
        mPopTop = new Dialog(this.context, R.style.dialog10);
        Window window = mPopTop.getWindow();


        // The content view is sized to the full display width and height, so the dialog covers the
        // screen.
        Display d = context.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        int width = d.getWidth();
        int height = d.getHeight();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);

        mPopTop.setContentView(parentView, layoutParams);
        window.setGravity(Gravity.CENTER);
        initView();
    }


    /**
     * Any clicked view dismisses the dialog first; only btn_Close then sends an explicit all-null
     * result, and timeResult must already be set.
     */
    View.OnClickListener click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            mPopTop.dismiss();
            switch (v.getId()) {
                case R.id.btn_Close:

                    timeResult.resultType(null,null,null,null);
                    break;

            }
        }
    };

    private void initView() {
        listview = (ListView) parentView.findViewById(R.id.listView);


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mPopTop.dismiss();
                // Model type 0 gets the wireless prefix and any other value gets the wired prefix;
                // for example, type 1 with name "A" yields label "有线 A" and modelType "1".
                if(Deviceslist.get(i).device_model.model_type==0){
                    timeResult.resultType("无线 "+Deviceslist.get(i).device_name,String.valueOf(Deviceslist.get(i).device_model.model_type), String.valueOf(Deviceslist.get(i).device_id),car);
                }else {
                    timeResult.resultType("有线 "+Deviceslist.get(i).device_name,String.valueOf(Deviceslist.get(i).device_model.model_type), String.valueOf(Deviceslist.get(i).device_id),car);
                }
            }
        });

        parentView.findViewById(R.id.btn_Close).setOnClickListener(click);
        // Unlike the close and item paths, this path checks timeResult for null, so dismissing
        // before setTimeResult does not throw.
        mPopTop.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (timeResult!=null){
                    timeResult.resultType(null,null,null,null);
                }
            }
        });
    }


    /**
     * Must run before any item tap, because the click handler reads Deviceslist, which the new
     * adapter sets.
     */
    public void show(View v, DataCars cars, List<DataCars.CarDevicesBean> Deviceslist) {

        this.car=cars;
        mPopTop.show();
        devicesAdapter = new DevicesAdapter(Deviceslist);
        listview.setAdapter(devicesAdapter);

    }
    public void setTimeResult(TimeResult tr) {
        timeResult = tr;
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Renders one row per device: a type prefix with the name, a status line, a battery icon for
     * wireless devices, and the last fix time.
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

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_guiji_select_device, viewGroup, false);
                holder = new ViewHolder();
                holder.img_voltage = (ImageView) view.findViewById(R.id.img_voltage);
                holder.tv_number = (TextView) view.findViewById(R.id.tv_number);
                holder.tx_speed = (TextView) view.findViewById(R.id.tx_speed);
                holder.tx_location = (TextView) view.findViewById(R.id.tx_location);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            String TimeLong=null;
            String speed=null;
            String Type=null;
            String Time=null;
            // The current time is formatted to whole seconds and parsed back by
            // MonkeyUtil.StringToTimeLong; wired rows subtract the device timestamps from that
            // value to get elapsed durations.
            SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");

            // Devices with no device_info show "--" as their last location time.
            if (Deviceslist.get(i).device_info!=null){
                Time=MonkeyUtil.TimeConversions(Deviceslist.get(i).device_info.device_loctime);
            }else{
                Time="--";
            }


            if (Deviceslist.get(i).device_info!=null){



                if (Deviceslist.get(i).device_model.model_type==0){
                    Type="无线 ";
                    speed="";


                    // Picks a battery icon by ten-point band, e.g. 47 falls in 40–49 and shows
                    // power_040, while 0 and 1–9 both show power_000. A value outside 0–100
                    // matches no branch and leaves the previous background in place.
                    if(Deviceslist.get(i).device_info.device_voltage==0){
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_000);
                    }else if (Deviceslist.get(i).device_info.device_voltage>=1&&Deviceslist.get(i).device_info.device_voltage<10){
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_000);
                    }else if (Deviceslist.get(i).device_info.device_voltage>=10&&Deviceslist.get(i).device_info.device_voltage<20){
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_010);
                    }else if (Deviceslist.get(i).device_info.device_voltage>=20&&Deviceslist.get(i).device_info.device_voltage<30){
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_020);
                    }else if (Deviceslist.get(i).device_info.device_voltage>=30&&Deviceslist.get(i).device_info.device_voltage<40){
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_030);
                    }else if (Deviceslist.get(i).device_info.device_voltage>=40&&Deviceslist.get(i).device_info.device_voltage<50){
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_040);
                    }else if (Deviceslist.get(i).device_info.device_voltage>=50&&Deviceslist.get(i).device_info.device_voltage<60){
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_050);
                    }else if (Deviceslist.get(i).device_info.device_voltage>=60&&Deviceslist.get(i).device_info.device_voltage<70){
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_060);
                    }else if (Deviceslist.get(i).device_info.device_voltage>=70&&Deviceslist.get(i).device_info.device_voltage<80){
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_070);
                    }else if(Deviceslist.get(i).device_info.device_voltage>=80&&Deviceslist.get(i).device_info.device_voltage<90){
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_080);
                    }else if(Deviceslist.get(i).device_info.device_voltage>=90&&Deviceslist.get(i).device_info.device_voltage<100){
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_090);
                    }else if(Deviceslist.get(i).device_info.device_voltage==100){
                        holder.img_voltage.setBackgroundResource(R.mipmap.power_100);
                    }
                    // Set explicitly because a recycled row may come from a wired device whose
                    // icon was hidden.
                    holder.img_voltage.setVisibility(View.VISIBLE);
                }else {
                    Type="有线 ";
                    TimeLong=df.format(new Date());
                    Long TimeL=MonkeyUtil.StringToTimeLong(TimeLong);
                    // Status 0 shows stationary time since device_loctime, 1 shows the current
                    // speed in km/h, and 2 shows offline time since device_acttime. Any other
                    // status leaves speed null.
                    if (Deviceslist.get(i).device_info.device_status==0){
                        speed="静止"+MonkeyUtil.formatDuring(TimeL-Deviceslist.get(i).device_info.device_loctime);
                    }else if(Deviceslist.get(i).device_info.device_status==1){
                        speed="行驶中"+String.valueOf(Deviceslist.get(i).device_info.device_speed)+"km/h"  ;
                    }else if(Deviceslist.get(i).device_info.device_status==2){
                        speed="离线"+MonkeyUtil.formatDuring(TimeL-Deviceslist.get(i).device_info.device_acttime);
                    }
                    holder.img_voltage.setVisibility(View.GONE);
                }

            }else {
                // Without device_info, wireless rows show an empty battery icon and no status
                // text. Wired rows show a waiting-for-status message.
                if (Deviceslist.get(i).device_model.model_type==0){
                    Type="无线 ";
                    speed="";
                    holder.img_voltage.setBackgroundResource(R.mipmap.power_000);
                    holder.img_voltage.setVisibility(View.VISIBLE);
                }else {
                    Type="有线 ";
                    speed="等待状态信息";
                    holder.img_voltage.setVisibility(View.GONE);
                }
            }

            holder.tv_number.setText(Type+Deviceslist.get(i).device_name);

            // Text containing the offline marker is red and other text is grey. A null speed skips
            // this block, so the row keeps the color from its last use.
            if (speed!=null){
                if (speed.contains("离线")) {
                    holder.tx_speed.setTextColor(Color.rgb(255, 104, 96));
                } else {
                    holder.tx_speed.setTextColor(Color.rgb(148, 156, 166));
                }
            }
            holder.tx_speed.setText(speed);

            // Prefixes the location line with a fixed label, followed by either the converted fix
            // time or "--".
            holder.tx_location.setText("最后定位："+Time);


            return view;
        }

        /**
         * Caches the four row views so findViewById runs only when a row is first inflated.
         */
        class ViewHolder {
            ImageView img_voltage;
            TextView tv_number;
            TextView tx_speed;
            TextView tx_location;

        }
    }
}
