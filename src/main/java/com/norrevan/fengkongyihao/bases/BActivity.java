/*
 * Common base for the app's screens. A subclass calls init before setView, because window features
 * must be requested before content is set, then may call initLoad to get a spinner. Every screen
 * records itself in the static currentAct when it is created and resumed, and the map screens
 * share the user's position through currentPosition. The navigation helpers wrap startActivity and
 * startActivityForResult and copy an optional bundle into the intent. back hands a result bundle
 * to the caller and closes the screen.
 */
package com.norrevan.fengkongyihao.bases;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;

import components.Loading;

import org.xutils.x;

/**
 * Base of every screen: content through data binding, the screen's spinner, navigation and toasts.
 */
public class BActivity extends AppCompatActivity {

    /** The screen in front; set on create and on resume. */
    public static BActivity currentAct;
    /** The user's last known position, set by the map screens. */
    public static LatLng currentPosition;

    /**
     * Null until initLoad(true) runs, so show and hide do nothing on screens without a spinner
     * instead of throwing.
     */
    private Loading loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentAct = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on resume, so returning from another screen makes this one current again.
        currentAct = this;
    }

    /**
     * @param noTitle    hide the window title
     * @param translucent let the content draw under a translucent status bar
     */
    protected void init(boolean noTitle, boolean translucent) {
        // Must run before setView, because requesting a window feature after the content is set
        // throws.
        if (noTitle) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (translucent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * @param enable give this screen a spinner for show() and hide()
     */
    protected void initLoad(boolean enable) {
        // Passing false drops any spinner created earlier, and show and hide then do nothing.
        loading = enable ? new Loading(this, 0) : null;
    }

    public void show() {
        if (loading != null) {
            loading.show();
        }
    }

    public void hide() {
        if (loading != null) {
            loading.hide();
        }
    }

    /**
     * Sets the content view and returns its binding, or null for a layout without one.
     */
    public ViewDataBinding setView(int layoutId) {
        return DataBindingUtil.setContentView(this, layoutId);
    }

    /**
     * Inflates and binds a layout without attaching it.
     */
    public ViewDataBinding bindView(int layoutId) {
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false);
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void gotoActivity(Class<?> cls, int requestCode) {
        gotoActivity(cls, requestCode, null);
    }

    public void gotoActivity(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void back(int resultCode) {
        back(resultCode, null);
    }

    public void back(int resultCode, Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result is set before finish so that the caller's onActivityResult receives it along
        // with the bundle.
        setResult(resultCode, intent);
        finish();
    }

    public static void showMsg(String msg) {
        // Uses the application context from xUtils, so it can be called from static code and after
        // the calling screen has closed.
        Toast.makeText(x.app(), msg, Toast.LENGTH_SHORT).show();
    }
}
