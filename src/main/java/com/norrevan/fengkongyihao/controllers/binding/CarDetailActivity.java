/*
 * Loads one car's details by its "car_id" extra the first time the window gains focus and fills
 * the detail screen from the parsed CarDetails. Empty text fields show "--". Up to four photos go
 * into img1–img4 as thumbnails, while picList gets the full-size URLs in the same order; img5
 * shows instead when there are none. Tapping a thumbnail opens the image pager at that index if
 * picList has that many entries. Editing needs a nonzero member level and a confirmation, passes
 * the details as Gson JSON to the edit screen, and a matching EDIT result reloads the data.
 */
package com.norrevan.fengkongyihao.controllers.binding;

import com.norrevan.fengkongyihao.finals.HttpFinals;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityCarDetailBinding;
import com.norrevan.fengkongyihao.finals.Cars;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.CarDetails;
import com.norrevan.fengkongyihao.util.MonkeyUtil;
import com.norrevan.fengkongyihao.util.image.ImagPagerUtil;

import components.AlertDialog;
import components.LoginUser;

import java.util.ArrayList;

import org.json.JSONObject;

public class CarDetailActivity extends BActivity {

    private ActivityCarDetailBinding binding;
    /**
     * Makes the first focus gain load the data. The edit confirmation sets it back to true, so the
     * next focus gain after that loads again.
     */
    private boolean isFirst = true;
    /**
     * Id sent to the detail request; it stays null if the intent lacks the extra.
     */
    private String car_id;
    /**
     * Latest parsed details; the edit action serializes this object, so it must have loaded before
     * editing.
     */
    private CarDetails carDetails;
    /**
     * Full-size image URLs in display order: index i belongs to img(i+1), which the click handler
     * relies on.
     */
    private ArrayList<String> picList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, true);
        binding = (ActivityCarDetailBinding) setView(R.layout.activity_car_detail);
        binding.setEvt(clicks);
        picList = new ArrayList<>();
        if (getIntent() != null) {
            car_id = getIntent().getStringExtra("car_id");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Loading here rather than in onCreate runs the request once the window first has focus.
        if (hasFocus && isFirst) {
            inits(true);
            isFirst = false;
        }
    }

    private void inits(boolean on) {
        // The callback wraps the response's "data" object in CarDetails, stores it, and renders
        // it.
        Cars.getInstance(on).detail(car_id, new Success() {
            @Override
            public void success(JSONObject data) {
                JSONObject jsonObject = data.optJSONObject("data");
                carDetails = new CarDetails(jsonObject);
                showView(carDetails);
            }
        });
    }

    /**
     * Each text field shows its value, or "--" when that value is null or empty. The photos, and
     * inside that block the start and end times, are then laid out by image count.
     */
    private void showView(CarDetails carDetails) {
        binding.txTitle.setText(carDetails.car_plate);
        binding.etCarNumber.setText(carDetails.car_plate);
        if (carDetails.car_owner != null && !carDetails.car_owner.equals("")) {
            binding.etCarOwnerName.setText(carDetails.car_owner);
        } else {
            binding.etCarOwnerName.setText("--");
        }
        if (carDetails.car_model.car_brand != null && !carDetails.car_model.car_brand.equals("")) {
            binding.txNewCarName.setText(carDetails.car_model.car_brand);
        } else {
            binding.txNewCarName.setText("--");
        }
        if (carDetails.car_model.car_series != null && !carDetails.car_model.car_series.equals("")) {
            binding.txCarSeries.setText(carDetails.car_model.car_series);
        } else {
            binding.txCarSeries.setText("--");
        }
        // A colour with a name shows it plus a swatch filled by Color.parseColor(value). Without
        // one the swatch is GONE, so it takes no space.
        if (carDetails.car_color != null && !carDetails.car_color.color.equals("")) {
            binding.txCarColors.setText(carDetails.car_color.color);
            binding.bgColor.setBackgroundColor(Color.parseColor(carDetails.car_color.value));
            binding.bgColor.setVisibility(View.VISIBLE);
        } else {
            binding.bgColor.setVisibility(View.GONE);
            binding.txCarColors.setText("--");
        }
        // A production year of 0 counts as unknown; any other value is shown as a plain number.
        if (carDetails.car_prodate != 0) {
            binding.txCarYear.setText("" + carDetails.car_prodate);
        } else {
            binding.txCarYear.setText("--");
        }
        if (carDetails.car_vin != null && !carDetails.car_vin.equals("")) {
            binding.txCarVin.setText(carDetails.car_vin);
        } else {
            binding.txCarVin.setText("--");
        }
        if (carDetails.car_engin != null && !carDetails.car_engin.equals("")) {
            binding.txCarEngine.setText(carDetails.car_engin);
        } else {
            binding.txCarEngine.setText("--");
        }

        // When car_images is null, only the images are reset; the start and end times below are
        // then left unchanged.
        if (carDetails.car_images != null) {
            // picList is cleared first so a reload after editing does not append to the old URLs.
            binding.img5.setVisibility(View.GONE);
            picList.clear();
            // No images: the img5 placeholder shows, and img1–img4 become INVISIBLE, so they keep
            // their layout space.
            if (carDetails.car_images.size() == 0) {
                binding.img5.setVisibility(View.VISIBLE);
                binding.img1.setVisibility(View.INVISIBLE);
                binding.img2.setVisibility(View.INVISIBLE);
                binding.img3.setVisibility(View.INVISIBLE);
                binding.img4.setVisibility(View.INVISIBLE);
            } else if (carDetails.car_images.size() == 1) {
                // Each full URL is the host value joined to the image's relative image_url;
                // thumbnails join the same host value to image_thumb.
                picList.add(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(0).image_url);
                binding.img1.setVisibility(View.VISIBLE);
                binding.img2.setVisibility(View.INVISIBLE);
                binding.img3.setVisibility(View.INVISIBLE);
                binding.img4.setVisibility(View.INVISIBLE);
                binding.img5.setVisibility(View.GONE);
                // Glide shows the ffb drawable in img1 until the thumbnail arrives.
                Glide.with(this)
                        .load(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(0).image_thumb)
                        .placeholder(R.drawable.ffb)
                        .into(binding.img1);
            } else if (carDetails.car_images.size() == 2) {
                picList.add(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(0).image_url);
                picList.add(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(1).image_url);
                binding.img1.setVisibility(View.VISIBLE);
                binding.img2.setVisibility(View.VISIBLE);
                binding.img3.setVisibility(View.INVISIBLE);
                binding.img4.setVisibility(View.INVISIBLE);
                binding.img5.setVisibility(View.GONE);
                Glide.with(this)
                        .load(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(0).image_thumb)
                        .placeholder(R.drawable.ffb)
                        .into(binding.img1);
                Glide.with(this)
                        .load(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(1).image_thumb)
                        .placeholder(R.drawable.ffb)
                        .into(binding.img2);
            } else if (carDetails.car_images.size() == 3) {
                picList.add(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(0).image_url);
                picList.add(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(1).image_url);
                picList.add(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(2).image_url);
                binding.img1.setVisibility(View.VISIBLE);
                binding.img2.setVisibility(View.VISIBLE);
                binding.img3.setVisibility(View.VISIBLE);
                binding.img4.setVisibility(View.INVISIBLE);
                binding.img5.setVisibility(View.GONE);
                Glide.with(this)
                        .load(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(0).image_thumb)
                        .placeholder(R.drawable.ffb)
                        .into(binding.img1);
                Glide.with(this)
                        .load(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(1).image_thumb)
                        .placeholder(R.drawable.ffb)
                        .into(binding.img2);
                Glide.with(this)
                        .load(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(2).image_thumb)
                        .placeholder(R.drawable.ffb)
                        .into(binding.img3);
            } else if (carDetails.car_images.size() == 4) {
                picList.add(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(0).image_url);
                picList.add(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(1).image_url);
                picList.add(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(2).image_url);
                picList.add(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(3).image_url);
                binding.img1.setVisibility(View.VISIBLE);
                binding.img2.setVisibility(View.VISIBLE);
                binding.img3.setVisibility(View.VISIBLE);
                binding.img4.setVisibility(View.VISIBLE);
                binding.img5.setVisibility(View.GONE);
                Glide.with(this)
                        .load(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(0).image_thumb)
                        .placeholder(R.drawable.ffb)
                        .into(binding.img1);
                Glide.with(this)
                        .load(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(1).image_thumb)
                        .placeholder(R.drawable.ffb)
                        .into(binding.img2);
                Glide.with(this)
                        .load(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(2).image_thumb)
                        .placeholder(R.drawable.ffb)
                        .into(binding.img3);
                Glide.with(this)
                        .load(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(3).image_thumb)
                        .placeholder(R.drawable.ffb)
                        .into(binding.img4);
            } else if (carDetails.car_images.size() > 4) {
                picList.add(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(0).image_url);
                picList.add(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(1).image_url);
                picList.add(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(2).image_url);
                picList.add(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(3).image_url);
                binding.img1.setVisibility(View.VISIBLE);
                binding.img2.setVisibility(View.VISIBLE);
                binding.img3.setVisibility(View.VISIBLE);
                binding.img4.setVisibility(View.VISIBLE);
                binding.img5.setVisibility(View.GONE);
                Glide.with(this)
                        .load(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(0).image_thumb)
                        .placeholder(R.drawable.ffb)
                        .into(binding.img1);
                Glide.with(this)
                        .load(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(1).image_thumb)
                        .placeholder(R.drawable.ffb)
                        .into(binding.img2);
                Glide.with(this)
                        .load(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(2).image_thumb)
                        .placeholder(R.drawable.ffb)
                        .into(binding.img3);
                Glide.with(this)
                        .load(HttpFinals.host("https://api2.vehicle-service.example/") + carDetails.car_images.get(3).image_thumb)
                        .placeholder(R.drawable.ffb)
                        .into(binding.img4);
            }
            // A zero start time shows "--". Any other value is turned into an Integer through its
            // string form and formatted by MonkeyUtil.TimeConversion_OnlyDte.
            if (carDetails.car_starttime != 0){
                binding.txStartTime.setText(MonkeyUtil.TimeConversion_OnlyDte(Integer.valueOf(String.valueOf(carDetails.car_starttime))));
            }else{
                binding.txStartTime.setText("--");
            }
            // The end time follows the same rule as the start time.
            if (carDetails.car_endtime != 0){
                binding.txEndTime.setText(MonkeyUtil.TimeConversion_OnlyDte(Integer.valueOf(String.valueOf(carDetails.car_endtime))));
            }else{
                binding.txEndTime.setText("--");
            }
        } else {
            // Null image list: picList is emptied, so thumbnail taps open nothing, and only the
            // placeholder shows.
            picList.clear();
            binding.img5.setVisibility(View.VISIBLE);
            binding.img1.setVisibility(View.INVISIBLE);
            binding.img2.setVisibility(View.INVISIBLE);
            binding.img3.setVisibility(View.INVISIBLE);
            binding.img4.setVisibility(View.INVISIBLE);
        }

    }

    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View view) {
            // A new bundle is made per click; the confirm listener captures it for the edit
            // screen.
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.btn_CarDetailBack://返回
                    finish();
                    break;
                case R.id.img1://查看图片
                    // Each thumbnail opens the pager at its own index only if picList reaches that
                    // index. Example: with two images, tapping img3 does nothing, because
                    // picList.size() is 2.
                    if (picList.size() > 0) {
                        ImagPagerUtil imagPagerUtil = new ImagPagerUtil(CarDetailActivity.this, picList);
                        imagPagerUtil.setContentText(null);
                        imagPagerUtil.show(0);
                    }
                    break;
                case R.id.img2://查看图片
                    if (picList.size() > 1) {
                        ImagPagerUtil imagPagerUtil = new ImagPagerUtil(CarDetailActivity.this, picList);
                        imagPagerUtil.setContentText(null);
                        imagPagerUtil.show(1);
                    }
                    break;
                case R.id.img3://查看图片
                    if (picList.size() > 2) {
                        ImagPagerUtil imagPagerUtil = new ImagPagerUtil(CarDetailActivity.this, picList);
                        imagPagerUtil.setContentText(null);
                        imagPagerUtil.show(2);
                    }
                    break;
                case R.id.img4://查看图片
                    if (picList.size() > 3) {
                        ImagPagerUtil imagPagerUtil = new ImagPagerUtil(CarDetailActivity.this, picList);
                        imagPagerUtil.show(3);
                    }
                    break;

                case R.id.btn_bianji://编辑车辆
                    // Member level 0 may not edit; any other level is asked to confirm first.
                    if (LoginUser.getInstance().getMember_level() == 0) {
                        showMsg("您没有操作权限！");
                    } else {
                        AlertDialog alertDialog = new AlertDialog(currentAct);
                        alertDialog.builder()
                                .setMsg("确定编辑车辆？")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Resets the first-focus flag before leaving, so the next
                                        // focus gain loads again.
                                        isFirst = true;
                                        Gson gson = new Gson();
                                        // The current details go to the edit screen as Gson JSON
                                        // under "carDetails", with request code HttpFinals.EDIT.
                                        bundle.putString("carDetails", gson.toJson(carDetails));
                                        gotoActivity(EditCarActivity.class, HttpFinals.EDIT, bundle);
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .show();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the edit screen answers the EDIT request with the EDIT result code;
        // other results keep the shown data.
        if (requestCode == HttpFinals.EDIT && resultCode == HttpFinals.EDIT) {//刷新数据
            inits(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
