/*
 * Runs a barcode scanning screen whose camera preview, crop frame and scan line are driven by a
 * ScanManager. The ScanManager is created in onCreate and told of onResume and onPause. It reports
 * back through ScanListener: a decoded result shows the captured image and a rescan button, and
 * the intent's "type" extra decides where the text goes. Errors appear as a toast. Pressing rescan
 * hides the image and restarts decoding.
 */
package com.norrevan.fengkongyihao.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.Result;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.controllers.login.LoginWebActivity;
import com.norrevan.fengkongyihao.databinding.ActivityScanCodeBinding;
import com.norrevan.fengkongyihao.interfaces.EventClick;

/**
 * 扫码界面
 */
public final class CommonScanActivity extends BActivity implements ScanListener {
    private int scanMode;
    ScanManager scanManager;
    private ActivityScanCodeBinding binding;
    private String type;
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        init(true, true);
        binding = (ActivityScanCodeBinding) setView(R.layout.activity_scan_code);
        binding.setEvt(clicks);
        if (getIntent() != null){
            // The "type" extra must be supplied, because scanResult calls equals on it directly.
            type = getIntent().getStringExtra("type");
        }
        scanMode = getIntent().getIntExtra("ScanMode", 768);
        // The activity passes itself as the listener, so decoded results and errors arrive in
        // scanResult and scanError.
        scanManager = new ScanManager(this, binding.capturePreview, binding.captureContainer,
                binding.captureCropView, binding.captureScanLine, scanMode, this);

    }

    /**
     * 扫描结果调用方法
     */
    @Override
    public void scanResult(Result rawResult, Bundle bundle){
        // When the manager has stopped scanning, the bundle's "barcode_bitmap" bytes are decoded
        // and copied into a mutable ARGB_8888 bitmap for display. Without those bytes the image
        // view is set to null.
        if (!scanManager.isScanning()) {
            binding.rescan.setVisibility(View.VISIBLE);
            binding.scanImage.setVisibility(View.VISIBLE );
            Bitmap bmp = null;
            byte[] compressedBitmap = bundle.getByteArray("barcode_bitmap");
            if (compressedBitmap != null) {
                bmp = BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.length, null);
                bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
            }
            binding.scanImage.setImageBitmap(bmp);
        }
        binding.rescan.setVisibility(View.VISIBLE);
        binding.scanImage.setVisibility(View.VISIBLE);
        // Type "1" sends the text to LoginWebActivity as "QRCode" and closes this screen. Type "2"
        // hands it to back with code 1 as "DeviceNumber". Any other type only leaves the rescan
        // button showing.
        if (type.equals("1")){
            Bundle bundles = new Bundle();
            bundles.putString("QRCode", rawResult.getText().toString());
            gotoActivity(LoginWebActivity.class, bundles);
            finish();
        }else if (type.equals("2")){
            Bundle bundles = new Bundle();
            bundles.putString("DeviceNumber", rawResult.getText().toString());
            back(1, bundles);
        }
    }

    /**
     * 点击事件
     */
    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View view) {
            switch (view.getId()) {
                case R.id.btn_back://返回
                    finish();
                    break;
                case R.id.rescan:
                    startScan();
                    break;
            }
        }
    };

    void startScan() {
        // Rescan acts only while the button is visible, which happens after a result, so the
        // manager is not restarted mid-scan.
        if (binding.rescan.getVisibility() == View.VISIBLE) {
            binding.rescan.setVisibility(View.INVISIBLE);
            binding.scanImage.setVisibility(View.GONE);
            scanManager.reScan();
        }
    }

    @Override
    public void scanError(Exception e) {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        // Every error shows a toast. Only messages beginning with "相机" also hide the preview
        // surface.
        if (e.getMessage() != null && e.getMessage().startsWith("相机")) {
            binding.capturePreview.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        scanManager.onResume();
        // Each resume returns to the scanning state, with the rescan button and the last image
        // hidden.
        binding.rescan.setVisibility(View.INVISIBLE);
        binding.scanImage.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        scanManager.onPause();
    }
}
