/*
 * Represents a tree of groups, each with a car count, built recursively from JSON. The constructor
 * turns each group_sub entry into a child ManGroup, which then parses its own children.
 * GroupSubBean repeats the same shape and recursion as a separate nested type.
 */
package com.norrevan.fengkongyihao.models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ManGroup extends Data {

    public String group_id;
    public String group_name;
    public int car_nums;
    public List<ManGroup> group_sub;

    public ManGroup(JSONObject json) {
        super(json);
        // json must be non-null. group_sub stays null when the key is absent or not an array, and
        // an empty array gives an empty list.
        JSONArray arr = json.optJSONArray("group_sub");
        if(arr !=null){
            int len = arr.length();
            group_sub = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                // Recursion reaches any depth present in the JSON. A root with three leaf children
                // builds four ManGroup objects.
                group_sub.add(new ManGroup(arr.optJSONObject(i)));
            }
        }
    }

    /**
     * Copies the four fields. group_sub is shared with d, so edits to the child list show in both
     * objects.
     */
    public void setData(ManGroup d){
        group_id = d.group_id;
        group_name = d.group_name;
        car_nums = d.car_nums;
        group_sub = d.group_sub;
    }

    public static class GroupSubBean extends Data {

        public String group_id;
        public String group_name;
        public int car_nums;
        public List<GroupSubBean> group_sub;

        public GroupSubBean(JSONObject json) {
            super(json);
            JSONArray arr = json.optJSONArray("group_sub");
            if(arr !=null){
                int len = arr.length();
                group_sub = new ArrayList<>();
                for (int i = 0; i < len; i++) {
                    group_sub.add(new GroupSubBean(arr.optJSONObject(i)));
                }
            }
        }

        /**
         * Same copy as the outer setData, restricted to GroupSubBean.
         */
        public void setData(GroupSubBean d){
            group_id = d.group_id;
            group_name = d.group_name;
            car_nums = d.car_nums;
            group_sub = d.group_sub;
        }
    }
}
