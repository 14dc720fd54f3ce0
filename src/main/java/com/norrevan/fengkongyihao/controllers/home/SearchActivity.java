/*
 * Car search screen that keeps a stored search history. A search starts from the search button or
 * the keyboard's search action. It trims the keyword, stores it in history unless it is already
 * listed, and calls getSearch, which queries Cars and refills searchCars for the result list.
 * Tapping a history entry runs getSearch directly with that text. Tapping a result first checks
 * that the car has location data, then either opens CarsMangerActivity when the intent carries a
 * home_intent extra, or hands the car back to the caller through back.
 */
package com.norrevan.fengkongyihao.controllers.home;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.controllers.supervise.CarsMangerActivity;
import com.norrevan.fengkongyihao.databinding.ActivitySearchBinding;
import com.norrevan.fengkongyihao.finals.Cars;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Result;
import com.norrevan.fengkongyihao.items.BAdapter;
import com.norrevan.fengkongyihao.models.DataCars;
import com.norrevan.fengkongyihao.models.DataHistory;
import com.norrevan.fengkongyihao.finals.HttpFinals;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.x;

/**
 * 搜索界面
 */

public class SearchActivity extends BActivity implements AdapterView.OnItemClickListener,
        TextView.OnEditorActionListener
{
    private ActivitySearchBinding binding;
    
    /** 车辆适配器 */
    private BAdapter<DataCars> searchAdapter;
    /** 历史列表适配器 */
    private BAdapter<DataHistory> historyAdapter;
    /**
     * Backing list for searchAdapter. getSearch refills it in place.
     */
    private List<DataCars> searchCars = new ArrayList<>();
    private List<DataHistory> historyDatas = new ArrayList<>();
    /**
     * Last keyword searched or picked from history. It is put in the bundle along with the
     * selected car.
     */
    private String keyWord = null;

    InputMethodManager manager;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        init(true,true);

        binding = (ActivitySearchBinding) setView(R.layout.activity_search);

        View();
    }

    private void View()
    {
        // 52、51 为数据绑定的变量编号
        searchAdapter = new BAdapter<>(this, searchCars, R.layout.item_home_search_car, 52);
        // Replaces the empty starting list with the stored history before the history adapter is
        // built on it.
        historyDatas = new DataHistory().list();
        //将历史显示出来
        historyAdapter = new BAdapter<>(this,historyDatas,R.layout.item_search,51);

        binding.setHistoryAdapter(historyAdapter);
        // The history panel stays hidden unless at least one stored entry exists.
        if(historyDatas != null && historyDatas.size()>0){
            binding.historyPart.setVisibility(View.VISIBLE);
        }
        binding.setAdapter(searchAdapter);
        binding.searchResult.setOnItemClickListener(this);
        //设置历史记录中Adapter监听
        binding.historyResult.setOnItemClickListener(this);
        binding.searchEdit.setOnEditorActionListener(this);
        binding.setEvt(clicks);
        manager = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        binding.searchEdit.setFocusable(true);
        binding.searchEdit.setFocusableInTouchMode(true);
        binding.searchEdit.requestFocus();
        // Focus is requested on the edit box first; the request to show the keyboard follows 500
        // ms later through a Timer.
        Timer timer = new Timer();
        timer.schedule(new TimerTask()
        {
            public void run()
            {
                InputMethodManager inputManager = (InputMethodManager) binding.searchEdit.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(binding.searchEdit, 0);
            }

        }, 500);
        //触摸历史列表时隐藏软键盘
        binding.historyResult.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
                {
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false leaves the touch unconsumed, so the list still scrolls and still
                // gets item clicks.
                return false;
            }
        });

    }

    /**
     * 返回、搜索及删除记录的点击事件
     */
    private EventClick clicks = new EventClick(){
        @Override
        public void evtClick(View view)
        {
            switch (view.getId())
            {
                case R.id.Btn_SearchBack:
                    // Hides the keyboard before finishing. The same window-token guard is used
                    // everywhere the keyboard is hidden.
                    if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
                    {
                        manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    finish();
                    break;
                case R.id.Btn_Search:
                    search();
                    break;
                case R.id.delde_recods:
                    // Clears the stored history, then clears the same list object the history
                    // adapter was built with, and notifies the adapter.
                    new DataHistory().removeAll();
                    historyDatas.clear();
                    historyAdapter.notifyDataSetChanged();
                    binding.historyPart.setVisibility(View.GONE);
                    break;
            }
        }
    };
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Both lists share this listener, so the parent's ID tells a result tap from a history
        // tap.
        if (parent.getId() == R.id.search_result)
        {
            Bundle bundle = new Bundle();
            bundle.putString("keyword", keyWord);
            bundle.putSerializable("car", searchCars.get(position));
            // A non-null home_intent extra opens the manager screen. Without it, the car is handed
            // back to the calling screen with MANGER_AND_SEARCH_RESULT.
            String fromintent = getIntent().getStringExtra("home_intent");
            if (fromintent != null)
            { // 从首页点击了车灯按钮
                    // A car is only used if both car_rtd and getLatlng() are non-null; otherwise
                    // just a no-location message appears.
                    if (searchCars.get(position).car_rtd == null)
                        BActivity.showMsg("此车辆暂无定位数据！");
                    else if (searchCars.get(position).getLatlng() == null)
                        BActivity.showMsg("此车辆暂无定位数据！");
                    else
                        gotoActivity(CarsMangerActivity.class, bundle);
                }

            else
            { // 从地图点击了车辆标注按钮
                    // Runs the same two location checks before returning the bundle to the caller.
                    if (searchCars.get(position).car_rtd == null)
                        BActivity.showMsg("此车辆暂无定位数据！");
                    else if (searchCars.get(position).getLatlng() == null)
                        BActivity.showMsg("此车辆暂无定位数据！");
                    else
                        back(HttpFinals.MANGER_AND_SEARCH_RESULT, bundle);
                }

        }else if(parent.getId() == R.id.historyResult){
            // History taps skip search(), so the entry is not stored again and the loading
            // indicator is not shown. The cursor is placed at the end of the filled-in text.
            DataHistory historyData = historyDatas.get(position);
            keyWord = historyData.history_content;
            binding.searchEdit.setText(keyWord);
            binding.searchEdit.setSelection(keyWord.length());
            getSearch(keyWord);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
            search();
        // Returning false lets the editor's default handling continue after the search.
        return false;
    }

    /**
     * 车辆关键字查询
     */
    private void search()
    {
        // The keyword is trimmed, so "  abc " searches for "abc" and input of only spaces counts
        // as empty.
        keyWord = binding.searchEdit.getText().toString().trim();
        if (!"".equals(keyWord))
        {
            binding.searchLoading.setVisibility(View.VISIBLE);

            boolean repeat = false;
            // Compares against the history loaded in View(). For example, with history ["abc"],
            // searching "abc" sets repeat and the insert is skipped.
            for (int i = 0; i < historyDatas.size(); i++)
            {
                if (historyDatas.get(i).history_content.equals(keyWord))
                {//如果存在相同的记录
                    repeat = true;
                }
            }
            final boolean finalRepeat = repeat;
            // The insert with type 0 runs 500 ms later on the xUtils task handler and reads the
            // keyWord field at the moment it runs.
            x.task().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if (!finalRepeat)
                    {
                        new DataHistory().insert(keyWord, (short) 0);
                    }
                }
            }, 500);

            // Hides the history at once; the results appear when the request's success callback
            // runs.
            binding.historyPart.setVisibility(View.GONE);
            getSearch(keyWord);

        }
        else
        {
            showMsg(getString(R.string.search_text_cant_null));
        }
        // The keyboard is hidden whether or not the keyword was empty.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
        {
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void getSearch(String keyword)
    {
        // Passes null as the second search argument. The callbacks update this screen's views.
        Cars.getInstance(false).search(keyword, null, new Result()
        {
            @Override
            public void finish()
            {
                // Hides both the loading indicator shown by search() and the history panel.
                binding.searchLoading.setVisibility(View.GONE);
                binding.historyPart.setVisibility(View.GONE);
            }

            @Override
            public void error()
            {
                showMsg("请求异常！");
            }

            @Override
            public void success(JSONObject data)
            {
                // A missing "data" array clears the results and shows a no-results message. An
                // empty array also clears them but shows no message.
                JSONArray arr = data.optJSONArray("data");
                if (arr != null)
                {
                    searchCars.clear();
                    int len = arr.length();
                    for (int i = 0; i < len; i++)
                        searchCars.add(new DataCars(arr.optJSONObject(i)));
                }
                else
                {
                    searchCars.clear();
                    showMsg("暂无相关结果！");
                }
                // The result list is made visible and refreshed in both branches.
                binding.searchResult.setVisibility(View.VISIBLE);
                searchAdapter.notifyDataSetChanged();
            }
        });
    }
}
