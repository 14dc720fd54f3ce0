/*
 * Part of the stand-in for the vehicle platform's HTTP API (see PlatformServer): the platform's
 * state in memory, loaded from the seed, and the endpoints that work on it. Every reply carries
 * the keys, with the types, that the app's callers read.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class PlatformState {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern NOW = Pattern.compile("@now(?:([+-])(\\d+))?");

    private JsonObject seed;
    private Map<String, JsonObject> companies;
    private Map<String, JsonObject> groups;
    private Map<String, JsonObject> members;
    private Map<String, JsonObject> models;
    private Map<String, JsonObject> cars;
    private Map<Long, JsonObject> devices;
    private Map<String, JsonObject> alarms;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> webLogins = new HashMap<>();
    private final List<JsonObject> commands = new ArrayList<>();
    private final Map<Long, List<JsonObject>> trails = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 10000;

    // ---------------------------------------------------------------- loading

    static PlatformState load(File seedFile) throws IOException {
        shift = 0;
        Reader r = new InputStreamReader(new FileInputStream(seedFile), Charset.forName("UTF-8"));
        try {
            JsonObject seed = resolveTimes(new JsonParser().parse(r), now()).getAsJsonObject();
            PlatformState s = new PlatformState();
            s.init(seed);
            return s;
        } finally {
            r.close();
        }
    }

    synchronized void reset(PlatformState fresh) {
        tokens.clear();
        codes.clear();
        uploads.clear();
        webLogins.clear();
        commands.clear();
        trails.clear();
        nextId = 10000;
        init(fresh.seed);
    }

    private void init(JsonObject seed) {
        this.seed = seed;
        companies = index(seed, "companies", "company_id");
        groups = index(seed, "groups", "group_id");
        members = index(seed, "members", "member_id");
        models = index(seed, "device_models", "model_id");
        cars = index(seed, "cars", "car_id");
        alarms = index(seed, "alarms", "alarm_id");
        devices = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            JsonObject model = models.get(str(d, "model"));
            d.remove("model");
            d.add("device_model", model == null ? new JsonObject() : model.deepCopy());
            devices.put(d.get("device_id").getAsLong(), d);
        }
        for (JsonObject a : alarms.values()) {
            JsonObject car = cars.get(str(a, "alarm_car_id"));
            if (!a.has("alarm_group_id") && car != null) {
                a.addProperty("alarm_group_id", str(car, "car_group_id"));
            }
        }
    }

    private static Map<String, JsonObject> index(JsonObject seed, String key, String idKey) {
        Map<String, JsonObject> map = new LinkedHashMap<>();
        JsonArray arr = seed.getAsJsonArray(key);
        if (arr != null) {
            for (JsonElement e : arr) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                map.put(str(o, idKey), o);
            }
        }
        return map;
    }

    /** Replaces "@now", "@now-N" and "@now+N" strings with epoch seconds. */
    private static JsonElement resolveTimes(JsonElement e, int now) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                out.add(en.getKey(), resolveTimes(en.getValue(), now));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(resolveTimes(x, now));
            }
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = NOW.matcher(e.getAsString());
            if (m.matches()) {
                int t = now;
                if (m.group(1) != null) {
                    int n = Integer.parseInt(m.group(2));
                    t = "+".equals(m.group(1)) ? now + n : now - n;
                }
                return new JsonPrimitive(t);
            }
        }
        return e;
    }

    // ---------------------------------------------------------------- public helpers

    synchronized String lastCode(String mobile, int type) {
        return codes.get(mobile + "#" + type);
    }

    synchronized byte[] uploaded(String path) {
        return uploads.get(path);
    }

    synchronized void addDevices(String groupId, int count) {
        JsonObject model = null;
        long max = 0;
        for (JsonObject d : devices.values()) {
            max = Math.max(max, d.get("device_id").getAsLong());
            if (model == null && groupId.equals(str(d, "device_group_id")) && str(d, "device_car_id").isEmpty()) {
                model = d;
            }
        }
        for (int i = 1; i <= count; i++) {
            JsonObject d = model.deepCopy();
            d.addProperty("device_id", max + i);
            d.addProperty("device_name", "NEW-" + (max + i));
            devices.put(max + i, d);
        }
    }

    synchronized String webLogin(String key) {
        return webLogins.get(key);
    }

    synchronized void publishUpdate(int versionCode, String versionName) {
        JsonObject u = seed.getAsJsonObject("update");
        u.addProperty("versionCode", versionCode);
        u.addProperty("versionName", versionName);
    }

    synchronized void repeatAlarm(String alarmId, int copies) {
        JsonObject a = alarms.get(alarmId);
        for (int i = 0; i < copies; i++) {
            JsonObject c = a.deepCopy();
            String id = String.valueOf(nextId++);
            c.addProperty("alarm_id", id);
            c.addProperty("alarm_read", 1);
            c.addProperty("alarm_date", num(a, "alarm_date") - i - 1);
            alarms.put(id, c);
        }
    }

    synchronized JsonObject update(String base) {
        JsonObject u = seed.getAsJsonObject("update").deepCopy();
        String url = str(u, "url");
        if (!url.startsWith("http")) {
            u.addProperty("url", base + "/" + url);
        }
        return u;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.add("data", data == null ? new JsonObject() : data);
        o.addProperty("msg", "成功");
        return o;
    }

    private static JsonObject ok(Number n) {
        return ok(new JsonPrimitive(n));
    }

    private static JsonObject loggedOut() {
        JsonObject o = new JsonObject();
        o.addProperty("status", -1);
        o.addProperty("msg", "登录已失效，请重新登录");
        return o;
    }

    // ---------------------------------------------------------------- dispatch

    /** The reply for /v1/model/action, or null when there is no such endpoint. */
    synchronized JsonObject call(String model, String action, FormRequest req, String base) {
        String name = model + "/" + action;
        switch (name) {
            case "members/login":
                return login(req, 0);
            case "members/suplogin":
                return login(req, 1);
            case "members/code":
                return code(req);
            case "members/checkcode":
                return checkcode(req);
            case "members/active":
                return active(req);
            case "members/fogetpass":
                return fogetpass(req);
            default:
                break;
        }
        String token = req.has("token") ? req.get("token") : req.get("access_token");
        String memberId = tokens.get(token);
        JsonObject m = memberId == null ? null : members.get(memberId);
        if (m == null) {
            return isEndpoint(name) ? loggedOut() : null;
        }
        switch (name) {
            // members
            case "members/getnum":
                return getnum(m);
            case "members/bind":
                return bind(m, req);
            case "members/mpasswd":
                return mpasswd(m, req);
            case "members/switchCom":
                return switchCom(m, req);
            case "members/slogin":
                return slogin(m, req);
            case "members/updateread":
                return updateread(m);
            // groups
            case "groups/list":
                return groupsList(m);
            // cars
            case "cars/get_search":
                return carsGetSearch(m, req);
            case "cars/list_by_groupid":
                return carsListByGroup(m, req);
            case "cars/search":
                return carsSearch(m, req);
            case "cars/detail":
                return carsDetail(m, req);
            case "cars/carbrand":
                return carbrand();
            case "cars/carseries":
                return carseries(req);
            case "cars/carmodel":
                return carmodel(req);
            case "cars/config":
                return config();
            case "cars/upload":
                return upload(req);
            case "cars/update_car":
                return updateCar(m, req);
            case "cars/add":
                return addCar(m, req);
            case "cars/bind_device":
                return bindDevice(m, req);
            case "cars/unbind_device":
                return unbindDevice(m, req);
            case "cars/flow_car":
                return flowCar(m, req);
            case "cars/flow_car_list":
                return flowCarList(m, req);
            case "cars/get_nums":
                return getNums(m, req);
            case "cars/new_get_addr":
                return newGetAddr(m, req);
            case "cars/get_addr_car":
                return getAddrCar(m, req);
            case "cars/carcenterlist":
                return carcenterlist(m, req);
            // devices
            case "devices/search":
                return devicesSearch(m, req);
            case "devices/get_search":
                return devicesGetSearch(m, req);
            case "devices/detail":
                return devicesDetail(m, req);
            case "devices/gets":
                return devicesGets(m, req);
            case "devices/get_by_carid":
                return devicesByCar(m, req);
            case "devices/command":
                return command(m, req);
            case "devices/cancel_command":
                return cancelCommand(m, req);
            case "devices/new_setup":
                return newSetup(m, req);
            case "devices/set_track":
                return setTrack(m, req);
            case "devices/track_detail":
                return trackDetail(m, req);
            // commands
            case "commands/list":
                return commandsList(m, req);
            // alarms
            case "alarms/countunread":
                return countunread(m);
            case "alarms/alarm_list":
                return alarmTypes(m, req);
            case "alarms/search":
                return alarmSearch(m, req);
            case "alarms/list":
                return alarmList(m, req);
            case "alarms/info":
                return alarmInfo(m, req);
            // routes
            case "routes/list":
                return routesList(m, req, true);
            case "routes/list_by_paging":
                return routesList(m, req, false);
            case "routes/staylist":
                return staylist(m, req);
            default:
                return null;
        }
    }

    private static boolean isEndpoint(String name) {
        return name.matches("(members|groups|cars|devices|commands|alarms|routes)/[A-Za-z_]+");
    }

    // ---------------------------------------------------------------- members

    private JsonObject login(FormRequest req, int type) {
        String uname = req.get("mobile").trim();
        String pwd = req.get("passwd");
        if (uname.isEmpty()) {
            return fail("用户名必须填写");
        }
        if (pwd.isEmpty()) {
            return fail("密码必须填写");
        }
        JsonObject m = null;
        for (JsonObject x : members.values()) {
            if (uname.equals(str(x, "member_uname"))
                    || (!str(x, "member_mobile").isEmpty() && uname.equals(str(x, "member_mobile")))) {
                m = x;
                break;
            }
        }
        if (m == null || !pwd.equals(str(m, "member_passwd"))) {
            if (m != null && num(m, "member_status") == 0) {
                return fail("账号未激活，请先激活账号");
            }
            return fail("用户名或密码错误");
        }
        if (num(m, "member_status") == 0) {
            return fail("账号未激活，请先激活账号");
        }
        if (num(m, "type") != type) {
            return fail(type == 1 ? "该账号不是监管员账号" : "监管员请使用ERP登录");
        }
        return ok(memberView(signIn(m)));
    }

    private JsonObject signIn(JsonObject m) {
        String token = new BigInteger(128, random).toString(16);
        tokens.put(token, str(m, "member_id"));
        m.addProperty("member_token", token);
        m.addProperty("member_login", now());
        return m;
    }

    private JsonObject memberView(JsonObject m) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"member_id", "member_fname", "member_uname", "member_mobile",
                "member_company_id", "member_group_id", "member_token"}) {
            v.addProperty(k, str(m, k));
        }
        v.addProperty("member_passwd", md5(str(m, "member_passwd")));
        for (String k : new String[]{"member_level", "member_status", "member_login", "member_deleted", "member_date"}) {
            v.addProperty(k, num(m, k));
        }
        JsonObject com = companies.get(str(m, "member_company_id"));
        v.addProperty("member_company_name", com == null ? "" : str(com, "company_name"));
        v.addProperty("member_company_fname", com == null ? "" : str(com, "company_fname"));
        JsonObject g = groups.get(str(m, "member_group_id"));
        v.addProperty("member_group_name", g == null ? "" : str(g, "group_name"));
        JsonArray coms = new JsonArray();
        if (m.has("coms")) {
            for (JsonElement e : m.getAsJsonArray("coms")) {
                JsonObject c = companies.get(e.getAsString());
                if (c != null) {
                    coms.add(companyView(c));
                }
            }
        }
        v.add("coms", coms);
        return v;
    }

    private JsonObject companyView(JsonObject c) {
        JsonObject v = c.deepCopy();
        String id = str(c, "company_id");
        int carnum = 0;
        int devnum = 0;
        int gronum = 0;
        int memnum = 0;
        for (JsonObject car : cars.values()) {
            if (id.equals(str(car, "car_company_id"))) {
                carnum++;
            }
        }
        for (JsonObject d : devices.values()) {
            if (id.equals(str(d, "device_company_id"))) {
                devnum++;
            }
        }
        for (JsonObject g : groups.values()) {
            if (id.equals(str(g, "group_comid"))) {
                gronum++;
            }
        }
        for (JsonObject x : members.values()) {
            if (id.equals(str(x, "member_company_id"))) {
                memnum++;
            }
        }
        v.addProperty("company_carnum", carnum);
        v.addProperty("company_devnum", devnum);
        v.addProperty("company_gronum", gronum);
        v.addProperty("company_memnum", memnum);
        return v;
    }

    private JsonObject getnum(JsonObject m) {
        Set<String> gs = visibleGroups(m);
        int carNum = 0;
        for (JsonObject c : cars.values()) {
            if (gs.contains(str(c, "car_group_id"))) {
                carNum++;
            }
        }
        int devNum = 0;
        int exdevNum = 0;
        for (JsonObject d : devices.values()) {
            if (gs.contains(str(d, "device_group_id"))) {
                devNum++;
                if (num(info(d), "device_status") == 2) {
                    exdevNum++;
                }
            }
        }
        int alaNum = 0;
        for (JsonObject a : alarms.values()) {
            if (gs.contains(str(a, "alarm_group_id"))) {
                alaNum++;
            }
        }
        JsonObject v = new JsonObject();
        v.addProperty("carNum", carNum);
        v.addProperty("devNum", devNum);
        v.addProperty("exdevNum", exdevNum);
        v.addProperty("alaNum", alaNum);
        return ok(v);
    }

    private JsonObject code(FormRequest req) {
        String mobile = req.get("mobile").trim();
        int type = req.getInt("type", 0);
        if (!mobile.matches("1\\d{10}")) {
            return fail("请输入正确的手机号码");
        }
        JsonObject m = memberByMobile(mobile);
        if (type == 1) {
            if (m == null) {
                return fail("该手机号未注册");
            }
            if (num(m, "member_status") == 1) {
                return fail("该账号已激活，请直接登录");
            }
        } else if (type == 2) {
            if (m == null) {
                return fail("该手机号未注册");
            }
        } else if (type == 4) {
            if (m != null) {
                return fail("该手机号已被绑定");
            }
        } else {
            return fail("参数错误");
        }
        // No SMS goes out here: the six-digit code is only kept in codes, where lastCode and the
        // code checks read it, whereas the platform's members/code texts it to that mobile.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "#" + type, code);
        return ok((JsonElement) null);
    }

    private boolean codeMatches(String mobile, String code) {
        if (code.isEmpty()) {
            return false;
        }
        for (int type : new int[]{1, 2, 4}) {
            if (code.equals(codes.get(mobile + "#" + type))) {
                return true;
            }
        }
        return false;
    }

    private void dropCodes(String mobile) {
        for (int type : new int[]{1, 2, 4}) {
            codes.remove(mobile + "#" + type);
        }
    }

    private JsonObject checkcode(FormRequest req) {
        if (!codeMatches(req.get("mobile").trim(), req.get("code").trim())) {
            return fail("验证码错误");
        }
        return ok((JsonElement) null);
    }

    private JsonObject active(FormRequest req) {
        String mobile = req.get("mobile").trim();
        String passwd = req.get("passwd");
        if (!codeMatches(mobile, req.get("code").trim())) {
            return fail("验证码错误");
        }
        JsonObject m = memberByMobile(mobile);
        if (m == null) {
            return fail("该手机号未注册");
        }
        if (num(m, "member_status") == 1) {
            return fail("该账号已激活，请直接登录");
        }
        if (passwd.length() < 6) {
            return fail("密码不能少于6位");
        }
        m.addProperty("member_passwd", passwd);
        m.addProperty("member_status", 1);
        dropCodes(mobile);
        return ok(memberView(signIn(m)));
    }

    private JsonObject fogetpass(FormRequest req) {
        String mobile = req.get("mobile").trim();
        String passwd = req.get("passwd");
        if (!codeMatches(mobile, req.get("code").trim())) {
            return fail("验证码错误");
        }
        JsonObject m = memberByMobile(mobile);
        if (m == null) {
            return fail("该手机号未注册");
        }
        if (passwd.length() < 6) {
            return fail("密码不能少于6位");
        }
        m.addProperty("member_passwd", passwd);
        dropCodes(mobile);
        return ok((JsonElement) null);
    }

    private JsonObject bind(JsonObject m, FormRequest req) {
        String mobile = req.get("mobile").trim();
        if (!code4(mobile, req.get("code").trim())) {
            return fail("验证码错误");
        }
        JsonObject other = memberByMobile(mobile);
        if (other != null && other != m) {
            return fail("该手机号已被绑定");
        }
        m.addProperty("member_mobile", mobile);
        return ok(memberView(m));
    }

    private boolean code4(String mobile, String code) {
        return !code.isEmpty() && code.equals(codes.get(mobile + "#4"));
    }

    private JsonObject mpasswd(JsonObject m, FormRequest req) {
        if (!req.get("opasswd").equals(str(m, "member_passwd"))) {
            return fail("原密码错误");
        }
        if (req.get("passwd").length() < 6) {
            return fail("密码不能少于6位");
        }
        m.addProperty("member_passwd", req.get("passwd"));
        return ok((JsonElement) null);
    }

    private JsonObject switchCom(JsonObject m, FormRequest req) {
        String comId = req.get("comId");
        boolean allowed = false;
        if (num(m, "type") == 1 && m.has("coms")) {
            for (JsonElement e : m.getAsJsonArray("coms")) {
                allowed |= e.getAsString().equals(comId);
            }
        }
        if (!allowed || !companies.containsKey(comId)) {
            return fail("没有该组织的权限");
        }
        String root = null;
        for (JsonObject g : groups.values()) {
            if (comId.equals(str(g, "group_comid")) && str(g, "group_parent").isEmpty()) {
                root = str(g, "group_id");
                break;
            }
        }
        m.addProperty("member_company_id", comId);
        m.addProperty("member_group_id", root == null ? "" : root);
        return ok(memberView(m));
    }

    private JsonObject slogin(JsonObject m, FormRequest req) {
        String key = req.get("key").trim();
        if (key.isEmpty()) {
            return fail("二维码无效");
        }
        webLogins.put(key, str(m, "member_id"));
        return ok((JsonElement) null);
    }

    private JsonObject updateread(JsonObject m) {
        Set<String> gs = visibleGroups(m);
        for (JsonObject a : alarms.values()) {
            if (gs.contains(str(a, "alarm_group_id"))) {
                a.addProperty("alarm_read", 1);
            }
        }
        return ok((JsonElement) null);
    }

    private JsonObject memberByMobile(String mobile) {
        if (mobile.isEmpty()) {
            return null;
        }
        for (JsonObject x : members.values()) {
            if (mobile.equals(str(x, "member_mobile"))) {
                return x;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- groups

    /** The member's group and all groups below it. */
    private Set<String> visibleGroups(JsonObject m) {
        return subtree(str(m, "member_group_id"));
    }

    private Set<String> subtree(String groupId) {
        Set<String> out = new LinkedHashSet<>();
        if (groups.containsKey(groupId)) {
            out.add(groupId);
            boolean grew = true;
            while (grew) {
                grew = false;
                for (JsonObject g : groups.values()) {
                    if (out.contains(str(g, "group_parent")) && out.add(str(g, "group_id"))) {
                        grew = true;
                    }
                }
            }
        }
        return out;
    }

    /** The groups a request's groupId selects: its subtree when the member sees it, else all the member sees. */
    private Set<String> scope(JsonObject m, FormRequest req) {
        Set<String> all = visibleGroups(m);
        String gid = req.get("groupId");
        if (!gid.isEmpty() && all.contains(gid)) {
            return subtree(gid);
        }
        if (!gid.isEmpty()) {
            return new LinkedHashSet<>();
        }
        return all;
    }

    private JsonObject groupsList(JsonObject m) {
        Set<String> gs = visibleGroups(m);
        JsonArray list = new JsonArray();
        String gid = str(m, "member_group_id");
        if (groups.containsKey(gid)) {
            list.add(groupTree(groups.get(gid)));
        }
        JsonObject v = new JsonObject();
        v.addProperty("carNums", countCars(gs));
        v.addProperty("devNums", countDevices(gs));
        v.add("list", list);
        return ok(v);
    }

    private JsonObject groupTree(JsonObject g) {
        String id = str(g, "group_id");
        Set<String> sub = subtree(id);
        JsonObject v = new JsonObject();
        v.addProperty("group_id", id);
        v.addProperty("group_name", str(g, "group_name"));
        v.addProperty("group_comid", str(g, "group_comid"));
        v.addProperty("group_carnum", countCars(sub));
        v.addProperty("group_devnum", countDevices(sub));
        JsonObject parent = groups.get(str(g, "group_parent"));
        if (parent != null) {
            JsonObject p = new JsonObject();
            p.addProperty("group_id", str(parent, "group_id"));
            p.addProperty("group_name", str(parent, "group_name"));
            v.add("group_parent", p);
        }
        v.addProperty("group_date", num(g, "group_date"));
        v.addProperty("group_deleted", 0);
        JsonArray children = new JsonArray();
        for (JsonObject c : groups.values()) {
            if (id.equals(str(c, "group_parent"))) {
                children.add(groupTree(c));
            }
        }
        v.add("group_sub", children);
        return v;
    }

    private int countCars(Set<String> gs) {
        int n = 0;
        for (JsonObject c : cars.values()) {
            if (gs.contains(str(c, "car_group_id"))) {
                n++;
            }
        }
        return n;
    }

    private int countDevices(Set<String> gs) {
        int n = 0;
        for (JsonObject d : devices.values()) {
            if (gs.contains(str(d, "device_group_id"))) {
                n++;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- cars

    private static final String[] CAR_TYPES = {"全部", "行驶中", "静止", "离线", "未安装设备"};

    /** 1 moving, 2 still, 3 offline, 4 no device. */
    private int carType(JsonObject car) {
        JsonObject d = primaryDevice(str(car, "car_id"));
        if (d == null) {
            return 4;
        }
        int status = num(info(d), "device_status");
        return status == 1 ? 1 : status == 0 ? 2 : 3;
    }

    private List<JsonObject> carsOf(Set<String> gs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cars.values()) {
            if (gs.contains(str(c, "car_group_id"))) {
                out.add(c);
            }
        }
        return out;
    }

    private JsonObject carsGetSearch(JsonObject m, FormRequest req) {
        List<JsonObject> list = carsOf(scope(m, req));
        int[] counts = new int[CAR_TYPES.length];
        for (JsonObject c : list) {
            counts[carType(c)]++;
        }
        JsonArray arr = new JsonArray();
        for (int t = 1; t < CAR_TYPES.length; t++) {
            JsonObject o = new JsonObject();
            o.addProperty("name", CAR_TYPES[t]);
            o.addProperty("nums", counts[t]);
            o.addProperty("type", t);
            arr.add(o);
        }
        JsonObject v = new JsonObject();
        v.addProperty("total_nums", list.size());
        v.add("list", arr);
        return ok(v);
    }

    private JsonObject carsListByGroup(JsonObject m, FormRequest req) {
        int type = req.getInt("type", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : carsOf(scope(m, req))) {
            if (type == 0 || carType(c) == type) {
                list.add(c);
            }
        }
        int size = req.getInt("pagesize", req.getInt("pageSize", 30));
        List<JsonObject> page = page(list, req.getInt("page", 1), size);
        JsonArray arr = new JsonArray();
        for (JsonObject c : page) {
            arr.add(carView(c, m));
        }
        JsonObject v = new JsonObject();
        v.add("list", arr);
        v.addProperty("nums", arr.size());
        v.addProperty("total_nums", list.size());
        return ok(v);
    }

    private boolean carMatches(JsonObject c, String kw) {
        if (kw.isEmpty()) {
            return true;
        }
        String k = kw.toLowerCase();
        if (str(c, "car_plate").toLowerCase().contains(k) || str(c, "car_owner").toLowerCase().contains(k)
                || str(c, "car_vin").toLowerCase().contains(k)) {
            return true;
        }
        for (JsonObject d : devicesOfCar(str(c, "car_id"))) {
            if (String.valueOf(d.get("device_id").getAsLong()).contains(k) || str(d, "device_name").toLowerCase().contains(k)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject carsSearch(JsonObject m, FormRequest req) {
        String kw = req.get("keyword").trim();
        JsonArray arr = new JsonArray();
        for (JsonObject c : carsOf(visibleGroups(m))) {
            if (carMatches(c, kw)) {
                arr.add(carView(c, m));
            }
        }
        return ok(arr);
    }

    private JsonObject visibleCar(JsonObject m, String carId) {
        JsonObject c = cars.get(carId);
        if (c == null || !visibleGroups(m).contains(str(c, "car_group_id"))) {
            return null;
        }
        return c;
    }

    private JsonObject carsDetail(JsonObject m, FormRequest req) {
        JsonObject c = visibleCar(m, req.get("carId"));
        if (c == null) {
            return fail("车辆不存在");
        }
        return ok(carView(c, m));
    }

    private JsonObject carView(JsonObject c, JsonObject m) {
        JsonObject v = c.deepCopy();
        String id = str(c, "car_id");
        JsonObject com = companies.get(str(c, "car_company_id"));
        v.addProperty("car_company_name", com == null ? "" : str(com, "company_name"));
        JsonObject g = groups.get(str(c, "car_group_id"));
        v.addProperty("car_group_name", g == null ? "" : str(g, "group_name"));
        JsonArray devs = new JsonArray();
        for (JsonObject d : devicesOfCar(id)) {
            devs.add(deviceView(d));
        }
        v.add("car_devices", devs);
        int unread = 0;
        for (JsonObject a : alarms.values()) {
            if (id.equals(str(a, "alarm_car_id")) && num(a, "alarm_read") == 0) {
                unread++;
            }
        }
        v.addProperty("car_alarm", unread);
        v.addProperty("car_deleted", 0);
        // The app reads the followers as an object and looks for the member id in its text.
        JsonObject flow = new JsonObject();
        for (JsonElement e : flowMembers(c)) {
            flow.addProperty(e.getAsString(), 1);
        }
        v.add("car_flow_members", flow);
        v.addProperty("distance", 0);
        JsonObject d = primaryDevice(id);
        int type = carType(c);
        v.addProperty("car_state", type == 1 ? 1 : type == 2 ? 0 : 2);
        if (d != null && info(d).has("device_latlng")) {
            JsonObject in = info(d);
            JsonObject rtd = new JsonObject();
            rtd.addProperty("car_voltage", num(in, "device_voltage"));
            rtd.add("car_latlng", in.get("device_latlng").deepCopy());
            rtd.addProperty("car_speed", num(in, "device_speed"));
            rtd.addProperty("car_direction", num(in, "device_direction"));
            rtd.addProperty("car_mileage", num(in, "device_mileage"));
            rtd.addProperty("car_loctype", num(in, "device_loctype"));
            rtd.addProperty("car_state", num(in, "device_status"));
            rtd.addProperty("car_device_id", d.get("device_id").getAsLong());
            rtd.addProperty("car_device_name", str(d, "device_name"));
            rtd.addProperty("car_address", str(in, "device_address"));
            rtd.addProperty("car_device_type", num(d.getAsJsonObject("device_model"), "model_type"));
            rtd.addProperty("car_loctime", num(in, "device_loctime"));
            rtd.addProperty("car_statictime", num(in, "device_statictime"));
            rtd.addProperty("car_offtime", num(in, "device_offtime"));
            rtd.addProperty("car_tracking", num(in, "device_tracking"));
            rtd.addProperty("car_next_loctime", nextTime(in));
            rtd.addProperty("car_acttime", num(in, "device_acttime"));
            v.add("car_rtd", rtd);
            v.add("car_latlng", in.get("device_latlng").deepCopy());
        }
        return v;
    }

    private List<JsonObject> devicesOfCar(String carId) {
        List<JsonObject> out = new ArrayList<>();
        if (carId.isEmpty()) {
            return out;
        }
        for (JsonObject d : devices.values()) {
            if (carId.equals(str(d, "device_car_id"))) {
                out.add(d);
            }
        }
        return out;
    }

    /** The device that gives the car its position: a located wired one first, else any located one, else any. */
    private JsonObject primaryDevice(String carId) {
        JsonObject best = null;
        for (JsonObject d : devicesOfCar(carId)) {
            boolean located = info(d).has("device_latlng");
            boolean wired = num(d.getAsJsonObject("device_model"), "model_type") == 1;
            if (best == null) {
                best = d;
            } else {
                boolean bestLocated = info(best).has("device_latlng");
                boolean bestWired = num(best.getAsJsonObject("device_model"), "model_type") == 1;
                if ((located && !bestLocated) || (located == bestLocated && wired && !bestWired)) {
                    best = d;
                }
            }
        }
        return best;
    }

    private JsonObject carbrand() {
        JsonObject v = new JsonObject();
        v.add("brand_list", seed.getAsJsonArray("brands").deepCopy());
        return ok(v);
    }

    private JsonObject carseries(FormRequest req) {
        String brand = req.get("brandId");
        JsonArray arr = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("series")) {
            if (brand.equals(str(e.getAsJsonObject(), "brand_id"))) {
                arr.add(e.deepCopy());
            }
        }
        JsonObject v = new JsonObject();
        v.add("series_list", arr);
        return ok(v);
    }

    private JsonObject carmodel(FormRequest req) {
        String series = req.get("serierId");
        JsonObject s = null;
        for (JsonElement e : seed.getAsJsonArray("series")) {
            if (series.equals(str(e.getAsJsonObject(), "series_id"))) {
                s = e.getAsJsonObject();
            }
        }
        if (s == null) {
            return fail("车系不存在");
        }
        JsonArray arr = new JsonArray();
        int i = 1;
        for (JsonElement e : seed.getAsJsonArray("carmodels")) {
            JsonObject o = new JsonObject();
            o.addProperty("model_id", series + "0" + i++);
            o.addProperty("model_name", str(s, "series_name") + " " + e.getAsString());
            o.addProperty("series_id", series);
            arr.add(o);
        }
        JsonObject v = new JsonObject();
        v.add("model_list", arr);
        return ok(v);
    }

    private JsonObject config() {
        JsonObject v = new JsonObject();
        v.add("color", seed.getAsJsonArray("colors").deepCopy());
        v.add("install", seed.getAsJsonArray("install").deepCopy());
        return ok(v);
    }

    private JsonObject upload(FormRequest req) {
        FormRequest.FilePart f = req.file("carImage");
        if (f == null || f.bytes.length == 0) {
            return fail("请选择图片");
        }
        String ext = ".jpg";
        int dot = f.fileName.lastIndexOf('.');
        if (dot >= 0 && f.fileName.length() - dot <= 5) {
            ext = f.fileName.substring(dot).toLowerCase();
        }
        String path = "uploads/car/" + (nextId++) + ext;
        uploads.put(path, f.bytes);
        JsonObject v = new JsonObject();
        v.addProperty("image_url", path);
        v.addProperty("image_thumb", path);
        return ok(v);
    }

    private JsonObject addCar(JsonObject m, FormRequest req) {
        String plate = req.get("carNum").trim();
        if (plate.isEmpty()) {
            return fail("请输入车牌号码！");
        }
        if (plateTaken(plate, null)) {
            return fail("该车牌号已存在");
        }
        String gid = req.has("groupId") ? req.get("groupId") : str(m, "member_group_id");
        if (!visibleGroups(m).contains(gid)) {
            return fail("没有该分组的权限");
        }
        JsonObject c = new JsonObject();
        c.addProperty("car_id", String.valueOf(nextId++));
        c.addProperty("car_plate", plate);
        c.addProperty("car_owner", "");
        JsonObject model = new JsonObject();
        model.addProperty("car_brand", "");
        model.addProperty("car_brand_id", 0);
        model.addProperty("car_series", "");
        model.addProperty("car_series_id", 0);
        c.add("car_model", model);
        c.addProperty("car_prodate", 0);
        c.add("car_color", emptyColor());
        for (String k : new String[]{"car_vin", "car_engin", "car_owner_IDcard", "car_owner_address",
                "car_owner_phone", "car_owner_remark", "car_owner_money"}) {
            c.addProperty(k, "");
        }
        c.addProperty("car_owner_gender", 0);
        c.addProperty("car_owner_cardtype", 1);
        c.addProperty("car_starttime", 0);
        c.addProperty("car_endtime", 0);
        c.addProperty("car_status", 1);
        c.add("car_images", new JsonArray());
        c.addProperty("car_flow_members", "[]");
        c.addProperty("car_date", now());
        c.addProperty("car_update", now());
        c.addProperty("car_group_id", gid);
        c.addProperty("car_company_id", str(groups.get(gid), "group_comid"));
        applyCarParams(c, req, false);
        cars.put(str(c, "car_id"), c);
        return ok(carView(c, m));
    }

    private JsonObject updateCar(JsonObject m, FormRequest req) {
        JsonObject c = visibleCar(m, req.get("carId"));
        if (c == null) {
            return fail("车辆不存在");
        }
        String plate = req.get("carNum").trim();
        if (plate.isEmpty()) {
            return fail("请输入车牌号码！");
        }
        if (plateTaken(plate, str(c, "car_id"))) {
            return fail("该车牌号已存在");
        }
        String gid = req.get("groupId");
        if (!gid.isEmpty() && !gid.equals(str(c, "car_group_id"))) {
            if (!visibleGroups(m).contains(gid)) {
                return fail("没有该分组的权限");
            }
            c.addProperty("car_group_id", gid);
            c.addProperty("car_company_id", str(groups.get(gid), "group_comid"));
        }
        applyCarParams(c, req, true);
        c.addProperty("car_update", now());
        return ok(carView(c, m));
    }

    private boolean plateTaken(String plate, String exceptId) {
        for (JsonObject c : cars.values()) {
            if (plate.equalsIgnoreCase(str(c, "car_plate")) && !str(c, "car_id").equals(exceptId)) {
                return true;
            }
        }
        return false;
    }

    /** Copies the request's car fields; with all, an empty value clears the field, else it is left. */
    private void applyCarParams(JsonObject c, FormRequest req, boolean all) {
        String[][] strings = {
                {"carNum", "car_plate"}, {"carOwner", "car_owner"}, {"carVin", "car_vin"}, {"carEngine", "car_engin"},
                {"phone", "car_owner_phone"}, {"address", "car_owner_address"}, {"idcard", "car_owner_IDcard"},
                {"remark", "car_owner_remark"}, {"money", "car_owner_money"}};
        for (String[] p : strings) {
            if (all || req.has(p[0])) {
                c.addProperty(p[1], req.get(p[0]).trim());
            }
        }
        String[][] ints = {{"cardtype", "car_owner_cardtype"}, {"carProdate", "car_prodate"},
                {"carStart", "car_starttime"}, {"carEnd", "car_endtime"}};
        for (String[] p : ints) {
            if (all || req.has(p[0])) {
                c.addProperty(p[1], req.getInt(p[0], 0));
            }
        }
        JsonObject model = c.getAsJsonObject("car_model");
        if (all || req.has("carBrandId")) {
            model.addProperty("car_brand_id", req.getInt("carBrandId", 0));
        }
        if (all || req.has("carBrand")) {
            model.addProperty("car_brand", req.get("carBrand"));
        }
        if (all || req.has("carSeriesId")) {
            model.addProperty("car_series_id", req.getInt("carSeriesId", 0));
        }
        if (all || req.has("carSeries")) {
            model.addProperty("car_series", req.get("carSeries"));
        }
        if (all || req.has("carColor")) {
            c.add("car_color", parseColor(req.get("carColor")));
        }
        if (all || req.has("image")) {
            JsonArray images = new JsonArray();
            JsonElement e = parse(req.get("image"));
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    if (x.isJsonObject()) {
                        JsonObject img = new JsonObject();
                        img.addProperty("image_url", str(x.getAsJsonObject(), "image_url"));
                        img.addProperty("image_thumb", str(x.getAsJsonObject(), "image_thumb"));
                        images.add(img);
                    }
                }
            }
            c.add("car_images", images);
        }
    }

    private JsonObject parseColor(String value) {
        JsonElement e = parse(value);
        if (e != null && e.isJsonObject() && !str(e.getAsJsonObject(), "color").isEmpty()) {
            return e.getAsJsonObject();
        }
        for (JsonElement x : seed.getAsJsonArray("colors")) {
            if (value.equals(str(x.getAsJsonObject(), "color"))) {
                return x.getAsJsonObject().deepCopy();
            }
        }
        return emptyColor();
    }

    private static JsonObject emptyColor() {
        JsonObject o = new JsonObject();
        o.addProperty("color", "");
        o.addProperty("value", "#FFFFFF");
        o.add("rgb", new JsonArray());
        return o;
    }

    private JsonObject bindDevice(JsonObject m, FormRequest req) {
        JsonObject c = visibleCar(m, req.get("carId"));
        if (c == null) {
            return fail("车辆不存在");
        }
        JsonElement e = parse(req.get("deviceInfo"));
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) {
            return fail("请添加设备");
        }
        String carId = str(c, "car_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement x : e.getAsJsonArray()) {
            JsonObject item = x.getAsJsonObject();
            JsonObject d = visibleDevice(m, str(item, "device_id"));
            if (d == null) {
                return fail("设备" + str(item, "device_id") + "不存在");
            }
            String bound = str(d, "device_car_id");
            if (!bound.isEmpty() && !bound.equals(carId)) {
                return fail("设备" + str(item, "device_id") + "已经绑定其他车辆");
            }
            found.add(d);
        }
        for (int i = 0; i < found.size(); i++) {
            JsonObject d = found.get(i);
            JsonObject item = e.getAsJsonArray().get(i).getAsJsonObject();
            d.addProperty("device_car_id", carId);
            d.addProperty("device_install", item.has("device_install") && !item.get("device_install").isJsonNull()
                    ? num(item, "device_install") : -1);
            d.addProperty("device_remark", str(item, "device_remark"));
            if (num(d, "device_server_starttime") == 0) {
                d.addProperty("device_server_starttime", now());
                d.addProperty("device_server_endtime", now() + 365 * 86400);
                d.addProperty("device_due", 1);
            }
        }
        return ok((JsonElement) null);
    }

    private JsonObject unbindDevice(JsonObject m, FormRequest req) {
        JsonObject d = visibleDevice(m, req.get("deviceId"));
        if (d == null) {
            return fail("设备不存在");
        }
        String carId = req.get("carId");
        if (str(d, "device_car_id").isEmpty() || (!carId.isEmpty() && !carId.equals(str(d, "device_car_id")))) {
            return fail("该设备未绑定车辆");
        }
        d.addProperty("device_car_id", "");
        d.addProperty("device_install", -1);
        d.addProperty("device_remark", "");
        return ok((JsonElement) null);
    }

    private JsonObject flowCar(JsonObject m, FormRequest req) {
        JsonObject c = visibleCar(m, req.get("carId"));
        if (c == null) {
            return fail("车辆不存在");
        }
        String mid = str(m, "member_id");
        JsonArray flow = flowMembers(c);
        JsonArray out = new JsonArray();
        for (JsonElement e : flow) {
            if (!e.getAsString().equals(mid)) {
                out.add(e);
            }
        }
        if (req.getInt("isFlow", 0) == 1) {
            out.add(mid);
        }
        c.addProperty("car_flow_members", GSON.toJson(out));
        return ok((JsonElement) null);
    }

    private static JsonArray flowMembers(JsonObject c) {
        JsonElement e = parse(str(c, "car_flow_members"));
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private JsonObject flowCarList(JsonObject m, FormRequest req) {
        String mid = str(m, "member_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : carsOf(scope(m, req))) {
            for (JsonElement e : flowMembers(c)) {
                if (e.getAsString().equals(mid)) {
                    list.add(c);
                    break;
                }
            }
        }
        return carPage(m, list, req);
    }

    private JsonObject carPage(JsonObject m, List<JsonObject> list, FormRequest req) {
        JsonArray arr = new JsonArray();
        for (JsonObject c : page(list, req.getInt("page", 1), req.getInt("pageSize", 20))) {
            arr.add(carView(c, m));
        }
        JsonObject v = new JsonObject();
        v.add("list", arr);
        v.addProperty("nums", arr.size());
        v.addProperty("total_nums", list.size());
        return ok(v);
    }

    /** [lng, lat] of the car, or null. */
    private double[] carPosition(JsonObject c) {
        JsonObject d = primaryDevice(str(c, "car_id"));
        if (d == null || !info(d).has("device_latlng")) {
            return null;
        }
        JsonArray co = info(d).getAsJsonObject("device_latlng").getAsJsonArray("coordinates");
        return new double[]{co.get(0).getAsDouble(), co.get(1).getAsDouble()};
    }

    /** A "lng,lat" (or "lat,lng" when the first is below 90 and the second above) position, or null. */
    private static double[] position(String s) {
        String[] p = s.split(",");
        if (p.length != 2) {
            return null;
        }
        try {
            double a = Double.parseDouble(p[0].trim());
            double b = Double.parseDouble(p[1].trim());
            return Math.abs(a) <= 90 && Math.abs(b) > 90 ? new double[]{b, a} : new double[]{a, b};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int distance(double[] a, double[] b) {
        double r = 6371000;
        double la1 = Math.toRadians(a[1]);
        double la2 = Math.toRadians(b[1]);
        double dla = la2 - la1;
        double dlo = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return (int) Math.round(2 * r * Math.asin(Math.min(1, Math.sqrt(h))));
    }

    private JsonObject carcenterlist(JsonObject m, FormRequest req) {
        final double[] center = position(req.get("position"));
        String kw = req.get("keyWord").trim();
        int type = req.getInt("type", 0);
        double round = req.getLong("round", Long.MAX_VALUE);
        List<JsonObject> list = new ArrayList<>();
        final Map<JsonObject, Integer> dist = new HashMap<>();
        for (JsonObject c : carsOf(scope(m, req))) {
            if (!carMatches(c, kw) || (type != 0 && carType(c) != type)) {
                continue;
            }
            double[] p = carPosition(c);
            int d = center == null || p == null ? 0 : distance(center, p);
            if (center != null && p != null && d > round) {
                continue;
            }
            dist.put(c, d);
            list.add(c);
        }
        if (center != null) {
            Collections.sort(list, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    // cars without a position go last
                    int da = carPosition(a) == null ? Integer.MAX_VALUE : dist.get(a);
                    int db = carPosition(b) == null ? Integer.MAX_VALUE : dist.get(b);
                    return Integer.compare(da, db);
                }
            });
        }
        JsonArray arr = new JsonArray();
        for (JsonObject c : page(list, req.getInt("page", 1), req.getInt("pageSize", 20))) {
            JsonObject v = carView(c, m);
            v.addProperty("distance", dist.get(c));
            arr.add(v);
        }
        JsonObject v = new JsonObject();
        v.add("list", arr);
        v.addProperty("nums", arr.size());
        v.addProperty("total_nums", list.size());
        return ok(v);
    }

    /** The member's group tree with the cars of each group and the groups below it (car_nums). */
    private JsonObject getNums(JsonObject m, FormRequest req) {
        JsonObject v = new JsonObject();
        v.addProperty("total_nums", countCars(visibleGroups(m)));
        JsonArray arr = new JsonArray();
        String gid = str(m, "member_group_id");
        if (groups.containsKey(gid)) {
            arr.add(groupNums(groups.get(gid)));
        }
        v.add("list", arr);
        return ok(v);
    }

    private JsonObject groupNums(JsonObject g) {
        String id = str(g, "group_id");
        JsonObject v = new JsonObject();
        v.addProperty("group_id", id);
        v.addProperty("group_name", str(g, "group_name"));
        v.addProperty("car_nums", countCars(subtree(id)));
        JsonArray children = new JsonArray();
        for (JsonObject c : groups.values()) {
            if (id.equals(str(c, "group_parent"))) {
                children.add(groupNums(c));
            }
        }
        v.add("group_sub", children);
        return v;
    }

    /** The city of an address: the text up to and including the first "市". */
    private static String city(String address) {
        int i = address.indexOf('市');
        if (i < 0) {
            return "";
        }
        int p = address.indexOf('省');
        return address.substring(p >= 0 && p < i ? p + 1 : 0, i + 1);
    }

    private static final String[][] CITY_CODES = {{"杭州市", "330100"}, {"宁波市", "330200"}, {"温州市", "330300"}};

    private static String cityCode(String city) {
        for (String[] c : CITY_CODES) {
            if (c[0].equals(city)) {
                return c[1];
            }
        }
        return "0";
    }

    private String carCity(JsonObject c) {
        JsonObject d = primaryDevice(str(c, "car_id"));
        return d == null ? "" : city(str(info(d), "device_address"));
    }

    private JsonObject newGetAddr(JsonObject m, FormRequest req) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        List<JsonObject> list = carsOf(scope(m, req));
        for (JsonObject c : list) {
            String city = carCity(c);
            if (!city.isEmpty()) {
                counts.put(city, counts.containsKey(city) ? counts.get(city) + 1 : 1);
            }
        }
        JsonArray arr = new JsonArray();
        for (Entry<String, Integer> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("addr_code", cityCode(e.getKey()));
            o.addProperty("addr_name", e.getKey());
            o.addProperty("addr_num", e.getValue());
            double[] sum = {0, 0};
            int n = 0;
            for (JsonObject c : list) {
                double[] p = carPosition(c);
                if (p != null && e.getKey().equals(carCity(c))) {
                    sum[0] += p[0];
                    sum[1] += p[1];
                    n++;
                }
            }
            if (n > 0) {
                JsonArray ll = new JsonArray();
                ll.add(Math.round(sum[0] / n * 1e6) / 1e6);
                ll.add(Math.round(sum[1] / n * 1e6) / 1e6);
                o.add("addr_latlng", ll);
            }
            arr.add(o);
        }
        JsonObject v = new JsonObject();
        v.addProperty("total_nums", list.size());
        v.add("list", arr);
        return ok(v);
    }

    private JsonObject getAddrCar(JsonObject m, FormRequest req) {
        String adcode = req.get("adcode");
        String kw = req.get("keyWord").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : carsOf(scope(m, req))) {
            if (carMatches(c, kw) && (adcode.isEmpty() || adcode.equals(cityCode(carCity(c))))) {
                list.add(c);
            }
        }
        return carPage(m, list, req);
    }

    // ---------------------------------------------------------------- devices

    private static JsonObject info(JsonObject d) {
        JsonObject in = d.getAsJsonObject("device_info");
        if (in == null) {
            in = new JsonObject();
            d.add("device_info", in);
        }
        return in;
    }

    /** The time to the next fix of a wireless device, as the app shows it ("2小时30分"). */
    private static String nextTime(JsonObject in) {
        if (!in.has("next_loctime")) {
            return "";
        }
        int left = Math.max(0, num(in, "next_loctime") - now());
        int h = left / 3600;
        int mi = (left % 3600) / 60;
        return h > 0 ? h + "小时" + mi + "分" : mi + "分";
    }

    private JsonObject deviceView(JsonObject d) {
        JsonObject v = d.deepCopy();
        JsonObject in = info(v);
        in.remove("next_loctime");
        in.remove("device_tracking_start");
        in.addProperty("device_next_time", nextTime(info(d)));
        JsonObject car = cars.get(str(d, "device_car_id"));
        v.addProperty("device_car_plate", car == null ? "" : str(car, "car_plate"));
        JsonObject com = companies.get(str(d, "device_company_id"));
        v.addProperty("device_company_name", com == null ? "" : str(com, "company_name"));
        JsonObject g = groups.get(str(d, "device_group_id"));
        v.addProperty("device_group_name", g == null ? "" : str(g, "group_name"));
        v.addProperty("device_tracking", num(in, "device_tracking"));
        v.addProperty("distance", 0);
        return v;
    }

    private JsonObject visibleDevice(JsonObject m, String idOrName) {
        String key = idOrName.trim();
        if (key.isEmpty()) {
            return null;
        }
        Set<String> gs = visibleGroups(m);
        for (JsonObject d : devices.values()) {
            if ((String.valueOf(d.get("device_id").getAsLong()).equals(key) || key.equalsIgnoreCase(str(d, "device_name")))
                    && gs.contains(str(d, "device_group_id"))) {
                return d;
            }
        }
        return null;
    }

    private List<JsonObject> devicesOf(Set<String> gs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : devices.values()) {
            if (gs.contains(str(d, "device_group_id"))) {
                out.add(d);
            }
        }
        return out;
    }

    private JsonObject devicesSearch(JsonObject m, FormRequest req) {
        int isBind = req.getInt("isBind", 0);
        boolean byTracking = req.has("tracking");
        int tracking = req.getInt("tracking", 0);
        String kw = req.get("keyword").trim().toLowerCase();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : devicesOf(scope(m, req))) {
            boolean bound = !str(d, "device_car_id").isEmpty();
            if ((isBind == 1 && !bound) || (isBind == 2 && bound)) {
                continue;
            }
            int t = num(info(d), "device_tracking");
            // -2: every device in some tracking state
            if (byTracking && (tracking == -2 ? t == 0 : t != tracking)) {
                continue;
            }
            if (!kw.isEmpty()) {
                JsonObject car = cars.get(str(d, "device_car_id"));
                boolean hit = String.valueOf(d.get("device_id").getAsLong()).contains(kw)
                        || str(d, "device_name").toLowerCase().contains(kw)
                        || (car != null && str(car, "car_plate").toLowerCase().contains(kw));
                if (!hit) {
                    continue;
                }
            }
            list.add(d);
        }
        JsonArray arr = new JsonArray();
        for (JsonObject d : page(list, req.getInt("page", 1), req.getInt("pageSize", 30))) {
            arr.add(deviceView(d));
        }
        JsonObject v = new JsonObject();
        v.add("list", arr);
        v.addProperty("nums", arr.size());
        v.addProperty("total_nums", list.size());
        return ok(v);
    }

    private JsonObject devicesGetSearch(JsonObject m, FormRequest req) {
        List<JsonObject> list = devicesOf(scope(m, req));
        int bound = 0;
        for (JsonObject d : list) {
            if (!str(d, "device_car_id").isEmpty()) {
                bound++;
            }
        }
        JsonArray arr = new JsonArray();
        String[] names = {"已绑定", "未绑定"};
        int[] nums = {bound, list.size() - bound};
        for (int i = 0; i < 2; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("name", names[i]);
            o.addProperty("nums", nums[i]);
            o.addProperty("type", i + 1);
            arr.add(o);
        }
        JsonObject v = new JsonObject();
        v.addProperty("total_nums", list.size());
        v.add("list", arr);
        return ok(v);
    }

    private JsonObject devicesDetail(JsonObject m, FormRequest req) {
        JsonObject d = visibleDevice(m, req.get("deviceId"));
        if (d == null) {
            return fail("设备不存在");
        }
        return ok(deviceView(d));
    }

    private JsonObject devicesGets(JsonObject m, FormRequest req) {
        JsonArray arr = new JsonArray();
        Set<String> gs = scope(m, req);
        for (String id : req.get("idnames").split("[,;\\s]+")) {
            JsonObject d = visibleDevice(m, id);
            if (d != null && gs.contains(str(d, "device_group_id"))) {
                arr.add(deviceView(d));
            }
        }
        JsonObject v = new JsonObject();
        v.add("list", arr);
        return ok(v);
    }

    private JsonObject devicesByCar(JsonObject m, FormRequest req) {
        JsonObject c = visibleCar(m, req.get("carId"));
        if (c == null) {
            return fail("车辆不存在");
        }
        JsonArray arr = new JsonArray();
        for (JsonObject d : devicesOfCar(str(c, "car_id"))) {
            arr.add(deviceView(d));
        }
        return ok(arr);
    }

    private static final String[] COMMAND_NAMES = {"重启设备", "断油电", "通油电", "开启追踪模式", "闹钟模式", "定时模式", "星期模式"};

    /**
     * Records a command for a device: cmd_status 0 waiting, 1 executing, 2 done, 3 failed, 4
     * cancelled. A wired device runs it a few seconds after it was sent while online; a wireless
     * one at its next fix.
     */
    private JsonObject addCommand(JsonObject d, int type, String args) {
        JsonObject c = new JsonObject();
        c.addProperty("cmd_id", String.valueOf(nextId++));
        c.addProperty("cmd_device_id", d.get("device_id").getAsLong());
        c.addProperty("cmd_type", type);
        c.addProperty("cmd_name", COMMAND_NAMES[type]);
        c.addProperty("cmd_args", args);
        c.addProperty("cmd_status", 0);
        c.addProperty("cmd_created_at", now());
        c.addProperty("cmd_finished_at", 0);
        c.addProperty("cmd_exc_time", "");
        c.addProperty("cmd_error", "");
        commands.add(c);
        return c;
    }

    private JsonObject command(JsonObject m, FormRequest req) {
        JsonObject d = visibleDevice(m, req.get("deviceId"));
        if (d == null) {
            return fail("设备不存在");
        }
        int type = req.getInt("type", -1);
        boolean supported = false;
        for (JsonElement e : d.getAsJsonObject("device_model").getAsJsonArray("model_command")) {
            supported |= e.getAsString().equals(String.valueOf(type));
        }
        if (!supported || type < 0 || type > 2) {
            return fail("该设备不支持此指令");
        }
        return ok(addCommand(d, type, "").deepCopy());
    }

    private void settleCommands() {
        for (JsonObject c : commands) {
            int status = num(c, "cmd_status");
            if (status != 0 && status != 1) {
                continue;
            }
            JsonObject d = devices.get(c.get("cmd_device_id").getAsLong());
            if (d == null) {
                continue;
            }
            JsonObject in = info(d);
            boolean wired = num(d.getAsJsonObject("device_model"), "model_type") == 1;
            int due = wired ? num(c, "cmd_created_at") + 3 : num(in, "next_loctime");
            if (num(in, "device_status") == 2 || now() < due) {
                c.addProperty("cmd_exc_time", wired ? "" : nextTime(in));
                continue;
            }
            c.addProperty("cmd_status", 2);
            c.addProperty("cmd_finished_at", Math.max(due, num(c, "cmd_created_at")));
            int type = num(c, "cmd_type");
            if (type == 1) {
                in.addProperty("device_oil_status", 0);
            } else if (type == 2) {
                in.addProperty("device_oil_status", 1);
            }
        }
    }

    private JsonObject cancelCommand(JsonObject m, FormRequest req) {
        settleCommands();
        for (JsonObject c : commands) {
            if (str(c, "cmd_id").equals(req.get("commandId"))) {
                JsonObject d = devices.get(c.get("cmd_device_id").getAsLong());
                if (d == null || visibleDevice(m, String.valueOf(d.get("device_id").getAsLong())) == null) {
                    break;
                }
                if (num(c, "cmd_status") != 0) {
                    return fail("指令已执行，无法撤销");
                }
                c.addProperty("cmd_status", 4);
                c.addProperty("cmd_finished_at", now());
                return ok((JsonElement) null);
            }
        }
        return fail("指令不存在");
    }

    private JsonObject commandsList(JsonObject m, FormRequest req) {
        settleCommands();
        JsonObject d = visibleDevice(m, req.get("deviceId"));
        if (d == null) {
            return fail("设备不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        for (int i = commands.size() - 1; i >= 0; i--) {
            JsonObject c = commands.get(i);
            if (c.get("cmd_device_id").getAsLong() == d.get("device_id").getAsLong()) {
                list.add(c);
            }
        }
        JsonArray arr = new JsonArray();
        for (JsonObject c : page(list, req.getInt("page", 1), req.getInt("size", 50))) {
            arr.add(c.deepCopy());
        }
        JsonObject v = new JsonObject();
        v.add("list", arr);
        v.addProperty("nums", arr.size());
        v.addProperty("total_nums", list.size());
        return ok(v);
    }

    private JsonObject newSetup(JsonObject m, FormRequest req) {
        JsonObject d = visibleDevice(m, req.get("deviceId"));
        if (d == null) {
            return fail("设备不存在");
        }
        JsonObject model = d.getAsJsonObject("device_model");
        if (num(model, "model_type") != 0) {
            return fail("有线设备不支持设置工作模式");
        }
        int mode = req.getInt("Mworks", -1);
        List<String> args = new ArrayList<>();
        for (String a : req.get("Margs").split(mode == 0 ? "[;,\\s]+" : ";")) {
            if (!a.trim().isEmpty()) {
                args.add(a.trim());
            }
        }
        JsonArray works = model.getAsJsonArray("model_works");
        while (works.size() < 3) {
            works.add(new JsonArray());
        }
        JsonObject params = new JsonObject();
        if (mode == 0) {
            if (args.isEmpty()) {
                return fail("请设置定位时间");
            }
            JsonArray times = new JsonArray();
            JsonArray timer = new JsonArray();
            for (String a : args) {
                times.add(a);
                timer.add(a);
            }
            works.set(0, times);
            addCommand(d, 4, join(args, ","));
            params.addProperty("Mod", 0);
            params.addProperty("Selector", "");
            params.add("Timer", timer);
        } else if (mode == 2) {
            if (args.size() < 2) {
                return fail("请设置定位时间和星期");
            }
            JsonArray week = new JsonArray();
            week.add(args.get(0));
            StringBuilder days = new StringBuilder();
            for (int i = 1; i < args.size(); i++) {
                days.append(days.length() == 0 ? "" : ",").append(args.get(i));
            }
            week.add(days.toString());
            works.set(2, week);
            addCommand(d, 6, args.get(0) + "," + days);
            JsonArray timer = new JsonArray();
            timer.add(args.get(0));
            params.addProperty("Mod", 2);
            params.addProperty("Selector", days.toString());
            params.add("Timer", timer);
        } else {
            return fail("工作模式错误");
        }
        model.addProperty("model_current_work", mode);
        info(d).add("device_running_params", params);
        return ok((JsonElement) null);
    }

    /**
     * Tracking states: 0 closed, 1 waiting for the next fix (wireless), 2 tracking. A wired device
     * starts at once, a wireless one at its next fix; closing takes effect at once.
     */
    private JsonObject setTrack(JsonObject m, FormRequest req) {
        JsonObject d = visibleDevice(m, req.get("deviceId"));
        if (d == null) {
            return fail("设备不存在");
        }
        JsonObject in = info(d);
        int status = req.getInt("status", 0);
        if (status == 1) {
            int min = req.getInt("trackMin", 0);
            if (min <= 0) {
                return fail("请选择定位时间");
            }
            boolean wired = num(d.getAsJsonObject("device_model"), "model_type") == 1;
            boolean waiting = !wired && num(in, "next_loctime") > now();
            in.addProperty("device_tracking", waiting ? 1 : 2);
            in.addProperty("device_tracking_params", min);
            in.addProperty("device_tracking_start", waiting ? num(in, "next_loctime") : now());
            addCommand(d, 3, String.valueOf(min));
        } else if (status == 2) {
            in.addProperty("device_tracking", 0);
            in.addProperty("device_tracking_params", 0);
            in.remove("device_tracking_start");
        } else {
            return fail("参数错误");
        }
        return ok(deviceView(d));
    }

    /**
     * A tracked device reports a fix every device_tracking_params minutes, each a little further
     * north-east.
     */
    private void settleTracking(JsonObject in) {
        if (num(in, "device_tracking") == 1 && now() >= num(in, "device_tracking_start")) {
            in.addProperty("device_tracking", 2);
        }
        int every = num(in, "device_tracking_params") * 60;
        if (num(in, "device_tracking") != 2 || every <= 0 || !in.has("device_latlng")) {
            return;
        }
        int last = Math.max(num(in, "device_loctime"), num(in, "device_tracking_start"));
        JsonArray co = in.getAsJsonObject("device_latlng").getAsJsonArray("coordinates");
        double lng = co.get(0).getAsDouble();
        double lat = co.get(1).getAsDouble();
        int fixes = 0;
        while (last + every <= now()) {
            last += every;
            lng += 0.002;
            lat += 0.001;
            fixes++;
        }
        if (fixes > 0) {
            in.add("device_latlng", point(lng, lat));
            in.addProperty("device_loctime", last);
        }
    }

    private static String duration(int seconds) {
        int s = Math.max(0, seconds);
        int h = s / 3600;
        int mi = (s % 3600) / 60;
        return h > 0 ? h + "小时" + mi + "分" : mi + "分" + (s % 60) + "秒";
    }

    private JsonObject trackDetail(JsonObject m, FormRequest req) {
        JsonObject d = visibleDevice(m, req.get("deviceId"));
        if (d == null) {
            return fail("设备不存在");
        }
        JsonObject in = info(d);
        settleTracking(in);
        int start = num(in, "device_tracking_start");
        JsonObject dev = deviceView(d);
        dev.getAsJsonObject("device_info").addProperty("device_last_tracking", start);
        JsonObject v = new JsonObject();
        v.add("dev", dev);
        int tracking = num(in, "device_tracking");
        v.addProperty("longTime", tracking == 1 ? duration(start - now()) : tracking == 2 ? duration(now() - start) : "");
        return ok(v);
    }

    // ---------------------------------------------------------------- routes

    /**
     * The recorded fixes of a device: made once from its last position, a drive over the past
     * few hours towards it (wired) or a fix every few hours of the past week (wireless).
     */
    private List<JsonObject> trail(JsonObject d) {
        long id = d.get("device_id").getAsLong();
        List<JsonObject> t = trails.get(id);
        if (t != null) {
            return t;
        }
        t = new ArrayList<>();
        trails.put(id, t);
        JsonObject in = info(d);
        if (!in.has("device_latlng")) {
            return t;
        }
        JsonArray co = in.getAsJsonObject("device_latlng").getAsJsonArray("coordinates");
        double lng = co.get(0).getAsDouble();
        double lat = co.get(1).getAsDouble();
        int last = num(in, "device_loctime") == 0 ? now() : num(in, "device_loctime");
        boolean wired = num(d.getAsJsonObject("device_model"), "model_type") == 1;
        int count = wired ? 80 : 42;
        int step = wired ? 120 : 4 * 3600;
        for (int i = count - 1; i >= 0; i--) {
            JsonObject p = new JsonObject();
            int k = wired && i >= 25 && i < 60 ? 25 : i;
            double plng = lng - 0.03 * (k / (double) count) + 0.004 * Math.sin(k / 5.0);
            double plat = lat - 0.02 * (k / (double) count) + 0.003 * Math.cos(k / 7.0);
            boolean still = wired && i >= 25 && i < 60;
            p.addProperty("device_id", id);
            p.addProperty("device_name", str(d, "device_name"));
            p.addProperty("device_car_id", str(d, "device_car_id"));
            p.addProperty("device_type", wired ? 1 : 0);
            p.addProperty("device_loctime", last - i * step);
            p.addProperty("device_speed", wired && !still ? 30 + (i * 7) % 30 : 0);
            p.addProperty("device_direction", (i * 37) % 360);
            p.addProperty("device_status", wired && !still ? 1 : 0);
            p.addProperty("device_staticlen", still ? 34 * step : 0);
            p.addProperty("device_statictime", still ? last - 59 * step : 0);
            p.addProperty("device_offtime", 0);
            p.addProperty("device_tracking", 0);
            p.addProperty("device_voltage", num(in, "device_voltage"));
            p.addProperty("device_loctype", wired ? 0 : i % 3);
            p.addProperty("device_mileage", Math.max(0, num(in, "device_mileage") - i));
            p.addProperty("device_timertime", last - i * step);
            p.add("device_latlng", point(plng, plat));
            p.add("device_slatlng", point(plng, plat));
            p.addProperty("device_address", str(in, "device_address"));
            t.add(p);
        }
        return t;
    }

    private static JsonObject point(double lng, double lat) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "Point");
        JsonArray c = new JsonArray();
        c.add(Math.round(lng * 1e6) / 1e6);
        c.add(Math.round(lat * 1e6) / 1e6);
        o.add("coordinates", c);
        return o;
    }

    private List<JsonObject> trailBetween(JsonObject d, FormRequest req) {
        long start = req.getLong("startTime", 0);
        long end = req.getLong("endTime", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : trail(d)) {
            int t = num(p, "device_loctime");
            if ((start == 0 || t >= start) && (end == 0 || t <= end)) {
                out.add(p);
            }
        }
        return out;
    }

    /**
     * A page of fixes, oldest first. routes/list answers a page past the end without "list", which
     * is how its callers know every page has come; list_by_paging always sends "list".
     */
    private JsonObject routesList(JsonObject m, FormRequest req, boolean all) {
        JsonObject d = visibleDevice(m, req.get("deviceId"));
        if (d == null) {
            return fail("设备不存在");
        }
        List<JsonObject> list = trailBetween(d, req);
        List<JsonObject> rows = page(list, req.getInt("page", 1), req.getInt("pageSize", all ? 500 : 20));
        JsonObject v = new JsonObject();
        if (!all || !rows.isEmpty()) {
            JsonArray arr = new JsonArray();
            for (JsonObject p : rows) {
                arr.add(p.deepCopy());
            }
            v.add("list", arr);
        }
        v.addProperty("num", list.size());
        v.addProperty("count", rows.size());
        return ok(v);
    }

    /** The stops of at least lenTime seconds, each as the fix where it began, with its length. */
    private JsonObject staylist(JsonObject m, FormRequest req) {
        JsonObject d = visibleDevice(m, req.get("deviceId"));
        if (d == null) {
            return fail("设备不存在");
        }
        int minLen = req.getInt("lenTime", 0);
        List<JsonObject> list = trailBetween(d, req);
        JsonArray arr = new JsonArray();
        int i = 0;
        while (i < list.size()) {
            if (num(list.get(i), "device_status") != 0) {
                i++;
                continue;
            }
            int j = i;
            while (j + 1 < list.size() && num(list.get(j + 1), "device_status") == 0) {
                j++;
            }
            int len = num(list.get(j), "device_loctime") - num(list.get(i), "device_loctime");
            if (len > 0 && len >= minLen) {
                JsonObject s = list.get(i).deepCopy();
                s.addProperty("device_staticlen", len);
                s.addProperty("device_statictime", num(list.get(i), "device_loctime"));
                arr.add(s);
            }
            i = j + 1;
        }
        return ok(arr);
    }

    // ---------------------------------------------------------------- alarms

    private static final String[] ALARM_NAMES = {"断电报警", "光感报警", "出围栏报警", "入围栏报警", "关机报警", "开机",
            "低电量报警", "通电", "见光恢复", "低电恢复", "解除出围", "解除入围", "风险点报警", "离线报警"};

    private JsonObject countunread(JsonObject m) {
        Set<String> gs = visibleGroups(m);
        int n = 0;
        for (JsonObject a : alarms.values()) {
            if (gs.contains(str(a, "alarm_group_id")) && num(a, "alarm_read") == 0) {
                n++;
            }
        }
        return ok(n);
    }

    private List<JsonObject> alarmsWhere(Set<String> gs, String carId, FormRequest req, boolean byType) {
        long start = req.getLong("startTime", 0);
        long end = req.getLong("endTime", 0);
        int type = req.getInt("alarmT", -1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : alarms.values()) {
            int t = num(a, "alarm_date");
            if (!gs.contains(str(a, "alarm_group_id"))
                    || (carId != null && !carId.equals(str(a, "alarm_car_id")))
                    || (start != 0 && t < start) || (end != 0 && t > end)
                    || (byType && type >= 0 && num(a, "alarm_type") != type)) {
                continue;
            }
            out.add(a);
        }
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Integer.compare(num(b, "alarm_date"), num(a, "alarm_date"));
            }
        });
        return out;
    }

    private JsonObject alarmTypes(JsonObject m, FormRequest req) {
        List<JsonObject> list = alarmsWhere(scope(m, req), null, req, false);
        int[] counts = new int[ALARM_NAMES.length];
        for (JsonObject a : list) {
            int t = num(a, "alarm_type");
            if (t >= 0 && t < counts.length) {
                counts[t]++;
            }
        }
        JsonArray arr = new JsonArray();
        for (int t = 0; t < counts.length; t++) {
            if (counts[t] > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("Alarm_name", ALARM_NAMES[t]);
                o.addProperty("Alarm_nums", counts[t]);
                o.addProperty("Alarm_type", t);
                arr.add(o);
            }
        }
        JsonObject v = new JsonObject();
        v.addProperty("total_nums", list.size());
        v.add("list", arr);
        return ok(v);
    }

    private JsonObject alarmPage(List<JsonObject> list, FormRequest req) {
        JsonArray arr = new JsonArray();
        for (JsonObject a : page(list, req.getInt("page", 1), req.getInt("pageSize", 20))) {
            arr.add(alarmView(a));
        }
        JsonObject v = new JsonObject();
        v.add("list", arr);
        v.addProperty("nums", arr.size());
        v.addProperty("total_nums", list.size());
        return ok(v);
    }

    private JsonObject alarmSearch(JsonObject m, FormRequest req) {
        List<JsonObject> list = alarmsWhere(scope(m, req), null, req, true);
        String keyword = req.get("keyword").trim();
        if (!keyword.isEmpty()) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : list) {
                JsonObject v = alarmView(a);
                if (str(v, "alarm_car_plate").contains(keyword) || str(v, "alarm_device_name").contains(keyword)) {
                    found.add(a);
                }
            }
            list = found;
        }
        return alarmPage(list, req);
    }

    private JsonObject alarmList(JsonObject m, FormRequest req) {
        JsonObject c = visibleCar(m, req.get("carId"));
        if (c == null) {
            return fail("车辆不存在");
        }
        return alarmPage(alarmsWhere(visibleGroups(m), str(c, "car_id"), req, true), req);
    }

    private JsonObject alarmInfo(JsonObject m, FormRequest req) {
        JsonObject a = alarms.get(req.get("alarmId"));
        if (a == null || !visibleGroups(m).contains(str(a, "alarm_group_id"))) {
            return fail("报警信息不存在");
        }
        a.addProperty("alarm_read", 1);
        return ok(alarmView(a));
    }

    private JsonObject alarmView(JsonObject a) {
        JsonObject v = a.deepCopy();
        JsonObject car = cars.get(str(a, "alarm_car_id"));
        v.addProperty("alarm_car_plate", car == null ? "" : str(car, "car_plate"));
        JsonObject d = devices.get(a.has("alarm_device_id") ? a.get("alarm_device_id").getAsLong() : -1L);
        v.addProperty("alarm_device_name", d == null ? "" : str(d, "device_name"));
        v.addProperty("alarm_device_type", d == null ? 0 : num(d.getAsJsonObject("device_model"), "model_type"));
        JsonObject g = groups.get(str(a, "alarm_group_id"));
        v.addProperty("alarm_group_name", g == null ? "" : str(g, "group_name"));
        return v;
    }

    // ---------------------------------------------------------------- small helpers

    private static <T> List<T> page(List<T> list, int page, int size) {
        if (size <= 0) {
            size = 20;
        }
        int from = (Math.max(1, page) - 1) * size;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return list.subList(from, Math.min(list.size(), from + size));
    }

    /** Seconds the platform's clock runs ahead of this machine's: see passTime. */
    private static volatile int shift;

    static int now() {
        return (int) (System.currentTimeMillis() / 1000L) + shift;
    }

    /**
     * Moves the clock on, for every server in this process: devices reach their next fix,
     * commands run and tracked devices report as if that much time had passed.
     */
    static void passTime(int seconds) {
        shift += seconds;
    }

    static String str(JsonObject o, String k) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        if (o == null) {
            return 0;
        }
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            return (int) e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static String join(List<String> parts, String sep) {
        StringBuilder b = new StringBuilder();
        for (String p : parts) {
            b.append(b.length() == 0 ? "" : sep).append(p);
        }
        return b.toString();
    }

    private static JsonElement parse(String s) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        try {
            return new JsonParser().parse(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String md5(String s) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName("UTF-8")));
            return String.format("%032x", new BigInteger(1, h));
        } catch (Exception e) {
            return "";
        }
    }
}
