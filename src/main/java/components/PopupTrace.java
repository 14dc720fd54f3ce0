/*
 * Shows a dialog built from an inflated layout that holds two option rows and a confirm and a
 * cancel button. The two rows act as a radio pair: tapping one swaps its icon text to the selected
 * glyph, sets the other to the unselected glyph, and stores 5 or 1 in pexDis. Both buttons only
 * dismiss the dialog. The constructor wires every listener and creates the dialog, so show() can
 * be called straight after construction.
 */
package components;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.models.DataCars;

public class PopupTrace {
    private BActivity activity;
    public DataCars car;
    /**
     * Starts at 5, the same value the five_click row writes; after that each row tap overwrites it
     * with 5 or 1.
     */
    private int pexDis = 5;
    private LinearLayout parentView;
    private Dialog dialog;
    public PopupTrace(BActivity context, DataCars c) {
        this.activity = context;
        this.car = c;
        this.parentView = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.popup_trace_mode,
                null);
        // The listener reads the dialog field when clicked, not now, so it can be wired before the
        // dialog exists at the assignment below.
        this.parentView.findViewById(R.id.sure_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
        this.parentView.findViewById(R.id.cancel_btn).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        // Must run before show(), and only after parentView is inflated, since the dialog takes
        // that view as its content.
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(parentView);
        initView();

    }

    public void show() {
        dialog.show();
    }

    private void initView(){
        final LinearLayout fclick   = (LinearLayout)this.parentView.findViewById(R.id.five_click);
        final LinearLayout oclick   = (LinearLayout)this.parentView.findViewById(R.id.one_click);
        fclick.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row's first child is cast to CTextView, so the layout must put one
                    // there or the tap throws ClassCastException.
                    CTextView ctv   = (CTextView)fclick.getChildAt(0);
                    CTextView octv  = (CTextView) oclick.getChildAt(0);
                    // Selection is shown only by swapping the icon-font string, so the row that
                    // was tapped last is the one displayed as selected.
                    octv.setText(activity.getResources().getString(R.string.unsel_dev_icon));
                    ctv.setText(activity.getResources().getString(R.string.sel_dev_icon));
                    pexDis  = 5;
                }
            }
        );
        oclick.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CTextView ctv   = (CTextView)fclick.getChildAt(0);
                    CTextView octv  = (CTextView) oclick.getChildAt(0);
                    ctv.setText(activity.getResources().getString(R.string.unsel_dev_icon));
                    octv.setText(activity.getResources().getString(R.string.sel_dev_icon));
                    pexDis  = 1;
                }
            }
        );
    }

    public interface TraceResult{
        void result(String json);
    }
}
