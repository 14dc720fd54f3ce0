/*
 * Shows a dialog that lists devices as rows, each with a selection icon, group name, device name
 * and online status. Tapping a row selects it, and pressing the positive button reports the chosen
 * device id through OnSureClick. The constructor inflates the layout, wires both buttons, creates
 * the dialog and builds the rows; show must then be called, and setOsclick may be called before or
 * after show.
 */
package components;

import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.models.DataCars;

import java.util.ArrayList;
import java.util.List;

public class PopupDeviceList {
    private LinearLayout parentView; //弹出框布局
    private LinearLayout listView; //设备列表布局
    private BActivity activity;
    private Dialog dialog;
    private OnSureClick osclick; //确定按钮回调方法
    /**
     * Starts as the id passed in and changes on each row tap, so pressing the positive button
     * without a tap reports the initial id.
     */
    private String currentDevId = "";
    private List<DataCars.CarDevicesBean> devices = new ArrayList<>();
    /**
     * The icon view of the currently selected row; it stays null when no device matched the
     * initial id.
     */
    private CTextView currentSel;
    /**
     * 确定按钮接口事件
     */
    public interface OnSureClick{
        void click(String devId);
    }
    /**
     * 初始化View
     * @param context
     */
    public PopupDeviceList(BActivity context, List<DataCars.CarDevicesBean> devs, String cdevid){
        activity = context;
        //加载主界面布局
        parentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.subpage_device_list, null);
        devices = devs;
        currentDevId = cdevid;
        parentView.findViewById(R.id.btn_pos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing callback is tolerated, and the dialog is dismissed either way.
                if(osclick != null){
                    osclick.click(currentDevId);
                }
                dialog.dismiss();
            }
        });
        parentView.findViewById(R.id.btn_neg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        listView = (LinearLayout) parentView.findViewById(R.id.dev_listview);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(parentView);
        initView(cdevid);
    }

    /**
     * 初始化界面控件
     */
    private void initView(String cdevId) {
        // Rebuilds the rows from devices in list order. Calling removeAllViews first keeps each
        // row's child index equal to its position in devices, which the row click relies on.
        // Children 0 to 3 of each item layout are taken as the icon, group name, device name and
        // status views, in that order.
        if(listView != null) {
            listView.removeAllViews();
            for(DataCars.CarDevicesBean dd : devices) {
                LinearLayout view = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_device, null);
                if(cdevId.equals(dd.device_id)) {
                    ((CTextView) ((LinearLayout) view).getChildAt(0)).setText(activity.getResources().getString(R.string.sel_dev_icon));
                    currentSel = (CTextView) ((LinearLayout) view).getChildAt(0);
                } else {
                    ((CTextView) ((LinearLayout) view).getChildAt(0)).setText(activity.getResources().getString(R.string.unsel_dev_icon));
                }
                ((TextView) ((LinearLayout) view).getChildAt(1)).setText(dd.device_group_name);
                ((TextView) ((LinearLayout) view).getChildAt(2)).setText(dd.device_name);
                if (dd.device_info != null) {
                    // A positive device_status shows the offline label in one colour; zero or
                    // negative shows the online label in another. Without device_info, the status
                    // view keeps its layout text.
                    if (dd.device_info.device_status > 0) {
                        ((RTextView) ((LinearLayout) view).getChildAt(3)).setText("离线");
                        ((RTextView) ((LinearLayout) view).getChildAt(3)).setRgColor(Color.parseColor("#B7B7B7"));
                    } else {
                        ((RTextView) ((LinearLayout) view).getChildAt(3)).setText("在线");
                        ((RTextView) ((LinearLayout) view).getChildAt(3)).setRgColor(Color.parseColor("#6CC50A"));
                    }
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index lookup works because rows were added in devices order; e.g.
                        // tapping the third row gives i = 2 and devices.get(2).
                        int i = listView.indexOfChild(view);
                        if(currentSel != null) {
                            currentSel.setText(activity.getResources().getString(R.string.unsel_dev_icon));
                        }
                        currentSel = (CTextView) ((LinearLayout)view).getChildAt(0);
                        currentSel.setText(activity.getResources().getString(R.string.sel_dev_icon));
                        // Concatenating with "" turns device_id into a String whatever its
                        // declared type.
                        currentDevId = devices.get(i).device_id + "";
                    }
                });
                listView.addView(view);
            }
        }
    }
    /**
     * 显示弹出框
     */
    public void show(){
        dialog.show();
    }
    /**
     * 设置确定按钮回调方法
     */
    public void setOsclick(OnSureClick osc){
        osclick = osc;
    }
}
