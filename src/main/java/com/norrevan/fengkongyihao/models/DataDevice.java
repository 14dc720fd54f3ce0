/*
 * Wraps one device from the server for data-bound list rows. The constructor reads the offline
 * counters, category fields and id, and the getters turn them into status, type and binding labels
 * and colors. ubBind and Bind are view click handlers that pass deviceid to Core: ubBind opens
 * TieCarActivity for an unbound device, and Bind asks for confirmation in a dialog before calling
 * Core.bindCar.
 */
package com.norrevan.fengkongyihao.models;

import android.databinding.Bindable;
import android.os.Bundle;
import android.view.View;

import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.controllers.binding.TieCarActivity;
import com.norrevan.fengkongyihao.interfaces.Success;

import components.AlertDialog;

import org.json.JSONObject;

public class  DataDevice extends Data {

    @Bindable
    public int offlineDays=0;
    @Bindable
    public int offlineStatus=0;
    @Bindable
    public String category;
    @Bindable
    public String categorys;
    @Bindable
    public String deviceid;
    @Bindable
    public String devName;
    @Bindable
    public int batteryLevel;
    @Bindable
    public int categoryCd;
    @Bindable
    public boolean isBindCar;
    public DataDevice(JSONObject jsonObject){
        super(jsonObject);
        offlineDays = jsonObject.optInt("offlineDays");
        category = jsonObject.optString("categoryName");
        categorys = jsonObject.optString("category");
        offlineStatus=jsonObject.optInt("offlineStatus");
        // Keeps any deviceid that super(jsonObject) has already set; only a null falls back to the
        // deviceId key.
        deviceid=deviceid!=null?deviceid:jsonObject.optString("deviceId");
    }

    /**
     * There are two status readings: this one uses offlineDays and getStatushow uses
     * offlineStatus; in both, any positive count means offline.
     */
    @Bindable
    public String getStatus(){return offlineDays>0?"离线":"在线";}

    @Bindable
    public String getStatushow(){return offlineStatus>0?"离线":"在线";}

    /**
     * optString never returns null, so categorys is non-null after the constructor; only the exact
     * string wireless maps to the wireless label.
     */
    @Bindable
    public  String getType(){return categorys.equals("wireless")?"无线":"有线";}

    @Bindable
    public int getBgColor(){
          // Uses the same hex values as DataCar.getStatusBackground, chosen here by offlineDays.
          return offlineDays>0?0xB7B7B7:0x6CC50A;
    }
    @Bindable
    public String getBind(){return isBindCar?"已绑车":"绑车";}
    @Bindable
    public int getBindColor(){
        return isBindCar?0xE7E7E7:0xFEC756;
    }
    public void ubBind(final View v) {
        final String devIds=this.deviceid;
        // A bound device does nothing here; an unbound one is looked up by id, and the result
        // object is handed to TieCarActivity under the key SelectDevice.
        if(!isBindCar){
            Core.getInstance(true).getDevById(devIds, new Success() {
                @Override
                public void success(JSONObject object) {
                    if(object!=null){
                        JSONObject arr = object.optJSONObject("result");
                       DataUnDevice dataUnDevice=new DataUnDevice(arr);
                       Bundle bundle=new Bundle();
                       bundle.putSerializable("SelectDevice",dataUnDevice);
                       BActivity.currentAct.gotoActivity(TieCarActivity.class,bundle);
                    }
                }
            });
       }

    }

    public void Bind(View view) {
        final String devIds=this.deviceid;
        AlertDialog alertDialog=new AlertDialog(BActivity.currentAct);
        alertDialog.builder().setMsg("确定解绑车辆？").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request runs only after the user confirms; on success a message is shown
                // before refresh(devIds) runs.
                Core.getInstance(false).bindCar(devIds, new Success() {
                    @Override
                    public void success(JSONObject object) {
                        BActivity.showMsg("解绑成功！");
                        refresh(devIds);
                    }
                });
            }
        }).setNegativeButton("取消",  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    private void refresh(String devIds) {

    }
}
