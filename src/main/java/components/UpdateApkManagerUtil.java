/*
 * Checks for a newer build by fetching an update JSON and comparing its versionCode with the
 * installed package's versionCode. When the remote code is higher, it keeps the download URL and
 * shows a dialog whose confirm button opens that URL in a browser. One shared instance holds the
 * current Context and the last URL, so getInstance must be given the current screen before
 * checkUpdateInfo runs.
 */
package components;

import com.norrevan.fengkongyihao.finals.HttpFinals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.Model;

import org.json.JSONObject;

public class UpdateApkManagerUtil {

    private Context mContext = null;
    private String apkUrl   = "";
    /**
     * Shared by all callers; the Context it holds is replaced on every getInstance call.
     */
    private static UpdateApkManagerUtil instance = null;

    private UpdateApkManagerUtil(Context c) {
        mContext = c;
    }

    /**
     * One instance; each call hands it the calling screen, on which its dialogs then show.
     */
    public static UpdateApkManagerUtil getInstance(Context c) {
        if (instance == null) {
            instance = new UpdateApkManagerUtil(c);
        }
        // Runs even when the instance already exists, so dialogs attach to the latest caller
        // rather than the first.
        instance.mContext = c;
        return instance;
    }

    /**
     *
     * islastNotify:是否是最新版本弹框
     *
     */
    public void checkUpdateInfo(final boolean islastNotify){
        PackageManager manager = mContext.getPackageManager();
        try {
            PackageInfo finalInfo = manager.getPackageInfo(mContext.getPackageName(), 0);
            // The uptime suffix makes each request URL different, so a cache cannot answer with an
            // earlier response.
            new Model(false).getUrl(HttpFinals.host("https://updates.example/") + "update.json?"+SystemClock.uptimeMillis(),null,
                    new Success() {
                @Override
                public void success(JSONObject data) {
                    // optInt gives 0 for a missing or non-numeric key; with an installed
                    // versionCode of 12, 0 > 12 is false and the app is treated as current.
                    int dataInt = data.optInt("versionCode");
                    if(dataInt > finalInfo.versionCode){
                        // Kept in a field because the confirm button's click handler reads it
                        // later.
                        apkUrl  = data.optString("url");
                        String msg  = "检测到一个新的版本" + data.optString("versionName");
                        showNoticeDialog(msg);
                    }else{
                        if(islastNotify){
                            BActivity.showMsg("恭喜您，已经是最新版本了！");
                        }
                    }


                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            // If the own package cannot be found, no request is sent and nothing is shown.
            e.printStackTrace();
        }
    }

    /**
     *
     * 版本更新
     *
     */
    private void showNoticeDialog(String msg){
        AlertDialog dialog = new AlertDialog(mContext).builder();
        dialog.setTitle("检测更新");
        dialog.setMsg(msg);
        dialog.setPositiveButton("马上升级", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NEW_TASK lets startActivity work even when mContext is not an Activity;
                // BROWSABLE targets apps that can open web links.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl))
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);

            }
        });
        // The listener does no work of its own.
        dialog.setNegativeButton("暂不升级", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }

    /**
     * Shows a fixed up-to-date message with only a close button.
     */
    private void showDialog(){
        AlertDialog dialog = new AlertDialog(mContext).builder();
        dialog.setTitle("检测更新");
        dialog.setMsg("恭喜您，已经是最新版本了！");
        dialog.setNegativeButton("关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }
}
