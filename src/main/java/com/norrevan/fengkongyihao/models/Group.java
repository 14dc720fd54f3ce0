/*
 * Models a tree of groups read from JSON. Each Group turns its group_sub array into child Group
 * objects and its group_member array into GroupMemberBeanX entries, so one constructor call on the
 * root builds the whole tree. GroupSubBean repeats the same recursion with its own member type,
 * and GroupParentBean is the small type used for group_parent. Every setData copies field values
 * from another instance of its own class, sharing nested lists and beans by reference.
 */
package com.norrevan.fengkongyihao.models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Group extends Data{

    public String group_id;
    public String group_name;
    public String group_comid;
    public int group_carnum;
    public long group_devnum;
    /**
     * Typed as the parent bean nested in GroupSubBean. The constructor assigns a new instance
     * every time, even when the JSON has no group_parent object.
     */
    public GroupSubBean.GroupParentBean group_parent;
    public int group_date;
    /**
     * Null when the JSON lacks a group_sub array; an empty array gives an empty list. group_member
     * follows the same rule.
     */
    public List<Group> group_sub;
    public List<GroupMemberBeanX> group_member;
    public int group_deleted;

    /**
     * json must be non-null, because optJSONArray is called on it directly.
     */
    public Group(JSONObject json) {
        super(json);

        // optJSONObject returns null when group_parent is missing or not an object, and that null
        // is passed straight to the GroupParentBean constructor.
        group_parent = new GroupSubBean.GroupParentBean(json.optJSONObject("group_parent"));
        JSONArray arr = json.optJSONArray("group_sub");
        if(arr !=null){
            int len = arr.length();
            group_sub = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                // Each child is a full Group that parses its own group_sub, so the depth follows
                // the JSON. A root with two children, each holding one child, builds five Group
                // objects.
                group_sub.add(new Group(arr.optJSONObject(i)));
            }
        }

        JSONArray arrs = json.optJSONArray("group_member");
        if(arrs!=null){
            int len = arrs.length();
            group_member = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                // Members use GroupMemberBeanX, not GroupSubBean.GroupMemberBean, even though both
                // declare the same fields.
                group_member.add(new GroupMemberBeanX(arrs.optJSONObject(i)));
            }
        }

    }

    /**
     * Copies all ten fields from d. Afterwards group_sub, group_member and group_parent are the
     * same objects in both instances.
     */
    public void setData(Group d){
        group_id = d.group_id;
        group_name = d.group_name;
        group_comid = d.group_comid;
        group_carnum = d.group_carnum;
        group_devnum = d.group_devnum;
        group_parent = d.group_parent;
        group_deleted = d.group_deleted;
        group_date = d.group_date;
        group_sub = d.group_sub;
        group_member = d.group_member;
    }

    /**
     * Same shape as Group, with two differences: group_devnum is an int rather than a long, and
     * the constructor does not set group_parent.
     */
    public static class GroupSubBean extends Data{

        public String group_id;
        public String group_name;
        public String group_comid;
        public int group_carnum;
        public int group_devnum;
        public GroupParentBean group_parent;
        public int group_date;
        public List<GroupSubBean> group_sub;
        public List<GroupMemberBean> group_member;
        public int group_deleted;

        /**
         * json must be non-null. Missing or non-array keys leave the matching list null.
         */
        public GroupSubBean(JSONObject json) {
            super(json);

            JSONArray arr = json.optJSONArray("group_sub");
            if (arr != null) {
                int len = arr.length();
                group_sub = new ArrayList<>();
                for (int i = 0; i < len; i++) {
                    // Children are GroupSubBean again, so this branch of the tree never contains
                    // Group objects.
                    group_sub.add(new GroupSubBean(arr.optJSONObject(i)));
                }
            }
            JSONArray arrs = json.optJSONArray("group_member");
            if(arrs!=null){
                int len = arrs.length();
                group_member = new ArrayList<>();
                for (int i = 0; i < len; i++) {
                    group_member.add(new GroupMemberBean(arrs.optJSONObject(i)));
                }
            }
        }

        /**
         * Copies all ten fields, sharing the lists and the parent bean with d.
         */
        public void setData(GroupSubBean d){
            group_id = d.group_id;
            group_name = d.group_name;
            group_comid = d.group_comid;
            group_carnum = d.group_carnum;
            group_devnum = d.group_devnum;
            group_parent = d.group_parent;
            group_deleted = d.group_deleted;
            group_date = d.group_date;
            group_sub = d.group_sub;
            group_member = d.group_member;
        }

        /**
         * Holds only an id and a name. Its constructor adds nothing beyond super(json).
         */
        public static class GroupParentBean extends Data{

            public String group_id;
            public String group_name;

            public GroupParentBean(JSONObject json) {
                super(json);
            }

            public void setData(GroupParentBean d){
                group_id = d.group_id;
                group_name = d.group_name;
            }
        }

        /**
         * Member record with fifteen fields. Its constructor parses nothing itself.
         */
        public static class GroupMemberBean extends Data{

            public String member_company_id;
            public String member_id;
            public String member_fname;
            public String member_group_name;
            public String member_group_id;
            public int member_login;
            public String member_company_name;
            public String member_token;
            public int member_level;
            public int member_status;
            public int member_deleted;
            public String member_mobile;
            public int member_date;
            public String member_uname;
            public String member_passwd;

            public GroupMemberBean(JSONObject json) {
                super(json);
            }

            /**
             * Copies all fifteen member fields from d.
             */
            public void setData(GroupMemberBean d){
                member_id = d.member_id;
                member_fname = d.member_fname;
                member_uname = d.member_uname;
                member_passwd = d.member_passwd;
                member_company_id = d.member_company_id;
                member_company_name = d.member_company_name;
                member_group_id = d.member_group_id;
                member_group_name = d.member_group_name;
                member_mobile = d.member_mobile;
                member_level = d.member_level;
                member_status = d.member_status;
                member_token = d.member_token;
                member_login = d.member_login;
                member_deleted = d.member_deleted;
                member_date = d.member_date;
            }
        }
    }

    /**
     * Declares the same fifteen fields as GroupSubBean.GroupMemberBean but is a separate type, so
     * an instance of one cannot be passed to the other's setData.
     */
    public static class GroupMemberBeanX extends Data{

        public String member_company_id;
        public String member_id;
        public String member_fname;
        public String member_group_name;
        public String member_group_id;
        public int member_login;
        public String member_company_name;
        public String member_token;
        public int member_level;
        public int member_status;
        public int member_deleted;
        public String member_mobile;
        public int member_date;
        public String member_uname;
        public String member_passwd;

        public GroupMemberBeanX(JSONObject json) {
            super(json);
        }

        /**
         * Copies all fifteen fields from d, which must not be null.
         */
        public void setData(GroupMemberBeanX d){
            member_id = d.member_id;
            member_fname = d.member_fname;
            member_uname = d.member_uname;
            member_passwd = d.member_passwd;
            member_company_id = d.member_company_id;
            member_company_name = d.member_company_name;
            member_group_id = d.member_group_id;
            member_group_name = d.member_group_name;
            member_mobile = d.member_mobile;
            member_level = d.member_level;
            member_status = d.member_status;
            member_token = d.member_token;
            member_login = d.member_login;
            member_deleted = d.member_deleted;
            member_date = d.member_date;
        }
    }

}
