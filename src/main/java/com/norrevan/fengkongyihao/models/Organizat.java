/*
 * Holds an organization record of company_ fields, including a manager bean, a contacts list and a
 * list of group beans. The constructor adds nothing to super(json), and setData copies every field
 * reference from another instance. The two nested types declare only private fields, with no
 * methods and no Data base class.
 */
package com.norrevan.fengkongyihao.models;

import java.util.List;

import org.json.JSONObject;

public class Organizat extends Data{

    public String company_id;
    public String company_name;
    public int company_enable;
    public int company_scale;
    public int company_status;
    public int company_carnum;
    public int company_devnum;
    public int company_gronum;
    public int company_memnum;
    /**
     * The constructor does not build company_manager or company_groups itself.
     */
    public CompanyManagerBean company_manager;
    public int company_deleted;
    public int company_date;
    public String company_fname;
    public int company_zip;
    public String company_address;
    public String company_phone;
    public int company_level;
    /**
     * The element type is left open as List<?>, so entries can only be read as Object.
     */
    public List<?> company_contacts;
    public List<CompanyGroupsBean> company_groups;

    public Organizat(JSONObject json) {
        super(json);

    }

    /**
     * Copies all nineteen fields. The manager bean and both lists are then shared with d.
     */
    public void setData(Organizat d){
        company_id = d.company_id;
        company_fname = d.company_fname;
        company_name = d.company_name;
        company_enable = d.company_enable;
        company_address = d.company_address;
        company_scale = d.company_scale;
        company_phone = d.company_phone;
        company_zip = d.company_zip;
        company_level = d.company_level;
        company_status = d.company_status;
        company_carnum = d.company_carnum;
        company_devnum = d.company_devnum;
        company_gronum = d.company_gronum;
        company_memnum = d.company_memnum;
        company_manager = d.company_manager;
        company_deleted = d.company_deleted;
        company_date = d.company_date;
        company_contacts = d.company_contacts;
        company_groups = d.company_groups;
    }


    /**
     * Its fields are private with no accessors, so only code inside Organizat can read them.
     * Instances come only from the implicit no-argument constructor.
     */
    public static class CompanyManagerBean {

        private String manager_fname;
        private String manager_mobile;
        private String manager_id;
        private String manager_passwd;
        private String manager_token;
        private int manager_enable;
        private int manager_date;
        private int manager_level;
        private int manager_login;

    }

    /**
     * Like CompanyManagerBean, it has only private fields. group_parent is a bare Object and
     * group_sub is List<?>.
     */
    public static class CompanyGroupsBean {

        private int group_date;
        private String group_comid;
        private int group_carnum;
        private String group_id;
        private String group_name;
        private int group_devnum;
        private int group_deleted;
        private Object group_parent;
        private List<?> group_sub;
        private List<GroupMemberBean> group_member;

        /**
         * A separate type from Group's member beans, with extra fields such as member_read,
         * member_company_level and member_company_fname.
         */
        public static class GroupMemberBean {

            private String member_group_name;
            private int member_level;
            private String member_company_name;
            private String member_id;
            private String member_uname;
            private int member_read;
            private int member_deleted;
            private int member_date;
            private String member_fname;
            private int member_login;
            private String member_group_id;
            private String member_passwd;
            private String member_token;
            private int member_status;
            private int member_company_level;
            private String member_company_fname;
            private String member_company_id;
            private String member_mobile;
        }
    }
}
