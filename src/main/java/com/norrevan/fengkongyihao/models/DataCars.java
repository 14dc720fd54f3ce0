/*
 * Models one vehicle record received as JSON, with its nested model, colour, work and home points,
 * real-time data, images and attached devices, and turns these into display-ready values for
 * Android data binding. The DataCars constructor walks the JSON and builds each nested bean with
 * its own constructor; CarDevicesBean in turn builds DeviceModelBean and DeviceInfoBean, and
 * DeviceInfoBean builds DeviceLatlngBean and DeviceRunningParams. The @Bindable getters then read
 * these beans: much of the car-level status text comes from car_rtd, while per-device text comes
 * from device_model and device_info. The setData methods copy one instance's fields into another
 * by reference, so nested objects and lists are shared afterwards. loadImage is a static binding
 * adapter that loads a URL into an ImageView with Glide.
 */
package com.norrevan.fengkongyihao.models;

import com.norrevan.fengkongyihao.finals.HttpFinals;

import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.util.MonkeyUtil;

import components.LoginUser;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Top-level vehicle bean. The constructor fills nested objects and arrays, and the getters below
 * turn raw codes into display text, resource ids or flags, using "--" or a waiting message where
 * data is absent.
 */
public class DataCars extends Data {
    public String car_id; //车辆ID
    public String car_plate; //车牌号
    public String car_owner; //车主
    public CarModelBean car_model; //车型
    /**
     * 0 is treated as unknown by getYear, which then shows "--".
     */
    public int car_prodate; //生产年份
    public CarColorBean car_color; //颜色
    public String car_vin; //VIN
    public String car_engin; //发动机号
    public String car_company_id; //公司ID
    public String car_company_name; //公司名称
    public String car_group_id; //分组ID
    public String car_group_name; //分组名称
    /**
     * 0 means unset for getStartTime, and likewise for car_endtime in getEndTime.
     */
    public int car_starttime; //开始服务时间
    public int car_endtime; //结束服务时间
    public int car_status;// 设备状态
    public int car_update; //更新时间
    public int car_alarm; //告警
    public CarWorkPointBean car_work_point; //工作地
    public CarHomePointBean car_home_point; //家
    public int car_deleted; //是否已删除
    public int car_date; // 创建时间
    /**
     * Source for getIcon, getLatlng, getStatus, getStateSpeed, getStateColor, getLoctime,
     * getLastLoctime and getTypeAddress. When it is null those getters return placeholder text,
     * except getIcon and getLatlng, which dereference it directly and so require it.
     */
    public CarRtdBean car_rtd; //实时数据
    /**
     * The status getters read car_rtd.car_state, not this top-level field.
     */
    public int car_state; // 在线状态
    public CarLatlngBeanX car_latlng; //坐标
    public List<CarImagesBean> car_images; //车辆图片
    public List<CarDevicesBean> car_devices; //车载设备
    /**
     * Holds the car_flow_members JSON object as text, or null when that key is missing or not an
     * object. getFlow and getFlowColor search this text for the logged-in member's id.
     */
    public String car_flow_members; //用户的flow
    /**
     * Integer that getDistance divides by 1000 and labels km. setDistance assigns it, and setData
     * does not copy it, so the receiving bean keeps its own value.
     */
    public int distance; // 相对距离

    /**
     * Brand and series of the car, read by getCarBrand and getCarSeries, which fall back to "--"
     * when a value is null or empty.
     */
    public static class CarModelBean extends Data {
        public String car_brand; //品牌
        public int car_brand_id; //品牌ID
        public String car_series; //系列
        public int car_series_id; //系列ID

        /**
         * Beyond super(json), this constructor builds nothing, because the bean has no nested
         * objects or arrays.
         */
        public CarModelBean(JSONObject json) {
            super(json);
        }

        /**
         * Copies all four fields from d, so d must be non-null.
         */
        public void setData(CarModelBean d) {
            this.car_brand = d.car_brand;
            this.car_brand_id = d.car_brand_id;
            this.car_series = d.car_series;
            this.car_series_id = d.car_series_id;
        }
    }

    public static class CarColorBean extends Data {
        public String color; //颜色
        public String value; //颜色值
        public List<Integer> rgb; //rgb

        /**
         * Builds rgb only when the rgb key holds a JSON array. Each element goes through optInt,
         * so an entry that can't be read as a number becomes 0; for example [255, "x", 0] gives
         * [255, 0, 0].
         */
        public CarColorBean(JSONObject json) {
            super(json);
            // optJSONArray returns null when rgb is missing or is not an array, and the null
            // checks stop parsing in that case.
            if (json != null && json.optJSONArray("rgb") != null && !json.optJSONArray("rgb").equals("null")) {
                final JSONArray arr = json.optJSONArray("rgb");
                if (arr != null) {
                    int len = arr.length();
                    // A new list is allocated on every parse, so an empty JSON array gives an
                    // empty list rather than null.
                    this.rgb = new ArrayList<Integer>();
                    for (int i = 0; i < len; i++) {
                        this.rgb.add(new Integer(arr.optInt(i)));
                    }
                }
            }
        }

        /**
         * Copies the rgb reference, so both beans share the same list afterwards.
         */
        public void setData(CarColorBean d) {
            this.color = d.color;
            this.value = d.value;
            this.rgb = d.rgb;
        }
    }

    /**
     * Work address made of text plus a nested coordinate object. The constructor builds only the
     * nested object.
     */
    public static class CarWorkPointBean extends Data {
        public String address_text;
        public AddressLatlngBean address_latlng;

        public static class AddressLatlngBean extends Data {
            public String type;
            public List<Double> coordinates;

            /**
             * Reads coordinates with optDouble, so a missing or non-numeric element becomes NaN.
             * When coordinates is absent or not an array, this constructor leaves the list
             * unassigned.
             */
            public AddressLatlngBean(JSONObject json) {
                super(json);

                if (json != null && !json.equals("")) {
                    final JSONArray arr = json.optJSONArray("coordinates");
                    if (arr != null) {
                        int len = arr.length();
                        this.coordinates = new ArrayList<Double>();
                        for (int i = 0; i < len; i++) {
                            this.coordinates.add(new Double(arr.optDouble(i)));
                        }
                    }
                }

            }

            public void setData(AddressLatlngBean d) {
                this.type = d.type;
                this.coordinates = d.coordinates;
            }
        }

        public CarWorkPointBean(JSONObject json) {
            super(json);
            // address_latlng is built only when the key holds a JSON object; otherwise this
            // constructor leaves it unassigned.
            if (json != null && json.optJSONObject("address_latlng") != null && !json.optJSONObject("address_latlng").equals("null")) {
                this.address_latlng = new AddressLatlngBean(json.optJSONObject("address_latlng"));
            }
        }

        /**
         * Shallow copy: address_latlng is shared with d rather than duplicated.
         */
        public void setData(CarWorkPointBean d) {
            this.address_text = d.address_text;
            this.address_latlng = d.address_latlng;
        }


    }

    /**
     * Home address, parsed the same way as CarWorkPointBean but with its own coordinate type,
     * AddressLatlngBeanX.
     */
    public static class CarHomePointBean extends Data {
        public String address_text; //文字描述
        public AddressLatlngBeanX address_latlng; //经纬度坐标信息

        public static class AddressLatlngBeanX extends Data {
            public String type; //类型
            public List<Double> coordinates; //坐标

            /**
             * Same element rule as the work-point coordinates: each entry is read with optDouble,
             * and NaN stands for an unreadable value.
             */
            public AddressLatlngBeanX(JSONObject json) {
                super(json);
                if (json != null && !json.equals("")) {
                    final JSONArray arr = json.optJSONArray("coordinates");
                    if (arr != null) {
                        int len = arr.length();
                        this.coordinates = new ArrayList<Double>();
                        for (int i = 0; i < len; i++) {
                            this.coordinates.add(new Double(arr.optDouble(i)));
                        }
                    }
                }
            }

            /**
             * Shares the coordinates list with d instead of copying its contents.
             */
            public void setData(AddressLatlngBeanX d) {
                this.type = d.type;
                this.coordinates = d.coordinates;
            }
        }

        public CarHomePointBean(JSONObject json) {
            super(json);

            if (json != null && json.optJSONObject("address_latlng") != null && !json.optJSONObject("address_latlng").equals("null")) {
                this.address_latlng = new AddressLatlngBeanX(json.optJSONObject("address_latlng"));
            }
        }


        public void setData(CarHomePointBean d) {
            this.address_text = d.address_text;
            this.address_latlng = d.address_latlng;
        }
    }

    /**
     * Coordinate object read from the top-level car_latlng key. It is separate from
     * car_rtd.car_latlng, which is the one getLatlng uses.
     */
    public static class CarLatlngBeanX extends Data {
        public String type;
        public List<Double> coordinates;

        public CarLatlngBeanX(JSONObject json) {
            super(json);
            // The guard requires coordinates to be a JSON array. Each element is then read with
            // optDouble, which gives NaN for unreadable entries.
            if (json != null && json.optJSONArray("coordinates") != null
                    && !json.optJSONArray("coordinates").equals("null")) {
                final JSONArray arr = json.optJSONArray("coordinates");
                if (arr != null) {
                    int len = arr.length();
                    this.coordinates = new ArrayList<Double>();
                    for (int i = 0; i < len; i++) {
                        this.coordinates.add(new Double(arr.optDouble(i)));
                    }
                }
            }
        }

        /**
         * Shallow copy; the coordinates list becomes shared with d.
         */
        public void setData(CarLatlngBeanX d) {
            this.type = d.type;
            this.coordinates = d.coordinates;
        }
    }


    /**
     * Real-time snapshot of the car. car_device_type chooses the wireless branch (0) or the wired
     * branch (any other value) in getStatus, getStateSpeed, getStateColor and getIcon. car_state
     * and car_tracking then pick the message inside that branch.
     */
    public static class CarRtdBean extends Data {
        public int car_voltage; //电压
        public CarLatlngBean car_latlng; //坐标信息
        public int car_speed; //速度
        public int car_direction; //偏向
        public int car_mileage; //累计里程
        public int car_loctype; // 定位类型:0-GPS 1-基站 2-WIFI
        public int car_state; //静止，行驶或离线 0-静止 1-行驶 2离线
        public long car_device_id; //设备ID
        public String car_device_name; //设备名称
        public String car_address; //位置
        public int car_device_type; //设备类型
        public int car_loctime; //定位时间
        public int car_statictime; //静止时间
        public int car_offtime; //离线时间
        public int car_tracking; //追踪模式
        public String car_next_loctime; //下次定位时间
        public int car_acttime; // 离线时间


        /**
         * Coordinates are stored as [longitude, latitude]: getLatlng passes index 1 to LatLng as
         * latitude and index 0 as longitude.
         */
        public static class CarLatlngBean extends Data {
            public String type;
            public List<Double> coordinates;

            /**
             * Same parsing as the other coordinate beans. A list is created only when coordinates
             * is an array, and its length matches the JSON array.
             */
            public CarLatlngBean(JSONObject json) {
                super(json);
                if (json != null && !json.equals("")) {
                    final JSONArray arr = json.optJSONArray("coordinates");
                    if (arr != null) {
                        int len = arr.length();
                        this.coordinates = new ArrayList<Double>();
                        for (int i = 0; i < len; i++) {
                            this.coordinates.add(new Double(arr.optDouble(i)));
                        }
                    }
                }
            }

            @Override
            public String toString() {
                return "CarLatlngBean{" +
                        "type='" + type + '\'' +
                        ", coordinates=" + coordinates +
                        '}';
            }

            public void setData(CarLatlngBean d) {
                this.type = d.type;
                this.coordinates = d.coordinates;
            }

        }

        @Override
        public String toString() {
            return "CarRtdBean{" +
                    "car_voltage=" + car_voltage +
                    ", car_latlng=" + car_latlng +
                    ", car_speed=" + car_speed +
                    ", car_direction=" + car_direction +
                    ", car_mileage=" + car_mileage +
                    ", car_loctype=" + car_loctype +
                    ", car_state=" + car_state +
                    ", car_device_id=" + car_device_id +
                    ", car_device_name='" + car_device_name + '\'' +
                    ", car_address='" + car_address + '\'' +
                    ", car_device_type=" + car_device_type +
                    ", car_loctime=" + car_loctime +
                    ", car_statictime=" + car_statictime +
                    ", car_offtime=" + car_offtime +
                    ", car_tracking=" + car_tracking +
                    ", car_next_loctime='" + car_next_loctime + '\'' +
                    ", car_acttime=" + car_acttime +
                    '}';
        }


        /**
         * Only car_latlng is built here, and only when the key holds a JSON object. The scalar
         * real-time fields are not assigned in this constructor.
         */
        public CarRtdBean(JSONObject json) {
            super(json);

            if (json != null && json.optJSONObject("car_latlng") != null && !json.optJSONObject("car_latlng").equals("null")) {
                this.car_latlng = new CarLatlngBean(json.optJSONObject("car_latlng"));
            }
        }

        /**
         * Copies every field and shares the car_latlng reference with d.
         */
        public void setData(CarRtdBean d) {
            this.car_voltage = d.car_voltage;
            this.car_latlng = d.car_latlng;
            this.car_speed = d.car_speed;
            this.car_direction = d.car_direction;
            this.car_mileage = d.car_mileage;
            this.car_loctype = d.car_loctype;
            this.car_state = d.car_state;
            this.car_device_id = d.car_device_id;
            this.car_device_name = d.car_device_name;
            this.car_address = d.car_address;
            this.car_device_type = d.car_device_type;
            this.car_loctime = d.car_loctime;
            this.car_tracking = d.car_tracking;
            this.car_next_loctime = d.car_next_loctime;
            this.car_statictime = d.car_statictime;
            this.car_offtime = d.car_offtime;
            this.car_acttime = d.car_acttime;
        }
    }

    /**
     * Image entry. getImageUrl reads only image_url of the first element; image_thumb is not read
     * anywhere in this class.
     */
    public static class CarImagesBean extends Data {
        public String image_url; //图片URL
        public String image_thumb;// 图片缩略图

        public CarImagesBean(JSONObject jsonObject) {
            super(jsonObject);
        }

        @Override
        public String toString() {
            return "CarImagesBean{" +
                    "image_url='" + image_url + '\'' +
                    ", image_thumb='" + image_thumb + '\'' +
                    '}';
        }

        public void setData(CarImagesBean d) {
            this.image_url = d.image_url;
            this.image_thumb = d.image_thumb;
        }
    }

    /**
     * Working parameters of a device: a mode number, a selector string and a list of timer
     * strings.
     */
    public static class DeviceRunningParams extends Data {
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

        /**
         * Calls optJSONArray on json without a null check, so json must be non-null.
         * DeviceInfoBean creates this bean only after confirming the device_running_params object
         * exists.
         */
        public DeviceRunningParams(JSONObject json) {
            super(json);
            if (json.optJSONArray("Timer") != null && !json.optJSONArray("Timer").equals("")) {
                final JSONArray arr = json.optJSONArray("Timer");
                if (arr != null) {
                    int len = arr.length();
                    this.Timer = new ArrayList<String>();
                    // optString converts non-string elements to text; for example a number 8
                    // becomes "8".
                    for (int i = 0; i < len; i++) {
                        this.Timer.add(new String(arr.optString(i)));
                    }
                }
            }

        }

        /**
         * Shares the Timer list with d.
         */
        public void setData(DeviceRunningParams d) {
            this.Mod = d.Mod;
            this.Selector = d.Selector;
            this.Timer = d.Timer;
        }
    }

    /**
     * One device attached to the car. Its bindable getters build labels from device_model (wired
     * or wireless) and from device_info (battery, status and tracking). They follow the car-level
     * getters but read device fields instead of car_rtd.
     */
    public static class CarDevicesBean extends Data {
        public long device_id; //设备ID
        public String device_name; //设备名称
        public DeviceModelBean device_model; //设备型号
        public long device_sim; //GPRS SIM卡号
        public String device_car_id; //所属车ID
        public String device_car_plate; //所属车车牌
        public String device_company_id; //所属公司ID
        public String device_company_name; //所属公司名称
        public String device_group_id; //所属分组ID
        public String device_group_name; //所属分组名称
        public int device_server_starttime; //服务开始时间
        public int device_server_endtime; //服务结束时间
        public int device_due; //服务期
        public String device_remark; //备注
        public int device_sim_starttime; //SIM开始时间
        public int device_sim_endtime; //SIM结束时间
        public int device_install; //安装日期 0 未安装
        public int device_outtime; // 离线时间
        public int device_batch_id; //批次ID
        public int device_serial_id; //序列号ID
        public int device_intime; // 入库时间
        public int device_rectime; //设备签收时间
        public int device_deleted; // 是否删除
        public DeviceInfoBean device_info; // 设备信息
        public int device_tracking; // 是否在追踪
        public int distance; // 相对距离

        @Override
        public String toString() {
            return "CarDevicesBean{" +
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
                    ", device_tracking=" + device_tracking +
                    ", distance=" + distance +
                    '}';
        }

        /**
         * Divides distance by 1000 without formatting: 1500 gives "1.5km", 1234 gives "1.234km"
         * and 0 gives "0.0km". The car-level getDistance rounds to two decimals instead.
         */
        @Bindable
        public String getDistance() {
            // Going through String.valueOf and Double.valueOf turns the int into a double, so the
            // division keeps the fraction instead of truncating to whole kilometres.
            double distances = Double.valueOf(String.valueOf(distance)) / 1000;
            return distances + "km";
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }


        /**
         * Puts the wireless label before the device name when model_type is 0 and the wired label
         * for any other type; for example type 1 with name A1 gives "有线 A1". device_model must be
         * non-null.
         */
        @Bindable
        public String getAllName() {
            String status = null;
            if (this.device_model.model_type == 0) {
                status = "无线 " + device_name;
            } else {
                status = "有线 " + device_name;
            }
            return status;
        }

        /**
         * Device model description. model_type 0 is shown as wireless and any other value as wired
         * by getStatus, getAllName and getIcon.
         */
        public static class DeviceModelBean extends Data {
            public String model_id; //型号ID
            public String model_name; //型号名称
            public int model_type; //型号类型
            public int model_current_work; //当前工作模式
            public String model_supply; //供应商
            public int model_wifi; // WIFI开时SSID
            public int model_wifi_close; //WIFI关时SSID
            public String model_correspondence; //通信协议ID
            public int model_date; // 创建时间
            /**
             * Two-level list: one inner list of strings for each outer JSON element, filled by the
             * constructor.
             */
            public List<List<String>> model_works; //工作模式
            public List<String> model_works_mode; //工作模式中文字
            public List<String> model_command; // 设备指令


            /**
             * json must be non-null because optJSONArray is called on it directly; CarDevicesBean
             * builds this bean only after confirming device_model is an object. The three arrays
             * are parsed independently, so a missing key leaves only that list unassigned.
             */
            public DeviceModelBean(JSONObject json) {
                super(json);
                if (json.optJSONArray("model_works_mode") != null && !json.optJSONArray("model_works_mode").equals("")) {
                    final JSONArray arr = json.optJSONArray("model_works_mode");
                    if (arr != null) {
                        int len = arr.length();
                        this.model_works_mode = new ArrayList<String>();
                        for (int i = 0; i < len; i++) {
                            this.model_works_mode.add(new String(arr.optString(i)));
                        }
                    }
                }
                if (json.optJSONArray("model_works") != null && !json.optJSONArray("model_works").equals("")) {
                    final JSONArray arr = json.optJSONArray("model_works");
                    if (arr != null) {
                        int len = arr.length();
                        this.model_works = new ArrayList<List<String>>();
                        // Each outer element must itself be a JSON array. If it is not,
                        // getJSONArray throws, the exception is printed, and the empty or partly
                        // filled list is still added. model_works therefore keeps one entry per
                        // outer element: [["a","b"], 5] gives [[a, b], []].
                        for (int i = 0; i < len; i++) {
                            final List<String> list = new ArrayList<String>();
                            try {
                                for (int j = 0; j < arr.getJSONArray(i).length(); j++) {
                                    list.add(new String(arr.getJSONArray(i).optString(j)));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            this.model_works.add(list);
                        }
                    }
                }
                // model_command is parsed like model_works_mode: one optString per element, in
                // JSON order.
                if (json.optJSONArray("model_command") != null && !json.optJSONArray("model_command").equals("")) {
                    final JSONArray arr = json.optJSONArray("model_command");
                    if (arr != null) {
                        int len = arr.length();
                        this.model_command = new ArrayList<String>();
                        for (int i = 0; i < len; i++) {
                            this.model_command.add(new String(arr.optString(i)));
                        }
                    }
                }

            }

            /**
             * Same mapping as getAllName without the name: 0 gives the wireless label and any
             * other value the wired label.
             */
            @Bindable
            public String getStatus() {
                String status = null;
                if (model_type == 0) {
                    status = "无线";
                } else {
                    status = "有线";
                }
                return status;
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
                        ", model_wifi_close=" + model_wifi_close +
                        ", model_correspondence='" + model_correspondence + '\'' +
                        ", model_date=" + model_date +
                        ", model_works=" + model_works +
                        ", model_works_mode=" + model_works_mode +
                        ", model_command=" + model_command +
                        '}';
            }

            public void setData(DeviceModelBean d) {
                this.model_id = d.model_id;
                this.model_name = d.model_name;
                this.model_type = d.model_type;
                this.model_current_work = d.model_current_work;
                this.model_supply = d.model_supply;
                this.model_wifi = d.model_wifi;
                this.model_wifi_close = d.model_wifi_close;
                this.model_correspondence = d.model_correspondence;
                this.model_date = d.model_date;
                this.model_works = d.model_works;
                this.model_works_mode = d.model_works_mode;
                this.model_command = d.model_command;
            }
        }

        /**
         * Live state of one device, read by the CarDevicesBean getters for battery, circle colour
         * and status. device_voltage, device_status and device_tracking drive those choices.
         */
        public static class DeviceInfoBean extends Data {
            public int device_acc_state; //设备ACC状态
            public int device_oil_status; // 设备油量
            public int device_voltage; // 设备电压
            public int device_speed; // 速度
            public int device_direction; // 方向
            public int device_mileage; //累计里程
            public DeviceLatlngBean device_latlng;//坐标
            public String device_address;//定位地址
            public int device_loctype; // 定位类型:0-GPS 1-基站 2-WIFI
            public int device_status; //静止，行驶或离线 0-静止 1-行驶 2-离线
            public int device_tracking; //追踪模式 0关闭 1准备追踪 2正在追踪 3-等待关闭追踪 4-正在更改工作模式
            public String device_tracking_params; //追踪指令参数
            public int device_offtime; //离线时间
            public int device_statictime; //静止时间
            public int device_timertime; //定时时间
            public int device_loctime; //定位时间
            public String device_next_time; //下次定位时间
            public int device_acttime; // 离线时间
            public DeviceRunningParams device_running_params; //设备工作参数


            public static class DeviceLatlngBean extends Data {
                public String type;
                public List<Double> coordinates;

                /**
                 * Requires coordinates to be a JSON array before reading. Elements become Doubles
                 * through optDouble, with NaN for unreadable ones.
                 */
                public DeviceLatlngBean(JSONObject json) {
                    super(json);
                    if (json != null && !json.equals("") && json.optJSONArray("coordinates") != null && !json.optJSONArray("coordinates").equals("null")) {
                        final JSONArray arr = json.optJSONArray("coordinates");
                        if (arr != null) {
                            int len = arr.length();
                            this.coordinates = new ArrayList<Double>();
                            for (int i = 0; i < len; i++) {
                                this.coordinates.add(new Double(arr.optDouble(i)));
                            }
                        }
                    }
                }

                public void setData(DeviceLatlngBean d) {
                    this.type = d.type;
                    this.coordinates = d.coordinates;
                }
            }

            /**
             * Builds the coordinate object and the running parameters only when each key holds a
             * JSON object. That check also meets DeviceRunningParams' need for a non-null
             * argument.
             */
            public DeviceInfoBean(JSONObject json) {
                super(json);
                if (json != null) {
                    if (json.optJSONObject("device_latlng") != null) {
                        this.device_latlng = new DeviceLatlngBean(json.optJSONObject("device_latlng"));
                    }
                    if (json.optJSONObject("device_running_params") != null) {
                        this.device_running_params = new DeviceRunningParams(json.optJSONObject("device_running_params"));
                    }
                }


            }

            /**
             * Leaves out device_acc_state, device_oil_status, device_next_time, device_acttime and
             * device_running_params, so log output from it doesn't show those fields.
             */
            @Override
            public String toString() {
                return "DeviceInfoBean{" +
                        "device_voltage=" + device_voltage +
                        ", device_speed=" + device_speed +
                        ", device_direction=" + device_direction +
                        ", device_mileage=" + device_mileage +
                        ", device_latlng=" + device_latlng +
                        ", device_address='" + device_address + '\'' +
                        ", device_loctype=" + device_loctype +
                        ", device_status=" + device_status +
                        ", device_tracking=" + device_tracking +
                        ", device_tracking_params='" + device_tracking_params + '\'' +
                        ", device_offtime=" + device_offtime +
                        ", device_statictime=" + device_statictime +
                        ", device_timertime=" + device_timertime +
                        ", device_loctime=" + device_loctime +
                        '}';
            }

            /**
             * Copies every declared field; device_latlng and device_running_params become shared
             * with d.
             */
            public void setData(DeviceInfoBean d) {
                this.device_acc_state = d.device_acc_state;
                this.device_oil_status = d.device_oil_status;
                this.device_voltage = d.device_voltage;
                this.device_speed = d.device_speed;
                this.device_direction = d.device_direction;
                this.device_mileage = d.device_mileage;
                this.device_latlng = d.device_latlng;
                this.device_address = d.device_address;
                this.device_loctype = d.device_loctype;
                this.device_status = d.device_status;
                this.device_tracking = d.device_tracking;
                this.device_tracking_params = d.device_tracking_params;
                this.device_offtime = d.device_offtime;
                this.device_statictime = d.device_statictime;
                this.device_timertime = d.device_timertime;
                this.device_loctime = d.device_loctime;
                this.device_next_time = d.device_next_time;
                this.device_acttime = d.device_acttime;
                this.device_running_params = d.device_running_params;
            }
        }

        /**
         * device_model and device_info are each built only when present as JSON objects. When
         * device_model is absent it stays unassigned, yet getAllName, getIcon, getVisibility,
         * getStateSpeed and getStateColor all read device_model.model_type, so those getters
         * require it.
         */
        public CarDevicesBean(JSONObject json) {
            super(json);
            if (json != null && json != null && !json.equals("")) {
                if (json.optJSONObject("device_model") != null) {
                    this.device_model = new DeviceModelBean(json.optJSONObject("device_model"));
                }
                if (json.optJSONObject("device_info") != null) {
                    this.device_info = new DeviceInfoBean(json.optJSONObject("device_info"));
                }
            }
        }

        /**
         * Copies every field except distance; device_model and device_info become shared with d.
         */
        public void setData(CarDevicesBean d) {
            this.device_id = d.device_id;
            this.device_name = d.device_name;
            this.device_model = d.device_model;
            this.device_sim = d.device_sim;
            this.device_car_id = d.device_car_id;
            this.device_car_plate = d.device_car_plate;
            this.device_company_id = d.device_company_id;
            this.device_company_name = d.device_company_name;
            this.device_group_id = d.device_group_id;
            this.device_group_name = d.device_group_name;
            this.device_server_starttime = d.device_server_starttime;
            this.device_server_endtime = d.device_server_endtime;
            this.device_due = d.device_due;
            this.device_remark = d.device_remark;
            this.device_sim_starttime = d.device_sim_starttime;
            this.device_sim_endtime = d.device_sim_endtime;
            this.device_install = d.device_install;
            this.device_outtime = d.device_outtime;
            this.device_batch_id = d.device_batch_id;
            this.device_serial_id = d.device_serial_id;
            this.device_intime = d.device_intime;
            this.device_rectime = d.device_rectime;
            this.device_deleted = d.device_deleted;
            this.device_info = d.device_info;
            this.device_tracking = d.device_tracking;

        }

        /**
         * Creates both marker descriptors from resources. It returns icon_car_nb when model_type
         * is 0 and icon_car_nw otherwise, and device_model must be set.
         */
        public BitmapDescriptor getIcon() {
            BitmapDescriptor bdC = BitmapDescriptorFactory.fromResource(R.mipmap.icon_car_nw);
            BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.mipmap.icon_car_nb);
            if (this.device_model.model_type == 0) {
                bdC = bd;
            }
            return bdC;
        }

        /**
         * Maps device_voltage to a battery resource in steps of ten. 0 and 1 to 9 give power_000,
         * 47 gives power_040, 95 gives power_090, and exactly 100 gives power_100. Values below 0
         * or above 100, and a missing device_info, keep the power_000 default.
         */
        @Bindable
        public int getVoltage() {
            int Voltage = R.mipmap.power_000;
            if (device_info != null) {
                if (device_info.device_voltage == 0) {
                    Voltage = R.mipmap.power_000;
                } else if (device_info.device_voltage >= 10 && device_info.device_voltage < 20) {
                    Voltage = R.mipmap.power_010;
                } else if (device_info.device_voltage >= 20 && device_info.device_voltage < 30) {
                    Voltage = R.mipmap.power_020;
                } else if (device_info.device_voltage >= 30 && device_info.device_voltage < 40) {
                    Voltage = R.mipmap.power_030;
                } else if (device_info.device_voltage >= 40 && device_info.device_voltage < 50) {
                    Voltage = R.mipmap.power_040;
                } else if (device_info.device_voltage >= 50 && device_info.device_voltage < 60) {
                    Voltage = R.mipmap.power_050;
                } else if (device_info.device_voltage >= 60 && device_info.device_voltage < 70) {
                    Voltage = R.mipmap.power_060;
                } else if (device_info.device_voltage >= 70 && device_info.device_voltage < 80) {
                    Voltage = R.mipmap.power_070;
                } else if (device_info.device_voltage >= 80 && device_info.device_voltage < 90) {
                    Voltage = R.mipmap.power_080;
                } else if (device_info.device_voltage >= 90 && device_info.device_voltage < 100) {
                    Voltage = R.mipmap.power_090;
                } else if (device_info.device_voltage == 100) {
                    Voltage = R.mipmap.power_100;
                }
            }
            return Voltage;
        }

        /**
         * Visible for model_type 0, gone for 1, and visible for any other type. device_model must
         * be set.
         */
        @Bindable
        public int getVisibility() {
            int Visibility = View.VISIBLE;
            if (device_model.model_type == 0) {
                Visibility = View.VISIBLE;
            } else if (device_model.model_type == 1) {
                Visibility = View.GONE;
            }
            return Visibility;
        }

        /**
         * Shows device_voltage as a percentage string with no clamping, so 65 gives "65%" and 130
         * gives "130%". A missing device_info gives "0%".
         */
        @Bindable
        public String getElectricity() {
            String status = "0%";
            if (device_info != null) {
                status = device_info.device_voltage + "%";
            } else {
                status = "0%";
            }

            return status;
        }

        /**
         * Flag 1 when device_voltage is 20 or below, including 0 and negative values; 0 when it is
         * above 20 or device_info is missing. So 20 gives 1 and 21 gives 0.
         */
        @Bindable
        public int getElectricityColor() {
            int status = 0;
            if (device_info != null) {
                if (device_info.device_voltage > 20) {
                    status = 0;
                } else {
                    status = 1;
                }
            } else {
                status = 0;
            }
            return status;
        }

        /**
         * For wireless models (type 0), the text follows device_tracking while device_status is
         * not 2, and shows time since device_acttime when it is 2. For other models it follows
         * device_status: 0 shows time since device_loctime, 1 shows speed (60 gives "行驶中60km/h"),
         * and 2 shows time since device_acttime. A code outside these lists leaves the result
         * null, and device_model must be set.
         */
        @Bindable
        public String getStateSpeed() {
            String status = null;
            if (this.device_model.model_type == 0) {
                if (device_info != null) {
                    if (device_info.device_status != 2) {
                        if (device_info.device_tracking == 0) {
                            // Tracking off: the device_next_time text is appended as received,
                            // without formatting.
                            status = "离下次定位" + device_info.device_next_time;

                        } else if (device_info.device_tracking == 1) {
                            status = "准备追踪";
                        } else if (device_info.device_tracking == 2) {
                            status = "正在追踪";
                        } else if (device_info.device_tracking == 3) {
                            status = "等待关闭追踪";
                        } else if (device_info.device_tracking == 4) {
                            status = "正在更改工作模式";
                        }
                    } else {
                        // The current time is formatted as text with this pattern and turned back
                        // into a number by MonkeyUtil.StringToTimeLong. The difference from
                        // device_acttime goes to formatDuring, so device_acttime must be on the
                        // same scale that helper returns.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");//设置日期格式
                        Long nowTime = MonkeyUtil.StringToTimeLong(df.format(new Date()));
                        status = "离线" + MonkeyUtil.formatDuring(nowTime - device_info.device_acttime);

                    }
                } else {
                    status = "等待状态信息";
                }
            } else {
                // nowTime is computed before device_info is checked, so it is evaluated even when
                // the waiting message is returned.
                SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");//设置日期格式
                Long nowTime = MonkeyUtil.StringToTimeLong(df.format(new Date()));
                if (device_info != null) {
                    if (device_info.device_status == 0) {
                        status = "静止" + MonkeyUtil.formatDuring(nowTime - device_info.device_loctime);
                    } else if (device_info.device_status == 1) {
                        status = "行驶中" + device_info.device_speed + "km/h";
                    } else if (device_info.device_status == 2) {
                        status = "离线" + MonkeyUtil.formatDuring(nowTime - device_info.device_acttime);
                    }
                } else {
                    status = "等待状态信息";
                }
            }
            return status;
        }


        /**
         * Tracking codes 1, 2 and 3 take precedence with #FF6860. Otherwise an offline status (2)
         * gives #CCCFE1 and any other status gives #15CAA8. The initial #F0644E is kept only when
         * device_info is null, and tracking 4 falls through to the status check.
         */
        @Bindable
        public int getYuanQuanColor() {
            int colorStatus = Color.parseColor("#F0644E");
            if (device_info != null) {
                if (device_info.device_tracking == 1 || device_info.device_tracking == 2 || device_info.device_tracking == 3) {
                    colorStatus = Color.parseColor("#FF6860");
                } else {
                    if (device_info.device_status == 2) {
                        colorStatus = Color.parseColor("#CCCFE1");
                    } else {
                        colorStatus = Color.parseColor("#15CAA8");
                    }
                }
            }
            return colorStatus;
        }

        /**
         * Every branch except offline gives 0, so the result is 1 exactly when device_info exists
         * and device_status is 2, for either model type. device_model must still be set because it
         * is read first.
         */
        @Bindable
        public int getStateColor() {
            int status = 0;
            if (this.device_model.model_type == 0) {
                if (device_info != null) {
                    if (device_info.device_status != 2) {
                        if (device_info.device_tracking == 0) {
                            status = 0;

                        } else if (device_info.device_tracking == 1) {
                            status = 0;
                        } else if (device_info.device_tracking == 2) {
                            status = 0;
                        } else if (device_info.device_tracking == 3) {
                            status = 0;
                        } else if (device_info.device_tracking == 4) {
                            status = 0;
                        }
                    } else {
                        status = 1;
                    }
                } else {
                    status = 0;
                }
            } else {
                if (device_info != null) {
                    if (device_info.device_status == 0) {
                        status = 0;
                    } else if (device_info.device_status == 1) {
                        status = 0;
                    } else if (device_info.device_status == 2) {
                        status = 1;
                    }
                } else {
                    status = 0;
                }
            }
            return status;
        }


    }


    /**
     * Lists every field except car_flow_members.
     */
    @Override
    public String toString() {
        return "DataCars{" +
                "car_id='" + car_id + '\'' +
                ", car_plate='" + car_plate + '\'' +
                ", car_owner='" + car_owner + '\'' +
                ", car_model=" + car_model +
                ", car_prodate=" + car_prodate +
                ", car_color=" + car_color +
                ", car_vin='" + car_vin + '\'' +
                ", car_engin='" + car_engin + '\'' +
                ", car_company_id='" + car_company_id + '\'' +
                ", car_company_name='" + car_company_name + '\'' +
                ", car_group_id='" + car_group_id + '\'' +
                ", car_group_name='" + car_group_name + '\'' +
                ", car_starttime=" + car_starttime +
                ", car_endtime=" + car_endtime +
                ", car_status=" + car_status +
                ", car_update=" + car_update +
                ", car_alarm=" + car_alarm +
                ", car_work_point=" + car_work_point +
                ", car_home_point=" + car_home_point +
                ", car_deleted=" + car_deleted +
                ", car_date=" + car_date +
                ", car_rtd=" + car_rtd +
                ", car_state=" + car_state +
                ", car_latlng=" + car_latlng +
                ", car_images=" + car_images +
                ", car_devices=" + car_devices +
                ", distance=" + distance +
                '}';
    }


    /**
     * Divides distance by 1000 and formats it with at least one integer digit and exactly two
     * decimals: 1500 gives "1.50km", 1234 gives "1.23km" and 0 gives "0.00km".
     */
    @Bindable
    public String getDistance() {
        DecimalFormat df = new DecimalFormat("######0.00");
        double distances = Double.valueOf(String.valueOf(distance)) / 1000;
        return df.format(distances) + "km";
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }


    /**
     * Builds each nested bean only when its key holds a JSON object or array of the expected kind;
     * missing or wrong-typed keys leave that field unassigned here. car_flow_members is the only
     * field set explicitly to null when absent.
     */
    public DataCars(JSONObject json) {
        super(json);
        if (json != null) {
            if (json.optJSONObject("car_flow_members") != null) {
                this.car_flow_members = json.optJSONObject("car_flow_members").toString();
            } else {
                this.car_flow_members = null;
            }
            if (json.optJSONObject("car_model") != null) {
                this.car_model = new CarModelBean(json.optJSONObject("car_model"));
            }
            if (json.optJSONObject("car_color") != null) {
                this.car_color = new CarColorBean(json.optJSONObject("car_color"));
            }
            if (json.optJSONObject("car_work_point") != null) {
                this.car_work_point = new CarWorkPointBean(json.optJSONObject("car_work_point"));
            }
            if (json.optJSONObject("car_home_point") != null) {
                this.car_home_point = new CarHomePointBean(json.optJSONObject("car_home_point"));
            }
            if (json.optJSONObject("car_rtd") != null && !json.optJSONObject("car_rtd").equals("")) {
                this.car_rtd = new CarRtdBean(json.optJSONObject("car_rtd"));
            }
            if (json.optJSONObject("car_latlng") != null) {
                this.car_latlng = new CarLatlngBeanX(json.optJSONObject("car_latlng"));
            }
            // Each element is read with optJSONObject, so a non-object element passes null to
            // CarImagesBean. The list keeps the JSON array's length and order.
            if (json.optJSONArray("car_images") != null) {
                final JSONArray car_images_list = json.optJSONArray("car_images");
                if (car_images_list != null) {
                    int len = car_images_list.length();
                    this.car_images = new ArrayList<CarImagesBean>();
                    for (int i = 0; i < len; i++) {
                        this.car_images.add(new CarImagesBean(car_images_list.optJSONObject(i)));
                    }

                }
            }
            // Same per-element pattern. CarDevicesBean skips its nested parsing when given null,
            // so a non-object element gives a device with no model or info.
            if (json.optJSONArray("car_devices") != null && !json.optJSONArray("car_devices").equals("null")) {
                final JSONArray car_devices_list = json.optJSONArray("car_devices");
                if (car_devices_list != null) {
                    int len = car_devices_list.length();
                    this.car_devices = new ArrayList<CarDevicesBean>();
                    for (int i = 0; i < len; i++) {
                        this.car_devices.add(new CarDevicesBean(car_devices_list.optJSONObject(i)));
                    }

                }
            }
        }

    }

    /**
     * Shallow copy of every car field except distance. Nested beans and lists become shared with
     * d, so later changes made through one are seen through the other.
     */
    public void setData(DataCars d) {
        this.car_id = d.car_id;
        this.car_plate = d.car_plate;
        this.car_owner = d.car_owner;
        this.car_model = d.car_model;
        this.car_prodate = d.car_prodate;
        this.car_color = d.car_color;
        this.car_vin = d.car_vin;
        this.car_engin = d.car_engin;
        this.car_company_id = d.car_company_id;
        this.car_company_name = d.car_company_name;
        this.car_group_id = d.car_group_id;
        this.car_group_name = d.car_group_name;
        this.car_starttime = d.car_starttime;
        this.car_endtime = d.car_endtime;
        this.car_status = d.car_status;
        this.car_update = d.car_update;
        this.car_alarm = d.car_alarm;
        this.car_work_point = d.car_work_point;
        this.car_home_point = d.car_home_point;
        this.car_deleted = d.car_deleted;
        this.car_date = d.car_date;
        this.car_rtd = d.car_rtd;
        this.car_state = d.car_state;
        this.car_latlng = d.car_latlng;
        this.car_images = d.car_images;
        this.car_devices = d.car_devices;
        this.car_flow_members = d.car_flow_members;
    }

    /**
     * Returns icon_car_nb when car_rtd.car_device_type is 0 and icon_car_nw otherwise. car_rtd
     * must be non-null.
     */
    public BitmapDescriptor getIcon() {
        BitmapDescriptor bdC = BitmapDescriptorFactory.fromResource(R.mipmap.icon_car_nw);
        BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.mipmap.icon_car_nb);
        if (this.car_rtd.car_device_type == 0) {
            bdC = bd;
        }
        return bdC;
    }

    /**
     * Converts the stored order into LatLng's (latitude, longitude), so coordinates [116.4, 39.9]
     * become LatLng(39.9, 116.4). Requires car_rtd, its car_latlng, and at least two coordinates.
     */
    @Bindable
    public LatLng getLatlng() {
        LatLng ll = new LatLng(this.car_rtd.car_latlng.coordinates.get(1), this.car_rtd.car_latlng.coordinates.get(0));
        return ll;
    }


    /**
     * Wireless label for car_device_type 0, wired for any other value, and the bound label when
     * there is no real-time data.
     */
    @Bindable
    public String getStatus() {
        String status = "已绑定";
        if (car_rtd != null) {
            if (car_rtd.car_device_type == 0) {
                status = "无线";
            } else {
                status = "有线";
            }
        } else {
            status = "已绑定";
        }
        return status;
    }

    /**
     * Same decision tree as CarDevicesBean.getStateSpeed but reading car_rtd: type 0 follows
     * car_tracking unless car_state is 2, and other types follow car_state. The result is prefixed
     * with "状态：", so an unlisted code ends up as that prefix followed by null.
     */
    @Bindable
    public String getStateSpeed() {
        String status = null;
        if (car_rtd != null) {
            if (car_rtd.car_device_type == 0) {
                if (car_rtd.car_state != 2) {
                    if (car_rtd.car_tracking == 0) {
                        // Tracking off: car_next_loctime is appended as received, without
                        // formatting.
                        status = "离下次定位" + car_rtd.car_next_loctime;

                    } else if (car_rtd.car_tracking == 1) {
                        status = "准备追踪";
                    } else if (car_rtd.car_tracking == 2) {
                        status = "正在追踪";
                    } else if (car_rtd.car_tracking == 3) {
                        status = "等待关闭追踪";
                    } else if (car_rtd.car_tracking == 4) {
                        status = "正在更改工作模式";
                    }
                } else {
                    // The offline duration is the current time, formatted and turned back into a
                    // number by MonkeyUtil, minus car_acttime, rendered by formatDuring.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");//设置日期格式
                    Long nowTime = MonkeyUtil.StringToTimeLong(df.format(new Date()));
                    status = "离线" + MonkeyUtil.formatDuring(nowTime - car_rtd.car_acttime);

                }
            } else {
                SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");//设置日期格式
                // For wired types nowTime is computed once and shared by the stationary and
                // offline branches.
                Long nowTime = MonkeyUtil.StringToTimeLong(df.format(new Date()));
                if (car_rtd.car_state == 0) {
                    status = "静止" + MonkeyUtil.formatDuring(nowTime - car_rtd.car_loctime);
                } else if (car_rtd.car_state == 1) {
                    status = "行驶中" + car_rtd.car_speed + "km/h";
                } else if (car_rtd.car_state == 2) {
                    status = "离线" + MonkeyUtil.formatDuring(nowTime - car_rtd.car_acttime);
                }
            }
            status = "状态：" + status;
        } else {
            status = "状态：等待状态信息";
        }
        return status;
    }

    /**
     * 1 only when car_rtd exists and car_state is 2, whatever the device type. Every tracking or
     * other state branch sets 0, and missing car_rtd also gives 0.
     */
    @Bindable
    public int getStateColor() {
        int status = 0;
        if (car_rtd != null) {
            if (car_rtd.car_device_type == 0) {
                if (car_rtd.car_state != 2) {
                    if (car_rtd.car_tracking == 0) {
                        status = 0;

                    } else if (car_rtd.car_tracking == 1) {
                        status = 0;
                    } else if (car_rtd.car_tracking == 2) {
                        status = 0;
                    } else if (car_rtd.car_tracking == 3) {
                        status = 0;
                    } else if (car_rtd.car_tracking == 4) {
                        status = 0;
                    }
                } else {
                    status = 1;
                }
            } else {
                if (car_rtd.car_state == 0) {
                    status = 0;
                } else if (car_rtd.car_state == 1) {
                    status = 0;
                } else if (car_rtd.car_state == 2) {
                    status = 1;
                }
            }

        }
        return status;
    }

    /**
     * Formats car_loctime with MonkeyUtil.TimeConversion. getLastLoctime below formats the same
     * value with TimeConversions under a different label.
     */
    @Bindable
    public String getLoctime() {
        String status = "定位: --";
        if (car_rtd != null) {
            String time = MonkeyUtil.TimeConversion(car_rtd.car_loctime);
            status = "定位: " + time;
        } else {
            status = "定位: --";
        }
        return status;
    }

    /**
     * Differs from getLoctime in its prefix, its empty-state text and the formatting helper it
     * calls.
     */
    @Bindable
    public String getLastLoctime() {
        String status = "最后定位: 暂无";
        if (car_rtd != null) {
            String time = MonkeyUtil.TimeConversions(car_rtd.car_loctime);
            status = "最后定位: " + time;
        } else {
            status = "最后定位: 暂无";
        }
        return status;
    }


    /**
     * Puts a bracketed source tag before the address: loctype 0 gives [GPS], 1 the base-station
     * tag, and 2 [WIFI], so loctype 2 with address X gives "[WIFI]X". Any other code leaves the
     * tag null, giving "[null]" before the address.
     */
    @Bindable
    public String getTypeAddress() {
        String status = "等待获取定位信息，请稍后";
        if (car_rtd != null) {
            String LocationType = null;
            if (car_rtd.car_loctype == 0) {
                LocationType = "GPS";
            } else if (car_rtd.car_loctype == 1) {
                LocationType = "基站";
            } else if (car_rtd.car_loctype == 2) {
                LocationType = "WIFI";
            }
            status = "[" + LocationType + "]" + car_rtd.car_address;
        } else {
            status = "等待获取定位信息，请稍后";
        }
        return status;
    }


    /**
     * A null or empty owner shows "--"; any other text, including text of only spaces, is returned
     * unchanged.
     */
    @Bindable
    public String getOwner() {
        String status = "--";
        if (car_owner != null && !car_owner.equals("")) {
            status = car_owner;
        } else {
            status = "--";
        }
        return status;
    }

    /**
     * Falls back to "--" when car_model is missing or its brand is null or empty.
     */
    @Bindable
    public String getCarBrand() {
        String status = "--";
        if (car_model != null) {
            if (car_model.car_brand != null && !car_model.car_brand.equals("")) {
                status = car_model.car_brand;
            } else {
                status = "--";
            }
        }
        return status;
    }

    /**
     * Same fallback rule as getCarBrand, applied to car_series.
     */
    @Bindable
    public String getCarSeries() {
        String status = "--";
        if (car_model != null) {
            if (car_model.car_series != null && !car_model.car_series.equals("")) {
                status = car_model.car_series;
            } else {
                status = "--";
            }
        }
        return status;
    }


    /**
     * Uses the colour name only, not value or rgb. A missing colour bean or an empty name shows
     * "--".
     */
    @Bindable
    public String getColor() {
        String status = "--";
        if (car_color != null && car_color.color != null && !car_color.color.equals("")) {
            status = car_color.color;
        } else {
            status = "--";
        }
        return status;
    }

    /**
     * Treats 0 as unknown, so 0 gives "--" and 2018 gives "2018". Any other int, negative ones
     * included, is printed as is.
     */
    @Bindable
    public String getYear() {
        String status = "--";
        if (car_prodate != 0) {
            status = String.valueOf(car_prodate);
        } else {
            status = "--";
        }
        return status;
    }


    /**
     * getEngin, getVin and getGroupName share one rule: null or empty text gives "--", and any
     * other text passes through unchanged.
     */
    @Bindable
    public String getEngin() {
        String status = "--";
        if (car_engin != null && !car_engin.equals("")) {
            status = car_engin;
        } else {
            status = "--";
        }
        return status;
    }

    @Bindable
    public String getVin() {
        String status = "--";
        if (car_vin != null && !car_vin.equals("")) {
            status = car_vin;
        } else {
            status = "--";
        }
        return status;
    }

    @Bindable
    public String getGroupName() {
        String status = "--";
        if (car_group_name != null && !car_group_name.equals("")) {
            status = car_group_name;
        } else {
            status = "--";
        }
        return status;
    }

    /**
     * Returns the second entity string when the logged-in member's id, taken from the LoginUser
     * singleton, occurs anywhere in the car_flow_members text, and the first one otherwise. The
     * check is a plain substring search over the JSON text, so the id can match inside a key or
     * inside a longer value.
     */
    @Bindable
    public String getFlow() {
        String flow = "&#xe62c;";
        if (car_flow_members != null) {
            if (car_flow_members.contains(LoginUser.getInstance().getMember_id())) {
                flow = "&#xe67c;";
            } else {
                flow = "&#xe62c;";
            }
        } else {
            flow = "&#xe62c;";
        }

        return flow;
    }

    /**
     * Uses the same membership test as getFlow and returns 1 when the id is found, 0 otherwise, so
     * the icon and its colour flag always agree.
     */
    @Bindable
    public int getFlowColor() {
        int flow = 0;
        if (car_flow_members != null) {
            if (car_flow_members.contains(LoginUser.getInstance().getMember_id())) {
                flow = 1;
            } else {
                flow = 0;
            }
        } else {
            flow = 0;
        }

        return flow;
    }

    /**
     * 0 means unset and gives "--"; other values are formatted as a date by
     * MonkeyUtil.TimeConversion_OnlyDte. getEndTime applies the same rule to car_endtime.
     */
    @Bindable
    public String getStartTime() {
        String StartTime = "--";
        if (car_starttime != 0) {
            StartTime = MonkeyUtil.TimeConversion_OnlyDte(car_starttime);
        } else {
            StartTime = "--";
        }
        return StartTime;
    }

    @Bindable
    public String getEndTime() {
        String EndTime = "--";
        if (car_endtime != 0) {
            EndTime = MonkeyUtil.TimeConversion_OnlyDte(car_endtime);
        } else {
            EndTime = "--";
        }
        return EndTime;
    }

    /**
     * Gone when there are no images (a null or empty list), visible otherwise. This matches
     * getImageUrl, which returns an empty string in the same case.
     */
    @Bindable
    public int getVisibility() {
        int Visibility = View.VISIBLE;
        if (car_images != null && car_images.size() > 0) {
            Visibility = View.VISIBLE;
        } else {
            Visibility = View.GONE;
        }
        return Visibility;
    }

    public String getImageUrl() {
        String imageUrl = "";
        if (car_images != null && car_images.size() > 0) {
            imageUrl = HttpFinals.host("https://api2.example/") + car_images.get(0).image_url;
        } else {
            imageUrl = "";
        }
        return imageUrl;
    }


    /**
     * Binding adapter for the imageUrl attribute. Glide loads the given URL into the view with
     * centre cropping and shows picture_none both while loading and when loading fails. It is
     * static, so data binding can call it without a binding component instance.
     */
    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, String imageUrl) {
        Glide.with(view.getContext())
                .load(imageUrl)
                .placeholder(R.mipmap.picture_none) // 可选：占位图
                .error(R.mipmap.picture_none)           // 可选：加载失败图
                .centerCrop()                           // 可选：缩放方式
                .into(view);
    }

}
