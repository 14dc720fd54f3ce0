/*
 * Base screen that, on resume, asks through AndPermission for the permissions in needPermissions,
 * at most once per instance. needPermissions is protected and not final, so subclasses can set a
 * different list before the screen resumes.
 */
package components.util;

import android.Manifest;

import com.norrevan.fengkongyihao.bases.BActivity;
import com.yanzhenjie.permission.AndPermission;

/**
 * A screen that asks, when it comes to the front, for the runtime permissions the app needs:
 * location for the maps, storage and camera for pictures and scanning, phone state for push.
 */
public class CheckPermissionsActivity extends BActivity {
    private static final int REQUEST_CODE_PERMISSIONS = 0;

    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
    };

    /** Asked once per screen, so a refusal does not bring the request back on every resume. */
    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        // isNeedCheck is cleared before the request is sent, because the permission dialog pauses
        // and resumes this screen and would otherwise trigger another request straight away.
        if (isNeedCheck && !AndPermission.hasPermission(this, needPermissions)) {
            isNeedCheck = false;
            AndPermission.with(this)
                    .requestCode(REQUEST_CODE_PERMISSIONS)
                    .permission(needPermissions)
                    .send();
        }
    }
}
