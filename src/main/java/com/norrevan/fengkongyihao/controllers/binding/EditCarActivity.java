/*
 * Edits an existing car record. The record arrives as CarDetails JSON in the intent extra
 * "carDetails". Its values are copied into working fields and shown in the bound layout. Each
 * field can then be changed through a sub-activity whose reply lands in onActivityResult, through
 * a list dialog, or through the date dialog, whose choice reaches selected(). Up to four car
 * images are added by upload or removed with a confirm dialog, all kept in the shared image list.
 * The save button reads the views back into the fields and submits everything through
 * Cars.update_car.
 */
package com.norrevan.fengkongyihao.controllers.binding;

import com.norrevan.fengkongyihao.finals.HttpFinals;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityEditCarBinding;
import com.norrevan.fengkongyihao.finals.Cars;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.CarDetails;
import com.norrevan.fengkongyihao.util.MonkeyUtil;
import com.yanzhenjie.permission.AndPermission;

import components.BitmapUtil;
import components.CropImageUtils;
import components.DateAialog;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * The data-binding EventClick handles the main layout's buttons. The View.OnClickListener side
 * serves only the three buttons of the photo-source dialog, and DateSelected receives the date
 * chosen in dateAialog.
 */
public class EditCarActivity extends BActivity implements View.OnClickListener, DateAialog.DateSelected {
    /**
     * Request code for the storage permission passed to AndPermission; camera uses 101 below.
     */
    public static final int REQUEST_CODE_PERMISSION_STORAGE = 100;
    public static final int REQUEST_CODE_PERMISSION_CAMERA = 101;
    private ActivityEditCarBinding binding;
    private DateAialog dateAialog;
    /**
     * BRANDCHOICE and SERIESCHOICE serve as both request code and expected result code;
     * onActivityResult accepts a reply only when both equal the same value.
     */
    private int BRANDCHOICE = 1;
    private int SERIESCHOICE = 2;
    private String CarName;
    /**
     * Brand id as text. btn_CarModelsChoice refuses to open the series list while it is null or
     * empty, and a new brand reply replaces it.
     */
    private String CarId;
    private String carId;
    /**
     * Display name of the colour. ColorValue holds the colour string given to Color.parseColor,
     * and Colors holds the JSON of the whole colour entity that is submitted.
     */
    private String CarColors;
    private String CarYears;
    private String ColorValue;
    private String SERIES_ID;
    private String SERIES_NAME;
    private String carNum;
    private String Colors;
    private String groupId;
    private String companyId;
    private String carEngine;
    private String carVin;
    /**
     * Set by the start and end time buttons just before the date dialog opens, so selected() knows
     * which of startDate and endDate to fill.
     */
    private boolean isStart = true;
    /**
     * Replaced by carDetails.car_images in view() and showView(), so it can become null when the
     * record has no image list; postHeadImg creates a fresh list in that case.
     */
    private List<CarDetails.CarImagesBean> image=new ArrayList<>();
    private CarDetails carDetails;
    private LayoutInflater inflater;
    private Dialog dialog;
    private View takephone_view;
    private TextView btn_camera;
    private TextView btn_Photograph;
    private TextView btn_cancel_upload;
    /**
     * 1 means ID card and any other value passport, as in showView; ShowDocumentType stores which
     * + 1, so 1 or 2.
     */
    private int cardtype=1;
    private String idcard;
    private String remark;
    private String money;
    private String phonenumber;
    private String address;
    private String carOwner;
    /**
     * Timestamps where 0 means not set. They are turned into int through
     * Integer.valueOf(String.valueOf(...)), so a value must fit in an int or a
     * NumberFormatException is thrown.
     */
    private long startDate;
    private long endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before view() runs, because showView writes into it.
        init(true, true);
        binding = (ActivityEditCarBinding) setView(R.layout.activity_edit_car);
        binding.setEvt(clicks);
        view();

    }

    private void view() {
        // Builds the bottom dialog once from album_selection; showPopupWindow only attaches and
        // shows it. This activity listens to its three buttons.
        inflater = LayoutInflater.from(this);
        dialog = new Dialog(this, R.style.dialog);
        takephone_view = inflater.inflate(R.layout.album_selection, null);
        btn_camera = (TextView) takephone_view.findViewById(R.id.btn_camera);
        btn_Photograph = (TextView) takephone_view.findViewById(R.id.btn_Photograph);
        // The cancel view is cast to Button, so the layout must declare it as one, even though the
        // field is typed TextView.
        btn_cancel_upload = (Button) takephone_view.findViewById(R.id.btn_cancel_upload);
        btn_camera.setOnClickListener(this);
        btn_Photograph.setOnClickListener(this);
        btn_cancel_upload.setOnClickListener(this);

        final Gson gson = new Gson();
        if (getIntent()!=null){
            // The fields below are copies, so later edits change these fields and the views rather
            // than carDetails; showView still reads carDetails directly.
            carDetails = gson.fromJson(getIntent().getStringExtra("carDetails"), CarDetails.class);
            cardtype=carDetails.car_owner_cardtype;
            idcard=carDetails.car_owner_IDcard;
            remark=carDetails.car_owner_remark;
            money=carDetails.car_owner_money;
            phonenumber=carDetails.car_owner_phone;
            address=carDetails.car_owner_address;
            carId= carDetails.car_id;
            groupId=carDetails.car_group_id;
            companyId=carDetails.car_company_id;
            carNum=carDetails.car_plate;
            // Brand and series ids become strings, for example 12 gives "12", so a loaded record
            // always has a non-empty CarId for the series check.
            CarId= String.valueOf(carDetails.car_model.car_brand_id);
            CarName=carDetails.car_model.car_brand;
            SERIES_ID= String.valueOf(carDetails.car_model.car_series_id);
            SERIES_NAME=carDetails.car_model.car_series;
            // CarColors stays null when the record has no colour.
            CarColors=carDetails.car_color != null ? carDetails.car_color.color : null;
            // Gson writes the text "null" for a null colour, so Colors is never null here.
            final String json = gson.toJson(carDetails.car_color);
            Colors=json;
            // A production year of 2015 gives "2015"; an unset year of 0 gives "0", and that is
            // what gets submitted unless a year is picked.
            CarYears= String.valueOf(carDetails.car_prodate);
            carVin=carDetails.car_vin;
            carEngine=carDetails.car_engin;
            image=carDetails.car_images;
            startDate=carDetails.car_starttime;
            endDate=carDetails.car_endtime;
            carOwner=carDetails.car_owner;
        }
        // The dialog reports back through selected(). showView runs last because it needs both the
        // binding and carDetails.
        dateAialog = new DateAialog(this);
        dateAialog.setDateSelected(this);

        showView();
    }

    /**
     * Fills the views from carDetails. A null or empty string leaves that view with its layout
     * default, so those fields read back as the default text on save.
     */
    private void showView() {
        binding.etCarNumber.setText(carDetails.car_plate);
        if (cardtype==1){
            binding.txDocumentType.setText("身份证");
        }else {
            binding.txDocumentType.setText("护照");
        }
        if (carDetails.car_owner_IDcard != null && !carDetails.car_owner_IDcard.equals(""))  {
            binding.txIdNumber.setText(idcard);
        }

        if (carDetails.car_owner_remark != null && !carDetails.car_owner_remark.equals(""))  {
            binding.txRemarks.setText(remark);
        }

        if (carDetails.car_owner_money != null && !carDetails.car_owner_money.equals(""))  {
            // The amount is shown with a ￥ prefix. The mortgage button and the save button strip
            // it again, and the amount reply adds it back.
            binding.txMortgageAmount.setText("￥" + money);
        }
        if (carDetails.car_owner_phone != null && !carDetails.car_owner_phone.equals(""))  {
            binding.txPhoneNumber.setText(phonenumber);
        }
        if (carDetails.car_owner_address != null && !carDetails.car_owner_address.equals(""))  {
            binding.txAddress.setText(address);
        }


        if (carDetails.car_owner != null && !carDetails.car_owner.equals(""))  {
            binding.etCarOwnerName.setText(carDetails.car_owner);
        }

        if (carDetails.car_model.car_brand!= null
                && !carDetails.car_model.car_brand.equals(""))  {
            binding.txNewCarName.setText(carDetails.car_model.car_brand);
        }
        if (carDetails.car_model.car_series!= null
                && !carDetails.car_model.car_series.equals(""))  {
            binding.txCarSeries.setText(carDetails.car_model.car_series
            );
        }
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // text it cannot read. Without a colour the swatch is hidden and "--" is shown.
        if (carDetails.car_color!=null && !carDetails.car_color.color.equals("")){
            binding.txCarColors.setText(carDetails.car_color.color);
            binding.bgColor.setBackgroundColor(Color.parseColor(carDetails.car_color.value));
            binding.bgColor.setVisibility(View.VISIBLE);
        }else {
            binding.bgColor.setVisibility(View.GONE);
            binding.txCarColors.setText("--");
        }

        // 0 stands for no production year, so the year view keeps its default.
        if (carDetails.car_prodate != 0)  {
            binding.txCarYear.setText(""+carDetails.car_prodate);
        }

        if (carDetails.car_vin!= null
                && !carDetails.car_vin.equals(""))  {
            binding.etCarVin.setText(carDetails.car_vin);
        }
        if (carDetails.car_engin!= null
                && !carDetails.car_engin.equals(""))  {
            binding.etCarEngine.setText(carDetails.car_engin);
        }

        image = carDetails.car_images;


        // Fills as many slots as there are images, up to four. With 1 to 3 images the unused
        // middle slots are INVISIBLE, keeping their space, while slot 4 is GONE. The add button is
        // hidden from four images on. With more than four, only the first four are shown.
        if (image!=null && image.size()>0) {
            if (image.size()==1){
               // The full image address is the HttpFinals host prefix followed by the image's
               // image_thumb path; ffb shows while Glide loads.
               Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(0).image_thumb).placeholder(R.drawable.ffb).into(binding.img1);
               binding.btnAddImage.setVisibility(View.VISIBLE);
               binding.ReImage1.setVisibility(View.VISIBLE);
               binding.ReImage2.setVisibility(View.INVISIBLE);
               binding.ReImage3.setVisibility(View.INVISIBLE);
               binding.ReImage4.setVisibility(View.GONE);
            }else if (image.size()==2){
               Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(0).image_thumb).placeholder(R.drawable.ffb).into(binding.img1);
               Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(1).image_thumb).placeholder(R.drawable.ffb).into(binding.img2);
               binding.btnAddImage.setVisibility(View.VISIBLE);
               binding.ReImage1.setVisibility(View.VISIBLE);
               binding.ReImage2.setVisibility(View.VISIBLE);
               binding.ReImage3.setVisibility(View.INVISIBLE);
               binding.ReImage4.setVisibility(View.GONE);
            }else if (image.size()==3){
               Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(0).image_thumb).placeholder(R.drawable.ffb).into(binding.img1);
               Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(1).image_thumb).placeholder(R.drawable.ffb).into(binding.img2);
               Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(2).image_thumb).placeholder(R.drawable.ffb).into(binding.img3);
               binding.btnAddImage.setVisibility(View.VISIBLE);
               binding.ReImage1.setVisibility(View.VISIBLE);
               binding.ReImage2.setVisibility(View.VISIBLE);
               binding.ReImage3.setVisibility(View.VISIBLE);
               binding.ReImage4.setVisibility(View.GONE);
            }else if (image.size()==4){
               Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(0).image_thumb).placeholder(R.drawable.ffb).into(binding.img1);
               Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(1).image_thumb).placeholder(R.drawable.ffb).into(binding.img2);
               Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(2).image_thumb).placeholder(R.drawable.ffb).into(binding.img3);
               Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(3).image_thumb).placeholder(R.drawable.ffb).into(binding.img4);
               binding.btnAddImage.setVisibility(View.GONE);
               binding.ReImage1.setVisibility(View.VISIBLE);
               binding.ReImage2.setVisibility(View.VISIBLE);
               binding.ReImage3.setVisibility(View.VISIBLE);
               binding.ReImage4.setVisibility(View.VISIBLE);

            }else if (carDetails.car_images.size()>4){
                Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(0).image_thumb).placeholder(R.drawable.ffb).into(binding.img1);
                Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(1).image_thumb).placeholder(R.drawable.ffb).into(binding.img2);
                Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(2).image_thumb).placeholder(R.drawable.ffb).into(binding.img3);
                Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(3).image_thumb).placeholder(R.drawable.ffb).into(binding.img4);
                binding.btnAddImage.setVisibility(View.GONE);
                binding.ReImage1.setVisibility(View.VISIBLE);
                binding.ReImage2.setVisibility(View.VISIBLE);
                binding.ReImage3.setVisibility(View.VISIBLE);
                binding.ReImage4.setVisibility(View.VISIBLE);
            }
        }else {
            binding.btnAddImage.setVisibility(View.VISIBLE);
            binding.ReImage1.setVisibility(View.INVISIBLE);
            binding.ReImage2.setVisibility(View.INVISIBLE);
            binding.ReImage3.setVisibility(View.INVISIBLE);
            binding.ReImage4.setVisibility(View.GONE);
        }
        if (carDetails.car_starttime != 0)  {
            // The long is narrowed through a string to int and formatted by MonkeyUtil. The time
            // buttons later parse this text with the pattern yyyy-MM-dd.
            binding.txStartTime.setText(MonkeyUtil.TimeConversion_OnlyDte(Integer.valueOf(String.valueOf(carDetails.car_starttime))));
        }
        if (carDetails.car_endtime != 0)  {
            binding.txEndTime.setText(MonkeyUtil.TimeConversion_OnlyDte(Integer.valueOf(String.valueOf(carDetails.car_endtime))));
        }

    }

    /**
     * Attaches the prepared view and shows the dialog at the bottom of the screen; btn_addImage
     * calls this.
     */
    private void showPopupWindow() {
        dialog.setContentView(takephone_view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * Offers 20 years counting down from the current one: if the current year is Y, the items are
     * Y, Y-1 … Y-19.
     */
    private void ShowChoiseYear() {
        AlertDialog.Builder builderYear = new AlertDialog.Builder(this,R.style.dialog);

        final String[] YearItems = new String[20];
        Calendar calendar = Calendar.getInstance();
        Integer  CurrentYear= calendar.get(Calendar.YEAR);

        for (int i = 0; i < YearItems.length; i++) {
            if (YearItems[i] == null) {
                YearItems[i] = String.valueOf(CurrentYear-i);
            }
        }

        builderYear.setItems(YearItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes YearItems, so tapping the third item stores Y-2 as the year text.
                CarYears = YearItems[which];
                binding.txCarYear.setText(CarYears);
            }
        });
        builderYear.show();
    }

    private void ShowDocumentType() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.dialog);
        builder.setTitle("选择证件类型");
        final String[] cities = {"身份证", "护照"};

        builder.setItems(cities, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which 0 (ID card) becomes 1 and which 1 (passport) becomes 2, matching showView,
                // where anything other than 1 reads as passport.
                cardtype= which+1;
                binding.txDocumentType.setText(cities[which]);
            }
        });
        builder.show();
    }


    /**
     * A fresh Bundle is made per click. Every InsertDateActivity case sends a "datetype" code from
     * 101 to 109 plus the current text as "date", with a HttpFinals request code. The edited text
     * returns in the "Insert_Date" extra.
     */
    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View v) {
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.btn_EditCarBack:
                    finish();
                    break;
                case R.id.btn_addImage:
                    showPopupWindow();
                    break;
                // The four delete buttons map to list positions 0 to 3, in slot order.
                case R.id.btn_delete_image1:
                    deleteImage(0);
                    break;
                case R.id.btn_delete_image2:
                    deleteImage(1);
                    break;
                case R.id.btn_delete_image3:
                    deleteImage(2);
                    break;
                case R.id.btn_delete_image4:
                    deleteImage(3);
                    break;
                case R.id.btn_CarNumber:
                    bundle.putString("datetype", "101");
                    bundle.putString("date", binding.etCarNumber.getText().toString().trim());
                    gotoActivity(InsertDateActivity.class, HttpFinals.INSERTCARNAME, bundle);
                    break;
                case R.id.btn_BrandChoice:
                    gotoActivity(BrandListActivity.class, BRANDCHOICE);
                    break;

                case R.id.btn_CarModelsChoice:
                    // Series lists are per brand, so the brand id goes along as "brandId"; without
                    // it only a message is shown.
                    if (CarId != null && !CarId.equals("")) {
                        bundle.putString("brandId", CarId);
                        gotoActivity(CarSeriesActivity.class, SERIESCHOICE, bundle);
                    } else {
                        showMsg("请先选择车辆品牌！");
                    }
                    break;
                case R.id.btn_ColorsChoice:
                    gotoActivity(SelectColorActivity.class, HttpFinals.SELECTCOLOR);
                    break;
                case R.id.btn_CarYear:
                    ShowChoiseYear();
                    break;
                case R.id.btn_CarVin:
                    bundle.putString("datetype", "102");
                    bundle.putString("date", binding.etCarVin.getText().toString().trim());
                    gotoActivity(InsertDateActivity.class, HttpFinals.INSERTFRAMENUMBER, bundle);
                    break;
                case R.id.btn_carEngine:
                    bundle.putString("datetype", "103");
                    bundle.putString("date", binding.etCarEngine.getText().toString().trim());
                    gotoActivity(InsertDateActivity.class, HttpFinals.INSERTCARENGINE, bundle);
                    break;
                case R.id.btn_CarOwnerName:
                    bundle.putString("datetype", "104");
                    bundle.putString("date", binding.etCarOwnerName.getText().toString().trim());
                    gotoActivity(InsertDateActivity.class, HttpFinals.INSERTCAROWNER, bundle);
                    break;
                case R.id.btn_DocumentType:
                    ShowDocumentType();
                    break;
                case R.id.btn_IdNumber:
                    bundle.putString("datetype", "105");
                    bundle.putString("date", binding.txIdNumber.getText().toString().trim());
                    gotoActivity(InsertDateActivity.class, HttpFinals.INSERTIDNUMBER, bundle);
                    break;
                case R.id.btn_phoneNumber:
                    bundle.putString("datetype", "106");
                    bundle.putString("date", binding.txPhoneNumber.getText().toString().trim());
                    gotoActivity(InsertDateActivity.class, HttpFinals.INSERTPHONENUMBER, bundle);
                    break;
                case R.id.btn_address:
                    bundle.putString("datetype", "107");
                    bundle.putString("date", binding.txAddress.getText().toString().trim());
                    gotoActivity(InsertDateActivity.class, HttpFinals.INSERTADDRESS, bundle);
                    break;
                case R.id.btn_Remarks:
                    bundle.putString("datetype", "108");
                    bundle.putString("date", binding.txRemarks.getText().toString().trim());
                    gotoActivity(InsertDateActivity.class, HttpFinals.INSERTREMARKS, bundle);
                    break;
                case R.id.btn_MortgageAmount:
                    bundle.putString("datetype", "109");
                    // The ￥ added for display is removed so the edit screen receives only the
                    // number.
                    bundle.putString("date", binding.txMortgageAmount.getText().toString().trim().replace("￥", ""));
                    gotoActivity(InsertDateActivity.class, HttpFinals.INSERTMORTGAGEAMOUNT, bundle);
                    break;
                case R.id.btn_StartTime:
                    // isStart must be set before the dialog opens; the choice comes back later
                    // through selected().
                    isStart = true;
                    // Text longer than five characters is taken as a real date and preselected in
                    // the dialog. Shorter text, such as an empty default, opens the dialog with no
                    // preset.
                    if (binding.txStartTime.getText().toString().length() > 5) {
                        String time = binding.txStartTime.getText().toString();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date dates = null;
                        try {
                            dates = sdf.parse(time);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar mcalendar = Calendar.getInstance();
                        mcalendar.setTime(dates);
                        dateAialog.show(null, mcalendar);
                    } else {
                        dateAialog.show(null, null);
                    }
                    break;
                case R.id.btn_EndTime:
                    isStart = false;
                    if (binding.txEndTime.getText().toString().length() > 5) {
                        String time = binding.txEndTime.getText().toString();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date dates = null;
                        try {
                            dates = sdf.parse(time);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar mcalendar = Calendar.getInstance();
                        mcalendar.setTime(dates);
                        dateAialog.show(null, mcalendar);
                    } else {
                        dateAialog.show(null, null);
                    }
                    break;

                case R.id.btn_AddCar:
                    // Text fields edited through InsertDateActivity only update their views, so
                    // they are read back here. Brand, series, colour, year, dates and images come
                    // from fields set by the callbacks.
                    carNum = binding.etCarNumber.getText().toString().trim();
                    carVin = binding.etCarVin.getText().toString().trim();
                    carEngine = binding.etCarEngine.getText().toString().trim();
                    carOwner = binding.etCarOwnerName.getText().toString().trim();

                    idcard = binding.txIdNumber.getText().toString().trim();
                    remark = binding.txRemarks.getText().toString().trim();
                    money = binding.txMortgageAmount.getText().toString().trim().replace("￥", "");
                    phonenumber = binding.txPhoneNumber.getText().toString().trim();
                    address = binding.txAddress.getText().toString().trim();

                    // The plate number is the only required field; without it nothing is sent.
                    if (carNum != null && !carNum.equals("")) {
                        // Compares only when both dates are set. Both are formatted the same way
                        // as the labels, and a result above zero from compare_date is treated as
                        // start after end, which stops the save.
                        if (startDate!=0 && endDate!=0){
                            int ok = MonkeyUtil.compare_date(MonkeyUtil.TimeConversion_OnlyDte(Integer.valueOf(String.valueOf(startDate))), MonkeyUtil.TimeConversion_OnlyDte(Integer.valueOf(String.valueOf(endDate))));
                            if (ok>0) {
                                showMsg("抵押开始时间不能大于结束时间");
                                return;
                            }
                        }
                        // The dates travel as String.valueOf(long), so an unset date is sent as
                        // "0".
                        addNewCar(groupId, companyId, phonenumber, address, cardtype, idcard, remark, money, carNum, carOwner, CarId, SERIES_ID, CarName, SERIES_NAME, CarYears, Colors, carVin, carEngine, String.valueOf(startDate), String.valueOf(endDate), image);

                    } else {
                        showMsg("请输入车牌号码！");
                    }
                    break;
                case R.id.btn_NewAddCarBack:
                    finish();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Each button first closes the photo-source dialog before its action runs.
        switch (v.getId()) {
            case R.id.btn_camera://从相册中选择
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                CropImageUtils.getInstance().openAlbum(this);
                break;
            case R.id.btn_Photograph://拍照
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // From Android M up the photo goes through checkPermission. Below M the camera
                // starts directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermission(REQUEST_CODE_PERMISSION_CAMERA);
                } else {
                    CropImageUtils.getInstance().takePhoto(this);

                }
                break;
            case R.id.btn_cancel_upload:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void selected(String date) {
        if (isStart) {
            // MonkeyUtil turns the dialog's date text into the stored timestamp and into the label
            // text; the timestamp is what the save check and the submit use.
            startDate = MonkeyUtil.StringToTimess(date);
            binding.txStartTime.setText(MonkeyUtil.StringTimess(date));
        } else {
            endDate = MonkeyUtil.StringToTimess(date);
            binding.txEndTime.setText(MonkeyUtil.StringTimess(date));
        }
    }


    /**
     * 检查请求权限
     *
     * @param permissionType 请求权限类型
     */
    public void checkPermission(int permissionType) {
        // 安卓6.0以下不用，大于等于6.0要
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The storage case only sends the request. The camera case checks camera and storage
            // together: it starts the photo at once when both are held, and otherwise requests
            // both under code 101 without taking the photo in that branch.
            switch (permissionType) {
                case REQUEST_CODE_PERMISSION_STORAGE://读写及其他内存
                    AndPermission.with(this)
                            .requestCode(REQUEST_CODE_PERMISSION_STORAGE)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .send();
                    break;
                case REQUEST_CODE_PERMISSION_CAMERA://相机权限
                    boolean hasCameraPermission = AndPermission.hasPermission(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (!hasCameraPermission) {
                        AndPermission.with(this)
                                .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .send();
                    } else {
                        CropImageUtils.getInstance().takePhoto(this);
                    }
                    break;
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each reply below is accepted only when the result code equals its request code. A null
        // data intent skips all of them, but the call is still passed on to CropImageUtils
        // afterwards.
        if (data != null) {
            if (requestCode == BRANDCHOICE && resultCode == BRANDCHOICE) {
                // Picking a new brand clears the series id, name and label, so a series from the
                // old brand is never sent with the new one.
                CarId = data.getStringExtra("mId");
                CarName = data.getStringExtra("mName");
                binding.txNewCarName.setText(CarName);
                SERIES_ID=null;
                SERIES_NAME=null;
                binding.txCarSeries.setText("");
            } else if (requestCode == SERIESCHOICE && resultCode == SERIESCHOICE) {
                SERIES_ID = data.getStringExtra("series_id");
                SERIES_NAME = data.getStringExtra("series_name");
                binding.txCarSeries.setText(SERIES_NAME);
            } else if (requestCode == HttpFinals.SELECTCOLOR && resultCode == HttpFinals.SELECTCOLOR) {
                CarColors = data.getStringExtra("CarColors");
                ColorValue=data.getStringExtra("ColorValue");
                binding.txCarColors.setText(CarColors);
                Colors=data.getStringExtra("entity");
                // White gets a bordered drawable; every other colour is filled from ColorValue.
                if (CarColors.equals("白色")){
                    binding.bgColor.setBackgroundResource(R.drawable.bg_all_white_black_line);
                }else {
                    binding.bgColor.setBackgroundColor(Color.parseColor(ColorValue));
                }
                binding.bgColor.setVisibility(View.VISIBLE);
            } else if (requestCode == HttpFinals.INSERTCARNAME && resultCode == HttpFinals.INSERTCARNAME) {
                // The text replies update only the view; btn_AddCar reads them back when saving.
                binding.etCarNumber.setText(data.getStringExtra("Insert_Date"));
            } else if (requestCode == HttpFinals.INSERTFRAMENUMBER && resultCode == HttpFinals.INSERTFRAMENUMBER) {
                binding.etCarVin.setText(data.getStringExtra("Insert_Date"));
            } else if (requestCode == HttpFinals.INSERTCARENGINE && resultCode == HttpFinals.INSERTCARENGINE) {
                binding.etCarEngine.setText(data.getStringExtra("Insert_Date"));
            } else if (requestCode == HttpFinals.INSERTCAROWNER && resultCode == HttpFinals.INSERTCAROWNER) {
                binding.etCarOwnerName.setText(data.getStringExtra("Insert_Date"));
            } else if (requestCode == HttpFinals.INSERTIDNUMBER && resultCode == HttpFinals.INSERTIDNUMBER) {
                binding.txIdNumber.setText(data.getStringExtra("Insert_Date"));
            } else if (requestCode == HttpFinals.INSERTPHONENUMBER && resultCode == HttpFinals.INSERTPHONENUMBER) {
                binding.txPhoneNumber.setText(data.getStringExtra("Insert_Date"));
            } else if (requestCode == HttpFinals.INSERTADDRESS && resultCode == HttpFinals.INSERTADDRESS) {
                binding.txAddress.setText(data.getStringExtra("Insert_Date"));
            } else if (requestCode == HttpFinals.INSERTREMARKS && resultCode == HttpFinals.INSERTREMARKS) {
                binding.txRemarks.setText(data.getStringExtra("Insert_Date"));
            } else if (requestCode == HttpFinals.INSERTMORTGAGEAMOUNT && resultCode == HttpFinals.INSERTMORTGAGEAMOUNT) {
                binding.txMortgageAmount.setText("￥" + data.getStringExtra("Insert_Date"));
            }
        }
        // Every request and result goes through CropImageUtils, whatever was handled above.
        // Camera, album and crop endings all lead to getImageToView.
        CropImageUtils.getInstance().onActivityResult(EditCarActivity.this,
                requestCode,
                resultCode,
                data,
                new CropImageUtils.OnResultListener() {
                    @Override
                    public void takePhotoFinish(String cameraPath) {
                        getImageToView(cameraPath);

                    }

                    @Override
                    public void selectPictureFinish(String albumPath) {
                        getImageToView(albumPath);
                    }

                    @Override
                    public void cropPictureFinish(String cropPath) {
                        getImageToView(cropPath);
                    }
                }
        );
    }
    /**
     * Decodes the file to check it is an image, writes the bitmap back to the same path with
     * BitmapUtil, and uploads it when that succeeds. A null path or an undecodable file only shows
     * an error.
     */
    private void getImageToView(String albumPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(albumPath);
        if (albumPath == null || bitmap == null) {
            showMsg("出错啦！");
            return;
        }
        boolean isDone = BitmapUtil.saveBitmap2file(bitmap, albumPath);
        if (isDone) {
            // Kept in the file field, so the field holds the last image that was picked.
            file = new File(albumPath);
            if (file != null) {
                postHeadImg(file);
            }
        }

    }

    private void postHeadImg(final File file) {
        // The response's "data" member is parsed as one CarImagesBean, appended to the list and
        // drawn. The add button is hidden once four images show, which limits further uploads
        // through the normal path.
        Cars.getInstance(true).upload(file, new Success() {
            @Override
            public void success(JSONObject data) {
                Gson gson = new Gson();
                CarDetails.CarImagesBean carPicture = gson.fromJson(data.optString("data"), CarDetails.CarImagesBean.class);
                if (image == null) {
                    image = new ArrayList<>();
                }
                image.add(carPicture);
                showImage();
            }
        });
    }

    /**
     * Redraws the slots for 0 to 4 images; a null list counts as empty. A size of more than 4
     * leaves the views as they are.
     */
    private void showImage() {


        if (image == null || image.size() == 0) {
            binding.btnAddImage.setVisibility(View.VISIBLE);
            binding.ReImage1.setVisibility(View.INVISIBLE);
            binding.ReImage2.setVisibility(View.INVISIBLE);
            binding.ReImage3.setVisibility(View.INVISIBLE);
            binding.ReImage4.setVisibility(View.GONE);
        }else if (image.size()==1){
            // Same address rule as showView: the HttpFinals host prefix plus image_thumb.
            Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(0).image_thumb).placeholder(R.drawable.ffb).into(binding.img1);
            binding.btnAddImage.setVisibility(View.VISIBLE);
            binding.ReImage1.setVisibility(View.VISIBLE);
            binding.ReImage2.setVisibility(View.INVISIBLE);
            binding.ReImage3.setVisibility(View.INVISIBLE);
            binding.ReImage4.setVisibility(View.GONE);
        }else if (image.size()==2){
            Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(0).image_thumb).placeholder(R.drawable.ffb).into(binding.img1);
            Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(1).image_thumb).placeholder(R.drawable.ffb).into(binding.img2);
            binding.btnAddImage.setVisibility(View.VISIBLE);
            binding.ReImage1.setVisibility(View.VISIBLE);
            binding.ReImage2.setVisibility(View.VISIBLE);
            binding.ReImage3.setVisibility(View.INVISIBLE);
            binding.ReImage4.setVisibility(View.GONE);
        }else if (image.size()==3){
            Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(0).image_thumb).placeholder(R.drawable.ffb).into(binding.img1);
            Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(1).image_thumb).placeholder(R.drawable.ffb).into(binding.img2);
            Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(2).image_thumb).placeholder(R.drawable.ffb).into(binding.img3);
            binding.btnAddImage.setVisibility(View.VISIBLE);
            binding.ReImage1.setVisibility(View.VISIBLE);
            binding.ReImage2.setVisibility(View.VISIBLE);
            binding.ReImage3.setVisibility(View.VISIBLE);
            binding.ReImage4.setVisibility(View.GONE);
        }else if (image.size()==4){
            Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(0).image_thumb).placeholder(R.drawable.ffb).into(binding.img1);
            Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(1).image_thumb).placeholder(R.drawable.ffb).into(binding.img2);
            Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(2).image_thumb).placeholder(R.drawable.ffb).into(binding.img3);
            Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(3).image_thumb).placeholder(R.drawable.ffb).into(binding.img4);
            binding.btnAddImage.setVisibility(View.GONE);
            binding.ReImage1.setVisibility(View.VISIBLE);
            binding.ReImage2.setVisibility(View.VISIBLE);
            binding.ReImage3.setVisibility(View.VISIBLE);
            binding.ReImage4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set by getImageToView before each upload.
     */
    File file;
    private void deleteImage(final int position) {
        // Only the positive button removes the image. The negative listener is empty, so
        // cancelling leaves the list unchanged.
        final components.AlertDialog alertDialog = new components.AlertDialog(this);
        alertDialog.builder()
                .setMsg("确定删除此图片？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RefreshView(position);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    /**
     * Removes the image at the slot's index, then redraws. The rest shift left, so deleting slot 1
     * of three moves images 2 and 3 into slots 1 and 2. Unlike showImage, a size above four still
     * shows the first four.
     */
    private void RefreshView(int is) {
        image.remove(is);

       if (image.size()==1){
            Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(0).image_thumb).placeholder(R.drawable.ffb).into(binding.img1);
            binding.ReImage1.setVisibility(View.VISIBLE);
            binding.ReImage2.setVisibility(View.INVISIBLE);
            binding.ReImage3.setVisibility(View.INVISIBLE);
            binding.ReImage4.setVisibility(View.GONE);
            binding.btnAddImage.setVisibility(View.VISIBLE);
        }else if (image.size() == 2) {
            Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(0).image_thumb).placeholder(R.drawable.ffb).into(binding.img1);
            Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(1).image_thumb).placeholder(R.drawable.ffb).into(binding.img2);
            binding.ReImage1.setVisibility(View.VISIBLE);
            binding.ReImage2.setVisibility(View.VISIBLE);
            binding.ReImage3.setVisibility(View.INVISIBLE);
            binding.ReImage4.setVisibility(View.GONE);
            binding.btnAddImage.setVisibility(View.VISIBLE);
        } else if (image.size() == 3) {
            Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(0).image_thumb).placeholder(R.drawable.ffb).into(binding.img1);
            Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(1).image_thumb).placeholder(R.drawable.ffb).into(binding.img2);
            Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(2).image_thumb).placeholder(R.drawable.ffb).into(binding.img3);
            binding.ReImage1.setVisibility(View.VISIBLE);
            binding.ReImage2.setVisibility(View.VISIBLE);
            binding.ReImage3.setVisibility(View.VISIBLE);
            binding.ReImage4.setVisibility(View.GONE);
            binding.btnAddImage.setVisibility(View.VISIBLE);
        } else if (image.size() >= 4) {
            Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(0).image_thumb).placeholder(R.drawable.ffb).into(binding.img1);
            Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(1).image_thumb).placeholder(R.drawable.ffb).into(binding.img2);
            Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(2).image_thumb).placeholder(R.drawable.ffb).into(binding.img3);
            Glide.with(this).load(HttpFinals.host("https://api.example/")+image.get(3).image_thumb).placeholder(R.drawable.ffb).into(binding.img4);
            binding.ReImage1.setVisibility(View.VISIBLE);
            binding.ReImage2.setVisibility(View.VISIBLE);
            binding.ReImage3.setVisibility(View.VISIBLE);
            binding.ReImage4.setVisibility(View.VISIBLE);
            binding.btnAddImage.setVisibility(View.GONE);
        }else if (image.size()==0){
           binding.ReImage1.setVisibility(View.INVISIBLE);
           binding.ReImage2.setVisibility(View.INVISIBLE);
           binding.ReImage3.setVisibility(View.INVISIBLE);
           binding.ReImage4.setVisibility(View.GONE);
           binding.btnAddImage.setVisibility(View.VISIBLE);
       }
    }

    /**
     * carId (lower case) is the record id from the intent. CarId, passed as a parameter, is the
     * brand id. On success the screen closes through back(HttpFinals.EDIT).
     */
    private void addNewCar(String groupId, String companyId, String phonenumber, String address, int cardtype, String idcard, String remark, String money, String carNum, String carOwner, String CarId, String SERIES_ID, String CarName, String SERIES_NAME, String CarYears, String Colors, String carVin, String carEngine, String startDate, String endDate, List<CarDetails.CarImagesBean> image) {
        // The parameters shadow the fields of the same names, so the values come from the
        // btn_AddCar call; only the record id carId is read from the field.
        Cars.getInstance(true).update_car(carId, groupId, companyId, phonenumber, address, cardtype, idcard, remark, money, carNum, carOwner, CarId, SERIES_ID, CarName, SERIES_NAME, CarYears, Colors, carVin, carEngine, startDate, endDate, image,
                new Success() {
                    @Override
                    public void success(JSONObject data) {
                        back(HttpFinals.EDIT);
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is saved under key "1001". The cast requires a Serializable list, which
        // ArrayList is, and its elements must also be serializable for the bundle to write them.
        if (image!=null){
            outState.putSerializable("1001", (Serializable) image);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so the restored list replaces the one showView took from the
        // intent. When nothing was saved, the result is null and showImage draws the empty state.
        image= (List<CarDetails.CarImagesBean>) savedInstanceState.getSerializable("1001");
        showImage();
    }

}
