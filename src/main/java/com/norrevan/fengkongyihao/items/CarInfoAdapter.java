/*
 * Shows one card per car in a pager on CarsMangerActivity. Each page inflates carinfo_details and
 * binds one DataCars through an ItemData, which also fills a nested list with the car's devices.
 * Tapping a device row fetches that device's details and hands the result to the activity's
 * selectedDevices. A row's menu button opens a per-page dialog whose buttons send commands, start
 * or stop tracking, change work mode, open track history, details or instructions, or start AMap
 * driving navigation to the car. Choices made in the three popups come back through this adapter's
 * resultType, resultTrack and resultFrequency. The popup fields and the dialog field are shared by
 * all pages and hold whatever page built or showed them last.
 */
package com.norrevan.fengkongyihao.items;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviTheme;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.google.gson.Gson;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.controllers.alarm.CarAlarmActivity;
import com.norrevan.fengkongyihao.controllers.binding.CarDetailActivity;
import com.norrevan.fengkongyihao.controllers.device.ChangWorkModeActivity;
import com.norrevan.fengkongyihao.controllers.device.DeviceDetailsActivity;
import com.norrevan.fengkongyihao.controllers.device.InstructionsActivity;
import com.norrevan.fengkongyihao.controllers.supervise.CarsMangerActivity;
import com.norrevan.fengkongyihao.controllers.supervise.SetCarActivity;
import com.norrevan.fengkongyihao.controllers.supervise.trajectory.RoutesActivity;
import com.norrevan.fengkongyihao.controllers.supervise.trajectory.RoutesRActivity;
import com.norrevan.fengkongyihao.databinding.CarinfoDetailsBinding;
import com.norrevan.fengkongyihao.finals.Cars;
import com.norrevan.fengkongyihao.finals.Devices;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.DataCars;
import com.norrevan.fengkongyihao.models.Device;
import com.norrevan.fengkongyihao.popu.PopupDeviceFrequency;
import com.norrevan.fengkongyihao.popu.PopupDeviceSelect;
import com.norrevan.fengkongyihao.popu.PopupDeviceTrack;
import com.norrevan.fengkongyihao.util.MonkeyUtil;

import components.AlertDialog;
import components.CTextView;
import components.LoginUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.xutils.x;

/**
 * Each page is keyed by its own root view. instantiateItem returns the inflated LinearLayout,
 * isViewFromObject compares it by identity, and destroyItem removes it from the container.
 */
public class CarInfoAdapter extends PagerAdapter implements PopupDeviceSelect.TimeResult, PopupDeviceTrack.TrackResult, PopupDeviceFrequency.ResultFrequency, INaviInfoCallback {
    private CarsMangerActivity context;
    private List<DataCars> list;//最外层
    /**
     * These three popups are created again in every instantiateItem call. Once the pager has built
     * its neighbouring pages, the fields therefore hold the popups of the page built last,
     * whichever page later opens them.
     */
    private PopupDeviceSelect DeviceSelect;
    private PopupDeviceTrack DeviceTrack;
    private PopupDeviceFrequency TrackFrequency;
    /**
     * Overwritten by each new ItemData, so it refers to the device list of the page built last,
     * not necessarily the page on screen.
     */
    public ItemData.CarInfoDeviceAdapter carInfoDeviceAdapter;
    /**
     * Null until some page's ShowItem runs; ShowItem assigns it the dialog it has just shown.
     */
    private Dialog dialog;
    /**
     * Indexed by page position, with null in the slots of pages not yet built. Entries are added
     * or replaced here but never removed when a page is destroyed.
     */
    private List<ItemData> itemDatas=new ArrayList<>();
    public CarInfoAdapter(CarsMangerActivity context, List<DataCars> List) {
        this.list = List;
        this.context = context;
    }

    @Override
    public int getCount() {
        // One page per car. The list is kept by reference, so the activity's changes to it count
        // once notifyDataSetChanged runs.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object o) {
        // Keeps PagerAdapter's default of POSITION_UNCHANGED, so notifyDataSetChanged does not
        // rebuild pages that already exist; a page is bound again only when it is instantiated
        // again.
        return super.getItemPosition(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout currentView;
        // Inflated with no root, so the view starts without a parent and the layout's root
        // LayoutParams are not applied.
        currentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.carinfo_details, null);
        DeviceSelect = new PopupDeviceSelect(context);
        // Each popup reports its choice to this adapter, not to the page that created it.
        DeviceSelect.setTimeResult(this);
        DeviceTrack = new PopupDeviceTrack(context);
        DeviceTrack.setTrackResult(this);
        TrackFrequency = new PopupDeviceFrequency(context);
        TrackFrequency.setResultFrequency(this);

        // The page view's id becomes its position, so page 3 gets id 3.
        currentView.setId(position);
        ItemData itemData = new ItemData(currentView, list.get(position));
        //先用null补齐列表长度，再按位置存放
        int size = itemDatas.size();
        // size is read before padding. With two entries and position 5, slots 2 to 4 get null;
        // since 2 is not greater than 5, the item is then added at index 5. With five entries and
        // position 1, slot 1 is replaced.
        if (size < position) {
            for (int j = size; j < position; j++) {
                itemDatas.add(j, null);
            }
        }
        if (size > position) {
            itemDatas.set(position, itemData);
        } else {
            itemDatas.add(position, itemData);
        }
        // addView throws if the view already has a parent, so any parent is detached first.
        ViewParent vp = currentView.getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(currentView);
        }
        container.addView(currentView);
        return currentView;
    }

    /**
     * Binds one car to one page and owns that page's device menu dialog. The dialog's views are
     * looked up once in the constructor, and their click listeners are set again each time
     * ShowItem runs.
     */
    public class ItemData {
        private Dialog dialog;
        private View showItemView;
        private View Lin_WorkMode;
        private LinearLayout btn_WorkMode;
        private TextView tx_Changing;
        private TextView tx_zhuizong;
        private View Lin_chongqi;
        private View Lin_tongyoudian;
        private View Lin_duanyoudian;
        private LinearLayout btn_chongqi;
        private LinearLayout btn_tongyoudian;
        private LinearLayout btn_duanyoudian;
        private LinearLayout btn_zhuizong;
        private LinearLayout btn_guiji;
        private LinearLayout btn_Navigation;
        private LinearLayout btn_DeviceDetails;
        private LinearLayout btn_Instructions;
        private TextView tx_deviceName;
        private DataCars car;
        /**
         * 0 while the card is expanded, 1 after btn_CarFlex has collapsed it.
         */
        int carflex = 0;
        /**
         * The device fetched by the last tap on the device list; every fetch overwrites it.
         */
        Device newDevice;
        private CarinfoDetailsBinding binding;
        private LayoutInflater inflater;

        public ItemData(View view, DataCars car) {
            // bind attaches data binding to the page root that is already inflated. setEvt sends
            // the clicks the layout declares to evt.
            binding = DataBindingUtil.bind(view);
            this.car = car;
            binding.setCar(car);
            binding.setEvt(evt);
            // The binding wires only the views it knows; the card's trace, settings and alarms
            // views go to the same handler.
            for (int id : new int[]{R.id.btn_Trace, R.id.btn_SetCar, R.id.btn_CarAlarm}) {
                view.findViewById(id).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        evt.evtClick(v);
                    }
                });
            }
            // The adapter works on car.car_devices itself, so a row position is also the index the
            // item click handler below reads from car.car_devices.
            carInfoDeviceAdapter = new CarInfoAdapter.ItemData.CarInfoDeviceAdapter(this.car.car_devices);
            binding.carinfoListview.setAdapter(carInfoDeviceAdapter);
            // Called after the adapter is set, so the list already has its rows when the height is
            // worked out.
            MonkeyUtil.setListViewHeightBasedOnChildren(binding.carinfoListview);
            carInfoDeviceAdapter.notifyDataSetChanged();


            inflater = LayoutInflater.from(context);
            // Each page keeps its own dialog, whose content is its showItemView.
            dialog = new Dialog(context, R.style.dialog);
            // Inflated once per page and reused for every device the menu shows. This is why
            // ShowItem resets the visibilities before it applies a device's rules.
            showItemView = inflater.inflate(R.layout.dialog_showitem, null);
            Lin_WorkMode = showItemView.findViewById(R.id.Lin_WorkMode);
            btn_WorkMode = (LinearLayout) showItemView.findViewById(R.id.btn_WorkMode);
            tx_Changing = (TextView) showItemView.findViewById(R.id.tx_Changing);
            tx_zhuizong = (TextView) showItemView.findViewById(R.id.tx_zhuizong);
            Lin_chongqi = showItemView.findViewById(R.id.Lin_chongqi);
            Lin_tongyoudian = showItemView.findViewById(R.id.Lin_tongyoudian);
            Lin_duanyoudian = showItemView.findViewById(R.id.Lin_duanyoudian);
            btn_chongqi = (LinearLayout) showItemView.findViewById(R.id.btn_chongqi);
            btn_tongyoudian = (LinearLayout) showItemView.findViewById(R.id.btn_tongyoudian);
            btn_duanyoudian = (LinearLayout) showItemView.findViewById(R.id.btn_duanyoudian);
            btn_zhuizong = (LinearLayout) showItemView.findViewById(R.id.btn_zhuizong);
            btn_guiji = (LinearLayout) showItemView.findViewById(R.id.btn_guiji);
            btn_Navigation = (LinearLayout) showItemView.findViewById(R.id.btn_Navigation);
            btn_DeviceDetails = (LinearLayout) showItemView.findViewById(R.id.btn_DeviceDetails);
            btn_Instructions = (LinearLayout) showItemView.findViewById(R.id.btn_Instructions);
            tx_deviceName = (TextView) showItemView.findViewById(R.id.tx_deviceName);

            binding.carinfoListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Rows without device_info only show a message. For the others, a detail
                    // request replaces the row's cached data before the activity is told.
                    if (car.car_devices.get(i).device_info != null) {
                        Devices.getInstance(false).detail(String.valueOf(car.car_devices.get(i).device_id), new Success() {
                            @Override
                            public void success(JSONObject data) {
                                JSONObject jsonObject= data.optJSONObject("data");
                                newDevice = new Device(jsonObject);
                                showDetails();
                            }
                            private void showDetails() {
                                // Tracking values 0 and 4 are the cases in which ShowItem labels
                                // the button "开启追踪". Any other value sends messages 11 and 6 and
                                // passes mode 1; 0 and 4 pass mode 0 without messages.
                                if (newDevice.device_info.device_tracking != 0 && newDevice.device_info.device_tracking != 4) {
                                context.handler.sendEmptyMessage(11);
                                context.handler.sendEmptyMessage(6);
                                context.selectedDevices(newDevice,1,null,true);
                                }else {
                                    context.selectedDevices(newDevice,0,null,true);
                                }
                            }
                        });
                    } else {
                        BActivity.showMsg("暂无设备信息！");
                    }
                }
            });
            // The label is R.string.flow only when the logged-in member id is in car_flow_members.
            // A null list gives the same label as an unlisted member.
            if (car.car_flow_members!=null) {
                if (car.car_flow_members.contains(LoginUser.getInstance().getMember_id())) {
                    binding.ctFlow.setTexts(context.getResources().getString(R.string.flow));
                }else {
                    binding.ctFlow.setTexts(context.getResources().getString(R.string.unflow));
                }
            }else {
                binding.ctFlow.setTexts(context.getResources().getString(R.string.unflow));
            }
        }

        /**
         * Handles clicks from the bound layout and from the three buttons wired in the
         * constructor. Each click builds a fresh Bundle, and ids not listed here are ignored.
         */
        private EventClick evt = new EventClick() {
            @Override
            public void evtClick(View view) {
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.btn_CarFlex:
                        // Calls the outer pager adapter's notifyDataSetChanged, since ItemData
                        // declares none of its own.
                        notifyDataSetChanged();
                        // Collapsing hides txCarOwner, viewCarline and the device list and sets
                        // carflex to 1; expanding shows all three again and sets it back to 0.
                        // Either way the arrow image is swapped and MovingHeight is called on the
                        // activity afterwards.
                        if (carflex == 0) {
                            carflex = 1;
                            binding.txCarOwner.setVisibility(View.GONE);
                            binding.viewCarline.setVisibility(View.GONE);
                            binding.carinfoListview.setVisibility(View.GONE);
                            MonkeyUtil.setListViewHeightBasedOnChildren(binding.carinfoListview);
                            binding.btnCarFlex.setBackgroundResource(R.mipmap.map_card_up);
                        } else {
                            carflex = 0;
                            binding.txCarOwner.setVisibility(View.VISIBLE);
                            binding.viewCarline.setVisibility(View.VISIBLE);
                            binding.carinfoListview.setVisibility(View.VISIBLE);
                            MonkeyUtil.setListViewHeightBasedOnChildren(binding.carinfoListview);
                            binding.btnCarFlex.setBackgroundResource(R.mipmap.map_card_down);
                        }
                        context.MovingHeight();
                        break;
                    case R.id.btn_SeeDetails:
                        // This screen is given "car_id", while SetCarActivity and CarAlarmActivity
                        // get "carId". Each key has to match what its target screen reads.
                        bundle.putString("car_id", car.car_id);
                        context.gotoActivity(CarDetailActivity.class, bundle);
                        break;
                    case R.id.btn_Trace:
                        // Uses the adapter-wide DeviceTrack popup. Its choice comes back through
                        // resultTrack.
                        DeviceTrack.show(view, car, car.car_devices);
                        break;
                    case R.id.btn_SetCar:
                        bundle.putString("carId", car.car_id);
                        context.gotoActivity(SetCarActivity.class, bundle);
                        break;
                    case R.id.btn_CarAlarm:
                        bundle.putString("carNum", car.car_plate);
                        bundle.putString("carId", car.car_id);
                        context.gotoActivity(CarAlarmActivity.class, bundle);
                        break;
                    case R.id.btn_Flow:
                        // A listed member gets FlowPost(0); otherwise, including a null list,
                        // FlowPost(1). This is the inverse of the label rule in the constructor.
                        if (car.car_flow_members!=null) {
                            if (car.car_flow_members.contains(LoginUser.getInstance().getMember_id())) {
                                FlowPost(0);
                            }else {
                                FlowPost(1);
                            }
                        }else {
                            FlowPost(1);
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        /****************
         * 展开设备展示
         *****/
        public class CarInfoDeviceAdapter extends BaseAdapter {
            /**
             * The same list object as the bound car's car_devices.
             */
            List<DataCars.CarDevicesBean> list;

            public CarInfoDeviceAdapter(List<DataCars.CarDevicesBean> List) {
                this.list = List;

            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int i) {
                return list.get(i);
            }

            @Override
            public long getItemId(int i) {
                // Row ids are simply positions.
                return i;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup viewGroup) {
                ViewHolder holder;
                // Holder reuse: a new row inflates carinfo_item_devices and keeps its views in a
                // ViewHolder tag, and a recycled row reads that tag back. The colours and texts
                // below are then applied again for the current position.
                if (convertView == null) {
                    convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.carinfo_item_devices, viewGroup, false);
                    holder = new ViewHolder();

                    holder.tx_status = (TextView) convertView.findViewById(R.id.tx_status);
                    holder.tx_device_name = (TextView) convertView.findViewById(R.id.tx_device_name);


                    holder.tx_electricity = (TextView) convertView.findViewById(R.id.tx_electricity);
                    holder.tx_stateSpeed = (TextView) convertView.findViewById(R.id.tx_stateSpeed);
                    holder.tx_number = (TextView) convertView.findViewById(R.id.tx_number);
                    holder.btn_ShowItem = (CTextView) convertView.findViewById(R.id.btn_ShowItem);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // The number is red for tracking 1 to 3; otherwise it is grey for status 2 and
                // green for anything else. Without device_info the number is white and both labels
                // are grey.
                if (list.get(position).device_info != null) {
                    if (list.get(position).device_info.device_tracking == 1 || list.get(position).device_info.device_tracking == 2 || list.get(position).device_info.device_tracking == 3) {
                        holder.tx_number.setTextColor(Color.rgb(255, 104, 96));
                    } else {
                        if (list.get(position).device_info.device_status == 2) {
                            holder.tx_number.setTextColor(Color.rgb(204, 207, 225));
                        } else {
                            holder.tx_number.setTextColor(Color.rgb(21, 202, 168));
                        }
                    }
                    holder.tx_status.setTextColor(Color.rgb(70, 77, 90));
                    holder.tx_device_name.setTextColor(Color.rgb(70, 77, 90));
                } else {
                    holder.tx_status.setTextColor(Color.rgb(148, 156, 166));
                    holder.tx_number.setTextColor(Color.rgb(255, 255, 255));
                    holder.tx_device_name.setTextColor(Color.rgb(148, 156, 166));
                }

                // Model type 0 shows "无线" and the battery text; every other type shows "有线" and
                // hides the battery.
                if (list.get(position).device_model.model_type == 0) {
                    holder.tx_status.setText("无线");
                    holder.tx_electricity.setVisibility(View.VISIBLE);
                } else {
                    holder.tx_status.setText("有线");
                    holder.tx_electricity.setVisibility(View.GONE);
                }

                holder.tx_device_name.setText(list.get(position).device_name);

                if (list.get(position).device_info != null) {
                    holder.tx_electricity.setText(list.get(position).device_info.device_voltage + "%");
                    // A battery at 20% or less is red: 20 gives red, 21 gives green.
                    if (list.get(position).device_info.device_voltage <= 20) {
                        holder.tx_electricity.setTextColor(Color.rgb(255, 104, 96));
                    } else {
                        holder.tx_electricity.setTextColor(Color.rgb(94, 176, 38));
                    }
                }
                if (list.get(position).device_info != null) {
                    String device_status = "";

                    // A wireless device not in status 2 gets one text per tracking value from 0 to
                    // 4. Any other tracking value leaves the text empty.
                    if (list.get(position).device_model.model_type == 0) {
                        if (list.get(position).device_info.device_status != 2) {
                            if (list.get(position).device_info.device_tracking == 0) {
                                device_status = list.get(position).device_info.device_next_time + "后定位";
                            } else if (list.get(position).device_info.device_tracking == 1) {
                                device_status = "准备追踪";
                            } else if (list.get(position).device_info.device_tracking == 2) {
                                device_status = "正在追踪";
                            } else if (list.get(position).device_info.device_tracking == 3) {
                                device_status = "等待关闭追踪";
                            } else if (list.get(position).device_info.device_tracking == 4) {
                                device_status = "正在更改工作模式";
                            }
                        } else {
                            // The current time is formatted to whole seconds and passed to
                            // MonkeyUtil.StringToTimeLong. Its difference from device_acttime goes
                            // to formatDuring, so both values have to be in the same unit.
                            SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                            Long nowTime = MonkeyUtil.StringToTimeLong(df.format(new Date()));
                            device_status = "离线" +
                                    MonkeyUtil.formatDuring(nowTime
                                            - list.get(position).device_info.device_acttime);
                        }
                    } else {
                        SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                        Long nowTime = MonkeyUtil.StringToTimeLong(df.format(new Date()));
                        // Wired devices: status 0 shows the time since device_loctime, 1 the speed
                        // in km/h, and 2 the time since device_acttime. Any other status leaves
                        // the text empty.
                        if (list.get(position).device_info.device_status == 0) {
                            device_status = "静止" +
                                    MonkeyUtil.formatDuring(nowTime
                                            - list.get(position).device_info.device_loctime);
                        } else if (list.get(position).device_info.device_status == 1) {
                            device_status = "行驶中" +
                                    list.get(position).device_info.device_speed + "km/h";
                        } else if (list.get(position).device_info.device_status == 2) {
                            device_status = "离线" +
                                    MonkeyUtil.formatDuring(nowTime
                                            - list.get(position).device_info.device_acttime);
                        }

                    }

                    // Any text containing "离线" is red. The rest, including an empty text, is grey.
                    if (device_status.contains("离线")) {
                        holder.tx_stateSpeed.setTextColor(Color.rgb(255, 104, 96));
                    } else {
                        holder.tx_stateSpeed.setTextColor(Color.rgb(148, 156, 166));
                    }
                    holder.tx_stateSpeed.setText(device_status);
                } else {
                    holder.tx_stateSpeed.setTextColor(Color.rgb(148, 156, 166));
                    holder.tx_stateSpeed.setText("等待状态信息");
                }


                // Set again on every getView call, so a recycled row opens the device at its
                // current position.
                holder.btn_ShowItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (list.get(position).device_info != null) {
                            ShowItem(list.get(position));
                        } else {
                            BActivity.showMsg("暂无设备信息！");
                        }
                    }
                });


                return convertView;
            }

            public class ViewHolder {


                TextView tx_status;
                TextView tx_device_name;

                TextView tx_electricity, tx_stateSpeed;
                TextView tx_number;
                CTextView btn_ShowItem;
            }
        }

        /**
         * Confirmation for devices that are not wireless, which start tracking with the frequency
         * the caller passes. The negative button's handler is empty.
         */
        private void showOpenTrack(final DataCars.CarDevicesBean device, final int Frequency) {
            AlertDialog alertDialog = new AlertDialog(context);
            alertDialog.builder()
                    .setTitle("开启追踪")
                    .setMsg("确定要开启追踪状态吗？")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            OpenTracking(device, Frequency);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                }
            }).show();
        }

        //弹出修改工作模式窗口
        private void showChangWorkMode() {
            // Shown instead of opening ChangWorkModeActivity while tracking is 4. Its only button
            // has an empty handler.
            AlertDialog dialog = new AlertDialog(context).builder();
            dialog.setTitle("正在变更工作模式");
            dialog.setMsg("要重新变更请先到指令控制台撤销当前指令\n");
            dialog.setNegativeButton("关闭", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            dialog.show();
        }

        /**
         * isFlow is the value passed to flow_car. On success the progress view is hidden and
         * initData reloads the activity's data.
         */
        private void FlowPost(int isFlow) {
            context.show();
            Cars.getInstance(false).flow_car(car.car_id, isFlow, new Success() {
                @Override
                public void success(JSONObject data) {
                    context.hide();
                    context.initData();
                }
            });
        }

        //展示当前车辆设备的指令信息
        private void ShowItem(final DataCars.CarDevicesBean devices) {
            // Hidden first because showItemView is reused; buttons of the device shown before
            // would otherwise stay visible.
            btn_chongqi.setVisibility(View.GONE);
            btn_tongyoudian.setVisibility(View.GONE);
            btn_duanyoudian.setVisibility(View.GONE);
            Lin_chongqi.setVisibility(View.GONE);
            Lin_tongyoudian.setVisibility(View.GONE);
            Lin_duanyoudian.setVisibility(View.GONE);
            if (devices.device_model.model_type == 0) {
                btn_WorkMode.setVisibility(View.VISIBLE);
                Lin_WorkMode.setVisibility(View.VISIBLE);
            } else {
                btn_WorkMode.setVisibility(View.GONE);
                Lin_WorkMode.setVisibility(View.GONE);
            }
            // Command 0 shows the restart button. Command 1 shows btn_duanyoudian only when
            // device_oil_status is 2, and command 2 shows btn_tongyoudian only when it is 1. For
            // example, commands 0 and 1 with oil status 1 show restart only. A model with no
            // command list also hides the work mode button, even when it is wireless.
            if (devices.device_model.model_command != null) {
                for (int i = 0; i < devices.device_model.model_command.size(); i++) {
                    if (Integer.valueOf(devices.device_model.model_command.get(i)) == 0) {
                        btn_chongqi.setVisibility(View.VISIBLE);
                        Lin_chongqi.setVisibility(View.VISIBLE);
                    }
                    if (Integer.valueOf(devices.device_model.model_command.get(i)) == 1) {
                        if (devices.device_info.device_oil_status == 2) {
                            btn_duanyoudian.setVisibility(View.VISIBLE);
                            Lin_duanyoudian.setVisibility(View.VISIBLE);
                        }
                    }
                    if (Integer.valueOf(devices.device_model.model_command.get(i)) == 2) {
                        if (devices.device_info.device_oil_status == 1) {
                            btn_tongyoudian.setVisibility(View.VISIBLE);
                            Lin_tongyoudian.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                btn_WorkMode.setVisibility(View.GONE);
                Lin_WorkMode.setVisibility(View.GONE);
            }

            if (devices.device_model.model_type == 0) {
                tx_deviceName.setText("无线 " + devices.device_name);
            } else {
                tx_deviceName.setText("有线 " + devices.device_name);
            }

            // Tracking 0 or 4 labels the button "开启追踪", and any other value labels it "关闭追踪".
            // tx_Changing is shown only for 4.
            if (devices.device_info.device_tracking == 0 || devices.device_info.device_tracking == 4) {
                tx_zhuizong.setText("开启追踪");
            } else {
                tx_zhuizong.setText("关闭追踪");
            }
            if (devices.device_info.device_tracking == 4) {
                tx_Changing.setVisibility(View.VISIBLE);
            } else {
                tx_Changing.setVisibility(View.GONE);
            }

            // Each call puts the same showItemView into this page's dialog and shows it centred.
            dialog.setContentView(showItemView);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            // zhixing closes the dialog shown last.
            CarInfoAdapter.this.dialog = dialog;

            final Bundle bundle = new Bundle();
            // Every listener is replaced on each ShowItem call, so it acts on the device passed
            // this time.
            btn_WorkMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (devices.device_info.device_tracking == 4) {
                        showChangWorkMode();
                    } else {
                        if (dialog.isShowing() && dialog != null) {
                            dialog.cancel();
                        }
                        // fastjson serializes the bean, and Gson parses that JSON text into a
                        // Device. A field carries over only where both classes use the same name.
                        JSON deviceJson = (JSON) JSON.toJSON(devices);
                        Gson gson = new Gson();
                        Device newDevice = gson.fromJson(deviceJson.toString(), Device.class);
                        bundle.putSerializable("device", newDevice);
                        // 2003 is passed to gotoActivity along with the bundle.
                        context.gotoActivity(ChangWorkModeActivity.class, 2003, bundle);
                    }

                }
            });

            btn_chongqi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The codes given to zhixing match the command codes checked above: 0 for
                    // restart, 1 for btn_duanyoudian and 2 for btn_tongyoudian.
                    zhixing(0, devices);
                }
            });
            btn_tongyoudian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    zhixing(2, devices);
                }
            });
            btn_duanyoudian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    zhixing(1, devices);
                }
            });
            btn_zhuizong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog.isShowing() && dialog != null) {
                        dialog.cancel();
                    }
                    // Wireless devices choose a frequency in the adapter-wide TrackFrequency
                    // popup, which then calls resultFrequency. Other devices confirm and start
                    // with frequency 10. Any tracking value other than 0 or 4 asks to close
                    // tracking instead.
                    if (devices.device_model.model_type == 0) {
                        if (devices.device_info.device_tracking == 0 || devices.device_info.device_tracking == 4) {
                            if (TrackFrequency != null) {
                                TrackFrequency.show(devices);
                            }
                        } else {
                            showCloseTrack();
                        }
                    } else {
                        if (devices.device_info.device_tracking == 0 || devices.device_info.device_tracking == 4) {
                            showOpenTrack(devices,10);
                        } else {
                            showCloseTrack();
                        }
                    }

                }

                private void showCloseTrack() {
                    AlertDialog alertDialog = new AlertDialog(context);
                    alertDialog.builder()
                            .setMsg("确定关闭追踪？")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    CloseTracking();
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {

                        }
                    }).show();
                }

                private void CloseTracking() {
                    // Stopping sends set_track with 2 and 5. On success the activity's map refresh
                    // button is clicked so the map reloads.
                    Devices.getInstance(false).set_track(String.valueOf(devices.device_id), 2, 5, new Success() {
                        @Override
                        public void success(JSONObject data) {
                            BActivity.showMsg("关闭追踪成功，等待生效！");
                            context.binding.mapPart.refreshBtn.performClick();
                        }
                    });
                }
            });

            btn_guiji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog.isShowing() && dialog != null) {
                        dialog.cancel();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("name", devices.device_name);
                    bundle.putString("car_plate", devices.device_car_plate);
                    bundle.putString("id", devices.device_id + "");
                    // Model type 0 opens RoutesRActivity and type 1 opens RoutesActivity; any
                    // other type only closes the dialog.
                    if (devices.device_model.model_type == 0) {
                        context.gotoActivity(RoutesRActivity.class, bundle);
                    } else if (devices.device_model.model_type == 1) {
                        context.gotoActivity(RoutesActivity.class, bundle);
                    }

                }
            });

            btn_Navigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog.isShowing() && dialog != null) {
                        dialog.cancel();
                    }
                    // The route runs from BActivity.currentPosition, labelled "我的位置", to the car's
                    // position named by the device address, with no waypoints, in driving mode.
                    // The activity, not this adapter, is passed as the navigation callback.
                    LatLng p = BActivity.currentPosition;
                    AmapNaviParams params = new AmapNaviParams(new Poi("我的位置", p, ""), null, new Poi(devices.device_info.device_address, car.getLatlng(), ""), AmapNaviType.DRIVER).setTheme(AmapNaviTheme.WHITE);
                    params.setUseInnerVoice(true);
                    AmapNaviPage.getInstance().showRouteActivity(context.getApplicationContext(), params, context);
                }
            });
            btn_DeviceDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog.isShowing() && dialog != null) {
                        dialog.cancel();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("Device_id", devices.device_id + "");
                    context.gotoActivity(DeviceDetailsActivity.class, bundle);
                }
            });
            btn_Instructions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog.isShowing() && dialog != null) {
                        dialog.cancel();
                    }
                    Bundle bundle = new Bundle();
                    // The bean itself is passed here, whereas the work mode screen gets a
                    // converted Device.
                    bundle.putSerializable("Device", devices);
                    context.gotoActivity(InstructionsActivity.class, bundle);
                }
            });
        }
    }




    /**
     * s is the command code sent for the device. Codes 0, 1 and 2 each get their own message
     * below, and any other code shows no message.
     */
    private void zhixing(final int s, final DataCars.CarDevicesBean Device) {
        Devices.getInstance(false).command(String.valueOf(Device.device_id), s, new Success() {
            @Override
            public void success(JSONObject data) {
                if (dialog.isShowing() && dialog != null) {
                    dialog.cancel();
                }
                if (s == 0) {
                    BActivity.showMsg("已执行重启！");
                } else if (s == 1) {
                    BActivity.showMsg("已执行断油电！");
                } else if (s == 2) {
                    BActivity.showMsg("已执行通油电！");
                }
            }
        });
    }

    //回调
    @Override
    public void resultType(String name, String type, String id, DataCars cars) {
        // PopupDeviceSelect result. A null type or id ends the call. Type "0" opens
        // RoutesRActivity, "1" opens RoutesActivity, and any other string does nothing.
        if (type == null || id == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putSerializable("car", cars);
        bundle.putString("id", id);
        if (type.equals("0")) {
            context.gotoActivity(RoutesRActivity.class, bundle);
        } else if (type.equals("1")) {
            context.gotoActivity(RoutesActivity.class, bundle);
        }
    }

    /**
     * PopupDeviceTrack result. Tracking 0 or 4 opens the frequency popup for that device.
     * Otherwise the bean is converted to a Device, as for work mode, and given to the activity
     * with mode 1.
     */
    @Override
    public void resultTrack(DataCars.CarDevicesBean devices, DataCars cars) {
        Log.e("========devices",String.valueOf(devices));
        Log.e("========cars",String.valueOf(cars));
        if (devices == null || cars == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("car", cars);
        bundle.putSerializable("devices", devices);
        if (devices.device_info.device_tracking == 0 || devices.device_info.device_tracking == 4){
            if (DeviceTrack != null) {
                TrackFrequency .show(devices);
            }
        }else {
            JSON deviceJson= (JSON) JSON.toJSON(devices);
            Gson gson=new Gson();
            Device newDevice= gson.fromJson(deviceJson.toString(),Device.class);
            context.selectedDevices(newDevice,1,null,true);
        }

    }

    /**
     * PopupDeviceFrequency result. Null devices are ignored, and a member level of 0 gets a
     * no-permission message instead of a tracking request.
     */
    @Override
    public void resultFrequency(DataCars.CarDevicesBean devices, int frequency) {
        if (devices!=null) {
            if (LoginUser.getInstance().getMember_level() == 0) {
                BActivity.showMsg("您没有操作权限！");
            }else {
                OpenTracking(devices,frequency);
            }
        }
    }

    private void OpenTracking(final DataCars.CarDevicesBean device,final int Frequency) {
        // Starting sends set_track with 1 and the chosen frequency, for example 10 when it comes
        // from showOpenTrack.
        Devices.getInstance(false).set_track(String.valueOf(device.device_id), 1, Frequency, new Success() {
            @Override
            public void success(JSONObject data) {
                BActivity.showMsg("开启成功！");
                // The re-read waits 1000 ms on the xUtils task controller before the detail
                // request is sent.
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The device is read again, so the card shows the tracking the server now holds.
                        Devices.getInstance(false).detail(String.valueOf(device.device_id), new Success() {
                            @Override
                            public void success(JSONObject data) {
                                // Sends the same messages 11 and 6 and mode 1 as a tap on a
                                // tracked device in the list.
                                context.handler.sendEmptyMessage(11);
                                context.handler.sendEmptyMessage(6);
                                context.selectedDevices(new Device(data.optJSONObject("data")),1,null,true);
                            }
                        });
                    }
                },1000);

            }
        });
    }









    /**
     * INaviInfoCallback methods; every event handler here is empty.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    /**
     * Both view getters return null, so no custom navigation view is supplied.
     */
    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }
}
