/*
 * Lets the user pick one car and a list of devices, then binds the devices to that car through
 * Cars.bind_device and closes. The car arrives as JSON, either from the launching intent or from a
 * picker result with request code AddCar. Devices come back from AddCarNumberActivity under
 * AddDevice and are added to a static list, which the static DeleteDevice also edits. Saving is
 * enabled only in onActivityResult, and only when a car is set and the list is non-empty. The
 * group list loads once, on first window focus. Switching groups goes through a PopGroupTieCar
 * popup that reports back via resultGroupId.
 */
package com.norrevan.fengkongyihao.controllers.binding;

import com.norrevan.fengkongyihao.finals.HttpFinals;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityTieCarBinding;
import com.norrevan.fengkongyihao.finals.Cars;
import com.norrevan.fengkongyihao.finals.Groups;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.items.BAdapter;
import com.norrevan.fengkongyihao.models.CarDetails;
import com.norrevan.fengkongyihao.models.Device;
import com.norrevan.fengkongyihao.models.Group;
import com.norrevan.fengkongyihao.popu.PopGroupTieCar;
import com.norrevan.fengkongyihao.util.MonkeyUtil;

import components.AlertDialog;
import components.LoginUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.x;

public class TieCarActivity extends BActivity implements PopGroupTieCar.TimeResult {

    /**
     * Each request code doubles as the result code onActivityResult expects, so a child screen
     * must set the same number as its result for its data to be read.
     */
    private int AddCar = 1;
    private int AddDevice = 2;
    Gson gson = new Gson();
    private PopGroupTieCar groups;//切换组织

    /**
     * These three are static so the static DeleteDevice can reach them; the list outlives any one
     * instance until onDestroy clears it.
     */
    private static ActivityTieCarBinding binding;
    private static List<Device> list = new ArrayList<>();
    private static BAdapter<Device> adapter;
    private CarDetails carDetails;//车辆信息
    private Device device;

    private List<Group> Grouplist = new ArrayList<>();
    /**
     * Lets onWindowFocusChanged fetch groups only on the first focus gain.
     */
    private boolean isFirst = true;
    /**
     * Null until a group is chosen in the popup; add_NewCar then falls back to the login user's
     * group id, while add_CarList and add_device pass it as is.
     */
    private String groupId = null;//组织ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, true);
        binding = (ActivityTieCarBinding) this.setView(R.layout.activity_tie_car);
        view();
    }

    private void view() {
        binding.setEvt(clicks);
        groups = new PopGroupTieCar(this);
        groups.setGroupIdResult(this);
        binding.txGroupsName.setText("所属组织：" + LoginUser.getInstance().getMember_group_name());//默认归属主组织

        adapter = new BAdapter<>(TieCarActivity.this, list, R.layout.item_select_tie_car_devices, 59);
        binding.setAdapter(adapter);
        // Resizes the list view to fit its current rows; this is repeated after every add or
        // removal so the height follows the list.
        MonkeyUtil.setListViewHeightBasedOnChildren(binding.listView);
        // Save starts disabled with grey styling; the same enabled flag, background and colour
        // trio is set wherever the save state changes.
        binding.save.setEnabled(false);
        binding.save.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_btn_line_grey));
        binding.save.setTextColor(Color.rgb(179, 205, 215));
        // A "device" JSON extra sends the user straight to AddCarNumberActivity with that device's
        // name, so the device comes back through the AddDevice branch of onActivityResult; groupId
        // is still null at this point.
        if (getIntent().getStringExtra("device") != null) {
            Device device = gson.fromJson(getIntent().getStringExtra("device"), Device.class);
            Bundle bundle = new Bundle();
            bundle.putString("groupId", groupId);
            bundle.putSerializable("list", (Serializable) list);
            bundle.putString("deviceNumber", device.device_name);
            gotoActivity(AddCarNumberActivity.class, AddDevice, bundle);
        }
        // A prefilled car hides the add-car panel and fills the details card; an empty owner,
        // brand or series is shown as "--".
        if (getIntent().getStringExtra("carDetails") != null) {
            carDetails = gson.fromJson(getIntent().getStringExtra("carDetails"), CarDetails.class);
            binding.LinAddCar.setVisibility(View.GONE);
            binding.txCarNum.setText(carDetails.car_plate);
            if (!(carDetails.car_owner).equals("")) {
                binding.txCarOwner.setText("车主：" + carDetails.car_owner);
            } else {
                binding.txCarOwner.setText("车主：--");
            }

            if (!carDetails.car_model.car_brand.equals("")) {
                binding.txCarBrand.setText("品牌：" + carDetails.car_model.car_brand);
            } else {
                binding.txCarBrand.setText("品牌：--");
            }

            if (!carDetails.car_model.car_series.equals("")) {
                binding.txCarSeries.setText("车型：" + carDetails.car_model.car_series);
            } else {
                binding.txCarSeries.setText("车型：--");
            }

            // Only the first image is shown, its thumbnail path appended to the host; the
            // picker-result path in onActivityResult loads image_url and uses different fallback
            // images.
            if (carDetails.car_images != null && carDetails.car_images.size() > 0) {
                Glide.with(this).load(HttpFinals.host("https://api.example/") + carDetails.car_images.get(0).image_thumb).placeholder(R.drawable.ffb).error(R.mipmap.nopic).centerCrop().into(binding.imgCarImages);
            } else {
                binding.imgCarImages.setBackgroundResource(R.mipmap.picture_none);
            }
            binding.LinNewCar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can be gained many times (e.g. after each child screen closes); isFirst limits the
        // group fetch to the first time.
        if (hasFocus && isFirst) {
            //获取组织信息列表
            getGroups();
            isFirst = false;
        }
    }
    
    //获取组织信息列表
    private void getGroups() {
        Groups.getInstance(true).list(new Success() {
            @Override
            public void success(JSONObject data) {
                // Expects the groups under data.list; if that array is missing, the previous
                // Grouplist is kept rather than cleared.
                JSONArray arr = data.optJSONObject("data").optJSONArray("list");
                if (arr != null) {
                    Grouplist.clear();
                    for (int i = 0, len = arr.length(); i < len; i++) {
                        Grouplist.add(new Group(arr.optJSONObject(i)));
                    }
                }
            }
        });
    }

    /**
     * Only a success callback is given; on success it shows a message and closes the screen.
     */
    private void bindDevice(String carId, String deviceInfo) {
        Cars.getInstance(true).bind_device(carId, deviceInfo, new Success() {
            @Override
            public void success(JSONObject data) {
                showMsg("绑定成功！");
                finish();
            }
        });
    }

    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View v) {
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.btn_TieCarBack:
                    finish();
                    break;
                case R.id.show_RelativeLayout://切换组织
                    // The popup opens only after groups have loaded; with no groups it reports
                    // that this is already the lowest level.
                    if (groups != null && Grouplist != null && Grouplist.size() > 0) {
                        // A chosen car or any added device blocks the switch; the user must clear
                        // them first.
                        if (carDetails != null || list.size() > 0) {
                            showMsg("请先清除车辆和设备后切换组织！");
                        } else {
                            groups.show(binding.showRelativeLayout, Grouplist);
                            // While the popup is open the shadow is shown and the list disabled;
                            // resultGroupId hides the shadow and re-enables the list.
                            binding.bgShadow.setVisibility(View.VISIBLE);
                            binding.listView.setEnabled(false);
                        }
                    } else {
                        showMsg("已经是最底级，无法切换！");
                    }
                    break;
                case R.id.add_NewCar://添加新车辆
                    if (groupId == null) {
                        bundle.putString("groupId", LoginUser.getInstance().getMember_group_id());
                    } else {
                        bundle.putString("groupId", groupId);
                    }
                    gotoActivity(NewAddCarActivity.class, AddCar, bundle);
                    break;
                case R.id.add_CarList://车辆列表
                    bundle.putString("type", "2");
                    bundle.putString("groupId", groupId);
                    gotoActivity(SelectCarActivity.class, AddCar, bundle);
                    break;
                case R.id.btn_deleteCar://删除车辆
                    // Confirming clears only the car and disables save; devices already added stay
                    // in the list.
                    AlertDialog alertDialog = new AlertDialog(BActivity.currentAct);
                    alertDialog.builder().setMsg("确定删除车辆？")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    carDetails = null;
                                    binding.LinNewCar.setVisibility(View.GONE);
                                    binding.LinAddCar.setVisibility(View.VISIBLE);
                                    binding.save.setEnabled(false);
                                    binding.save.setBackgroundDrawable(TieCarActivity.this.getResources().getDrawable(R.drawable.bg_btn_line_grey));
                                    binding.save.setTextColor(Color.rgb(179, 205, 215));
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                    break;
                case R.id.add_device://添加设备
                    bundle.putString("groupId", groupId);
                    // Passes the current device list along with the group to the device screen.
                    bundle.putSerializable("list", (Serializable) list);
                    gotoActivity(AddCarNumberActivity.class, AddDevice, bundle);
                    break;
                case R.id.save://保存车辆绑定
                    // Builds one map per device with device_id, device_install and device_remark,
                    // serialized as a JSON array. For example, two devices give "[{...},{...}]".
                    // Save is enabled only while carDetails is set, so car_id is available here.
                    List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("device_id", list.get(i).device_id);
                            map.put("device_install", list.get(i).device_install);
                            map.put("device_remark", list.get(i).device_remark);
                            maps.add(map);
                        }
                    }
                    bindDevice(carDetails.car_id, new Gson().toJson(maps));
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; a cancelled or differently coded result skips both branches but
        // still reaches the save-state check below.
        if (requestCode == AddCar && resultCode == AddCar) {

            // Replaces any previously chosen car and refills the same fields as the intent path in
            // view().
            carDetails = gson.fromJson(data.getStringExtra("carDetails"), CarDetails.class);

            binding.LinAddCar.setVisibility(View.GONE);
            binding.txCarNum.setText(carDetails.car_plate);

            if (!(carDetails.car_owner).equals("")) {
                binding.txCarOwner.setText("车主：" + carDetails.car_owner);
            } else {
                binding.txCarOwner.setText("车主：--");
            }

            if (!carDetails.car_model.car_brand.equals("")) {
                binding.txCarBrand.setText("品牌：" + carDetails.car_model.car_brand);
            } else {
                binding.txCarBrand.setText("品牌：--");
            }

            if (!carDetails.car_model.car_series.equals("")) {
                binding.txCarSeries.setText("车型：" + carDetails.car_model.car_series);
            } else {
                binding.txCarSeries.setText("车型：--");
            }

            if (carDetails.car_images != null && carDetails.car_images.size() > 0) {
                Glide.with(this).load(HttpFinals.host("https://api.example/") + carDetails.car_images.get(0).image_url).placeholder(R.drawable.ffb).error(R.drawable.trip_oversea_img_null).centerCrop().into(binding.imgCarImages);
            } else {
                binding.imgCarImages.setBackgroundResource(R.drawable.trip_oversea_img_null);
            }
            binding.LinNewCar.setVisibility(View.VISIBLE);

        } else if (requestCode == AddDevice && resultCode == AddDevice) {

            // The returned device is appended as is; this branch does no duplicate check against
            // the list.
            device = gson.fromJson(data.getStringExtra("device"), Device.class);
            list.add(device);
            adapter.notifyDataSetChanged();
            MonkeyUtil.setListViewHeightBasedOnChildren(binding.listView);
        }

        // Save state is recomputed after every result: enabled only with at least one device and a
        // car, otherwise grey and disabled.
        if (list != null && list.size() > 0 && carDetails != null) {
            binding.save.setEnabled(true);
            binding.save.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_btn_all_blue));
            binding.save.setTextColor(Color.rgb(255, 255, 255));
        } else {
            binding.save.setEnabled(false);
            binding.save.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bg_btn_line_grey));
            binding.save.setTextColor(Color.rgb(179, 205, 215));
        }
    }

    /**
     * 删除设备清单
     *
     * @param devIds 设备id
     */
    public static void DeleteDevice(String devIds) {
        // Matches by the string form of device_id against devIds and refreshes the adapter and
        // list height after each removal.
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(list.get(i).device_id).equals(devIds)) {
                list.remove(i);
                adapter.notifyDataSetChanged();
                MonkeyUtil.setListViewHeightBasedOnChildren(binding.listView);
            }
        }
        // Only disables save when the list empties; it never enables it, since that needs a car
        // too and is handled in onActivityResult.
        if (list.size() == 0) {
            binding.save.setEnabled(false);
            binding.save.setBackgroundDrawable(binding.save.getResources().getDrawable(R.drawable.bg_btn_line_grey));
            binding.save.setTextColor(Color.rgb(179, 205, 215));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static list keeps a later instance from starting with this screen's
        // devices.
        list.clear();
        carDetails = null;
        list.clear();
        binding.LinNewCar.setVisibility(View.GONE);
        binding.LinAddCar.setVisibility(View.VISIBLE);
    }


    @Override
    public void resultGroupId(String groupIds, String groupName) {
        // A null or empty id keeps the current group and label, but the shadow is still hidden.
        if (groupIds != null && !groupIds.equals("")) {
            groupId = groupIds;
            binding.txGroupsName.setText("所属组织：" + groupName);
        }
        binding.bgShadow.setVisibility(View.GONE);
        // The list is re-enabled 2000 ms later on the xUtils task handler rather than at once.
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.listView.setEnabled(true);
            }
        }, 2000);
    }

}
