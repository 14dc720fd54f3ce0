/*
 * Builds request parameter maps for the car, device, tracking, alarm and operator endpoints and
 * hands each to the inherited post method with an action name and the caller's Success callback. A
 * shared instance comes from getInstance, which creates it once and sets its loading flag on every
 * call. Each method returns nothing, so results reach the caller only through the callback. Three
 * of the requests add the logged-in user's group id from LoginUser as departId.
 */
package com.norrevan.fengkongyihao.models;

import com.norrevan.fengkongyihao.interfaces.Success;

import components.LoginUser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class Core extends Model {
    private static Core instance;

    /**
     * The instance is created on first use and then reused; the loading flag passed by the latest
     * call is the one left set on the shared instance.
     */
    public static Core getInstance(boolean loading) {
        if (instance == null) instance = new Core();
        instance.enableLoading(loading);
        return instance;
    }

    public Core(boolean loading) {
        super(loading);
    }

    public Core() {
    }

    /*车辆列表*/
    public void list(int pageType, int page, double lon, double lat, Success done) {
        // Page size is fixed at 50 and carNum is empty. status is sent only when pageType is not
        // -1, so -1 means no status filter. lon and lat go as text, so 120.5 becomes "120.5".
        Map<String, Object> args = new HashMap<>();
        args.put("pageNo", page);
        args.put("pageSize", 50);
        args.put("carNum", "");

        if (pageType != -1) args.put("status", pageType);
        args.put("lon", String.valueOf(lon));
        args.put("lat", String.valueOf(lat));

        /*自身公司 ID */
        args.put("departId", LoginUser.getInstance().getMember_group_id());
        post("car_list", args, done);
    }

    /**
     * Sends digKeyword as carNum, with no status or position filter.
     */
    public void list(String digKeyword, int page, Success done) {
        Map<String, Object> args = new HashMap<>();
        args.put("pageNo", page);
        args.put("pageSize", 50);
        args.put("carNum", digKeyword);
        /*自身公司 ID */
        args.put("departId", LoginUser.getInstance().getMember_group_id());
        post("car_list", args, done);
    }

    /**
     * 过滤车辆列表
     */
    public void list(int page, int pageType, String lon, String lat, Success done) {
        // Unlike the first overload, status is always sent and no departId is added; here the page
        // number comes before pageType.
        Map<String, Object> args = new HashMap<>();
        args.put("pageNo", page);
        args.put("pageSize", 50);
        args.put("carNum", "");
        args.put("status", pageType);
        args.put("lon", lon);
        args.put("lat", lat);
        post("car_list", args, done);
    }

    /*车辆详情*/
    public void detail(String carId, Success done) {
        // additionStr is fixed at "012" in both detail overloads; this one sends an empty
        // deviceId.
        Map<String, Object> args = new HashMap<>();
        args.put("carId", carId);
        args.put("deviceId", "");
        args.put("additionStr", "012");
        post("car_detail", args, done);
    }
    /*重载车辆详情*/
    public void detail(String carId,String dId, Success done) {
        // Same request, but for the given deviceId.
        Map<String, Object> args = new HashMap<>();
        args.put("carId", carId);
        args.put("deviceId", dId);
        args.put("additionStr", "012");
        post("car_detail", args, done);
    }

    /*开启追踪*/
    public void openTrack(String devId, int minute, Success done) {
        Map<String, Object> args = new HashMap<>();
        args.put("deviceId", devId);
        // The minute count goes as text in modelParameter, so 5 is sent as "5".
        args.put("modelParameter", String.valueOf(minute));
        post("device_open_track", args, done);

    }

    /*关闭追踪*/
    public void closeTrack(String devId, Success done) {
        Map<String, Object> args = new HashMap<>();
        args.put("deviceId", devId);
        post("device_shut_track", args, done);
    }

    /*追踪详情*/
    public void trackInfo(String devId, Success done) {
        Map<String, Object> args = new HashMap<>();
        args.put("deviceId", devId);
        post("device_latest_loc", args, done);
    }

    /*轨迹列表*/
    public void routeList(String devId, int page, Success done) {
        Map<String, Object> args = new HashMap<>();
        args.put("deviceId", devId);
        args.put("pageNo", page);
        args.put("pageSize", 500);
        // Uses today's date from the device clock, so for a day D the range runs from "D 00:00:00"
        // to "D 23:59:59", 500 points per page.
        String date = new java.text.SimpleDateFormat("yyyy-MM-dd").format(
                Calendar.getInstance().getTime());
        args.put("beginTime", date + " 00:00:00");
        args.put("endTime", date + " 23:59:59");
        post("device_trail", args,done);
    }

    /*轨迹列表 带时间*/
    public void routeList(String devId, int page, String bt,String et, Success done) {
        Map<String, Object> args = new HashMap<>();
        args.put("deviceId", devId);
        args.put("pageNo", page);
        args.put("pageSize", 500);
        // beginTime and endTime are passed through as given, with no format check.
        args.put("beginTime", bt);
        args.put("endTime", et);
        post("device_trail", args,done);
    }
    
    /*告警列表*/
    public void alarmList(String devId, String carId, int page, Success done) {
        Map<String, Object> args = new HashMap<>();
        // carId is added only when devId is non-null; devId itself is not sent, so with devId null
        // the request carries only paging.
        if (devId != null) {
            args.put("carId", carId);
        }
        args.put("pageNo", page);
        args.put("pageSize", 20);
        post("device_alarm", args, done);
    }

    /*设备列表*/
    public void deviceList(String devName, int page, Success done) {
        Map<String, Object> args = new HashMap<>();
        // devName is omitted when null; departId always comes from the logged-in user.
        if (devName != null)
            args.put("devName", devName);

        args.put("departId", LoginUser.getInstance().getMember_group_id());
        args.put("pageNo", page);
        args.put("pageSize", 20);
        post("device_list", args, done);
    }

    /*获取未使用设备*/
    public void undeviceList(String departId , int page,int size,Success done){
        Map<String, Object> args = new HashMap<>();
        // This request uses page and size keys rather than pageNo and pageSize, and adds departId
        // only when it is non-null.
        if (departId!=null)args.put("departId", departId);
        args.put("page",page);
        args.put("size",size);
        post("get_unused_dev", args, done);
    }

    /*营运人员列表*/
    public void caruserList(int pageNo, int pageSize, String userName, Success done) {
        Map<String, Object> args = new HashMap<>();
        args.put("pageNo", pageNo);
        args.put("pageSize", pageSize);
        args.put("userName", userName);
        post("caruser_list", args, done);
    }

    /*添加指定出质人*/
    public void addPledger(String userName,Success done){
        Map<String, Object> args = new HashMap<>();
        args.put("userName",userName);
        post("add_pledger",args,done);
    }
    /*设置已读*/
    public void setRead(String carId,Success done){
        Map<String, Object> args = new HashMap<>();
        // The carId argument is sent under the alarmId key, and is left out when null.
        if (carId!=null)args.put("alarmId", carId);
        post("set_read_status", args, done);
    }
    /*解绑设备*/
    public void bindCar(String devIds,Success done){
        Map<String,Object> args=new HashMap<>();
        // This one-argument bindCar posts unbind_car; the two-argument overload posts bind_car.
        args.put("devIds",devIds);
        post("unbind_car",args,done);

    }
    /*通过车辆 ID 设置状态*/
    public void setAlarm(String carId,String alarm ,Success done){
        Map<String,Object> args=new HashMap<>();
        args.put("carId",carId);
        // The alarm text is sent as the status value.
        args.put("status",alarm);
        post("set_alarm_by_carid",args,done);
    }
    /*通过设备id查询设备信息*/
    public void getDevById(String devId,Success done){
        Map<String,Object> args=new HashMap<>();
        args.put("devId",devId);
        post("get_dev_by_id",args,done);
    }
    /*根据车牌号查询车辆及绑定人*/
    public void getCarBorrowerCarnum(String carNum,Success done) {

        Map<String,Object> args=new HashMap<>();
        args.put("carNum",carNum);
        post("get_car_and_borrower_by_carnum",args,done);
    }


    /*通过carId&deviceIds绑定车辆*/
    public void bindCar(String carId,String deviceIds,Success done){
        Map<String,Object> args=new HashMap<>();
        args.put("carId",carId);
        args.put("devIds",deviceIds);
        post("bind_car",args,done);

    }


    /*通过车牌号绑定车辆*/
    public void bindCarName(String carNum,String userName,String devId,Success done){
        Map<String,Object> args=new HashMap<>();
        args.put("carNum",carNum);
        // The user name travels under the uName key.
        args.put("uName",userName);
        args.put("devIds",devId);
            post("bind_car_by_name",args,done);
    }
/*车辆绑定的设备列表*/

    public void carDevList(String carId,Success done){
        Map<String,Object> args=new HashMap<>();
        args.put("carId",carId);
        post("car_dev_list",args,done);
    }

}
