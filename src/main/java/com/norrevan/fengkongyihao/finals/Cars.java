/*
 * Builds car requests against the server. Each method fills a map with parameters, adds the
 * current member token, and calls the inherited post with an action name and the Success callback.
 * getInstance shares one lazily created instance and reapplies its loading flag on every call. add
 * sends only non-empty fields, while update_car sends every field as given, and several list
 * methods drop filters that are null, empty or zero.
 */
package com.norrevan.fengkongyihao.finals;

import com.alibaba.fastjson.JSON;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.CarDetails;
import com.norrevan.fengkongyihao.models.Model;

import components.LoginUser;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Cars extends Model {
    private static Cars instance;

    public static Cars getInstance(boolean loading) {
        if (instance == null) {
            instance = new Cars();
        }
        // The loading flag is reset on each getInstance call, so the last caller decides it for
        // the shared instance.
        instance.enableLoading(loading);
        return instance;
    }

    public Cars(boolean loadingswitch) {
        super(loadingswitch);
    }

    public Cars() {
    }

    public void carlist(String groupId, int type, int state, int page, int pageSize, Success success) {
        Map<String, Object> args = new HashMap<>();
        // A null or empty groupId leaves the key out rather than sending an empty value.
        if (groupId != null && !groupId.equals("")) {
            args.put("groupId", groupId);
        }
        args.put("type", type);
        args.put("page", page);
        // Here the key is spelled pagesize in lower case, while flow_car_list uses pageSize.
        args.put("pagesize", pageSize);
        args.put("token", LoginUser.getInstance().getMember_token());
        // The action name is list_by_groupid, not the method name.
        post("list_by_groupid", args, success);
    }

    public void flow_car_list(String groupId, int page, int pageSize, Success success) {
        Map<String, Object> args = new HashMap<>();
        if (groupId != null && !groupId.equals("")) {
            args.put("groupId", groupId);
        }
        args.put("page", page);
        args.put("pageSize", pageSize);
        args.put("token", LoginUser.getInstance().getMember_token());
        post("flow_car_list", args, success);
    }

    public void flow_car(String carId, int isFlow, Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("carId", carId);
        // isFlow is sent as an Integer exactly as given.
        args.put("isFlow", isFlow);
        args.put("token", LoginUser.getInstance().getMember_token());
        post("flow_car", args, success);
    }

    public void detail(String id, Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("carId", id);
        args.put("token", LoginUser.getInstance().getMember_token());
        post("detail", args, success);
    }

    public void search(String keyword, String groupId, final Success success) {
        Map<String, Object> args = new HashMap<>();
        // Only keyword and token are sent.
        args.put("keyword", keyword);
        args.put("token", LoginUser.getInstance().getMember_token());
        post("search", args, success);
    }

    public void carbrand(final Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("token", LoginUser.getInstance().getMember_token());
        post("carbrand", args, success);
    }

    public void carseries(String brandId, final Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("brandId", brandId);
        args.put("token", LoginUser.getInstance().getMember_token());
        post("carseries", args, success);
    }

    public void carmodel(String serierId, final Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("serierId", serierId);
        args.put("token", LoginUser.getInstance().getMember_token());
        post("carmodel", args, success);
    }

    public void add(String serviceId, String companyId, String phonenumber, String address, int carType,
                    String idCard, String remark, String money, String plateId, String realName, String serieId,
                    String modelId, String serie, String model, String dbTime, String color,
                    String vin, String engine, String sTime, String eTime,
                    List<CarDetails.CarImagesBean> images, final Success success) {
        // carNum, groupId and comId are always put. Every other optional string is skipped when
        // null or empty, so a blank form field is not sent at all.
        Map<String, Object> args = new HashMap<>();
        args.put("groupId", serviceId);
        args.put("comId", companyId);
        args.put("carNum", plateId);
        if (phonenumber != null && !phonenumber.equals("")) {
            args.put("phone", phonenumber);
        }
        if (address != null && !address.equals("")) {
            args.put("address", address);
        }
        // A carType of 0 means none was chosen, so cardtype is left out.
        if (carType != 0) {
            args.put("cardtype", carType);
        }
        if (idCard != null && !idCard.equals("")) {
            args.put("idcard", idCard);
        }
        if (remark != null && !remark.equals("")) {
            args.put("remark", remark);
        }
        if (money != null && !money.equals("")) {
            args.put("money", money);
        }
        // The names cross over: serieId goes to carBrandId, modelId to carSeriesId, serie to
        // carBrand and model to carSeries; update_car uses the same mapping.
        if (serieId != null && !serieId.equals("")) {
            args.put("carBrandId", serieId);
        }
        if (realName != null && !realName.equals("")) {
            args.put("carOwner", realName);
        }
        if (modelId != null && !modelId.equals("")) {
            args.put("carSeriesId", modelId);
        }
        if (serie != null && !serie.equals("")) {
            args.put("carBrand", serie);
        }
        if (model != null && !model.equals("")) {
            args.put("carSeries", model);
        }
        if (dbTime != null && !dbTime.equals("")) {
            args.put("carProdate", dbTime);
        }
        if (color != null && !color.equals("")) {
            args.put("carColor", color);
        }
        if (vin != null && !vin.equals("")) {
            args.put("carVin", vin);
        }
        if (engine != null && !engine.equals("")) {
            args.put("carEngine", engine);
        }
        if (sTime != null && !sTime.equals("")) {
            args.put("carStart", sTime);
        }
        if (eTime != null && !eTime.equals("")) {
            args.put("carEnd", eTime);
        }
        if (images != null && images.size() > 0) {
            // The image list is serialized to a JSON text with fastjson only when it has at least
            // one entry.
            args.put("image", JSON.toJSON(images).toString());
        }
        args.put("token", LoginUser.getInstance().getMember_token());
        post("add", args, success);
    }

    public void update_car(String carId, String serviceId, String companyId, String phonenumber, String address, int carType,
                           String idCard, String remark, String money, String plateId, String realName, String serieId,
                           String modelId, String serie, String model, String dbTime, String color,
                           String vin, String engine, String sTime, String eTime,
                           List<CarDetails.CarImagesBean> images, final Success success) {
        // Unlike add, every field is put unconditionally, so nulls, empty strings and a zero
        // carType are all sent.
        Map<String, Object> args = new HashMap<>();
        args.put("carId", carId);
        args.put("groupId", serviceId);
        args.put("comId", companyId);
        args.put("phone", phonenumber);
        args.put("address", address);
        args.put("cardtype", carType);
        args.put("idcard", idCard);
        args.put("remark", remark);
        args.put("money", money);
        args.put("carNum", plateId);
        args.put("carBrandId", serieId);
        args.put("carOwner", realName);
        args.put("carSeriesId", modelId);
        args.put("carBrand", serie);
        args.put("carSeries", model);
        args.put("carProdate", dbTime);
        args.put("carColor", color);
        args.put("carVin", vin);
        args.put("carEngine", engine);
        args.put("carStart", sTime);
        args.put("carEnd", eTime);
        // The image list is always serialized here, whatever its size.
        args.put("image", JSON.toJSON(images).toString());
        args.put("token", LoginUser.getInstance().getMember_token());
        post("update_car", args, success);
    }

    public void upload(File file, final Success success) {
        Map<String, Object> args = new HashMap<>();
        // A File object goes into the map; how it is transmitted is up to the inherited post.
        args.put("carImage", file);
        args.put("token", LoginUser.getInstance().getMember_token());
        post("upload", args, success);
    }

    public void bind_device(String carId, String deviceId, final Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("carId", carId);
        // The device id is sent under the key deviceInfo here, while unbind_device sends it as
        // deviceId.
        args.put("deviceInfo", deviceId);
        args.put("token", LoginUser.getInstance().getMember_token());
        post("bind_device", args, success);
    }

    /**
     * The parameter order is deviceId then carId, the reverse of bind_device.
     */
    public void unbind_device(String deviceId, String carId, final Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("deviceId", deviceId);
        args.put("carId", carId);
        args.put("token", LoginUser.getInstance().getMember_token());
        post("unbind_device", args, success);
    }

    public void config(Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("token", LoginUser.getInstance().getMember_token());
        post("config", args, success);
    }

    public void carcenterlist(String position, String addrinfo, String keyword,
                              int type, int page, int pageSize, Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("token", LoginUser.getInstance().getMember_token());
        args.put("position", position);
        // The radius is fixed at 999999999 and get_nums uses the same value.
        args.put("round", 999999999);
        // Only null is checked here, so an empty groupId or keyword is still sent.
        if (addrinfo != null) {
            args.put("groupId", addrinfo);
        }
        if (keyword != null) {
            args.put("keyWord", keyword);
        }
        args.put("type", type);
        args.put("page", page);
        args.put("pageSize", pageSize);
        post("carcenterlist", args, success);
    }

    public void get_search(String addrinfo, Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("token", LoginUser.getInstance().getMember_token());
        if (addrinfo != null) {
            args.put("groupId", addrinfo);
        }
        post("get_search", args, success);
    }

    public void get_nums(String position, Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("token", LoginUser.getInstance().getMember_token());
        args.put("position", position);
        args.put("round", 999999999);
        post("get_nums", args, success);
    }

    public void get_addr(String addrinfo, int count, Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("token", LoginUser.getInstance().getMember_token());
        if (addrinfo != null) {
            args.put("groupId", addrinfo);
        }
        // count is sent as level, and the action is new_get_addr rather than the method name.
        args.put("level", count);
        post("new_get_addr", args, success);
    }

    public void get_addr_car(String addrinfo, String keyword, int adcode, int page, int pageSize, Success success) {
        Map<String, Object> args = new HashMap<>();
        args.put("token", LoginUser.getInstance().getMember_token());
        if (addrinfo != null) {
            args.put("groupId", addrinfo);
        }
        if (keyword != null) {
            args.put("keyWord", keyword);
        }
        // An adcode of 0 means no area filter and leaves the key out.
        if (adcode != 0) {
            args.put("adcode", adcode);
        }
        args.put("page", page);
        args.put("pageSize", pageSize);
        post("get_addr_car", args, success);
    }

}
