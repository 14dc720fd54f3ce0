/*
 * Shows a paged car list that either opens a car's details or returns a chosen car to the caller,
 * depending on the "type" extra ("1" or "2"). Data loads on the first window focus: groups and
 * filter options are prefetched, then inits fetches page one into list. The group and type popups
 * report back through resultGroupId and resultType, which store groupId or CarTypes, reset page to
 * 1 and reload. The footer's load-more tap increments page and appends, while pull-to-refresh
 * resets to page 1. A car picked in SearchCarActivity is passed back to this screen's caller under
 * the same code.
 */
package com.norrevan.fengkongyihao.controllers.binding;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivitySelectCarBinding;
import com.norrevan.fengkongyihao.databinding.ListviewFooterBinding;
import com.norrevan.fengkongyihao.finals.Cars;
import com.norrevan.fengkongyihao.finals.Groups;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.items.BAdapter;
import com.norrevan.fengkongyihao.models.CarDetails;
import com.norrevan.fengkongyihao.models.CarScreen;
import com.norrevan.fengkongyihao.models.Group;
import com.norrevan.fengkongyihao.popu.PopGroupCarList;
import com.norrevan.fengkongyihao.popu.PopupCarType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.x;

/**
 * 选择车辆
 */
public class SelectCarActivity extends BActivity implements
    SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, PopupCarType.TimeResult, PopGroupCarList.TimeResult {
  private ActivitySelectCarBinding binding;
  private PopupCarType CarType;
  private PopGroupCarList groups;
  private BAdapter<CarDetails> adapter;
  private ListviewFooterBinding footView;
  /**
   * Set from the "type" extra: "1" gives the browse layout with detail navigation, and "2" gives
   * the pick layout that returns a car.
   */
  private String type;//从哪里跳转是查看车辆的还是添加车辆
  /**
   * Type filter sent with every list request; only resultType changes it, and only when the popup
   * returns something other than -1.
   */
  private int CarTypes = 0;//车辆类型筛选
  private String groupId = null;//组织跟Id
  /**
   * Used both as the request code for SearchCarActivity and as the result code given to back, so
   * onActivityResult only passes on results where both equal 1.
   */
  private int AddCar = 1;//添加车辆
  private int state = 1;//默认车辆选择
  /**
   * 1-based page index; any filter change or refresh resets it to 1 so the next response replaces
   * list instead of appending to it.
   */
  private int page = 1;
  private int pageSize = 30;
  /**
   * Gates the initial load in onWindowFocusChanged; it is set back to true before another screen
   * opens, so returning reloads everything from page 1.
   */
  private boolean isFirst = true;
  private List<CarDetails> list = new ArrayList<>();
  private List<Group> Grouplist = new ArrayList<>();
  /**
   * Total from the groups response, handed to the group popup together with Grouplist.
   */
  private int carNums = 0;//车辆总数
  private List<CarScreen> listType = new ArrayList<>();//筛选
  /**
   * Total from the filter response, shown with listType in the type popup.
   */
  private int carTotal;//筛选中所有车总数
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init(true, true);
    binding = (ActivitySelectCarBinding) setView(R.layout.activity_select_car);
    CarType = new PopupCarType(this);
    CarType.setTimeResult(this);
    groups = new PopGroupCarList(this);
    groups.setGroupIdResult(this);
    binding.setEvt(clicks);
    adapter = new BAdapter<>(this, list, R.layout.item_car_details, 44);
    binding.setAdapter(adapter);
    type = getIntent().getStringExtra("type");
    // When the extra is absent, groupId stays null and is sent as-is with the filter and list
    // requests.
    if (getIntent().getStringExtra("groupId") == null) {
      groupId = null;
    } else {
      groupId = getIntent().getStringExtra("groupId");
    }
    // Values other than "1" and "2" leave the layout as inflated from XML.
    if (type.equals("1")) {
      binding.txTitle.setText("车辆列表");
      binding.LinSearchSelectCar.setVisibility(View.GONE);
      binding.LinScree.setVisibility(View.VISIBLE);
      binding.btnSearchCar.setVisibility(View.VISIBLE);
    } else if (type.equals("2")) {
      binding.txTitle.setText("选择车辆");
      binding.LinSearchSelectCar.setVisibility(View.VISIBLE);
      binding.LinScree.setVisibility(View.GONE);
      binding.btnSearchCar.setVisibility(View.GONE);
    }
    binding.pullToRefresh.setOnRefreshListener(this);
    binding.listView.setOnItemClickListener(this);
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Runs once per isFirst cycle instead of in onCreate, so coming back from a screen that set
    // isFirst reloads page 1 along with groups and filter options; the prefetch passes false so
    // the type popup stays hidden.
    if (hasFocus && isFirst) {
      page = 1;
      getGroups();
      getCarType(false);
      inits(true);
      isFirst = false;
    }
  }
  private EventClick clicks = new EventClick() {
    @Override
    public void evtClick(View view) {
      Bundle bundle = new Bundle();
      switch (view.getId()) {
        case R.id.btn_SelectCarBack:
          finish();
          break;
        case R.id.btn_Screen:
          // Refetches filter options for the current groupId and opens the popup only after they
          // arrive.
          getCarType(true);
          break;
        case R.id.btn_AllRrganizat:
          // Groups load asynchronously, so a tap before getGroups succeeds, or after it returned
          // no groups, shows a message instead.
          if (groups != null && Grouplist != null && Grouplist.size() > 0) {
            groups.show(binding.LinScree, Grouplist, carNums);
            binding.bgShadow.setVisibility(View.VISIBLE);
            // The list stays disabled while a popup is open; resultGroupId and resultType
            // re-enable it.
            binding.listView.setEnabled(false);
          } else {
            SelectCarActivity.this.showMsg("暂未获取到组织列表");
          }
          break;
        case R.id.btn_SearchCar://查看车辆
          bundle.putString("type", type);
          bundle.putString("groupId", groupId);
          isFirst = true;
          SelectCarActivity.this.gotoActivity(SearchCarActivity.class, bundle);
          break;
        case R.id.btn_SearchSelectCar://选择车辆
          bundle.putString("type", type);
          bundle.putString("groupId", groupId);
          isFirst = true;
          // Started with AddCar as the request code so the chosen car comes back through
          // onActivityResult.
          SelectCarActivity.this.gotoActivity(SearchCarActivity.class, AddCar, bundle);
          break;

      }
    }
  };

  /**
   * 获取组织
   */
  private void getGroups() {
    // Grouplist is replaced only when the response has a list array; otherwise the earlier groups
    // remain, while carNums is still overwritten.
    Groups.getInstance(false).list(new Success() {
      @Override
      public void success(JSONObject data) {
        JSONObject datas = data.optJSONObject("data");
        carNums = datas.optInt("carNums");
        JSONArray arr = datas.optJSONArray("list");
        if (arr != null) {
          Grouplist.clear();
          int len = arr.length();
          for (int i = 0; i < len; i++) {
            Grouplist.add(new Group(arr.optJSONObject(i)));
          }
        }
      }
    });
  }
  /**
   * 获取车辆状态
   */
  private void getCarType(final boolean re) {
    // Unlike getGroups, listType is cleared even when list is missing, so the popup then shows no
    // options.
    Cars.getInstance(false).get_search(groupId, new Success() {
      @Override
      public void success(JSONObject data) {
        JSONObject datas = data.optJSONObject("data");
        JSONArray arr = datas.optJSONArray("list");
        carTotal = datas.optInt("total_nums");
        listType.clear();
        if (arr != null) {
          int len = arr.length();
          for (int i = 0; i < len; i++) {
            listType.add(new CarScreen(arr.optJSONObject(i)));
          }
        }
        if (re) {
          showType();
        }
      }
    });
  }
  /**
   * 显示筛选
   */
  private void showType() {
    if (CarType != null) {
      CarType.show(binding.LinScree, listType, carTotal);
      binding.bgShadow.setVisibility(View.VISIBLE);
      binding.listView.setEnabled(false);
    }
  }

  public void inits(boolean refresh) {
    // Each response either replaces list (page 1) or appends to it; the refresh flag is passed
    // straight through to Cars.getInstance.
    Cars.getInstance(refresh).carlist(groupId, CarTypes, state, page, pageSize, new Success() {
      @Override
      public void success(JSONObject data) {
        try {
          // Stops the pull spinner and restores the footer label whichever way the request was
          // started.
          binding.pullToRefresh.setRefreshing(false);
          if (footView != null) {
            footView.pullToRefreshLoadProgress.setVisibility(View.GONE);
            footView.pullToRefreshLoadmoreText.setText("加载更多");
          }
        } catch (Exception e) {
          e.getMessage();
        }
        // Clearing happens only on page 1; later pages keep the earlier rows.
        if (page == 1) {
          list.clear();
          adapter.notifyDataSetChanged();
        }
        JSONArray arr = data.optJSONObject("data").optJSONArray("list");
        if (arr != null) {
          int len = arr.length();
          // A full page means more may follow: with pageSize 30, a 30-row response keeps the
          // footer and a 12-row response removes it. An empty page 1 leaves the list cleared with
          // no footer.
          addLoadMore(len >= pageSize);
          for (int i = 0; i < len; i++) {
            list.add(new CarDetails(arr.optJSONObject(i)));
          }
          adapter.notifyDataSetChanged();
        }
      }
    });
  }

  @Override
  public void onRefresh() {
    page = 1;
    inits(false);
  }

  /**
   * Builds the footer binding on first use and wires its tap to load the next page; afterwards it
   * only adds or removes the footer.
   */
  private void addLoadMore(boolean isload) {
    if (footView == null) {
      footView = (ListviewFooterBinding) this.bindView(R.layout.listview_footer);
      footView.pullToRefreshLoadmoreText.setText("加载更多");
      footView.pullToRefreshLoadProgress.setVisibility(View.GONE);
      footView.main.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Advances page before requesting, so inits appends this response to list.
          page++;
          footView.pullToRefreshLoadProgress.setVisibility(View.VISIBLE);
          footView.pullToRefreshLoadmoreText.setText("加载中");
          inits(true);
        }
      });
    }
    if (isload) {
      // Removing before adding keeps at most one footer when several full pages arrive in a row.
      int count = binding.listView.getFooterViewsCount();
      if (count > 0)
        binding.listView.removeFooterView(footView.getRoot());
      binding.listView.addFooterView(footView.getRoot());
    } else {
      int count = binding.listView.getFooterViewsCount();
      if (count > 0)
        binding.listView.removeFooterView(footView.getRoot());
    }
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
    Bundle bundle = new Bundle();
    // position indexes list directly; in browse mode the car_id opens CarDetailActivity, and
    // isFirst makes the list reload on return.
    if (type.equals("1")) {
      Log.e("=========",list.get(position).car_id);
      bundle.putString("car_id", list.get(position).car_id);
      gotoActivity(CarDetailActivity.class, bundle);
      isFirst = true;
    } else if (type.equals("2")) {
      // In pick mode the whole CarDetails is serialized with Gson and returned under "carDetails"
      // with result code AddCar.
      Gson gson = new Gson();
      String strJson = gson.toJson(list.get(position));
      bundle.putString("carDetails", strJson);
      back(AddCar, bundle);
    }
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards the car picked in SearchCarActivity to this screen's caller unchanged, with the
    // same key and code.
    if (requestCode == AddCar && resultCode == AddCar) {
      Bundle bundle = new Bundle();
      bundle.putString("carDetails", data.getStringExtra("carDetails"));
      back(AddCar, bundle);
    }
  }

  @Override
  public void resultGroupId(final String groupIds, final String groupName) {
    // A null groupIds means the popup closed without a choice: only the shadow is hidden and the
    // current list is kept.
    if (groupIds != null) {
      groupId = groupIds;
      binding.txGroupName.setText(groupName);
      page = 1;
      inits(true);
    }
    binding.bgShadow.setVisibility(View.GONE);
    // The list is re-enabled 1500 ms later, so item taps during that time are ignored.
    x.task().postDelayed(new Runnable() {
      @Override
      public void run() {
        binding.listView.setEnabled(true);
      }
    }, 1500);
  }

  @Override
  public void resultType(int type, String typeName) {
    // -1 means no type was picked; any other value becomes the filter and reloads from page 1.
    if (type != -1) {
      CarTypes = type;
      binding.txShaixuan.setText(typeName);
      page = 1;
      inits(true);
    }
    binding.bgShadow.setVisibility(View.GONE);
    // Same delayed re-enable as in resultGroupId.
    x.task().postDelayed(new Runnable() {
      @Override
      public void run() {
        binding.listView.setEnabled(true);
      }
    }, 1500);
  }
}
