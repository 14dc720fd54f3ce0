/*
 * Shows one car's alarms as a paged list, filtered by a day range that defaults to the seven days
 * up to today. The first fetch runs when the window first gains focus. Pull-to-refresh and a range
 * picked in the time popup both reset page to 1, and the list footer advances page and appends the
 * next batch. getList rebuilds the request bounds from sDate and eDate on every call, and its
 * callback fills the shared list and, through addLoadMore, decides whether the footer stays.
 * Tapping an alarm opens its details only when it has an address.
 */
package com.norrevan.fengkongyihao.controllers.alarm;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityCarAlarmBinding;
import com.norrevan.fengkongyihao.databinding.ListviewFooterBinding;
import com.norrevan.fengkongyihao.finals.Alarms;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.items.BAdapter;
import com.norrevan.fengkongyihao.models.Alarm;
import com.norrevan.fengkongyihao.popu.PopupSelectTime;
import com.norrevan.fengkongyihao.util.MonkeyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.x;

/**
 * 车辆报警列表
 */
public class CarAlarmActivity extends BActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, PopupSelectTime.TimeResult {

    private ActivityCarAlarmBinding binding;
    private BAdapter<Alarm> adapter;
    private List<Alarm> list = new ArrayList<>();
    private int page = 1;
    private int pageSize = 20;
    private boolean isFirst = true;
    private String startTime;
    private String endTime;
    private PopupSelectTime pt;
    private String carId;
    private String carNum = null;
    private ListviewFooterBinding footView;
    private String sDate = "";
    private String eDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityCarAlarmBinding) setView(R.layout.activity_car_alarm);
        // The adapter is built over the list field, which getList mutates before calling
        // notifyDataSetChanged.
        adapter = new BAdapter<>(this, list, R.layout.item_car_alarm, 8);
        binding.setAdapter(adapter);
        binding.btnAlarmBack.setOnClickListener(this);

        if (getIntent() != null) {
            carNum = getIntent().getStringExtra("carNum");
            carId = getIntent().getStringExtra("carId");
            binding.txTitle.setText(carNum + " " + getString(R.string.early_warning));
        }
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An alarm with a null or empty alarm_address opens nothing and only shows a
                // message; otherwise the Alarm and its alarm_id go to WarningDetailsActivity.
                if (list.get(position).alarm_address != null && !list.get(position).alarm_address.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("alarm", list.get(position));
                    bundle.putString("alarm_id", list.get(position).alarm_id);
                    gotoActivity(WarningDetailsActivity.class, bundle);
                } else {
                    showMsg("暂无定位信息！");
                }
            }
        });

        String today = new SimpleDateFormat("yyyy.MM.dd").format(Calendar.getInstance().getTime());
        Calendar calendar = Calendar.getInstance();
        // Subtracting seven from DAY_OF_YEAR relies on Calendar's default lenient mode: on day 3
        // of the year the field becomes -4, which normalizes to 27 December of the previous year,
        // seven days earlier.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 7);
        Date todayDate = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        sDate = format.format(todayDate);
        eDate = today;
        // The label has the form yyyy.MM.dd-yyyy.MM.dd; result() rewrites it the same way when a
        // new range is picked.
        binding.txTime.setText(sDate + "-" + eDate);
        pt = new PopupSelectTime(CarAlarmActivity.this);
        pt.setTimeResult(this);
        binding.btnAlermTime.setOnClickListener(this);
        binding.pullToRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // isFirst makes this fire once, so later focus changes, such as coming back from the
        // details screen, do not reload.
        if (hasFocus && isFirst) {
            getList(true);
            isFirst = false;
        }
    }

    private void getList(boolean isShowLoading) {
        // Both bounds are recomputed from sDate and eDate on every call, so the range spans whole
        // days: 00:00:00 of the start date through 23:59:59 of the end date.
        startTime = String.valueOf(MonkeyUtil.StringToTimeLong(sDate+" 00:00:00"));
        endTime = String.valueOf(MonkeyUtil.StringToTimeLong(eDate+" 23:59:59"));
        Alarms.getInstance(isShowLoading).list(carId, startTime, endTime, -1, page, pageSize, new Success() {
            @Override
            public void success(JSONObject data) {
                try {
                    // Each response stops the refresh spinner and resets the footer from its
                    // loading state before the rows are handled.
                    binding.pullToRefresh.setRefreshing(false);
                    if (footView != null) {
                        footView.pullToRefreshLoadProgress.setVisibility(View.GONE);
                        footView.pullToRefreshLoadmoreText.setText("加载更多");
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                // On page 1 the old rows are dropped first, so a refresh or a new range replaces
                // the list, while later pages append.
                if (page == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                JSONObject datas = data.optJSONObject("data");
                JSONArray arr = datas.optJSONArray("list");
                if (arr != null) {
                    int len = arr.length();
                    // The footer stays only when nums is at least pageSize: with pageSize 20, nums
                    // 20 keeps it for another page and nums 13 removes it.
                    addLoadMore(datas.optInt("nums") < pageSize ? false : true);
                    for (int i = 0; i < len; i++) {
                        list.add(new Alarm(arr.optJSONObject(i)));
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // When there is no list array, the no-more-data message appears only if rows
                    // are already shown, so an empty first page stays silent.
                    if (list != null && list.size() > 0) {
                        showMsg("没有更多数据！");
                    }
                }
            }
        });
    }

    private void addLoadMore(boolean isload) {
        // The footer binding and its click handler are created once and then reused.
        if (footView == null) {
            footView = (ListviewFooterBinding) bindView(R.layout.listview_footer);
            footView.pullToRefreshLoadmoreText.setText("加载更多");
            footView.pullToRefreshLoadProgress.setVisibility(View.GONE);
            footView.main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // page is advanced before the request, so the callback's page == 1 check fails
                    // and the new rows are appended.
                    page++;
                    footView.pullToRefreshLoadProgress.setVisibility(View.VISIBLE);
                    footView.pullToRefreshLoadmoreText.setText("加载中");
                    getList(true);
                }
            });
        }
        if (isload) {
            // Removing any attached footer before adding keeps a single copy when consecutive
            // responses both ask for it.
            int count = binding.listView.getFooterViewsCount();
            if (count > 0) {
                binding.listView.removeFooterView(footView.getRoot());
            }
            binding.listView.addFooterView(footView.getRoot());
        } else {
            int count = binding.listView.getFooterViewsCount();
            if (count > 0) {
                binding.listView.removeFooterView(footView.getRoot());
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page makes the callback clear the list instead of appending.
        page = 1;
        getList(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_AlarmBack://返回
                finish();
                break;
            case R.id.btn_AlermTime://选择时间段
                if (pt != null) {
                    pt.show(binding.showRelativeLayout);
                    binding.bgShadow.setVisibility(View.VISIBLE);
                    // While the popup is open the shadow is shown and list taps are disabled;
                    // result() undoes both.
                    binding.listView.setEnabled(false);
                }
                break;
        }
    }

    @Override
    public void result(String sdate, String edate) {
        sDate = sdate;
        eDate = edate;
        binding.txTime.setText(sDate+ "-" + eDate);
        page = 1;
        // This reload passes false where the other fetches pass true.
        getList(false);
        binding.bgShadow.setVisibility(View.GONE);
        // The list is re-enabled 2000 ms later on the xUtils task queue, not at once.
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.listView.setEnabled(true);
            }
        }, 2000);
    }
}
