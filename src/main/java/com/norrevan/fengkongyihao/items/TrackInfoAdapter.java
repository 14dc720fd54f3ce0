/*
 * Shows a swipeable row of detail cards, one per device, with tracking frequency, motion status,
 * locate and signal times, and action buttons. instantiateItem inflates a card, wraps it in an
 * ItemData that binds the device and a click handler to the layout, and stores that ItemData at
 * the page's index. Card clicks do one of three things: toggle part of the card, open a menu
 * dialog, or change or close tracking through the Devices singleton. Others call back into the
 * owning CarsMangerActivity to hide the panel, select a car or open another screen with a Bundle
 * of device fields.
 */
package com.norrevan.fengkongyihao.items;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.google.gson.Gson;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.controllers.device.DeviceDetailsActivity;
import com.norrevan.fengkongyihao.controllers.device.IndexActivity;
import com.norrevan.fengkongyihao.controllers.device.InstructionsActivity;
import com.norrevan.fengkongyihao.controllers.supervise.CarsMangerActivity;
import com.norrevan.fengkongyihao.controllers.supervise.trajectory.RoutesActivity;
import com.norrevan.fengkongyihao.controllers.supervise.trajectory.RoutesRActivity;
import com.norrevan.fengkongyihao.databinding.CartrackinfoDetailsBinding;
import com.norrevan.fengkongyihao.finals.Devices;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.DataCars;
import com.norrevan.fengkongyihao.models.Device;
import com.norrevan.fengkongyihao.popu.PopupDeviceFrequency;
import com.norrevan.fengkongyihao.util.MonkeyUtil;

import components.AlertDialog;
import components.LoginUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Pager adapter over the device list. It also implements the AMap navigation callback interface,
 * but every callback below has an empty body or returns null.
 */
public class TrackInfoAdapter extends PagerAdapter implements INaviInfoCallback {
    private CarsMangerActivity context;
    private List<Device> devices;
    /**
     * Holds one ItemData per page created so far, indexed by page position. Positions not yet
     * created hold null, and an entry stays after destroyItem removes its view.
     */
    private List<ItemData> itemDatas = new ArrayList();

    public TrackInfoAdapter(CarsMangerActivity context, List<Device> devices) {
        this.devices = devices;
        this.context = context;
    }

    public int getCount() {
        return this.devices.size();
    }

    /**
     * instantiateItem returns the inflated card view itself as the page key, so an identity
     * comparison matches a view to its page.
     */
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Only detaches the view; the matching ItemData stays in itemDatas and is replaced if the page
     * is created again.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Defers to PagerAdapter, which returns POSITION_UNCHANGED, so notifyDataSetChanged does not
     * rebuild pages that already exist.
     */
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; it is attached to the container further down.
        LinearLayout currentView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.cartrackinfo_details, null);
        ItemData itemData = new ItemData(currentView, (Device) this.devices.get(position));
        int size = this.itemDatas.size();
        int j;
        // Pads with nulls so that position becomes a valid index to add at. With 1 stored entry
        // and position 3, nulls go in at 1 and 2, the list reaches size 3, and the item is then
        // appended at index 3.
        if (size < position) {
            for (j = size; j < position; j++) {
                this.itemDatas.add(j, null);
            }
        }
        // Compares against the size read before padding. A smaller position replaces its old slot;
        // otherwise the list size now equals position, so add appends.
        if (size > position) {
            this.itemDatas.set(position, itemData);
        } else {
            this.itemDatas.add(position, itemData);
        }
        // A view can belong to only one ViewGroup and addView throws if it already has a parent,
        // so any parent is removed first.
        ViewParent vp = currentView.getParent();
        if (vp != null) {
            ((ViewGroup) vp).removeView(currentView);
        }
        container.addView(currentView);
        return currentView;
    }

    public TrackInfoAdapter setScrollListener(View.OnScrollChangeListener ol) {
        return this;
    }

    public void onInitNaviFailure() {

    }

    public void onGetNavigationText(String s) {

    }

    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    public void onArriveDestination(boolean b) {

    }

    public void onStartNavi(int i) {

    }

    public void onCalculateRouteSuccess(int[] ints) {

    }

    public void onCalculateRouteFailure(int i) {

    }

    public void onStopSpeaking() {

    }

    public void onReCalculateRoute(int i) {

    }

    public void onExitPage(int i) {

    }

    public void onStrategyChanged(int i) {

    }

    public View getCustomNaviBottomView() {
        return null;
    }

    public View getCustomNaviView() {
        return null;
    }

    public void onArrivedWayPoint(int i) {

    }

    /**
     * State and behaviour for one device card: the data binding, the device shown, a frequency
     * popup and a menu dialog built once and reused by ShowItem.
     */
    public class ItemData implements PopupDeviceFrequency.ResultFrequencys {
        private CartrackinfoDetailsBinding binding;
        private Device car_devices;
        private Dialog dialog;
        /**
         * 0 means the tracking section of the card is expanded, 1 means it is collapsed;
         * btn_CarFlex flips between the two.
         */
        private int carflex = 0;
        private LinearLayout btn_trajectory;
        private LinearLayout btn_DeviceDetails;
        private LinearLayout btn_Navigation;
        private LinearLayout btn_Instructions;
        private TextView tx_deviceName;
        private PopupDeviceFrequency TrackFrequency;
        /**
         * Tracking frequency last chosen in the popup; setTrcak sends it. It stays at 1 until
         * resultFrequencys stores a new value.
         */
        private int Frequency = 1;
        /**
         * Click handler bound into the card layout through setEvt, dispatching on the id of the
         * clicked view. Unknown ids do nothing.
         */
        private EventClick evt = new EventClick() {
            public void evtClick(final View v) {
                final Bundle bundle = new Bundle();

                switch (v.getId()) {
                    case R.id.btn_CarFlex:
                        // Collapsing hides both the tracking block and its divider line and swaps
                        // the button icon; the next click restores both and the other icon.
                        if (ItemData.this.carflex == 0) {
                            ItemData.this.carflex = 1;
                            ItemData.this.binding.linTarckcar.setVisibility(View.GONE);
                            ItemData.this.binding.viewTrackcarline.setVisibility(View.GONE);
                            ItemData.this.binding.btnCarFlex.setBackgroundResource(R.mipmap.map_card_up);
                            return;
                        }
                        ItemData.this.carflex = 0;
                        ItemData.this.binding.linTarckcar.setVisibility(View.VISIBLE);
                        ItemData.this.binding.viewTrackcarline.setVisibility(View.VISIBLE);
                        ItemData.this.binding.btnCarFlex.setBackgroundResource(R.mipmap.map_card_down);
                        return;
                    case R.id.btn_BackDetails:
                        // Closes the info panel, then asks the activity to select this device's
                        // car by its car id.
                        TrackInfoAdapter.this.context.hideInfo();
                        TrackInfoAdapter.this.context.selectedCar(car_devices.device_car_id);
                        return;
                    case R.id.btn_DeviceDetails:
                        bundle.putString("Device_id", car_devices.device_id + "");
                        TrackInfoAdapter.this.context.gotoActivity(DeviceDetailsActivity.class, bundle);
                        return;
                    case R.id.btn_CloseTrack:
                        showCloseTrack();
                        return;
                    case R.id.btn_ChangeFrequency:
                        // Converts the Device to JSON with fastjson, then parses that text with
                        // Gson into a CarDevicesBean, which copies fields whose JSON names match.
                        // The popup answers through resultFrequencys.
                        JSON dd = (JSON) JSON.toJSON(car_devices);
                        Gson gson = new Gson();

                        DataCars.CarDevicesBean Devices = gson.fromJson(dd.toString(), DataCars.CarDevicesBean.class);
                        TrackFrequency.show(Devices);
                        return;
                    case R.id.btn_DeviceRoute:
                        bundle.putString("name", car_devices.getName());
                        bundle.putString("car_plate", car_devices.device_car_plate);
                        bundle.putString("id", car_devices.device_id + "");
                        // model_type 0 opens RoutesRActivity and 1 opens RoutesActivity. Any other
                        // type builds the bundle but opens nothing.
                        if (car_devices.device_model.model_type == 0) {
                            //历史轨迹
                            TrackInfoAdapter.this.context.gotoActivity(RoutesRActivity.class, bundle);
                        } else if (car_devices.device_model.model_type == 1) {
                            //历史轨迹
                            TrackInfoAdapter.this.context.gotoActivity(RoutesActivity.class, bundle);
                        }
                        return;

                    case R.id.btn_ShowItem:
                        ShowItem(car_devices);
                        return;

                    default:
                        return;
                }
            }
        };
        private LayoutInflater inflater;
        private View showItemView;

        public ItemData(View view, Device devices) {
            // Binding the inflated view and setting the device and evt variables lets the layout
            // read its fields and route clicks to evt.
            this.binding = (CartrackinfoDetailsBinding) DataBindingUtil.bind(view);
            this.car_devices = devices;
            this.binding.setDevice(this.car_devices);
            this.binding.setEvt(this.evt);

            // Registers this card as the popup's result receiver, so the chosen frequency comes
            // back to resultFrequencys.
            TrackFrequency = new PopupDeviceFrequency(context);
            TrackFrequency.setResultFrequencys(this);
            inflater = LayoutInflater.from(context);

            // The dialog and its content view are created once per card. ShowItem only refills the
            // name and rewires the buttons.
            dialog = new Dialog(context, R.style.dialog);
            showItemView = inflater.inflate(R.layout.track_showitem, null);
            btn_Navigation = (LinearLayout) showItemView.findViewById(R.id.btn_Navigation);
            btn_DeviceDetails = (LinearLayout) showItemView.findViewById(R.id.btn_DeviceDetails);
            btn_Instructions = (LinearLayout) showItemView.findViewById(R.id.btn_Instructions);
            tx_deviceName = (TextView) showItemView.findViewById(R.id.tx_deviceName);

            //跟踪频率

            if (car_devices.device_info != null) {
                this.binding.txTrackingFrequency.setText(car_devices.device_info.device_tracking_params + "分钟/次");

                // Tracking states 1, 2, 3, 0 and 4 each get their own text. Any other value leaves
                // the tracking time text as the layout set it.
                if (car_devices.device_info.device_tracking == 1) {
                    this.binding.txTrackingTime.setText(car_devices.device_info.device_next_time + "后生效");
                } else if (car_devices.device_info.device_tracking == 2) {
                    this.binding.txTrackingTime.setText("已追踪" + car_devices.device_info.device_next_time);
                } else if (car_devices.device_info.device_tracking == 3) {
                    this.binding.txTrackingTime.setText("正在关闭追踪，请稍后");
                } else if (car_devices.device_info.device_tracking == 0) {
                    this.binding.txTrackingTime.setText("关闭追踪成功");
                } else if (car_devices.device_info.device_tracking == 4) {
                    this.binding.txTrackingTime.setText("正在更改工作模式");
                }
                // The number is red while tracking is pending, active or closing (states 1 to 3).
                // Otherwise it is grey for device_status 2 (offline) and green for anything else.
                if (car_devices.device_info.device_tracking == 1 || car_devices.device_info.device_tracking == 2 || car_devices.device_info.device_tracking == 3) {
                    this.binding.txNumber.setTextColor(Color.rgb(255, 104, 96));
                } else {
                    if (car_devices.device_info.device_status == 2) {
                        this.binding.txNumber.setTextColor(Color.rgb(204, 207, 225));
                    } else {
                        this.binding.txNumber.setTextColor(Color.rgb(21, 202, 168));
                    }
                }
            }

            /**
             *  0 表示静止;
             *  1 表示行驶;
             *  2 表示离线;
             */
            String device_status = "";
            SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");//设置日期格式
            // The current time is formatted with the pattern above and read back through
            // MonkeyUtil. The result is then subtracted from device_loctime or device_acttime, so
            // both must be in the same unit.
            Long time_now = MonkeyUtil.StringToTimeLong(df.format(new Date()));
            //在线状态 显示时间
            if (car_devices.device_info != null) {
                if (car_devices.device_info.device_status == 0) {
                    // When stationary, shows how long since the last fix. When offline (status 2),
                    // it measures from the last activity time instead. When moving, it shows the
                    // reported speed in km/h.
                    device_status = "静止" + MonkeyUtil.formatDuring(time_now - car_devices.device_info.device_loctime);
                } else if (car_devices.device_info.device_status == 1) {
                    device_status = "行驶中" + car_devices.device_info.device_speed + "km/h";
                } else if (car_devices.device_info.device_status == 2) {
                    device_status = "离线" + MonkeyUtil.formatDuring(time_now - car_devices.device_info.device_acttime);
                }
            } else {
                device_status = "等待状态信息";
            }

            // Colour is chosen from the built text: only the offline text contains that word, so
            // only offline turns red. The waiting text and other states are grey.
            if (device_status.contains("离线")) {
                this.binding.txZhuangtai.setTextColor(Color.rgb(255, 104, 96));
            } else {
                this.binding.txZhuangtai.setTextColor(Color.rgb(148, 156, 166));
            }
            this.binding.txZhuangtai.setText(device_status);

            //定位时间
            if (car_devices.device_info == null || car_devices.device_info.device_loctime == 0) {
                // A missing info block or a time of 0 both show the "--" placeholder rather than a
                // converted time.
                this.binding.txLocationTime.setText("定位时间：--");
            } else {
                this.binding.txLocationTime.setText("定位时间：" + MonkeyUtil.TimeConversion(car_devices.device_info.device_loctime));
            }
            //信号时间
            if (car_devices.device_info == null || car_devices.device_info.device_acttime == 0) {
                this.binding.txSignalTime.setText("信号时间：--");
            } else {
                this.binding.txSignalTime.setText("信号时间：" + MonkeyUtil.TimeConversion(car_devices.device_info.device_acttime));
            }
        }

        private void setTrcak() {
            // Sends mode 1 with the stored Frequency for this device; only a success callback is
            // handled, showing a message.
            Devices.getInstance(false).set_track(car_devices.device_id + "", 1, Frequency, new Success() {
                @Override
                public void success(JSONObject jsonObject) {
                    BActivity.showMsg("设置成功！");
                }
            });
        }

        private void ShowItem(final Device devices) {
            // model_type 0 is labelled wireless and every other type wired. This differs from the
            // route buttons, which act only on types 0 and 1.
            if (devices.device_model.model_type == 0) {
                tx_deviceName.setText("无线 " + devices.device_name);
            } else {
                tx_deviceName.setText("有线 " + devices.device_name);
            }
            // The same inflated view is set as content on every call before showing the dialog
            // centred.
            dialog.setContentView(showItemView);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();

            if (btn_trajectory != null) {
                btn_trajectory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog.isShowing() && dialog != null) {
                            dialog.cancel();
                        }

                        Bundle bundle = new Bundle();
                        if (devices.device_model.model_type == 0) {
                            bundle.putString("name", "无线 " + devices.device_name);
                        } else {
                            bundle.putString("name", "有线 " + devices.device_name);
                        }

                        bundle.putString("car_plate", car_devices.device_car_plate);
                        bundle.putString("id", devices.device_id + "");
                        if (devices.device_model.model_type == 0) {
                            TrackInfoAdapter.this.context.gotoActivity(RoutesRActivity.class, bundle);
                        } else if (devices.device_model.model_type == 1) {
                            TrackInfoAdapter.this.context.gotoActivity(RoutesActivity.class, bundle);
                        }

                    }
                });
            }
            // setOnClickListener replaces the previous listener, so calling ShowItem again does
            // not stack handlers. Each button cancels the dialog before leaving the screen.
            btn_Navigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog.isShowing() && dialog != null) {
                        dialog.cancel();
                    }
                    Bundle bundle = new Bundle();
                    // Passes the whole Device as a Serializable under "car_devices" to
                    // IndexActivity.
                    bundle.putSerializable("car_devices", car_devices);
                    TrackInfoAdapter.this.context.gotoActivity(IndexActivity.class, bundle);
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
                    TrackInfoAdapter.this.context.gotoActivity(DeviceDetailsActivity.class, bundle);
                }
            });

            btn_Instructions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog.isShowing() && dialog != null) {
                        dialog.cancel();
                    }
                    // Uses the same fastjson-to-Gson round trip as the frequency button to give
                    // InstructionsActivity a CarDevicesBean under the key "Device".
                    JSON dd = (JSON) JSON.toJSON(devices);
                    Gson gson = new Gson();

                    DataCars.CarDevicesBean Devices = gson.fromJson(dd.toString(), DataCars.CarDevicesBean.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Device", Devices);
                    TrackInfoAdapter.this.context.gotoActivity(InstructionsActivity.class, bundle);
                }
            });
        }

        private void showCloseTrack() {
            // Asks for confirmation first; only the positive button calls CloseTracking, and the
            // negative listener has an empty body.
            AlertDialog dialog = new AlertDialog(TrackInfoAdapter.this.context);
            dialog.builder().setMsg("确定关闭追踪？")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CloseTracking();
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            }).show();
        }

        private void CloseTracking() {
            // Sends mode 2 with the values passed as-is. On success it shows a message and hides
            // the info panel, so the card is no longer shown.
            Devices.getInstance(false).set_track(car_devices.device_id + "", 2, 5, new Success() {
                @Override
                public void success(JSONObject jsonObject) {
                    BActivity.showMsg("关闭成功！");
                    TrackInfoAdapter.this.context.hideInfo();
                }
            });
        }

        @Override
        public void resultFrequencys(int frequency) {
            if (Frequency == 0) {
                return;
            }
            // Users whose member level is 0 get a no-permission message. Frequency stays unchanged
            // and nothing is sent.
            if (LoginUser.getInstance().getMember_level() == 0) {
                BActivity.showMsg("您没有操作权限！");
                return;
            }
            Frequency = frequency;
            setTrcak();
        }

    }
}
