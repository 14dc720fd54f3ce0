/*
 * Usage order is: new AlertDialog(context), then builder(), then any setters, then show(). The
 * setters work on views that builder() creates, so they need it called first. All views are built
 * in code inside a Dialog. Both buttons start GONE, and each setXxxButton call shows its button
 * and recomputes the divider between them.
 */
package components;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;

/**
 * Confirm dialog: optional title, a message and up to two buttons. Each button runs its
 * listener and then closes the dialog. A button without setXxxButton stays hidden.
 */
public class AlertDialog {

    private Context context;
    /**
     * Null until builder() runs; show() and both button clicks use it.
     */
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View btnLine;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Builds the views; call before the setters.
     */
    public AlertDialog builder() {
        int pad = dp(16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        // White panel with 8 dp corners, e.g. 24 px at density 3.0.
        root.setBackgroundDrawable(bg);

        txtTitle = new TextView(context);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        txtTitle.setTextColor(Color.parseColor("#333333"));
        txtTitle.setGravity(Gravity.CENTER);
        txtTitle.setPadding(pad, pad, pad, 0);
        // Stays hidden unless setTitle gets non-empty text.
        txtTitle.setVisibility(View.GONE);
        root.addView(txtTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        txtMsg = new TextView(context);
        txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        txtMsg.setTextColor(Color.parseColor("#333333"));
        txtMsg.setGravity(Gravity.CENTER);
        txtMsg.setPadding(pad, pad, pad, pad);
        root.addView(txtMsg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#DDDDDD"));
        // The divider is 1 pixel high, not 1 dp, so it stays a hairline on every screen.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // The button row is a fixed 48 dp high.
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        btnNeg = button(Color.parseColor("#999999"));
        // Width 0 with weight 1 on both buttons splits the row equally; a GONE button takes no
        // space, so a single visible button fills the whole row.
        buttons.addView(btnNeg, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        btnLine = new View(context);
        btnLine.setBackgroundColor(Color.parseColor("#DDDDDD"));
        btnLine.setVisibility(View.GONE);
        buttons.addView(btnLine, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        btnPos = button(Color.parseColor("#2D7FF9"));
        // Order in the row: negative on the left, divider, positive on the right.
        buttons.addView(btnPos, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // The dialog is 85% of the screen width, e.g. 1080 px gives 918.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.setContentView(root, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    private TextView button(int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setVisibility(View.GONE);
        return tv;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public AlertDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        // The message is always shown, and empty if this is never called.
        txtMsg.setText(msg);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        btnPos.setText(text);
        btnPos.setVisibility(View.VISIBLE);
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Runs after the listener, so a null listener just closes the dialog.
                dialog.dismiss();
            }
        });
        // Recomputed on each call, so the divider is right whichever button is set first.
        showLine();
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        btnNeg.setText(text);
        btnNeg.setVisibility(View.VISIBLE);
        btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        showLine();
        return this;
    }

    /**
     * The divider between the buttons shows only when both are set.
     */
    private void showLine() {
        boolean both = btnPos.getVisibility() == View.VISIBLE && btnNeg.getVisibility() == View.VISIBLE;
        btnLine.setVisibility(both ? View.VISIBLE : View.GONE);
    }

    public void show() {
        dialog.show();
    }
}
