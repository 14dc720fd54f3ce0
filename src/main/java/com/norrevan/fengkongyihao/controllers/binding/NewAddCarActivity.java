/*
 * Screen that collects a new vehicle's details, owner, mortgage data and photos, then submits them
 * through Cars.add and returns the server's car record to the screen that opened it. Most fields
 * are filled by launching a picker or text-entry screen for a result. onActivityResult accepts a
 * reply only when the request code and the result code are the same constant, then writes the
 * value into the binding or into the pending fields. Photos come back from CropImageUtils and are
 * uploaded one at a time. The returned image beans collect in the image list, which drives up to
 * four thumbnail slots and is saved when the activity is recreated. The shared isStart flag tells
 * the date callback which of the two mortgage dates it is setting.
 */
package com.norrevan.fengkongyihao.controllers.binding;

import com.norrevan.fengkongyihao.finals.HttpFinals;

import android.Manifest;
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
import com.norrevan.fengkongyihao.databinding.ActivityNewAddCarBinding;
import com.norrevan.fengkongyihao.finals.Cars;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.CarDetails;
import com.norrevan.fengkongyihao.util.MonkeyUtil;
import com.yanzhenjie.permission.AndPermission;

import components.AlertDialog;
import components.BitmapUtil;
import components.CropImageUtils;
import components.DateAialog;
import components.LoginUser;

import java.io.File;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * The activity is its own click listener for the three buttons in the photo-source dialog and its
 * own DateAialog callback. The data-bound form buttons go through the clicks field instead.
 */
public class NewAddCarActivity extends BActivity implements View.OnClickListener,DateAialog.DateSelected {
    //图片服务器地址
    private static final String IMAGE_HOST = HttpFinals.host("https://api.carservice.example/");
    private ActivityNewAddCarBinding binding;
    //LayoutInflater对象
    private LayoutInflater inflater;
    //弹出对话框
    private Dialog dialog;
    //存储权限
    public static final int REQUEST_CODE_PERMISSION_STORAGE = 100;
    //摄像头权限
    public static final int REQUEST_CODE_PERMISSION_CAMERA = 101;
    /**
     * Inflated once in init and reused as the dialog's content each time showPopupWindow runs. The
     * three fields below are its buttons.
     */
    private View takephone_view;
    private TextView btn_camera, btn_Photograph;
    private TextView btn_cancel_upload;

    /**
     * Brand id and name, series id and name, the color entity string from the color picker, and
     * the chosen model year. These are the values sent to the server, separate from the text shown
     * on screen.
     */
    private  String CarId, CarName, SERIES_ID, SERIES_NAME, Colors, CarYears;
    /**
     * Apart from the color fields, these are read from the binding only when the add button is
     * pressed. groupId comes from the launching intent.
     */
    private String CarColors, ColorValue, carNum, carVin, carEngine, carOwner, idcard, remark, money, phonenumber, address,groupId;
    /**
     * Set in selected() from MonkeyUtil.StringToTimess. Zero means the date has not been chosen,
     * and in that case the order check before submit is skipped.
     */
    private long startDate, endDate;//开始时间 结束时间
    private DateAialog dateAialog;
    /**
     * Request codes for the brand and series pickers. onActivityResult also expects these same
     * values back as the result codes.
     */
    private int BRANDCHOICE = 1, SERIESCHOICE = 2;
    /**
     * True when the start-date button opened the date dialog and false for the end date.
     * selected() reads it to decide which field to fill.
     */
    private boolean isStart = true;

    /**
     * Result code passed to back() with the new car's details after a successful add.
     */
    private int AddCar = 1;
    /**
     * Uploaded photos in slot order. Index i is shown in the i-th thumbnail, and the delete
     * buttons remove items by that index.
     */
    private List<CarDetails.CarImagesBean> image = new ArrayList<>();
    /**
     * ShowDocumentType sets this to the picked position plus one. It stays 1 if the dialog is
     * never used.
     */
    private int cardtype=1;//证件类型  1：身份证 2：护照
    /**
     * Click handler bound to the layout through binding.setEvt. Each text field is edited on
     * InsertDateActivity, which receives a datetype code and the current text. The reply comes
     * back through onActivityResult under the matching HttpFinals code.
     */
    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View view) {
            // A new bundle is made for each click so extras from one button never carry over into
            // another launch.
            Bundle bundle=new Bundle();
            switch (view.getId()){
                case R.id.btn_NewAddCarBack://返回
                    finish();
                    break;
                case R.id.btn_CarNumber://车牌号通过键盘输入
                    bundle.putString("datetype","101");
                    bundle.putString("date",binding.etCarNumber.getText().toString().trim());
                    gotoActivity(InsertDateActivity.class,HttpFinals.INSERTCARNAME,bundle);
                    break;
                case R.id.btn_BrandChoice://选择品牌
                    gotoActivity(BrandListActivity.class,BRANDCHOICE);
                    break;
                case R.id.btn_CarModelsChoice://选择车系
                    // The series list is fetched per brand, so a brand must be chosen before
                    // series selection is allowed.
                    if (CarId!=null){
                        bundle.putString("brandId",CarId);
                        gotoActivity(CarSeriesActivity.class,SERIESCHOICE,bundle);
                    }else {
                        showMsg("请先选择车辆品牌！");
                    }
                    break;
                case R.id.btn_ColorsChoice://选择车辆颜色
                    // SELECTCOLOR is both the request code and the expected result code for the color
                    // picker.
                    gotoActivity(SelectColorActivity.class, HttpFinals.SELECTCOLOR);
                    break;
                case R.id.btn_CarYear://选择车辆年份
                    ShowChoiseYear();
                    break;
                case R.id.btn_CarVin://输入车架号码
                    bundle.putString("datetype","102");
                    bundle.putString("date",binding.etCarVin.getText().toString().trim());
                    gotoActivity(InsertDateActivity.class,HttpFinals.INSERTFRAMENUMBER,bundle);
                    break;
                case R.id.btn_carEngine://输入车辆发动机号码
                    bundle.putString("datetype","103");
                    bundle.putString("date",binding.etCarEngine.getText().toString().trim());
                    gotoActivity(InsertDateActivity.class,HttpFinals.INSERTCARENGINE,bundle);
                    break;
               case R.id.btn_CarOwnerName://车主信息
                    bundle.putString("datetype","104");
                    bundle.putString("date",binding.etCarOwnerName.getText().toString().trim());
                    gotoActivity(InsertDateActivity.class,HttpFinals.INSERTCAROWNER,bundle);
                    break;
               case R.id.btn_DocumentType://证件类型
                   ShowDocumentType();
                    break;
               case R.id.btn_IdNumber://身份证号
                   bundle.putString("datetype","105");
                   bundle.putString("date",binding.txIdNumber.getText().toString().trim());
                   gotoActivity(InsertDateActivity.class,HttpFinals.INSERTIDNUMBER,bundle);
                    break;
                case R.id.btn_phoneNumber://手机号码
                    bundle.putString("datetype","106");
                    bundle.putString("date",binding.txPhoneNumber.getText().toString().trim());
                    gotoActivity(InsertDateActivity.class,HttpFinals.INSERTPHONENUMBER,bundle);
                    break;
                case R.id.btn_address://住址
                    bundle.putString("datetype","107");
                    bundle.putString("date",binding.txAddress.getText().toString().trim());
                    gotoActivity(InsertDateActivity.class,HttpFinals.INSERTADDRESS,bundle);
                    break;
                case R.id.btn_Remarks://备注
                    bundle.putString("datetype","108");
                    bundle.putString("date",binding.txRemarks.getText().toString().trim());
                    gotoActivity(InsertDateActivity.class,HttpFinals.INSERTREMARKS,bundle);
                    break;
                case R.id.btn_MortgageAmount://抵押金额
                    bundle.putString("datetype","109");
                    // The currency sign is removed before editing, so the input screen sees only
                    // the number. onActivityResult adds the sign back when the result arrives.
                    bundle.putString("date",binding.txMortgageAmount.getText().toString().trim().replace("￥",""));
                    gotoActivity(InsertDateActivity.class,HttpFinals.INSERTMORTGAGEAMOUNT,bundle);
                    break;
                case R.id.btn_StartTime://开始时间
                    // The flag is set before the dialog opens because selected() reads it to know
                    // which date field to fill.
                    isStart=true;
                    // Text longer than five characters is treated as an existing date in
                    // yyyy-MM-dd form and parsed so the dialog opens on it. Shorter text, such as
                    // an empty field, opens the dialog with no preset date.
                    if (binding.txStartTime.getText().toString().length() > 5) {
                        String time= binding.txStartTime.getText().toString();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date learnDate=null;
                        try {
                            learnDate = sdf.parse(time);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(learnDate);
                        dateAialog.show(null, calendar);
                    } else {
                        dateAialog.show(null, null);}
                    break;
                case R.id.btn_EndTime://结束时间
                    isStart=false;
                    // Same preset rule as the start date, applied to the end-date text.
                    if (binding.txEndTime.getText().toString().length() > 5) {
                        String time= binding.txEndTime.getText().toString();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date learnDate=null;
                        try {
                            learnDate = sdf.parse(time);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(learnDate);
                        dateAialog.show(null, calendar);
                    } else {
                        dateAialog.show(null, null);}
                    break;
                case R.id.btn_addImage://添加证件照

                    showPopupWindow();
                    break;
                case R.id.btn_AddCar://添加车辆
                    // Every field is read at submit time, so the values typed in or returned from
                    // the input screens are taken exactly as they are currently displayed.
                    carNum=binding.etCarNumber.getText().toString().trim();
                    carVin=binding.etCarVin.getText().toString().trim();
                    carEngine = binding.etCarEngine.getText().toString().trim();
                    carOwner= binding.etCarOwnerName.getText().toString().trim();
                    idcard= binding.txIdNumber.getText().toString().trim();
                    remark = binding.txRemarks.getText().toString().trim();
                    money= binding.txMortgageAmount.getText().toString().trim().replace("￥","");
                    phonenumber = binding.txPhoneNumber.getText().toString().trim();
                    address= binding.txAddress.getText().toString().trim();
                    // The plate number is the only field checked for content before submitting.
                    // Brand, series, color, year and the other values may still be null or empty.
                    if (carNum == null || carNum.equals("")) {
                        showMsg("请输入车牌号码！");
                        return;
                    }
                    // The order check runs only when both dates are set. Each timestamp is turned
                    // into a date string, and a positive result from MonkeyUtil.compare_date
                    // blocks the submit with the start-after-end message. Equal dates pass.
                    if (startDate != 0 && endDate != 0) {
                        int date = MonkeyUtil.compare_date(MonkeyUtil.TimeConversion_OnlyDte(Integer.valueOf(String.valueOf(startDate))),
                                MonkeyUtil.TimeConversion_OnlyDte(Integer.valueOf(String.valueOf(endDate))));
                        if (date > 0) {
                            showMsg("抵押开始时间不能大于结束时间");
                            return;
                        }
                    }
                    // A date that was never chosen is sent as the string "0", since String.valueOf
                    // on a zero long gives "0". The company id comes from the logged-in user.
                    addNewCar(groupId
                            ,LoginUser.getInstance().getMember_company_id()
                            ,phonenumber
                            ,address
                            ,cardtype
                            ,idcard
                            ,remark
                            ,money
                            ,carNum
                            ,carOwner
                            ,CarId
                            ,SERIES_ID
                            ,CarName
                            ,SERIES_NAME
                            ,CarYears
                            ,Colors
                            ,carVin
                            ,carEngine
                            ,String.valueOf(startDate)
                            ,String.valueOf(endDate)
                            ,image);
                    break;
                case R.id.btn_delete_image1://图片1

                    // The four delete buttons map to list indices 0 to 3.
                    deleteImage(0);
                    break;
                case R.id.btn_delete_image2://图片2

                    deleteImage(1);
                    break;
                case R.id.btn_delete_image3://图片3

                    deleteImage(2);
                    break;
                case R.id.btn_delete_image4://图片4

                    deleteImage(3);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true,true);
        // The cast means setView must return this layout's data binding. The click handler is
        // attached right after it so the layout's buttons reach clicks.
        binding= (ActivityNewAddCarBinding) setView(R.layout.activity_new_add_car);
        binding.setEvt(clicks);
        // Builds the date dialog and the photo-source dialog that the click handlers use, so it
        // must run before any button can be pressed.
        init();

    }

    private void init() {
        // Null if the launching intent carries no groupId. The value is passed unchanged to the
        // add request.
        groupId=getIntent().getStringExtra("groupId");
        dateAialog=new DateAialog(this);
        // The picked date comes back through this activity's selected() method.
        dateAialog.setDateSelected(this);
        inflater= LayoutInflater.from(this);
        //对话框
        dialog = new Dialog(this, R.style.dialog);
        takephone_view= inflater.inflate(R.layout.album_selection, null);
        btn_camera=(TextView)takephone_view.findViewById(R.id.btn_camera);
        btn_Photograph= (TextView) takephone_view.findViewById(R.id.btn_Photograph);
        btn_cancel_upload=(Button)takephone_view.findViewById(R.id.btn_cancel_upload);

        //注册事件
        btn_camera.setOnClickListener(this);
        btn_Photograph.setOnClickListener(this);
        btn_cancel_upload.setOnClickListener(this);
    }

    /**
     * Asks for confirmation before removing a photo. The position is final so the confirm listener
     * can use it.
     */
    private void deleteImage(final int position) {

        AlertDialog alertDialog=new AlertDialog(this);
        alertDialog.builder().setMsg("确定删除此图片？").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Removing an item shifts the later photos down one index. That is why the
                // thumbnails are redrawn from the list instead of only hiding the deleted slot.
                image.remove(position);
                RefreshView(position);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            }
        }).show();

    }

    /**
     * Redraws the thumbnails after a delete, when the list holds zero to three items. Empty slots
     * among the first three become INVISIBLE, slot four becomes GONE, and the add button is shown
     * again. For example, deleting one of four photos leaves three, which fill img1 to img3 while
     * slot four is hidden.
     */
    private void RefreshView(int jj) {
        if (image.size()==1) {
            Glide.with(this).load(IMAGE_HOST + image.get(0).image_thumb).placeholder(R.drawable.ffb).into(binding.img1);
            binding.ReImage1.setVisibility(View.VISIBLE);
            binding.ReImage2.setVisibility(View.INVISIBLE);
            binding.ReImage3.setVisibility(View.INVISIBLE);
            binding.ReImage4.setVisibility(View.GONE);
            binding.btnAddImage.setVisibility(View.VISIBLE);
        } else if (image.size()== 2) {
            Glide.with(this).load(IMAGE_HOST + image.get(0).image_thumb).placeholder(R.drawable.ffb).into(binding.img1);
            Glide.with(this).load(IMAGE_HOST + image.get(1).image_thumb).placeholder(R.drawable.ffb).into(binding.img2);
            binding.ReImage1.setVisibility(View.VISIBLE);
            binding.ReImage2.setVisibility(View.VISIBLE);
            binding.ReImage3.setVisibility(View.INVISIBLE);
            binding.ReImage4.setVisibility(View.GONE);
            binding.btnAddImage.setVisibility(View.VISIBLE);
        } else if (image.size() == 3) {
            Glide.with(this).load(IMAGE_HOST + image.get(0).image_thumb).placeholder(R.drawable.ffb).into(binding.img1);
            Glide.with(this).load(IMAGE_HOST + image.get(1).image_thumb).placeholder(R.drawable.ffb).into(binding.img2);
            Glide.with(this).load(IMAGE_HOST + image.get(2).image_thumb).placeholder(R.drawable.ffb).into(binding.img3);
            binding.ReImage1.setVisibility(View.VISIBLE);
            binding.ReImage2.setVisibility(View.VISIBLE);
            binding.ReImage3.setVisibility(View.VISIBLE);
            binding.ReImage4.setVisibility(View.GONE);
            binding.btnAddImage.setVisibility(View.VISIBLE);
        }else if (image.size() ==0) {
            binding.ReImage1.setVisibility(View.INVISIBLE);
            binding.ReImage2.setVisibility(View.INVISIBLE);
            binding.ReImage3.setVisibility(View.INVISIBLE);
            binding.ReImage4.setVisibility(View.GONE);
            binding.btnAddImage.setVisibility(View.VISIBLE);
        }
    }

    private void showPopupWindow() {
        //显示对话框
        dialog.setContentView(takephone_view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * Wraps Cars.add. On success, the response's data field is handed back to the caller as the
     * carDetails string under result code AddCar.
     */
    private void addNewCar(
            String member_group_id
            ,String carnum_member_company_id
            ,String carnum_phone_no //联系电话
            ,String carnum_address//地址
            ,int carnum_document_type//证件类型
            ,String carnum_document_no//证件号码
            ,String carnum_remarks//备注
            ,String carnum_mortgage_amount//抵押金额
            , String carnum_no //车牌
            , String carnum_car_owner //车主姓名
            , String carnum_tml_idcars  //品牌ID
            , String carnum_pinfo_id  //车系ID
            , String carnum_brand  //品牌名称
            , String carnum_model_car //车系名称
            , String carnum_production //年款
            , String carnum_car_color_info //颜色
            , String carnum_vin //车架号
            , String carnum_car_engine_no //车发动机号
            , String carnum_mortgage_start_date //开始时间
            , String carnum_mortgage_end_date //结束时间
            , List<CarDetails.CarImagesBean> carImages) { //图片
        Cars.getInstance(true).add(member_group_id,carnum_member_company_id,carnum_phone_no,carnum_address,carnum_document_type,carnum_document_no,carnum_remarks,carnum_mortgage_amount,carnum_no, carnum_car_owner, carnum_tml_idcars, carnum_pinfo_id, carnum_brand, carnum_model_car, carnum_production, carnum_car_color_info, carnum_vin, carnum_car_engine_no, carnum_mortgage_start_date, carnum_mortgage_end_date,carImages, new Success() {
            @Override
            public void success(JSONObject data) {
                Bundle bundle=new Bundle();
                bundle.putString("carDetails",data.optString("data"));
                back(AddCar,bundle);
            }
        });
    }

    /**
     * Offers the current year and the nineteen years before it, newest first. If the current year
     * is Y, the list runs Y, Y-1 and so on down to Y-19.
     */
    private void ShowChoiseYear() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this,R.style.dialog);
        final String[] years =new String[20];
        Integer CurrentYear= Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < years.length; i++) {
            // Every slot of a newly created array starts as null, so each of the twenty entries is
            // filled.
            if (years[i] == null) {
                years[i] = String.valueOf(CurrentYear-i); }
        }
        builder.setItems(years, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                CarYears = years[which];
                binding.txCarYear.setText(CarYears);
            }
        });
        builder.show();
    }

    //证件类型
    private void ShowDocumentType() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this,R.style.dialog);
        builder.setTitle("选择证件类型");
        // Position 0 is the ID card and position 1 is the passport, so which+1 gives the document
        // type 1 or 2 that is stored in cardtype.
        final String[] cities = {"身份证", "护照"};
        builder.setItems(cities, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                cardtype=which+1;
                binding.txDocumentType.setText(cities[which]);
            }
        });
        builder.show();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == BRANDCHOICE && resultCode == BRANDCHOICE) {
                CarId = data.getStringExtra("mId");
                CarName = data.getStringExtra("mName");
                binding.txNewCarName.setText(CarName);//选中品牌
                // Choosing a new brand makes the earlier series invalid, so the series is cleared
                // and must be picked again.
                SERIES_ID = null;//选中车系(先清空)
                SERIES_NAME = null;//选中车系(先清空)
                binding.txCarSeries.setText("");//选中车系
            } else if (requestCode == SERIESCHOICE && resultCode == SERIESCHOICE) {
                SERIES_ID = data.getStringExtra("series_id");
                SERIES_NAME = data.getStringExtra("series_name");
                binding.txCarSeries.setText(SERIES_NAME);//选中车系
            } else if (requestCode == HttpFinals.SELECTCOLOR && resultCode == HttpFinals.SELECTCOLOR) {
                //选中的颜色
                CarColors = data.getStringExtra("CarColors");
                ColorValue = data.getStringExtra("ColorValue");
                binding.txCarColors.setText(CarColors);
                //整个颜色的实体类，传给后台
                Colors = data.getStringExtra("entity");
                //白色加边框
                if (CarColors.equals("白色")) {
                    binding.bgColor.setBackgroundResource(R.drawable.bg_all_white_black_line);
                } else {
                    //更改选择背景圆形颜色
                    binding.bgColor.setBackgroundColor(Color.parseColor(ColorValue));
                }
                binding.bgColor.setVisibility(View.VISIBLE);
            }else if (requestCode == HttpFinals.INSERTCARNAME && resultCode == HttpFinals.INSERTCARNAME) {
                binding.etCarNumber.setText(data.getStringExtra("Insert_Date"));
            }else if (requestCode == HttpFinals.INSERTFRAMENUMBER && resultCode == HttpFinals.INSERTFRAMENUMBER) {
                binding.etCarVin.setText(data.getStringExtra("Insert_Date"));
            }else if (requestCode == HttpFinals.INSERTCARENGINE && resultCode == HttpFinals.INSERTCARENGINE) {
                binding.etCarEngine.setText(data.getStringExtra("Insert_Date"));
            }else if (requestCode == HttpFinals.INSERTCAROWNER && resultCode == HttpFinals.INSERTCAROWNER) {
                binding.etCarOwnerName.setText(data.getStringExtra("Insert_Date"));
            }else if (requestCode == HttpFinals.INSERTIDNUMBER && resultCode == HttpFinals.INSERTIDNUMBER) {
                binding.txIdNumber.setText(data.getStringExtra("Insert_Date"));
            }else if (requestCode == HttpFinals.INSERTPHONENUMBER && resultCode == HttpFinals.INSERTPHONENUMBER) {
                binding.txPhoneNumber.setText(data.getStringExtra("Insert_Date"));
            }else if (requestCode == HttpFinals.INSERTADDRESS && resultCode == HttpFinals.INSERTADDRESS) {
                binding.txAddress.setText(data.getStringExtra("Insert_Date"));
            }else if (requestCode == HttpFinals.INSERTREMARKS && resultCode == HttpFinals.INSERTREMARKS) {
                binding.txRemarks.setText(data.getStringExtra("Insert_Date"));
            }else if (requestCode == HttpFinals.INSERTMORTGAGEAMOUNT && resultCode == HttpFinals.INSERTMORTGAGEAMOUNT) {
                // The amount is shown with a currency sign. The submit and edit paths strip it off
                // again.
                binding.txMortgageAmount.setText("￥"+data.getStringExtra("Insert_Date"));
            }

        }

        CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data,  new CropImageUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String imagepath) {
                getImageToView(imagepath);

            }

            @Override
            public void selectPictureFinish(String imagepath) {
                getImageToView(imagepath);
            }

            @Override
            public void cropPictureFinish(String imagepath) {
                getImageToView(imagepath);
            }
        });
    }

    /**
     * Decodes the chosen or captured file and writes the bitmap back to the same path through
     * BitmapUtil. The file is uploaded only if that save reports success. A null path shows an
     * error message instead.
     */
    private void getImageToView(String url) {

        Bitmap photo = BitmapFactory.decodeFile(url);
        if (url != null) {
            boolean isDone = BitmapUtil.saveBitmap2file(photo, url);
            if (isDone) {
                file = new File(url);
                if(file!=null){
                    postHeadImg(file);
                }
            }
        } else {
            showMsg("出错啦！");
        }
    }

    /**
     * The last file handed to the upload.
     */
    File file;
    /**
     * Each successful upload adds its returned image bean to the end of the list, so photos take
     * slots in the order the responses arrive.
     */
    private void postHeadImg( File file) {
        //网络异步请求
        Cars.getInstance(true).upload(file, new Success() {
            @Override
            public void success(JSONObject data) {
                Gson gson= new Gson();
                // The response's data field is parsed into a CarImagesBean, whose image_thumb is
                // later used to build the thumbnail URL.
                CarDetails.CarImagesBean carPicture=gson.fromJson(data.optString("data"), CarDetails.CarImagesBean.class);
                image.add(carPicture);
                showImage();
            }
        });
    }

    /**
     * Redraws the thumbnails after an upload or a restore, for one to four photos. At four photos
     * the add button is hidden. An empty list leaves the views as they are.
     */
    private void showImage() {
        if (image.size() == 1) {
            Glide.with(this).load(IMAGE_HOST + image.get(0).image_thumb).placeholder(R.drawable.ffb).into(binding.img1);
            binding.btnAddImage.setVisibility(View.VISIBLE);
            binding.ReImage1.setVisibility(View.VISIBLE);
            binding.ReImage2.setVisibility(View.INVISIBLE);
            binding.ReImage3.setVisibility(View.INVISIBLE);
            binding.ReImage4.setVisibility(View.GONE);

        } else if (image.size() == 2) {
            Glide.with(this).load(IMAGE_HOST + image.get(0).image_thumb).placeholder(R.drawable.ffb).into(binding.img1);
            Glide.with(this).load(IMAGE_HOST + image.get(1).image_thumb).placeholder(R.drawable.ffb).into(binding.img2);
            binding.btnAddImage.setVisibility(View.VISIBLE);
            binding.ReImage1.setVisibility(View.VISIBLE);
            binding.ReImage2.setVisibility(View.VISIBLE);
            binding.ReImage3.setVisibility(View.INVISIBLE);
            binding.ReImage4.setVisibility(View.GONE);

        } else if (image.size() == 3) {
            Glide.with(this).load(IMAGE_HOST + image.get(0).image_thumb).placeholder(R.drawable.ffb).into(binding.img1);
            Glide.with(this).load(IMAGE_HOST + image.get(1).image_thumb).placeholder(R.drawable.ffb).into(binding.img2);
            Glide.with(this).load(IMAGE_HOST + image.get(2).image_thumb).placeholder(R.drawable.ffb).into(binding.img3);
            binding.btnAddImage.setVisibility(View.VISIBLE);
            binding.ReImage1.setVisibility(View.VISIBLE);
            binding.ReImage2.setVisibility(View.VISIBLE);
            binding.ReImage3.setVisibility(View.VISIBLE);
            binding.ReImage4.setVisibility(View.GONE);
        } else if (image.size() == 4) {
            Glide.with(this).load(IMAGE_HOST + image.get(0).image_thumb).placeholder(R.drawable.ffb).into(binding.img1);
            Glide.with(this).load(IMAGE_HOST + image.get(1).image_thumb).placeholder(R.drawable.ffb).into(binding.img2);
            Glide.with(this).load(IMAGE_HOST + image.get(2).image_thumb).placeholder(R.drawable.ffb).into(binding.img3);
            Glide.with(this).load(IMAGE_HOST + image.get(3).image_thumb).placeholder(R.drawable.ffb).into(binding.img4);

            binding.btnAddImage.setVisibility(View.GONE);
            binding.ReImage1.setVisibility(View.VISIBLE);
            binding.ReImage2.setVisibility(View.VISIBLE);
            binding.ReImage3.setVisibility(View.VISIBLE);
            binding.ReImage4.setVisibility(View.VISIBLE);
        }
    }

    //点击事件
    @Override
    public void onClick(View v) {
        // Handles the three photo-source buttons. Each one first closes the dialog if it is
        // showing.
        switch (v.getId()) {
            case R.id.btn_camera:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // btn_camera goes straight to the album picker without any permission check.
                CropImageUtils.getInstance().openAlbum(this);

                break;
            case R.id.btn_Photograph:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                //处理权限问题
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermission(REQUEST_CODE_PERMISSION_CAMERA);
                }else {

                    CropImageUtils.getInstance().takePhoto(this);
                }
                break;

            case R.id.btn_cancel_upload:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;


            default:
                break;
        }

    }

    @Override
    public void selected(String date) {
        if (isStart) {
            startDate=MonkeyUtil.StringToTimess(date);
            binding.txStartTime.setText(MonkeyUtil.StringTimess(date));
        } else {
            endDate=MonkeyUtil.StringToTimess(date);
            binding.txEndTime.setText(MonkeyUtil.StringTimess(date));
        }
    }

    /**
     * 判断日期大小
     */
    public static int compare_date(String DATE1, String DATE2) {

        // Parses both strings with the dotted pattern and returns 1, -1 or 0 when the first date
        // is later, earlier or equal. A string that cannot be parsed also gives 0, the same result
        // as equal dates.
        DateFormat df = new SimpleDateFormat("yyyy.MM.dd");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    //权限检测
    public void checkPermission(int int_code) {
        // Does nothing below Android 6.0. The storage code always sends a request. The camera code
        // asks for camera and storage together unless both are already held, and otherwise takes
        // the photo at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (int_code) {
                case REQUEST_CODE_PERMISSION_STORAGE:
                    AndPermission.with(this)
                            .requestCode(REQUEST_CODE_PERMISSION_STORAGE)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .send();
                    break;
                case REQUEST_CODE_PERMISSION_CAMERA:
                    if (!AndPermission.hasPermission(this, Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AndPermission.with(this)
                                .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                                .permission(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .send();
                    } else {

                        CropImageUtils.getInstance().takePhoto(this);
                    }
                    break;
                default:
                    break;
            }
        }
    }
//保存已上传的图片
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The photo list is saved under the key "1001" so uploaded photos survive when the
        // activity is recreated. The cast requires the list to be Serializable.
        if (image != null) {
            outState.putSerializable("1001", (Serializable) image);
        }
    }
//视图恢复后
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the list back under the same key and redraws the thumbnails. Only the photo list
        // is restored by this method.
        image = (List<CarDetails.CarImagesBean>) savedInstanceState.getSerializable("1001");
        showImage();
    }

}
