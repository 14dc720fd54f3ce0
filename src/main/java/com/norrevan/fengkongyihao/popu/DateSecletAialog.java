/*
 * Wraps a `DatePicker` in a styled `Dialog`. `show` seeds the picker from a calendar and keeps the
 * chosen day as "year.month.day" text in `selsectDate`. The picker's change listener rewrites that
 * text on every change. Pressing the sure button hands the text to the `DateSelected` callback and
 * closes the dialog; pressing cancel only closes it.
 */
package com.norrevan.fengkongyihao.popu;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.PopupDateBinding;
import com.norrevan.fengkongyihao.interfaces.EventClick;

import java.util.Calendar;

public class DateSecletAialog implements EventClick {
    private PopupDateBinding binding;
    private Dialog dialog;

    private DateSelected dateSelected;
    public interface DateSelected{void selected(String data);}
    public void setDateSelected(DateSelected ds){dateSelected=ds;}

    public DateSecletAialog(BActivity context){
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_date,null);
        binding = DataBindingUtil.bind(view);
        // Blocking descendant focus keeps the picker's inner text fields from taking focus, so the
        // date is changed only by scrolling.
        binding.date.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Routes the layout's button clicks to `evtClick`.
        binding.setEvt(this);
    }



    //年-月-日 选择结果
    private int year,month,day;
    public String selsectDate="";
   private Calendar calendar=null;
    /**
     * A null `c` falls back to the current date.
     */
    public void show(String title,Calendar c) {
        if(c!=null)
            calendar = c;
        else
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // `Calendar.MONTH` is zero-based, so March reads 2 and is stored here as 3. `init` below
        // is given the raw zero-based value.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // There is no zero padding: month 3, day 5 gives "year.3.5". This preset is what gets
        // reported if the picker is never turned.
        selsectDate=year+"."+month+"."+day;
        binding.date.init(year, calendar.get(Calendar.MONTH), day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year,  int monthOfYear, int dayOfMonth) {
                selsectDate=year+"."+(monthOfYear + 1)+"."+dayOfMonth;
            }
        });
        if(dialog!=null)
            dialog.show();

    }

    /**
     * Behaves like `show(title, null)` and always starts from the current date.
     */
    public void show(String title) {
            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
        selsectDate=year+"."+month+"."+day;
        binding.date.init(year, calendar.get(Calendar.MONTH), day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year,  int monthOfYear, int dayOfMonth) {
                selsectDate=year+"."+(monthOfYear + 1)+"."+dayOfMonth;
            }
        });
        if(dialog!=null)
            dialog.show();

    }

    public void hide(){if(dialog!=null&&dialog.isShowing()) dialog.dismiss();}

    @Override
    public void evtClick(View view) {
        switch (view.getId()){
            case R.id.sure_btn:
                // With no callback set, the sure button just closes the dialog.
                if(dateSelected!=null)
                    dateSelected.selected(selsectDate);
                hide();
                 break;
            case R.id.cancel_btn:
                hide();
                break;
        }
    }

}
