/*
 * Builds a date-picker dialog entirely in code: a rounded white panel holding an optional title, a
 * DatePicker and a row with cancel and confirm buttons, all sized in dp. The constructor builds
 * the views once. show sets the title and the starting day, then opens the dialog. setDateSelected
 * registers the callback that confirm uses. The same instance can be shown again and again, each
 * time with a new title and day.
 */
package components;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Date picker dialog. Confirm reports the picked day as "yyyy-MM-dd"; cancel just closes.
 */
public class DateAialog {

    public interface DateSelected {
        void selected(String date);
    }

    private BActivity context;
    private Dialog dialog;
    private TextView txtTitle;
    private DatePicker datePicker;
    private DateSelected dateSelected;

    public DateAialog(BActivity context) {
        this.context = context;
        // Sizes are converted with the screen density: at a density of 2.0, 12 dp becomes 24 px.
        int pad = dp(12);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackgroundDrawable(bg);

        txtTitle = new TextView(context);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        txtTitle.setTextColor(Color.parseColor("#333333"));
        txtTitle.setGravity(Gravity.CENTER);
        txtTitle.setPadding(pad, pad, pad, 0);
        root.addView(txtTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        datePicker = new DatePicker(context);
        // Keeps focus away from the picker's inner text fields, so tapping them does not bring up
        // the soft keyboard.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(datePicker, lp);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        TextView cancel = button("取消", Color.parseColor("#999999"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Width 0 with weight 1 on both buttons splits the 48 dp row into equal halves.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        TextView sure = button("确定", Color.parseColor("#2D7FF9"));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker and Calendar both count months from 0, so the picked values go into
                // the Calendar unchanged; the time of day from getInstance stays, but the format
                // drops it.
                Calendar c = Calendar.getInstance();
                c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                // The dialog closes before the callback runs, and without a callback confirm only
                // closes it.
                dialog.dismiss();
                if (dateSelected != null) {
                    dateSelected.selected(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
                }
            }
        });
        buttons.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(root);
    }

    private TextView button(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(int value) {
        // applyDimension returns a float that the cast truncates: 12 dp at density 1.5 gives 18
        // px, while 1 dp at 0.75 gives 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * May be set before or after show, because confirm reads the field at click time.
     */
    public void setDateSelected(DateSelected ds) {
        dateSelected = ds;
    }

    /**
     * Opens on the given day, or on today when c is null. An empty title hides the title line.
     */
    public void show(String title, Calendar c) {
        if (c == null) {
            c = Calendar.getInstance();
        }
        txtTitle.setText(title);
        txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        // Moves the picker to the requested day on every show, replacing whatever was picked the
        // last time.
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
