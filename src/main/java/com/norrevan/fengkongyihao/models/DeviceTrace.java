/*
 * Holds one tracked device parsed from a JSON object, with nested beans for its model and its
 * latest reported state and position. Two @Bindable getters feed data binding with a map position
 * and speed text. The constructor passes the whole object to the Data constructor and then builds
 * DeviceModelBean and DeviceInfoBean from the device_model and device_info sub-objects.
 * DeviceInfoBean in turn builds DeviceLatlngBean and DeviceRunningParamsBean from its own
 * sub-objects. getLatlng walks device_info, device_latlng and coordinates in that order. Each
 * setData lets an existing instance take on another's values without being replaced.
 */
package com.norrevan.fengkongyihao.models;

import android.databinding.Bindable;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceTrace extends Data {

    public String device_group_id;
    public String device_car_plate;
    public String device_car_id;
    public String device_company_name;
    public int device_sim_endtime;
    public int device_outtime;
    public int device_intime;
    public long device_id;
    public int device_batch_id;
    public String device_name;
    public int device_sim_starttime;
    public int device_server_starttime;
    public int device_due;
    public int device_install;
    public int device_server_endtime;
    public long device_sim;
    public int device_tracking;
    public int device_serial_id;
    public int device_deleted;
    public String device_group_name;
    public String device_remark;
    public int device_rectime;
    public DeviceInfoBean device_info;
    public String device_company_id;
    /**
     * Stays null when the JSON has no device_model object, so code reading it must check for null
     * first.
     */
    public DeviceModelBean device_model;

    public DeviceTrace(JSONObject json) {
        super(json);
        if(json != null){
            // optJSONObject returns null both when the key is missing and when its value is not an
            // object, such as JSON null or a string, so the bean is built only for a real
            // sub-object.
            if (json.optJSONObject("device_model") != null && !(json.optJSONObject("device_model").equals("null"))){
                device_model = new DeviceModelBean(json.optJSONObject("device_model"));
            }
            // device_info stays null when absent, and getLatlng and getSpeed then return
            // fallback values.
            if (json.optJSONObject("device_info") != null && !(json.optJSONObject("device_info").equals("null"))) {
                device_info = new DeviceInfoBean(json.optJSONObject("device_info"));
            }
        }
    }

    /**
     * Copies every one of the 25 declared fields from d, which must not be null. device_info and
     * device_model are assigned by reference, so both objects then share the same nested beans,
     * and a change made through one shows in the other.
     */
    public void setData(DeviceTrace d) {
        device_deleted = d.device_deleted;
        device_group_name = d.device_group_name;
        device_remark = d.device_remark;
        device_group_id = d.device_group_id;
        device_car_plate = d.device_car_plate;
        device_rectime = d.device_rectime;
        device_car_id = d.device_car_id;
        device_sim = d.device_sim;
        device_company_name = d.device_company_name;
        device_info = d.device_info;
        device_sim_endtime = d.device_sim_endtime;
        device_outtime = d.device_outtime;
        device_intime = d.device_intime;
        device_id = d.device_id;
        device_batch_id = d.device_batch_id;
        device_name = d.device_name;
        device_sim_starttime = d.device_sim_starttime;
        device_server_starttime = d.device_server_starttime;
        device_due = d.device_due;
        device_install = d.device_install;
        device_company_id = d.device_company_id;
        device_server_endtime = d.device_server_endtime;
        device_model = d.device_model;
        device_tracking = d.device_tracking;
        device_serial_id = d.device_serial_id;
    }

    /**
     * Falls back to (0,0) when device_info or device_info.device_latlng is null.
     */
    @Bindable
    public LatLng getLatlng(){
        LatLng ll;
        // All three links must be non-null. A single null anywhere in the chain falls through to
        // the (0,0) branch.
        if(device_info != null && device_info.device_latlng != null && device_info.device_latlng.coordinates != null){
            // The list is stored longitude first, so index 1 becomes LatLng's latitude and index 0
            // its longitude. For example, coordinates [120.15, 30.28] give LatLng(30.28, 120.15).
            ll = new LatLng(device_info.device_latlng.coordinates.get(1),device_info.device_latlng.coordinates.get(0));
        }else{
            // Also reached when device_latlng exists but its JSON had no coordinates array,
            // leaving coordinates null.
            ll = new LatLng(0,0);
        }
        return ll;
    }

    @Bindable
    public String getSpeed(){
        // The int speed is shown in decimal, e.g. 60 gives "60". A null device_info gives "".
        if (device_info == null) {
            return "";
        }
        String Speed = String.valueOf(device_info.device_speed);
        return  Speed;
    }

    /**
     * Describes the device's model. The constructor itself fills only the two list fields; the
     * other fields hold whatever super(json) assigns.
     */
    public static class DeviceModelBean extends Data {
        public List<List<String>> model_works;
        public int model_date;
        public int model_type;
        public String model_id;
        public String model_supply;
        public int model_wifi;
        public String model_name;
        public List<String> model_works_mode;
        public String model_correspondence;
        public int model_wifi_close;
        public int model_current_work;

        public DeviceModelBean(JSONObject json) {
            // There is no null check on json here. The outer constructor calls this only after
            // optJSONObject has returned a non-null object.
            super(json);

            // A missing key or a non-array value leaves model_works_mode null rather than empty.
            // An empty array gives an empty list.
            if (json.optJSONArray("model_works_mode") != null && !(json.optJSONArray("model_works_mode").equals(""))) {
                JSONArray arr = json.optJSONArray("model_works_mode");
                if (arr != null) {
                    int len = arr.length();
                    model_works_mode = new ArrayList<>();
                    for (int i = 0; i < len; ++i) {
                        // optString stores each element as text, so a number 3 is kept as "3".
                        model_works_mode.add(new String(arr.optString(i)));
                    }
                }
            }
            if (json.optJSONArray("model_works") != null && !(json.optJSONArray("model_works").equals(""))) {
                JSONArray arr = json.optJSONArray("model_works");
                if (arr != null) {
                    int len = arr.length();
                    model_works = new ArrayList<>();
                    for (int i = 0; i < len; ++i) {
                        // Each element becomes a one-item list holding that element's optString
                        // text, so a three-element array yields three one-item lists.
                        model_works.add(Arrays.asList(new String(arr.optString(i))));
                    }
                }
            }
        }

        /**
         * The source is the DeviceModelBean nested in DataCars.CarDevicesBean, not this class. All
         * eleven model fields are copied, and the two lists end up shared with d by reference.
         */
        public void setData(DataCars.CarDevicesBean.DeviceModelBean d) {
            model_id = d.model_id;
            model_name = d.model_name;
            model_type = d.model_type;
            model_current_work = d.model_current_work;
            model_supply = d.model_supply;
            model_wifi = d.model_wifi;
            model_wifi_close = d.model_wifi_close;
            model_correspondence = d.model_correspondence;
            model_date = d.model_date;
            model_works = d.model_works;
            model_works_mode = d.model_works_mode;
        }

        @Bindable
        public String getStatus(){
            // A model_type of 0 yields the first label. Every other value, such as 1 or -1, yields
            // the second.
            return model_type == 0 ? "无线" : "有线";
        }
    }

    /**
     * Latest reported state of the device. The constructor builds only the two nested beans; the
     * int and string fields hold whatever super(json) assigns.
     */
    public static class DeviceInfoBean extends Data {

        public String device_address;
        public int device_offtime;
        public int device_statictime;
        public int device_loctime;
        public int device_direction;
        public DeviceLatlngBean device_latlng;
        public int device_timertime;
        public int device_tracking;
        public int device_speed;
        public int device_voltage;
        public int device_mileage;
        public int device_status;
        public int device_loctype;
        public DeviceRunningParamsBean device_running_params;
        public int device_last_tracking;
        public int device_tracking_params;

        public DeviceInfoBean(JSONObject json) {
            super(json);
            // Unlike DeviceModelBean, this constructor checks json for null. Each nested bean
            // stays null when its key is missing or is not a JSON object.
            if(json != null) {
                if (json.optJSONObject("device_latlng") != null && !(json.optJSONObject("device_latlng").equals(""))) {
                    device_latlng = new DeviceLatlngBean(json.optJSONObject("device_latlng"));
                }
                if (json.optJSONObject("device_running_params") != null && !(json.optJSONObject("device_running_params").equals(""))) {
                    device_running_params = new DeviceRunningParamsBean(json.optJSONObject("device_running_params"));
                }
            }
        }

        /**
         * Copies all sixteen fields from d. device_latlng and device_running_params are then
         * shared with d by reference.
         */
        public void setData(DeviceInfoBean d) {
            device_voltage = d.device_voltage;
            device_speed = d.device_speed;
            device_direction = d.device_direction;
            device_mileage = d.device_mileage;
            device_latlng = d.device_latlng;
            device_address = d.device_address;
            device_loctype = d.device_loctype;
            device_status = d.device_status;
            device_tracking = d.device_tracking;
            device_tracking_params = d.device_tracking_params;
            device_offtime = d.device_offtime;
            device_statictime = d.device_statictime;
            device_timertime = d.device_timertime;
            device_loctime = d.device_loctime;
            device_last_tracking = d.device_last_tracking;
            device_running_params = d.device_running_params;
        }

        /**
         * A position given as a type string plus a coordinates list, which getLatlng reads in
         * longitude, latitude order.
         */
        public static class DeviceLatlngBean extends Data{

            public String type;
            public List<Double> coordinates;

            public DeviceLatlngBean(JSONObject json) {
                super(json);
                if(json != null && !(json.equals("")) ) {
                    if (json.optJSONArray("coordinates") != null && !(json.optJSONArray("coordinates").equals("null"))) {
                        JSONArray arr = json.optJSONArray("coordinates");

                        if(arr != null){
                            int len = arr.length();
                            coordinates = new ArrayList<>();
                            // optDouble returns NaN for an entry that is not a number. The list
                            // therefore always matches the JSON array's length, with NaN marking
                            // any bad entry.
                            for (int i = 0; i < len; ++i) {
                                coordinates.add(new Double(arr.optDouble(i)));
                            }
                        }
                    }
                }
            }

            /**
             * The source is the DeviceLatlngBean under DataCars.CarDevicesBean.DeviceInfoBean, a
             * different class. The coordinates list is shared, not duplicated.
             */
            public void setData(DataCars.CarDevicesBean.DeviceInfoBean.DeviceLatlngBean d){
                type = d.type;
                coordinates = d.coordinates;
            }
        }

        /**
         * Adds no parsing of its own: Mod, Timer and Selector hold whatever super(json) assigns.
         */
        public static class DeviceRunningParamsBean extends Data{

            public int Mod;
            public Object Timer;
            public String Selector;

            public DeviceRunningParamsBean(JSONObject json) {
                super(json);
            }

            /**
             * Copies the three fields. Timer is typed Object and is copied as a reference.
             */
            public void setData(DeviceRunningParamsBean d){
                Mod = d.Mod;
                Timer = d.Timer;
                Selector = d.Selector;
            }
        }
    }
}
