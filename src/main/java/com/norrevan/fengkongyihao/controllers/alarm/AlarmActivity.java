/*
 * Lists alarms page by page and filters them by date range, alarm type and group. Each filter is
 * picked in a popup anchored to showRelativeLayout. While a popup is open, a shadow is shown and
 * the list is disabled, and the list is turned back on 2000 ms after a result arrives. The filter
 * fields sDate, eDate, alarmT and groupId, with page, are shared state: every list request reads
 * them, and each filter change resets page to 1 before reloading. The first time the window gains
 * focus, the screen loads the groups, the alarm-type counts and the first page, and calls
 * updateread.
 */
package com.norrevan.fengkongyihao.controllers.alarm;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityAlarmBinding;
import com.norrevan.fengkongyihao.databinding.ListviewFooterBinding;
import com.norrevan.fengkongyihao.finals.Alarms;
import com.norrevan.fengkongyihao.finals.Groups;
import com.norrevan.fengkongyihao.finals.Members;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.items.BAdapter;
import com.norrevan.fengkongyihao.models.Alarm;
import com.norrevan.fengkongyihao.models.AlarmType;
import com.norrevan.fengkongyihao.models.Group;
import com.norrevan.fengkongyihao.popu.PopupAlarmType;
import com.norrevan.fengkongyihao.popu.PopupGroups;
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

public class AlarmActivity extends BActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, PopupSelectTime.TimeResult, PopupAlarmType.TimeResult, PopupGroups.TimeResult {
    private List<Alarm> list = new ArrayList<>();
    private List<AlarmType> listType = new ArrayList<>();
    private ActivityAlarmBinding binding;
    private ListviewFooterBinding footView;
    private BAdapter<Alarm> adapter;
    /**
     * 1-based page index; a value of 1 makes getList clear the rows before adding the new ones,
     * while the load-more footer increments it.
     */
    private int page = 1;
    private int pageSize = 20;
    private  int nums;

    private boolean isFirst=true;
    /**
     * Dates in yyyy.MM.dd form; getList adds 00:00:00 to sDate and 23:59:59 to eDate, so both end
     * days are covered in full.
     */
    private String sDate="",eDate="";
    /**
     * Null until a group is chosen; resultGroupId can set it back to null.
     */
    private String groupId =null;
    private List<Group> Grouplist = new ArrayList<>();

    /**
     * Alarm type filter passed to search; it starts at -1 and only resultType changes it.
     */
    private int alarmT = -1;
    private String startTime;
    private String endTime;
    private PopupGroups groups;
    private PopupAlarmType at;
    private PopupSelectTime pt;
    private int total_nums;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, true);
        view();

    }

    /**
     * Builds the popups, the list adapter and the default date range, then wires the filter
     * buttons; data is not loaded until the window first gains focus.
     */
    private void view() {
        groups=new PopupGroups(this);
        groups.setGroupIdResult(this);
        binding = (ActivityAlarmBinding) setView(R.layout.activity_alarm);
        adapter = new BAdapter<Alarm>(this, list, R.layout.item_alarm, 8);
        binding.setAdapter(adapter);
        binding.pullToRefresh.setOnRefreshListener(this);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if(list.get(i).alarm_address !=null && !list.get(i).alarm_address.equals("")){
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("alarm", list.get(i));
                    bundle.putString("alarm_id", list.get(i).alarm_id);
                    gotoActivity(WarningDetailsActivity.class,bundle);
                }else {
                    showMsg("暂无定位信息！");
                }
            }
        });

        String currentTime=new SimpleDateFormat("yyyy.MM.dd").format(Calendar.getInstance().getTime());
        Calendar aCalendar = Calendar.getInstance();
        // Goes back 7 days through DAY_OF_YEAR; the calendar is lenient, so early in a year, for
        // example a day-of-year of 3, the result of -4 rolls into the previous December.
        aCalendar.set(Calendar.DAY_OF_YEAR, aCalendar.get(Calendar.DAY_OF_YEAR)-7);
        Date firstDate = aCalendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        String firstDay = format.format(firstDate);
        sDate=firstDay;
        eDate=currentTime;
        binding.txTime.setText(sDate + " - " + eDate);

        pt = new PopupSelectTime(this);
        pt.setTimeResult(this);

        at = new PopupAlarmType(this);
        at.setTimeResult(this);

        binding.btnAllWarn.setOnClickListener(this);
        binding.btnAllRrganizat.setOnClickListener(this);
        binding.btnAlarmBack.setOnClickListener(this);
        binding.btnAlarmSerch.setOnClickListener(this);
        binding.btnAlermTime.setOnClickListener(this);
    }

    /**
     * isFirst limits this to the first focus, so later focus changes (such as returning from the
     * details screen) do not reload or add the groups again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isFirst){
            getGroups();
            getAlarmList(false);
            postUpdateread();
            getList(true);
            isFirst=false;
        }
    }

    /**
     * Fetches the per-type alarm counts and total_nums for the current group and date range into
     * listType. When re is true the type popup opens once the data arrives; the first-focus call
     * passes false to fill the data ahead of time.
     */
    private void getAlarmList(final boolean re)
    {
        startTime = String.valueOf(MonkeyUtil.StringToTimeLong(sDate + " 00:00:00"));
        endTime = String.valueOf(MonkeyUtil.StringToTimeLong(eDate + " 23:59:59"));

        Alarms.getInstance(false).alarm_list(groupId,startTime,endTime, new Success() {
            @Override
            public void success(JSONObject data) {
                JSONObject datas=data.optJSONObject("data");
                JSONArray arr=datas.optJSONArray("list");
                total_nums=datas.optInt("total_nums");
                // listType is cleared even if the response has no list array, so the popup then
                // shows no types.
                listType.clear();
                if(arr!=null){
                    int len=arr.length();
                    for(int i=0;i<len;i++){
                        listType.add(new AlarmType(arr.optJSONObject(i)));
                    }
                }
                if(re) {
                    showType();
                }
            }
        });
    }

    private void showType()
    {
        // Disabling the list keeps taps behind the popup from opening alarms; the result callbacks
        // turn it back on.
        if(at !=null) {
            at.show(binding.showRelativeLayout, listType,total_nums);
            binding.bgShadow.setVisibility(View.VISIBLE);
            binding.listView.setEnabled(false);
        }
    }

    /**
     * Appends to Grouplist without clearing; it is called only from the first-focus branch, so the
     * groups are not added twice.
     */
    private void getGroups() {
        Groups.getInstance(false).list(new Success() {
            @Override
            public void success(JSONObject data) {
                JSONArray arr=data.optJSONObject("data").optJSONArray("list");
                if(arr!=null){
                    int len= arr.length();
                    for(int i=0;i<len;i++){
                        Grouplist.add(new Group(arr.optJSONObject(i)));
                    }
                }
            }
        });
    }

    /**
     * Reports the alarms as read; the response is not used.
     */
    private void postUpdateread() {
        Members.getInstance(false).updateread(new Success() {
            @Override
            public void success(JSONObject data) {


            }
        });
    }

    /**
     * Applies a date range only when both ends are non-null; a null end just closes the popup. A
     * new range resets to page 1.
     */
    @Override
    public void result(String sdate,String edate) {
        if(sdate!=null && edate!=null) {
            this.sDate = sdate;
            this.eDate = edate;
            binding.txTime.setText(sDate + "-" + eDate);
            page = 1;
            getList(false);
        }
        binding.bgShadow.setVisibility(View.GONE);

        // The list stays disabled for 2000 ms after the popup closes, whether or not a range was
        // picked.
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.listView.setEnabled(true);
            }
        },2000);
    }

    /**
     * A type of -2 leaves the filter unchanged. Any other value becomes alarmT and reloads from
     * page 1.
     */
    @Override
    public void resultType(int type, String typeName) {
        if(type != -2) {
            page = 1;
            this.alarmT = type;
            binding.txShaixuan.setText(typeName);
            getList(true);
        }
        binding.bgShadow.setVisibility(View.GONE);
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.listView.setEnabled(true);
            }
        },2000);
    }

    /**
     * Requests one page with every current filter. The refresh flag only picks the Alarms
     * instance; page 1 replaces the rows and any later page adds to them.
     */
    private void getList(final boolean refresh){
        startTime = String.valueOf(MonkeyUtil.StringToTimeLong(sDate + " 00:00:00"));
        endTime = String.valueOf(MonkeyUtil.StringToTimeLong(eDate + " 23:59:59"));
        Alarms.getInstance(refresh).search(groupId,startTime,endTime,null,alarmT,page,pageSize, new Success() {
            @Override
            public void success(JSONObject data) {
                // Stops the swipe spinner and resets the footer to its idle text; any exception
                // here is caught so that the rows are still handled.
                try {
                    binding.pullToRefresh.setRefreshing(false);
                    if (footView != null) {
                        footView.pullToRefreshLoadProgress.setVisibility(View.GONE);
                        footView.pullToRefreshLoadmoreText.setText("加载更多");
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                if (page == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                JSONObject datas = data.optJSONObject("data");
                JSONArray arr = datas.optJSONArray("list");
                 nums = datas.optInt("nums");

                // The footer stays only while the reported nums reaches pageSize. With pageSize
                // 20, nums 20 keeps the load-more footer, while nums 12 removes it.
                addLoadMore(nums < pageSize ? false : true);
                if (arr != null) {
                    int len = arr.length();
                    for (int i = 0; i < len; i++) {
                        list.add(new Alarm(arr.optJSONObject(i)));
                    }
                    adapter.notifyDataSetChanged();
                }else if(list != null && list.size()>0) {
                    showMsg("没有更多数据！");
                }
            }
        });

    }

    /**
     * Inflates the footer once and reuses it. Its click advances page and loads the next page with
     * getList(true).
     */
    private void addLoadMore(final boolean isload) {
        if (footView == null) {
            footView = (ListviewFooterBinding) bindView(R.layout.listview_footer);
            footView.pullToRefreshLoadmoreText.setText("加载更多");
            footView.pullToRefreshLoadProgress.setVisibility(View.GONE);
            footView.main.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    page++;
                    footView.pullToRefreshLoadProgress.setVisibility(View.VISIBLE);
                    footView.pullToRefreshLoadmoreText.setText("加载中");
                    getList(true);
                }
            });
        }
        if (isload) {
            int count = binding.listView.getFooterViewsCount();
            // Removing before adding keeps a single footer; adding the same view again would show
            // it twice.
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

    /**
     * Swipe refresh reloads page 1 with every filter kept.
     */
    @Override
    public void onRefresh(){
        page=1;
        getList(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_AllWarn://全部报警
                getAlarmList(true);
                break;
            case R.id.btn_AllRrganizat://全部组织
                // The group popup opens only after getGroups has returned at least one group;
                // otherwise a message is shown.
                if (groups!=null && Grouplist!=null && Grouplist.size()>0){
                    groups.show(binding.showRelativeLayout,Grouplist);
                    binding.bgShadow.setVisibility(View.VISIBLE);
                    binding.listView.setEnabled(false);
                }else {
                    showMsg("暂未获取到组织列表");
                }
                break;
            case R.id.btn_AlarmBack://报警返回
                finish();
                break;
            case R.id.btn_AlarmSerch://报警搜索
                gotoActivity(AlarmSearchActivity.class);
                break;
            case R.id.btn_AlermTime://时间综合
                if(pt !=null) {
                    pt.show(binding.showRelativeLayout);
                    binding.bgShadow.setVisibility(View.VISIBLE);
                    binding.listView.setEnabled(false);
                }
                break;
        }
    }

    /**
     * A gid of "1" changes nothing. Any other non-null gid becomes the filter and reloads from
     * page 1. A null gid clears the filter, and the list reloads only when a name comes with it.
     */
    @Override
    public void resultGroupId(String gid, String name) {
        if(gid!=null) {
            if(!gid.equals("1")){
                page = 1;
                this.groupId = gid;
                binding.txGroupName.setText(name);
                getList(true);
            }
        } else {
            this.groupId=gid;
            if(name!=null) {
                page=1;
                binding.txGroupName.setText(name);
                getList(true);
            }
        }
        binding.bgShadow.setVisibility(View.GONE);
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.listView.setEnabled(true);
            }
        },2000);
    }
}
