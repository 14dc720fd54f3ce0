/*
 * Models the car record returned by the server as a tree of public-field beans, each extending
 * Data. The outer constructor hands the JSON to Data and then builds each nested bean (model, work
 * and home points, color, real-time data, images) from its own sub-object. Those constructors in
 * turn build their own nested location beans, so one JSON object yields the whole tree in one
 * pass. Each bean's setData copies another instance's fields over its own. The @Bindable getters
 * and the imageUrl binding adapter feed data-binding layouts, substituting "--" or a placeholder
 * image when values are missing.
 */
package com.norrevan.fengkongyihao.models;

import com.norrevan.fengkongyihao.finals.HttpFinals;

import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norrevan.fengkongyihao.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Scalar fields are not assigned in this file's constructor; only the nested objects and the image
 * list are built here. Each of those stays null when its key is absent or does not hold the
 * expected JSON type.
 */
public class CarDetails extends Data {
    public String car_id;
    public String car_plate;
    public String car_owner;
    public CarModelBean car_model;
    public int car_prodate;
    public Config.ColorBean car_color;
    public String car_vin;
    public String car_engin;
    public String car_company_id;
    public String car_company_name;
    public String car_group_id;
    public Object car_devices;
    public long car_starttime;
    public long car_endtime;
    public int car_status;
    public long car_update;
    public int car_alarm;
    public CarWorkPointBean car_work_point;
    public CarHomePointBean car_home_point;
    public long car_deleted;
    public long car_date;
    public CarRtdBean car_rtd;
    public List<CarImagesBean> car_images;
    public int car_owner_gender;
    public int car_owner_cardtype;
    public String car_owner_IDcard;
    public String car_owner_address;
    public String car_owner_phone;
    public String car_owner_remark;
    public String car_owner_money;

    @Override
    public String toString() {
        // Text form for logging; the owner detail fields after car_images are not included in it.
        return "CarDetails{" +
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
                ", car_devices=" + car_devices +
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
                ", car_images=" + car_images +
                '}';
    }

    /**
     * Each block checks optJSONObject or optJSONArray first, so a key that is missing or holds
     * another type leaves the field null rather than throwing. A null object skips every block.
     */
    public CarDetails(JSONObject object) {
        super(object);
        if (object!=null){
            if (object.optJSONObject("car_model") != null)
                car_model = new CarModelBean(object.optJSONObject("car_model"));
            if (object.optJSONObject("car_work_point") != null)
                car_work_point = new CarWorkPointBean(object.optJSONObject("car_work_point"));
            if (object.optJSONObject("car_home_point") != null)
                car_home_point = new CarHomePointBean(object.optJSONObject("car_home_point"));
            if (object.optJSONObject("car_color")!=null)
                car_color = new Config.ColorBean(object.optJSONObject("car_color"));
            if (object.optJSONObject("car_rtd")!=null)
                car_rtd = new CarRtdBean(object.optJSONObject("car_rtd"));
            // car_images is created only when the key holds an array, so an empty array gives an
            // empty list while a missing key leaves the field null.
            if (object.optJSONArray("car_images")!=null) {
                JSONArray arr = object.optJSONArray("car_images");
                if (arr != null) {
                    int arrlength = arr.length();
                    car_images = new ArrayList();
                    for (int i = 0; i < arrlength; i++) {
                        // optJSONObject returns null for an element that is not an object, and
                        // that null is passed straight to the CarImagesBean constructor.
                        car_images.add(new CarImagesBean(arr.optJSONObject(i)));
                    }
                }
            }
        }

    }
    /**
     * Copies every field by reference, so afterwards this instance shares the source's nested
     * beans and image list; a change made through either object is seen by both.
     */
    public void setData(CarDetails object) {
        this.car_id = object.car_id;
        this.car_plate = object.car_plate;
        this.car_owner = object.car_owner;
        this.car_model = object.car_model;
        this.car_prodate = object.car_prodate;
        this.car_color = object.car_color;
        this.car_vin = object.car_vin;
        this.car_engin = object.car_engin;
        this.car_company_id = object.car_company_id;
        this.car_company_name = object.car_company_name;
        this.car_group_id = object.car_group_id;
        this.car_devices = object.car_devices;
        this.car_starttime = object.car_starttime;
        this.car_endtime = object.car_endtime;
        this.car_status = object.car_status;
        this.car_update = object.car_update;
        this.car_alarm = object.car_alarm;
        this.car_work_point = object.car_work_point;
        this.car_home_point = object.car_home_point;
        this.car_deleted = object.car_deleted;
        this.car_date = object.car_date;
        this.car_rtd = object.car_rtd;
        this.car_images = object.car_images;
        this.car_owner_gender = object.car_owner_gender;
        this.car_owner_cardtype = object.car_owner_cardtype;
        this.car_owner_IDcard = object.car_owner_IDcard;
        this.car_owner_address = object.car_owner_address;
        this.car_owner_phone = object.car_owner_phone;
        this.car_owner_remark = object.car_owner_remark;
        this.car_owner_money = object.car_owner_money;
    }

    @Bindable
    public String getOwner() {
        // Falls back to "--" for a null or empty owner so bound text is never blank; for example
        // "" gives "--" while "abc" gives "abc".
        String owner="--";
        if (car_owner!=null&&!car_owner.equals("")){
            owner=car_owner;
        }
        return owner;
    }
    public String getImageUrl() {

        // Only the first image's thumbnail is used, prefixed with what HttpFinals.host returns for
        // the given base; a null or empty image list gives "".
        return car_images != null && car_images.size() > 0 ? HttpFinals.host("https://api.service.example/") + car_images.get(0).image_thumb : "";
    }

    /**
     * Data-binding adapter for the imageUrl attribute: Glide shows the nopic image while loading
     * and on failure, and center-crops the loaded picture into the view.
     */
    @BindingAdapter(value = {"imageUrl"})
    public static void loadImage(ImageView view, String imageUrl) {
        Glide.with(view.getContext())
                .load(imageUrl)
                .placeholder(R.mipmap.nopic)
                .error(R.mipmap.nopic)
                .centerCrop()
                .into(view);
    }

    /**
     * Brand and series names with their ids; getBrand and getSeries supply "--" for display when a
     * name is null or empty.
     */
    public static class CarModelBean extends Data {
        public String car_brand;
        public int car_brand_id;
        public String car_series;
        public int car_series_id;

        public CarModelBean(JSONObject jsonObject) {
            super(jsonObject);
        }
        /**
         * Names are overwritten only when the source's name is non-empty, while ids are always
         * copied; for example a source with brand "" and brand id 5 keeps the current brand text
         * but sets the id to 5.
         */
        public void setData(CarModelBean object){
            if (!object.car_brand.equals("")) {
                car_brand = object.car_brand;
            }
            this.car_brand_id = object.car_brand_id;
            if (!object.car_series.equals("")) {
                car_series = object.car_series;
            }
            this.car_series_id = object.car_series_id;
        }
        @Bindable
        public String getBrand() {
            String brand="--";
            if (car_brand!=null&&!car_brand.equals("")){
                brand=car_brand;
            }
            return brand;
        }
        @Bindable
        public String getSeries() {
            String Series="--";
            if (car_series!=null&&!car_series.equals("")){
                Series=car_series;
            }
            return Series;
        }
    }
    /**
     * Work address text plus a nested location bean; address_latlng is built only when the JSON
     * holds an object under that key.
     */
    public static class CarWorkPointBean extends Data {
        public String address_text;
        public AddressLatlngBean address_latlng;

        public CarWorkPointBean(JSONObject jsonObject) {
            super(jsonObject);
            if (jsonObject!=null){
                if (jsonObject.optJSONObject("address_latlng") != null&&!jsonObject.optJSONObject("address_latlng").equals(""))
                    address_latlng = new AddressLatlngBean(jsonObject.optJSONObject("address_latlng"));

            }
        }

        public void setData(CarWorkPointBean object) {
            this.address_text = object.address_text;
            this.address_latlng = object.address_latlng;
        }

        /**
         * Location with a type and raw coordinates kept as Object; unlike CarLatlngBean, the
         * coordinates are not parsed into numbers here.
         */
        public static class AddressLatlngBean extends Data {
            public String type;
            public Object coordinates;

            public AddressLatlngBean(JSONObject jsonObject) {
                super(jsonObject);
            }

            public void setData(AddressLatlngBean object) {
                this.type = object.type;
                this.coordinates = object.coordinates;
            }
        }
    }

    /**
     * Same shape as CarWorkPointBean but for the home address, with its own AddressLatlngBeanX
     * location type.
     */
    public static class CarHomePointBean extends Data {
        public String address_text;
        public AddressLatlngBeanX address_latlng;

        public CarHomePointBean(JSONObject jsonObject) {
            super(jsonObject);
            if (jsonObject!=null){
                if (jsonObject.optJSONObject("address_latlng") != null&&!jsonObject.optJSONObject("address_latlng").equals(""))
                    address_latlng = new AddressLatlngBeanX(jsonObject.optJSONObject("address_latlng"));

            }
        }

        public void setData(CarHomePointBean object) {
            this.address_text = object.address_text;
            this.address_latlng = object.address_latlng;
        }

        public static class AddressLatlngBeanX extends Data {
            public AddressLatlngBeanX(JSONObject jsonObject) {
                super(jsonObject);
            }

            public void setData(AddressLatlngBeanX object) {
                this.type = object.type;
                this.coordinates = object.coordinates;
            }

            public String type;
            public Object coordinates;
        }
    }

    /**
     * Real-time state of the car; only car_latlng is built in this constructor, from the
     * car_latlng sub-object, and it stays null when that key does not hold an object.
     */
    public static class CarRtdBean extends Data {
        public int car_voltage;
        public int car_speed;
        public CarLatlngBean car_latlng;
        public int car_direction;
        public int car_mileage;
        public int car_loctype;
        public int car_state;
        public int car_device_id;
        public String car_device_name;
        public String car_address;
        public int car_device_type;
        public int car_loctime;

        public CarRtdBean(JSONObject jsonObject) {
            super(jsonObject);
            if (jsonObject!=null){
                if (jsonObject.optJSONObject("car_latlng")!=null)
                    car_latlng = new CarLatlngBean(jsonObject.optJSONObject("car_latlng"));
            }
        }

        public void setData(CarRtdBean object) {
            this.car_voltage = object.car_voltage;
            this.car_speed = object.car_speed;
            this.car_latlng = object.car_latlng;
            this.car_direction = object.car_direction;
            this.car_mileage = object.car_mileage;
            this.car_loctype = object.car_loctype;
            this.car_state = object.car_state;
            this.car_device_id = object.car_device_id;
            this.car_device_name = object.car_device_name;
            this.car_address = object.car_address;
            this.car_device_type = object.car_device_type;
            this.car_loctime = object.car_loctime;
        }

        /**
         * Point whose coordinates are parsed into a list of Doubles.
         */
        public static class CarLatlngBean extends Data {
            public String type;
            public List<Double> coordinates;

            public CarLatlngBean(JSONObject jsonObject) {
                super(jsonObject);
                if (jsonObject!=null) {
                    if (jsonObject.optJSONArray("coordinates") != null) {
                        JSONArray arr = jsonObject.optJSONArray("coordinates");
                        if (arr != null) {
                            int arrlength = arr.length();
                            // coordinates is created only when the key holds an array. optDouble
                            // yields NaN for entries that are not numbers, so [120.1,"x"] gives
                            // [120.1, NaN] and keeps the array's length.
                            coordinates = new ArrayList();
                            for (int i = 0; i < arrlength; i++) {
                                coordinates.add(new Double(arr.optDouble(i)));
                            }
                        }
                    }
                }
            }

            public void setData(CarLatlngBean object) {
                this.type = object.type;
                this.coordinates = object.coordinates;
            }
        }
    }

    /**
     * One car photo with full URL and thumbnail; getImageUrl reads the thumbnail of the first
     * element only.
     */
    public static class CarImagesBean extends Data {
        public String image_url;
        public String image_thumb;

        public CarImagesBean(JSONObject jsonObject) {
            super(jsonObject);
        }

        public void setData(CarImagesBean object) {

            this.image_url = object.image_url;
            this.image_thumb = object.image_thumb;
        }

        @Override
        public String toString() {
            return "CarImagesBean{" +
                    "image_url='" + image_url + '\'' +
                    ", image_thumb='" + image_thumb + '\'' +
                    '}';
        }
    }
}
