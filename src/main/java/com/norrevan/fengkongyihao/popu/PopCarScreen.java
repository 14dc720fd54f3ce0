/*
 * Shows a half-screen-tall `PopupWindow` below an anchor view. It holds two toggle text buttons
 * and two switches. A shared click handler flips each toggle between 0 and 1, and Reset clears all
 * four. Confirm dismisses the popup and reports the drag-refresh switch through `TimeResult`. Any
 * dismissal also runs a listener that reports null. Because confirm dismisses before reporting,
 * the callback gets null first and then the switch value. Only `DragRefresh` ever leaves this
 * class.
 */
package com.norrevan.fengkongyihao.popu;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.suke.widget.SwitchButton;

import components.CTextView;

public class PopCarScreen implements View.OnClickListener {
    private LinearLayout parentView;
    private PopupWindow mPopTop;
    private SwitchButton Sbtn_DragRefresh,Sbtn_AutoRefresh;
    private CTextView btn_BeingRisk,btn_Tracking;
    /**
     * The filter state. `AutoRefresh`, `BeingRisk` and `Tracking` change here but are not passed
     * to the callback.
     */
    private boolean DragRefresh=false,AutoRefresh=false;
    private int BeingRisk=0,Tracking=0;
    private TimeResult timeResult;

    public PopCarScreen(BActivity context) {
        parentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_car_screen, null);
        mPopTop = new PopupWindow(context);
        // The height comes from `BActivity.currentAct`'s display, so the popup takes half of that
        // screen's height.
        WindowManager wm = (WindowManager)BActivity.currentAct.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        mPopTop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopTop.setHeight(height/2);
        mPopTop.setContentView(parentView);
        initView();
    }

    /**
     * Handles the two toggles, Reset and Confirm. In each toggle, 1 shows blue text and 0 shows
     * light grey text.
     */
    View.OnClickListener click=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch(v.getId()){
                case R.id.btn_BeingRisk:
                    if(BeingRisk==0){
                        btn_BeingRisk.setTextColor(Color.parseColor("#009AFB"));
                        btn_BeingRisk.setText(R.string.BeingRisk);
                        BeingRisk=1;
                    }else  if(BeingRisk==1){
                        btn_BeingRisk.setTextColor(Color.parseColor("#eeeeee"));
                        btn_BeingRisk.setText(R.string.Tracking);
                        BeingRisk=0;
                    }
                    break;
                case R.id.btn_Tracking:
                    if(Tracking==0){
                        btn_Tracking.setTextColor(Color.parseColor("#009AFB"));
                        btn_Tracking.setText(R.string.BeingRisk);
                        Tracking=1;
                    }else if(Tracking==1){
                        btn_Tracking.setTextColor(Color.parseColor("#eeeeee"));
                        btn_Tracking.setText(R.string.Tracking);
                        Tracking=0;
                    }
                    break;
                case R.id.btn_Reset:
                    btn_BeingRisk.setTextColor(Color.parseColor("#eeeeee"));
                    btn_BeingRisk.setText(R.string.Tracking);
                    BeingRisk=0;
                    btn_Tracking.setTextColor(Color.parseColor("#eeeeee"));
                    btn_Tracking.setText(R.string.Tracking);
                    Tracking=0;

                    // The flags are cleared first so that `setChecked` shows the reset values.
                    AutoRefresh=false;
                    DragRefresh=false;
                    Sbtn_DragRefresh.setChecked(DragRefresh);
                    Sbtn_AutoRefresh.setChecked(AutoRefresh);
                    break;
                case R.id.btn_Confirm:
                    // Dismissing runs the dismiss listener, which reports null before the next
                    // line reports `DragRefresh`.
                    mPopTop.dismiss();
                    timeResult.resultType(DragRefresh);
                    break;

            }
        }
    };
    private void initView() {
        parentView.findViewById(R.id.btn_Reset).setOnClickListener(click);
        parentView.findViewById(R.id.btn_Confirm).setOnClickListener(click);
        btn_BeingRisk=(CTextView) parentView.findViewById(R.id.btn_BeingRisk);
        btn_Tracking=(CTextView)parentView.findViewById(R.id.btn_Tracking);
        Sbtn_DragRefresh=(SwitchButton) parentView.findViewById(R.id.Sbtn_DragRefresh);
        Sbtn_AutoRefresh=(SwitchButton) parentView.findViewById(R.id.Sbtn_AutoRefresh);
        btn_BeingRisk.setOnClickListener(click);
        btn_Tracking.setOnClickListener(click);
        // Each switch simply mirrors its checked state into its flag.
        Sbtn_DragRefresh.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked){
                    DragRefresh=true;
                }else {
                    DragRefresh=false;
                }
            }
        });
        Sbtn_AutoRefresh.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked){
                    AutoRefresh=true;
                }else {
                    AutoRefresh=false;
                }
            }
        });

        mPopTop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Null tells the listener the popup closed. This fires on every dismissal,
                // including the one made by Confirm.
                if (timeResult != null)
                    timeResult.resultType(null);
            }
        });
    }


    public void show(View v) {
        // Letting outside touches dismiss the popup also sends the listener its null result.
        mPopTop.setOutsideTouchable(true);
        mPopTop.showAsDropDown(v);

    }


    public interface TimeResult {
        void resultType(Boolean dragRefresh);
    }
    public void setTimeResult(TimeResult tr){
        timeResult = tr;
    }

    @Override
    public void onClick(View view) {

    }
}
