/*
 * Collects the shared network constants: a base server URL, the action names that Members and
 * Routes pass to Model.post, and integer request and result codes for activity results, which
 * SettingsFragment compares against. host() rewrites the scheme and authority of a given URL to
 * the fengkong.host system property when that property is set, and otherwise leaves the URL
 * unchanged. The constants are plain literals, and none of them pass through host() in this class.
 */
package com.norrevan.fengkongyihao.finals;

public class HttpFinals {
    /**
     * The system property fengkong.host ("http://127.0.0.1:8080") points every host the code names
     * at one server; unset, each URL stays as given.
     */
    public static String host(String given) {
        String host = System.getProperty("fengkong.host");
        return host == null ? given : given.replaceFirst("^https?://[^/]+", host);
    }

    //远程请求图片路径
    public static final String IMAGE_URL = "https://api2.service.example/";
    /**
     * Versioned endpoint base: IMAGE_URL with "v1/" appended, so both share the same host.
     */
    public static final String SERVER_URL = IMAGE_URL + "v1/";
    /**
     * The action names below are the first argument given to Model.post and are used exactly as
     * written, including their case.
     */
    public static final String Action_CODE = "code";
    public static final String ACTION_CHECKCODE = "checkcode";
    public static final String ACTION_COUNTUNREAD = "countunread";
    public static final String ACTION_UPDATEREAD = "updateread";
    public static final String ACTION_LOGIN = "login";
    public static final String ACTION_SLOGIN = "slogin";
    public static final String ACTION_SUPLOGIN = "suplogin";
    public static final String ACTION_MPASSWD = "mpasswd";
    public static final String ACTION_BIND = "bind";
    public static final String ACTION_ACTIVE = "active";
    public static final String ACTION_FOGETPASS = "fogetpass";
    public static final String ACTION_GETNUM = "getnum";
    public static final String ACTION_GETS = "gets";
    public static final String ACTION_SWITCHCOM = "switchCom";
    public static final String ACTION_LIST = "list";
    public static final String ACTION_DETAIL = "detail";
    public static final String ACTION_INFO = "info";
    public static final String ACTION_UPLOAD = "upload";
    public static final String ACTION_CARBRAND = "carbrand";
    public static final String ACTION_CARSERIES = "carseries";
    public static final String ACTION_CARMODEL = "carmodel";
    public static final String ACTION_ADD = "add";
    public static final String ACTION_CARCENTERLIST = "carcenterlist";
    public static final String ACTION_ALARM_LIST = "alarm_list";
    public static final String ACTION_STAYLIST = "staylist";
    public static final String ACTION_GET_NUMS = "get_nums";
    public static final String ACTION_CONFIG = "config";
    public static final String ACTION_FLOW_CAR_LIST = "flow_car_list";
    public static final String ACTION_SET_TRACK = "set_track";
    public static final String ACTION_TRACK_DETAIL = "track_detail";
    public static final String ACTION_BIND_DEVICE = "bind_device";
    public static final String ACTION_UNBIND_DEVICE = "unbind_device";
    public static final String ACTION_LIST_BY_PAGING = "list_by_paging";
    public static final String ACTION_COMMAND = "command";
    public static final String ACTION_CANCEL_COMMAND = "cancel_command";
    public static final String ACTION_LIST_BY_GROUPID = "list_by_groupid";
    public static final String ACTION_FLOW_CAR = "flow_car";
    public static final String ACTION_SEARCH = "search";
    public static final String ACTION_GET_SEARCH = "get_search";
    public static final String ACTION_GET_BY_CARID = "get_by_carid";
    /**
     * The constant name lacks the "new_" prefix that its value carries.
     */
    public static final String ACTION_GET_ADDR = "new_get_addr";
    public static final String ACTION_GET_ADDR_CAR = "get_addr_car";
    public static final String ACTION_UPDATE_CAR = "update_car";
    public static final String ACTION_new_setup = "new_setup";




    public final static int SELECTLOCATION = 1001;
    public final static int SELECTCOLOR = 1002;

    /**
     * One code per editable car field, numbered 101 to 109.
     */
    public final static int INSERTCARNAME = 101;
    public final static int INSERTFRAMENUMBER = 102;
    public final static int INSERTCARENGINE = 103;
    public final static int INSERTCAROWNER = 104;
    public final static int INSERTIDNUMBER = 105;
    public final static int INSERTPHONENUMBER = 106;
    public final static int INSERTADDRESS = 107;
    public final static int INSERTREMARKS = 108;
    public final static int INSERTMORTGAGEAMOUNT = 109;
    /**
     * SettingsFragment refreshes the user views only for this result code; it equals SELECTCOLOR,
     * so a result carrying either value triggers that refresh.
     */
    public final static int REFRESHME = 1002;
    public final static int EDIT = 1003;
    /**
     * Each request and result pair uses the same number, and the group-list pair shares 1001 with
     * SELECTLOCATION, so handlers can tell these apart only by context.
     */
    public final static int MANGER_TO_GROUPLIST_REQUEST  = 1001;
    public final static int MANGER_TO_GROUPLIST_RESULT  = 1001;
    public final static int MANGER_TO_CITYLIST_REQUEST  = 1004;
    public final static int MANGER_TO_CITYLIST_RESULT  = 1004;
    public final static int MANGER_TO_LIST_REQUEST = 10001;
    public final static int MANGER_TO_LIST_RESULT = 10001;

    public final static int MANGER_AND_SEARCH_REQUEST = 10002;
    public final static int MANGER_AND_SEARCH_RESULT = 10002;

    public final static int TRAJECTORY_OFFLINE_REQUEST = 10003;
    public final static int TRAJECTORY_OFFLINE_RESULT = 10003;

    public final static int TRAJECTORY_LINE_REQUEST = 10004;
    public final static int TRAJECTORY_LINE_RESULT = 10004;

    /**
     * Has no matching result constant, unlike the pairs above.
     */
    public final static int DEVICEDETAILS_REQUEST = 10005;




}
