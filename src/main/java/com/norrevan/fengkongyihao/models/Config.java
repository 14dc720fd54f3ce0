/*
 * Holds app configuration lists: color choices as ColorBean objects and install entries as
 * strings, both parsed from JSON arrays in the constructor. ColorBean's getBgColor turns its value
 * text into an Android color int for binding, and CarDetails reuses ColorBean for a car's color.
 * setData and the setters replace the lists by reference.
 */
package com.norrevan.fengkongyihao.models;

import android.databinding.Bindable;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Config extends Data {

    public List<ColorBean> color;
    public List<String> install;

    public Config(JSONObject object) {
        super(object);
        if (object!=null) {
            // color is created only when the key holds an array. Each element goes through
            // optJSONObject, so a non-object entry yields a ColorBean built from null.
            if (object.optJSONArray("color") != null&&!object.optJSONArray("color").equals("")) {
                JSONArray colorArr = object.optJSONArray("color");
                if (colorArr != null) {
                    int colorArrLength = colorArr.length();
                    color = new ArrayList();
                    for (int i = 0; i < colorArrLength; i++) {
                        color.add(new ColorBean(colorArr.optJSONObject(i)));
                    }
                }
            }
        }
        // install entries are read with optString, so a numeric entry such as 3 is stored as the
        // text "3".
        if (object.optJSONArray("install") != null&&!object.optJSONArray("install").equals("")){
            JSONArray installArr = object.optJSONArray("install");
            if (installArr != null) {
                int installArrLength = installArr.length();
                install = new ArrayList();
                for (int i = 0; i < installArrLength; i++) {
                    install.add(new String(installArr.optString(i)));
                }
            }
        }
    }
    public void setData(Config object){
        this.color=object.color;
        this.install=object.install;

    }

    public List<ColorBean> getColor() {
        return color;
    }

    public void setColor(List<ColorBean> color) {
        this.color = color;
    }

    public List<String> getInstall() {
        return install;
    }

    public void setInstall(List<String> install) {
        this.install = install;
    }

    public static class ColorBean extends Data {
        public String color;
        public String value;
        public List<Integer> rgb;

        @Override
        public String toString() {
            return "{" +
                    "color:" + color +
                    "', value:" + value +
                    "', rgb:" + rgb +
                    '}';
        }

        public ColorBean(JSONObject jsonObject) {
            super(jsonObject);
            if (jsonObject != null) {
                // The rgb list is built only when the array's text does not contain "[]", so an
                // empty array leaves rgb null rather than giving an empty list.
                if (jsonObject.optJSONArray("rgb") != null&&!jsonObject.optJSONArray("rgb").toString().contains("[]")) {
                    JSONArray rgbArr = jsonObject.optJSONArray("rgb");
                    if (rgbArr != null) {
                        int rgbArrLength = rgbArr.length();
                        rgb = new ArrayList();
                        for (int i = 0; i < rgbArrLength; i++) {
                            rgb.add(new Integer(rgbArr.optInt(i)));
                        }
                    }
                }
            }
        }
        public void setData(ColorBean object){
            this.color=object.color;
            this.value=object.value;
            this.rgb=object.rgb;

        }
        @Bindable
        public int getBgColor() {
            int dd = Color.parseColor(value);
            return dd;
        }

    }


}
