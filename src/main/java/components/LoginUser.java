/*
 * Holds the signed-in user's profile and settings in one shared object and mirrors every value
 * into the private SharedPreferences file "sp". loadData takes a login response, parses its "data"
 * object with Gson into a temporary LoginUser, and copies each field through a setter. Every
 * setter updates the field and writes it to preferences at once, with the two password fields
 * written as SHA-256 hex. Getters return the in-memory value and fall back to preferences when the
 * field is unset (null for text, 0 for numbers), so values survive a process restart. clearData
 * resets every value through the same setters.
 */
package components;

import android.app.Activity;
import android.content.SharedPreferences;
import android.databinding.BaseObservable;

import com.google.gson.Gson;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.models.Organizat;
import com.norrevan.fengkongyihao.util.ListDataSave;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginUser extends BaseObservable {
    private static LoginUser instance;
    /**
     * Set up when the class is first loaded, so BActivity.currentAct must already hold an activity
     * or class initialization fails with a NullPointerException.
     */
    private static SharedPreferences sp = BActivity.currentAct.getSharedPreferences("sp", Activity.MODE_PRIVATE);
    private String uname; // 用户帐号
    private String pwd; // 密码
    private int ispush; // 是否接收推送
    private String member_id;
    private String member_fname;
    private String member_uname;
    private String member_passwd;
    private String member_company_id;
    private String member_company_name;
    private String member_group_id;
    private String member_group_name;
    private String member_mobile;
    private int member_level;
    private int member_status;
    private String member_token;
    private int member_login;
    private int member_deleted;
    private int member_date;
    private String member_company_fname;
    private int type;
    /**
     * Gson JSON text of list, kept in memory and also stored under the "OrList" key.
     */
    private String OrList;
    ListDataSave dataSave;
    /**
     * Rebuilt from the "coms" array on each loadData call.
     */
    public List<Organizat> list = new ArrayList<>();

    public LoginUser() {
    }
    /**
     * The first call creates the shared object and later calls return that same object. The
     * constructor stays public because loadData also has Gson build temporary instances.
     */
    public static LoginUser getInstance() {
        if (instance == null) {
            instance = new LoginUser();
        }
        return instance;
    }
    /**
     * Reads straight from preferences and returns "" for a missing key; Android throws
     * ClassCastException if the key holds a non-string value.
     */
    public static String getStr(String s) {
        return sp.getString(s, "");
    }
    /**
     * Only String, Boolean, Integer, Long, Float and Double are written. A null or any other type
     * writes nothing, but commit still runs. A Double is narrowed to float, so it can lose
     * precision.
     */
    public static void saveData(String key, Object o) {
        SharedPreferences.Editor editor = sp.edit();
        if (o instanceof String)
            editor.putString(key, (String) o);
        else if (o instanceof Boolean)
            editor.putBoolean(key, (Boolean) o);
        else if (o instanceof Integer)
            editor.putInt(key, (Integer) o);
        else if (o instanceof Long)
            editor.putLong(key, (Long) o);
        else if (o instanceof Float || o instanceof Double)
            editor.putFloat(key, ((Number) o).floatValue());
        // commit writes synchronously, so the value is on disk before the setter returns.
        editor.commit();
    }
    // A password is kept on the device only as its SHA-256 digest; an empty one stays empty.
    private static String digest(String s) {
        // Null and "" are returned unchanged, so clearing a password stores "" rather than the
        // hash of an empty string.
        if (s == null || "".equals(s))
            return s;
        try {
            StringBuilder hex = new StringBuilder();
            // Each of the 32 digest bytes becomes two lowercase hex digits, giving 64 characters.
            // For example, byte -1 formats as "ff" and byte 10 as "0a".
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes("UTF-8")))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            // Wraps the checked encoding and algorithm exceptions so setters need not declare
            // them.
            throw new RuntimeException(e);
        }
    }
    /**
     * A null json leaves all state untouched. Each value goes through its setter so it is
     * persisted. Because the temporary object's getters also fall back to preferences, a field
     * missing or 0 in the response keeps its previously stored value instead of being cleared.
     */
    public void  loadData(JSONObject json, String uname, String pwd, int type) {
        if (null != json) {
            Gson gson = new Gson();
            // optString returns the "data" object as JSON text, which Gson maps onto LoginUser
            // fields by name.
            LoginUser data = gson.fromJson(json.optString("data"), LoginUser.class);
            // Every successful load turns push on.
            setIsPush(1);
            setUname(uname);
            setPwd(pwd);
            setType(type);
            setMember_id(data.getMember_id());
            setMember_fname(data.getMember_fname());
            setMember_uname(data.getMember_uname());
            setMember_passwd(data.getMember_passwd());
            setMember_company_id(data.getMember_company_id());
            setMember_company_name(data.getMember_company_name());
            setMember_group_id(data.getMember_group_id());
            setMember_group_name(data.getMember_group_name());
            setMember_mobile(data.getMember_mobile());
            setMember_level(data.getMember_level());
            setMember_status(data.getMember_status());
            setMember_token(data.getMember_token());
            setMember_login(data.getMember_login());
            setMember_deleted(data.getMember_deleted());
            setMember_date(data.getMember_date());
            setMember_company_fname(data.getMember_company_fname());
            // Reads "coms" from the same "data" object that Gson parsed above.
            JSONArray arr = json.optJSONObject("data").optJSONArray("coms");
            // Cleared first so a second login does not append to the previous list; with no "coms"
            // array the list stays empty and "[]" is saved.
            list.clear();
            if(arr != null) {
                int len = arr.length();
                for(int i = 0; i < len; i++){
                    list.add(new Organizat(arr.optJSONObject(i)));
                }
            }
            setOrList(list);
        }
    }
    public String getOrList() {
        // Once loadData or setOrList has run, the in-memory text wins; otherwise the stored JSON
        // text, or "" if none, is returned.
        return OrList != null ? OrList : sp.getString("OrList", "");
    }
    public void setOrList(List<Organizat> Organizatlist) {
        Gson gson = new Gson();
        // Gson turns a null list into the text "null", which is what clearData stores.
        String strJson = gson.toJson(Organizatlist);
        this.OrList = strJson;
        LoginUser.saveData("OrList", strJson);
    }
    public void clearData() {
        setUname("");
        setPwd("");
        setMember_id("");
        setMember_fname("");
        setMember_uname("");
        setMember_passwd("");
        setMember_company_id("");
        setMember_company_name("");
        setMember_group_id("");
        setMember_group_name("");
        setMember_company_fname("");
        // Stores the text "null" rather than removing the key.
        setOrList(null);
        setMember_mobile("");
        setMember_level(0);
        setMember_status(0);
        setMember_token("");
        setMember_login(0);
        setMember_deleted(0);
        setMember_date(0);
        setType(0);
        setIsPush(0);
    }
    public int getIsPush() {
        // The int getters treat 0 as "not loaded" and read the stored value, whose default is also
        // 0. A value of 0 set in memory therefore still defers to whatever preferences hold.
        return ispush != 0 ? ispush : sp.getInt("ispush", 0);
    }
    public void setIsPush(int ispush) {
        this.ispush = ispush;
        LoginUser.saveData("ispush", ispush);
    }
    public int getType() {
        return type != 0 ? type : sp.getInt("type", 0);
    }
    public void setType(int type) {
        this.type = type;
        LoginUser.saveData("type", type);
    }
    public String getMember_company_fname() {
        return member_company_fname != null ? member_company_fname : sp.getString("member_company_fname", "");
    }
    public void setMember_company_fname(String member_company_fname) {
        this.member_company_fname = member_company_fname;
        LoginUser.saveData("member_company_fname", member_company_fname);
    }
    public String getUname() {
        return uname != null ? uname : sp.getString("uname", "");
    }
    public void setUname(String uname) {
        this.uname = uname;
        LoginUser.saveData("uname", uname);
    }
    public String getPwd() {
        return pwd != null ? pwd : sp.getString("pwd", "");
    }
    public void setPwd(String pwd) {
        this.pwd = pwd;
        // The field keeps the text as given, while preferences hold only its hash. After a
        // restart, getPwd returns the 64-character hex string instead of the original text.
        LoginUser.saveData("pwd", digest(pwd));
    }
    public String getMember_id() {
        return member_id != null ? member_id : sp.getString("member_id", "");
    }
    public void setMember_id(String member_id) {
        this.member_id = member_id;
        LoginUser.saveData("member_id", member_id);
    }
    public String getMember_fname() {
        return member_fname != null ? member_fname : sp.getString("member_fname", "");
    }
    public void setMember_fname(String member_fname) {
        this.member_fname = member_fname;
        LoginUser.saveData("member_fname", member_fname);
    }
    public String getMember_uname() {
        return member_uname != null ? member_uname : sp.getString("member_uname", "");
    }
    public void setMember_uname(String member_uname) {
        this.member_uname = member_uname;
        LoginUser.saveData("member_uname", member_uname);
    }
    public String getMember_passwd() {
        return member_passwd != null ? member_passwd : sp.getString("member_passwd", "");
    }
    public void setMember_passwd(String member_passwd) {
        this.member_passwd = member_passwd;
        // Handled like setPwd: the plain value is kept in memory and only its hash is stored.
        LoginUser.saveData("member_passwd", digest(member_passwd));
    }
    public String getMember_company_id() {
        return member_company_id != null ? member_company_id : sp.getString("member_company_id", "");
    }
    public void setMember_company_id(String member_company_id) {
        this.member_company_id = member_company_id;
        LoginUser.saveData("member_company_id", member_company_id);
    }
    public String getMember_company_name() {
        return member_company_name != null ? member_company_name : sp.getString("member_company_name", "");
    }
    public void setMember_company_name(String member_company_name) {
        this.member_company_name = member_company_name;
        LoginUser.saveData("member_company_name", member_company_name);
    }
    public String getMember_group_id() {
        return member_group_id != null ? member_group_id : sp.getString("member_group_id", "");
    }
    public void setMember_group_id(String member_group_id) {
        this.member_group_id = member_group_id;
        LoginUser.saveData("member_group_id", member_group_id);
    }
    public String getMember_group_name() {
        return member_group_name != null ? member_group_name : sp.getString("member_group_name", "");
    }
    public void setMember_group_name(String member_group_name) {
        this.member_group_name = member_group_name;
        LoginUser.saveData("member_group_name", member_group_name);
    }
    public String getMember_mobile() {
        return member_mobile != null ? member_mobile : sp.getString("member_mobile", "");
    }
    public void setMember_mobile(String member_mobile) {
        this.member_mobile = member_mobile;
        LoginUser.saveData("member_mobile", member_mobile);
    }
    public int getMember_level() {
        return member_level != 0 ? member_level : sp.getInt("member_level", 0);
    }
    public void setMember_level(int member_level) {
        this.member_level = member_level;
        LoginUser.saveData("member_level", member_level);
    }
    public int getMember_status() {
        return member_status != 0 ? member_status : sp.getInt("member_status", 0);
    }
    public void setMember_status(int member_status) {
        this.member_status = member_status;
        LoginUser.saveData("member_status", member_status);
    }
    public String getMember_token() {
        return member_token != null ? member_token : sp.getString("member_token", "");
    }
    public void setMember_token(String member_token) {
        this.member_token = member_token;
        LoginUser.saveData("member_token", member_token);
    }
    public int getMember_login() {
        return member_login != 0 ? member_login : sp.getInt("member_login", 0);
    }
    public void setMember_login(int member_login) {
        this.member_login = member_login;
        LoginUser.saveData("member_login", member_login);
    }
    public int getMember_deleted() {
        return member_deleted != 0 ? member_deleted : sp.getInt("member_deleted", 0);
    }
    public void setMember_deleted(int member_deleted) {
        this.member_deleted = member_deleted;
        LoginUser.saveData("member_deleted", member_deleted);
    }
    public int getMember_date() {
        return member_date != 0 ? member_date : sp.getInt("member_date", 0);
    }
    public void setMember_date(int member_date) {
        this.member_date = member_date;
        // This is the last field cleared by clearData before setType and setIsPush.
        LoginUser.saveData("member_date", member_date);
    }
    /**
     * Levels 0, 1 and 2 map to fixed labels, and any other level returns "". Because the getter
     * falls back to preferences, an unset level reads as 0 and gets the first label.
     */
    public String getMember_Lev_name() {
        String str = "";
        if(getMember_level() == 0) {
            str = "成员";
        } else if(getMember_level() == 1) {
            str = "管理";
        } else if(getMember_level() == 2) {
            str = "超级管理";
        }
        return str;
    }
}
