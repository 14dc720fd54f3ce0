/*
 * Wraps one tracking device parsed from a JSON object, with nested beans for its model, live
 * status, coordinates and running parameters. Each nested bean's constructor reads its own JSON
 * arrays into Java lists, and the Device constructor chains them together. The @Bindable getters
 * turn the parsed numbers into text labels, map points, drawable ids, colour flags and View
 * visibility for data-binding layouts. Most getters read device_model or device_info without a
 * null check, so both must be set before a layout binds. The setData methods copy fields between
 * instances by reference, so nested beans and lists end up shared.
 */
package com.norrevan.fengkongyihao.models;

import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.controllers.binding.TieCarActivity;
import com.norrevan.fengkongyihao.util.MonkeyUtil;

import components.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON object is also handed to the Data superclass. The nested device_model and device_info
 * objects are built here, and the getters below depend on them.
 */
public class Device extends Data {

    public long device_id;
    public String device_name;
    /**
     * Assigned once in the constructor. getStatus, getName, the visibility getters and getIcon
     * read model_type from it directly.
     */
    public DeviceModelBean device_model;
    public long device_sim;
    public String device_car_id;
    public String device_car_plate;
    public String device_company_id;
    public String device_company_name;
    public String device_group_id;
    public String device_group_name;
    public int device_server_starttime;
    public int device_server_endtime;
    public int device_due;
    public String device_remark;
    public int device_sim_starttime;
    public int device_sim_endtime;
    public int device_install;
    public int device_outtime;
    public int device_batch_id;
    public int device_serial_id;
    public int device_intime;
    public int device_rectime;
    public int device_deleted;
    /**
     * Assigned in the constructor. getLatlng, getStateSpeed, getStateTrack and getStateColor check
     * it for null, but getPointColor, getElectricity, getVoltage and getElectricityColor do not.
     */
    public DeviceInfoBean device_info;

    /**
     * optJSONObject returns null when the key is absent or holds something other than an object.
     * The nested constructors then receive null, leaving their lists and sub-beans unset.
     */
    public Device(JSONObject src){
       super(src);
       this.device_model=new DeviceModelBean(src.optJSONObject("device_model"));
       this.device_info=new DeviceInfoBean(src.optJSONObject("device_info"));
    }

    /**
     * Copies every field by plain assignment, so this object shares the other device's model bean,
     * info bean and their lists instead of holding copies. A later change inside
     * device.device_info is visible here too.
     */
    public void setData(Device device){
        this.device_id=device.device_id;
        this.device_name=device.device_name;
        this.device_model=device.device_model;
        this.device_sim=device.device_sim;
        this.device_car_id=device.device_car_id;
        this.device_car_plate=device.device_car_plate;
        this.device_company_id=device.device_company_id;
        this.device_company_name=device.device_company_name;
        this.device_group_id=device.device_group_id;
        this.device_group_name=device.device_group_name;
        this.device_server_starttime=device.device_server_starttime;
        this.device_server_endtime=device.device_server_endtime;
        this.device_due=device.device_due;
        this.device_remark=device.device_remark;
        this.device_sim_starttime=device.device_sim_starttime;
        this.device_sim_endtime=device.device_sim_endtime;
        this.device_install=device.device_install;
        this.device_outtime=device.device_outtime;
        this.device_batch_id=device.device_batch_id;
        this.device_serial_id=device.device_serial_id;
        this.device_intime=device.device_intime;
        this.device_rectime=device.device_rectime;
        this.device_deleted=device.device_deleted;
        this.device_info=device.device_info;
    }

    @Override
    public String toString() {
        return "Device{" +
                "device_id=" + device_id +
                ", device_name='" + device_name + '\'' +
                ", device_model=" + device_model +
                ", device_sim=" + device_sim +
                ", device_car_id='" + device_car_id + '\'' +
                ", device_car_plate='" + device_car_plate + '\'' +
                ", device_company_id='" + device_company_id + '\'' +
                ", device_company_name='" + device_company_name + '\'' +
                ", device_group_id='" + device_group_id + '\'' +
                ", device_group_name='" + device_group_name + '\'' +
                ", device_server_starttime=" + device_server_starttime +
                ", device_server_endtime=" + device_server_endtime +
                ", device_due=" + device_due +
                ", device_remark='" + device_remark + '\'' +
                ", device_sim_starttime=" + device_sim_starttime +
                ", device_sim_endtime=" + device_sim_endtime +
                ", device_install=" + device_install +
                ", device_outtime=" + device_outtime +
                ", device_batch_id=" + device_batch_id +
                ", device_serial_id=" + device_serial_id +
                ", device_intime=" + device_intime +
                ", device_rectime=" + device_rectime +
                ", device_deleted=" + device_deleted +
                ", device_info=" + device_info +
                '}';
    }

    /**
     * Model description of a device: model_type drives the wired/wireless labels, the visibility
     * flags and the map icon. The three list fields are filled by hand from JSON arrays.
     */
    public static class DeviceModelBean extends Data{

        public String model_id;
        public String model_name;
        public int model_type;
        public int model_current_work;
        public String model_supply;
        public int model_wifi;
        public int model_date;
        /**
         * One inner list of strings per element of the JSON model_works array. It stays null when
         * the key does not hold an array.
         */
        public List<List<String>> model_works;
        public List<String> model_works_mode;
        public String model_correspondence;
        public List<String> model_command;

        public DeviceModelBean(JSONObject src){
            super(src);
            if(src!=null){
                // The list is created only when the key holds a JSON array; otherwise
                // model_works_mode stays null, so readers must expect null as well as an empty
                // list.
                if(src.optJSONArray("model_works_mode")!=null&&!src.optJSONArray("model_works_mode").equals("")){
                    JSONArray rows=src.optJSONArray("model_works_mode");
                    if(rows!=null){
                        int count=rows.length();
                        model_works_mode=new ArrayList<String>();
                        for(int i=0;i<count;i++){
                            // optString turns each element into text instead of throwing, so a
                            // numeric entry such as 3 is stored as "3".
                            model_works_mode.add(new String(rows.optString(i)));
                        }
                    }
                }
                // model_works is a nested array: each outer element is expected to be an array of
                // strings.
                if(src.optJSONArray("model_works")!=null&&!src.optJSONArray("model_works").equals("")){
                    JSONArray rows=src.optJSONArray("model_works");
                    if(rows!=null){
                        int count=rows.length();
                        model_works=new ArrayList<List<String>>();
                        for(int i=0;i<count;i++){
                            List<String> strings=new ArrayList<String>();
                            try {
                                // getJSONArray throws when element i is not an array. The catch
                                // then keeps the strings read so far and still adds the list, so
                                // every outer element yields exactly one entry. Example:
                                // [["a","b"],"x"] gives [["a","b"],[]].
                                for(int j=0;j<rows.getJSONArray(i).length();j++){
                                    strings.add(new String(rows.getJSONArray(i).optString(j)));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            model_works.add(strings);
                        }
                    }
                }
                // Same rule as model_works_mode: model_command stays null unless the key holds an
                // array, and each element is kept as text.
                if(src.optJSONArray("model_command")!=null&&!src.optJSONArray("model_command").equals("")){
                    JSONArray rows=src.optJSONArray("model_command");
                    if(rows!=null){
                        int count=rows.length();
                        model_command=new ArrayList<String>();
                        for(int i=0;i<count;i++){
                            model_command.add(new String(rows.optString(i)));
                        }
                    }
                }
            }
        }

        /**
         * Shallow copy: the lists are shared with the source bean, not duplicated.
         */
        public void setData(DeviceModelBean deviceModelBean){
            this.model_id=deviceModelBean.model_id;
            this.model_name=deviceModelBean.model_name;
            this.model_type=deviceModelBean.model_type;
            this.model_current_work=deviceModelBean.model_current_work;
            this.model_supply=deviceModelBean.model_supply;
            this.model_wifi=deviceModelBean.model_wifi;
            this.model_date=deviceModelBean.model_date;
            this.model_works=deviceModelBean.model_works;
            this.model_works_mode=deviceModelBean.model_works_mode;
            this.model_correspondence=deviceModelBean.model_correspondence;
            this.model_command=deviceModelBean.model_command;
        }

        @Override
        public String toString() {
            return "DeviceModelBean{" +
                    "model_id='" + model_id + '\'' +
                    ", model_name='" + model_name + '\'' +
                    ", model_type=" + model_type +
                    ", model_current_work=" + model_current_work +
                    ", model_supply='" + model_supply + '\'' +
                    ", model_wifi=" + model_wifi +
                    ", model_date=" + model_date +
                    ", model_works=" + model_works +
                    ", model_correspondence='" + model_correspondence + '\'' +
                    ", model_command=" + model_command +
                    '}';
        }
    }

    /**
     * Live state reported for the device: position, speed, voltage, status and tracking codes. The
     * getters on Device map these values to labels and colours.
     */
    public static class DeviceInfoBean extends Data{

        public int device_acc_state;
        public int device_oil_status;
        public int device_voltage;
        public int device_speed;
        public int device_direction;
        public int device_mileage;
        public String device_address;
        public int device_loctype;
        public int device_status;
        public int device_tracking;
        public int device_tracking_params;
        public int device_offtime;
        public int device_statictime;
        public int device_timertime;
        public int device_loctime;
        public String device_next_time;
        public int device_acttime;
        public DeviceLatlngBean device_latlng;
        public DeviceRunningParams device_running_params;

        public DeviceInfoBean(JSONObject src){
            super(src);
            if(src!=null){
                // device_latlng is built only when the key holds an object; otherwise it stays
                // null. getLatlng checks for this before reading coordinates.
                if(src.optJSONObject("device_latlng")!=null&&!src.optJSONObject("device_latlng").equals("")){
                    this.device_latlng=new DeviceLatlngBean(src.optJSONObject("device_latlng"));
                }
                // Built even when the key is missing, because a null src is passed through. In
                // that case its Timer list stays null.
                this.device_running_params=new DeviceRunningParams(src.optJSONObject("device_running_params"));
            }
        }

        /**
         * Shallow copy that shares device_latlng and device_running_params with the source bean.
         */
        public void setData(DeviceInfoBean deviceInfoBean){
            this.device_acc_state=deviceInfoBean.device_acc_state;
            this.device_oil_status=deviceInfoBean.device_oil_status;
            this.device_voltage=deviceInfoBean.device_voltage;
            this.device_speed=deviceInfoBean.device_speed;
            this.device_direction=deviceInfoBean.device_direction;
            this.device_mileage=deviceInfoBean.device_mileage;
            this.device_latlng=deviceInfoBean.device_latlng;
            this.device_address=deviceInfoBean.device_address;
            this.device_loctype=deviceInfoBean.device_loctype;
            this.device_status=deviceInfoBean.device_status;
            this.device_tracking=deviceInfoBean.device_tracking;
            this.device_tracking_params=deviceInfoBean.device_tracking_params;
            this.device_offtime=deviceInfoBean.device_offtime;
            this.device_statictime=deviceInfoBean.device_statictime;
            this.device_timertime=deviceInfoBean.device_timertime;
            this.device_loctime=deviceInfoBean.device_loctime;
            this.device_next_time=deviceInfoBean.device_next_time;
            this.device_acttime=deviceInfoBean.device_acttime;
            this.device_running_params=deviceInfoBean.device_running_params;
        }

        /**
         * Point in coordinate-array form. The coordinates list keeps the JSON order, which
         * getLatlng relies on when it picks the two indices.
         */
        public static class DeviceLatlngBean extends Data{

            public String type;
            public List<Double> coordinates;

            public DeviceLatlngBean(JSONObject src){
                super(src);
                // coordinates is filled only when src is present and holds a coordinates array;
                // otherwise it stays null.
                if(src!=null&&!src.equals("")&&(src.optJSONArray("coordinates")!=null&&!src.optJSONArray("coordinates").equals("null"))){
                    JSONArray rows=src.optJSONArray("coordinates");
                    if(rows!=null){
                        int count=rows.length();
                        coordinates=new ArrayList<Double>();
                        for(int i=0;i<count;i++){
                            // optDouble gives NaN for an entry that cannot be read as a number, so
                            // the list length always equals the array length. Example: [116.4,
                            // "x"] gives [116.4, NaN].
                            coordinates.add(new Double(rows.optDouble(i)));
                        }
                    }
                }
            }

            public void setData(DeviceLatlngBean deviceLatlngBean){
                this.type=deviceLatlngBean.type;
                this.coordinates=deviceLatlngBean.coordinates;
            }
        }
    }

    /**
     * Running parameters of a device: a mode number, a selector string and a list of timer
     * strings.
     */
    public static class DeviceRunningParams extends Data{

        public int Mod;
        public String Selector;
        public List<String> Timer;

        @Override
        public String toString() {
            return "DeviceRunningParams{" +
                    "Mod=" + Mod +
                    ", Selector='" + Selector + '\'' +
                    ", Timer=" + Timer +
                    '}';
        }

        public DeviceRunningParams(JSONObject src){

            super(src);
            // Timer is created only when src is non-null and holds a Timer array. Each element is
            // stored as text by optString.
            if(src!=null&&src.optJSONArray("Timer")!=null&&!src.optJSONArray("Timer").equals("")){
                JSONArray rows=src.optJSONArray("Timer");
                if(rows!=null){
                    int count=rows.length();
                    Timer=new ArrayList<String>();
                    for(int i=0;i<count;i++){
                        Timer.add(new String(rows.optString(i)));
                    }
                }
            }
        }

        /**
         * Shallow copy; the Timer list is shared with the source.
         */
        public void setData(DeviceRunningParams deviceRunningParams){
            this.Mod=deviceRunningParams.Mod;
            this.Selector=deviceRunningParams.Selector;
            this.Timer=deviceRunningParams.Timer;
        }
    }
    public void setDevice_remark(String device_remark) {
        this.device_remark = device_remark;
    }

    public void setDevice_install(int device_install) {
        this.device_install = device_install;
    }

    /**
     * Asks for confirmation on BActivity.currentAct, which must refer to a live activity when this
     * runs. The deletion happens only from the positive button's listener.
     */
    public void Bind(View view){
        // Converted before the dialog opens so the listener captures a final string, for example
        // 10086 becomes "10086".
        final String devIds=String.valueOf(device_id);
        new AlertDialog(BActivity.currentAct).builder().setMsg("确定删除设备？").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TieCarActivity.DeleteDevice(devIds);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();


    }

    /**
     * Returns the wired label ("有线") for any model_type above 0 and the wireless label ("无线")
     * otherwise, including 0 and negative values.
     */
    @Bindable
    public String getStatus(){
        return this.device_model.model_type>0?"有线":"无线";
    }

    @Bindable
    public String getName(){
       // Tests for exactly 0 to prefix the wireless label. Example: type 0 and name "A1" give "无线
       // A1"; type 1 gives "有线 A1".
       return this.device_model.model_type==0?"无线 "+this.device_name:"有线 "+this.device_name;
    }

    /**
     * Tracking codes 1 to 3 take precedence over status: a tracking device gets #FF6860 even when
     * offline. Otherwise status 2 gets #CCCFE1, and every other status gets #15CAA8.
     */
    @Bindable
    public int getPointColor(){
        int strokeColor=Color.parseColor("#F0644E");
        if(this.device_info.device_tracking==1||this.device_info.device_tracking==2||this.device_info.device_tracking==3){
            strokeColor=Color.parseColor("#FF6860");
        } else if (this.device_info.device_status == 2) {
            strokeColor=Color.parseColor("#CCCFE1");
        }else {
            strokeColor = Color.parseColor("#15CAA8");
        }
        return strokeColor;
    }

    /**
     * Appends a percent sign to the raw voltage number, so 75 becomes "75%".
     */
    @Bindable
    public String getElectricity(){
        return this.device_info.device_voltage+"%";
    }

    /**
     * Lets layouts bind an int drawable id to android:src, such as the id returned by getVoltage.
     */
    @BindingAdapter({"android:src"})
    public static void setImageResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    /**
     * Maps voltage to a drawable in steps of ten. For example, 57 falls in 50–59 and gives
     * power_050, and exactly 100 gives power_100. Values 1–9, negative values and values above 100
     * match no branch and keep power_000.
     */
    @Bindable
    public int getVoltage(){
        int Voltage=R.mipmap.power_000;
        if(this.device_info.device_voltage==0){
            Voltage= R.mipmap.power_000;
        }else if(this.device_info.device_voltage>=10&&this.device_info.device_voltage<20){
            Voltage= R.mipmap.power_010;
        }else if(this.device_info.device_voltage>=20&&this.device_info.device_voltage<30){
            Voltage= R.mipmap.power_020;
        }else if(this.device_info.device_voltage>=30&&this.device_info.device_voltage<40){
            Voltage= R.mipmap.power_030;
        }else if(this.device_info.device_voltage>=40&&this.device_info.device_voltage<50){
            Voltage= R.mipmap.power_040;
        }else if(this.device_info.device_voltage>=50&&this.device_info.device_voltage<60){
            Voltage= R.mipmap.power_050;
        }else if(this.device_info.device_voltage>=60&&this.device_info.device_voltage<70){
            Voltage= R.mipmap.power_060;
        }else if(this.device_info.device_voltage>=70&&this.device_info.device_voltage<80){
            Voltage= R.mipmap.power_070;
        }else if(this.device_info.device_voltage>=80&&this.device_info.device_voltage<90){
            Voltage= R.mipmap.power_080;
        }else if(this.device_info.device_voltage>=90&&this.device_info.device_voltage<100){
            Voltage= R.mipmap.power_090;
        }else if(this.device_info.device_voltage==100){
            Voltage= R.mipmap.power_100;
        }
        return Voltage;
    }

    /**
     * Visible for type 0, gone for type 1, and visible for any other type. getVisibilitys gives
     * the opposite result for 0 and 1, so a layout can switch between two views by model type.
     */
    @Bindable
    public int getVisibility(){
        int Visibility=View.VISIBLE;
        if(this.device_model.model_type==0){
            Visibility = View.VISIBLE;
        }else if(this.device_model.model_type==1){
            Visibility = View.GONE;
        }
        return Visibility;
    }

    /**
     * Visible only for type 1 models whose acc_state is non-zero. Every other model type stays
     * gone, whatever its acc_state.
     */
    @Bindable
    public int getAccVisibility(){
        int Visibility=View.GONE;
        if(this.device_model.model_type==1){
            if(this.device_info.device_acc_state==0){
                Visibility = View.GONE;
            }else{
                Visibility = View.VISIBLE;
            }
        }
        return Visibility;
    }

    /**
     * Same rule as getAccVisibility, but it uses oil_status: visible only for type 1 with a
     * non-zero value.
     */
    @Bindable
    public int getPowerVisibility(){
        int Visibility=View.GONE;
        if(this.device_model.model_type==1){
            if(this.device_info.device_oil_status==0){
                Visibility = View.GONE;
            }else{
                Visibility = View.VISIBLE;
            }
        }
        return Visibility;
    }

    /**
     * Gone for type 0, and visible for type 1 and for any other type.
     */
    @Bindable
    public int getVisibilitys(){
        int Visibility=View.VISIBLE;
        if(this.device_model.model_type==0){
            Visibility = View.GONE;
        }else if(this.device_model.model_type==1){
            Visibility = View.VISIBLE;
        }
        return Visibility;
    }

    @Bindable
    public LatLng getLatlng(){
        // Coordinates are stored longitude first, latitude second, so index 1 goes to LatLng's
        // latitude argument. Without device_latlng or at least two entries this returns null.
        // device_latlng stays null when the JSON has no device_latlng object.
        if(device_info==null||device_info.device_latlng==null||device_info.device_latlng.coordinates==null
                ||device_info.device_latlng.coordinates.size()<2){
            return null;
        }
        LatLng ll = new LatLng(
                device_info.device_latlng.coordinates.get(1),
                device_info.device_latlng.coordinates.get(0));
        return ll;
    }

    /**
     * Builds the status line. Status 0 ("静止") shows the time since device_loctime, and status 2
     * ("离线") shows the time since device_acttime. Status 1 ("行驶中") shows the speed, for example
     * speed 60 gives "行驶中60km/h". Any other status returns null.
     */
    @Bindable
    public String getStateSpeed(){
        String device_status=null;
        SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        // The current time is formatted to text and parsed back by MonkeyUtil.StringToTimeLong.
        // The subtractions below only make sense if that result uses the same unit as
        // device_loctime and device_acttime.
        Long nowTime=MonkeyUtil.StringToTimeLong(df.format(new Date()));
        if(device_info!=null){
            if (device_info.device_status == 0) {
                device_status="静止"+MonkeyUtil.formatDuring(nowTime - device_info.device_loctime);
            } else if  (device_info.device_status == 1){
                device_status="行驶中"+device_info.device_speed+"km/h";
            }else if(device_info.device_status == 2){
                device_status="离线"+MonkeyUtil.formatDuring(nowTime - device_info.device_acttime);
            }
        }else{
            device_status="等待状态信息";
        }
        return device_status;
    }

    /**
     * Turns the tracking code into text. Code 1 shows device_next_time followed by "后生效", and code
     * 2 shows "已追踪" followed by device_next_time. Codes 3, 0 and 4 give fixed messages, and any
     * other code returns null.
     */
    @Bindable
    public String getStateTrack(){
        String device_status=null;
        if(device_info!=null){
            if (device_info.device_tracking == 1) {
                device_status=device_info.device_next_time+"后生效";
            } else if  (device_info.device_tracking == 2){
                device_status="已追踪"+device_info.device_next_time;
            }else if(device_info.device_tracking == 3){
                device_status="正在关闭追踪，请稍后";
            }else if(device_info.device_tracking == 0){
                device_status="关闭追踪成功";
            }else if(device_info.device_tracking == 4){
                device_status="正在更改工作模式";
            }
        }else{
            device_status="等待状态信息";
        }
        return device_status;
    }

    /**
     * Returns a flag rather than a colour value: 1 only when status is 2, and 0 for any other
     * status or when device_info is null.
     */
    @Bindable
    public int getStateColor(){
        int color=0;
        if(device_info!=null){
            if (device_info.device_status == 0) {
                color=0;
            } else if  (device_info.device_status == 1){
                color=0;
            }else if(device_info.device_status == 2){
                color=1;
            }
        }else{
            color=0;
        }
        return color;
    }

    /**
     * Returns 1 at 20 or below and 0 above it. Example: 20 gives 1 and 21 gives 0.
     */
    @Bindable
    public int getElectricityColor(){
       int color;
       if(this.device_info.device_voltage>20){
           color=0;
       }else{
           color=1;
       }
       return color;
    }

    /**
     * Creates both descriptors on every call and returns icon_car_nb for type 0 and icon_car_nw
     * for any other type.
     */
    public BitmapDescriptor getIcon(){
        BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.mipmap.icon_car_nw);
        BitmapDescriptor bdB = BitmapDescriptorFactory.fromResource(R.mipmap.icon_car_nb);
        if(this.device_model.model_type==0){
            bdA=bdB;
        }
        return bdA;
    }

}
