/*
 * Wraps one ProgressDialog that is created on the first show and reused afterwards, so later show
 * calls only change its message. hide dismisses it only while it is showing and while its activity
 * has not been destroyed.
 */
package components;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

/**
 * Spinner dialog shown while a request runs. Nothing is shown when there is no context or the
 * activity is already finishing.
 */
public class Loading {

    private Context context;
    private int theme;
    private ProgressDialog dialog;

    /**
     * @param theme dialog theme; 0 takes the default one
     */
    public Loading(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public void show() {
        show(null);
    }

    public void show(String msg) {
        if (context == null) {
            return;
        }
        // Only a Context that is an Activity is checked for finishing; any other context goes
        // straight on to the dialog.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(context, theme);
            // Created once, with the theme from the constructor; touches outside do not dismiss
            // it.
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(msg);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hide() {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        // A destroyed activity has already taken its windows down; dismissing then would throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        dialog.dismiss();
    }
}
