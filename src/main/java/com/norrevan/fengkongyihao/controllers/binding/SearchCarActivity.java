/*
 * Searches cars by keyword within the group given by the "groupId" extra and lists the matches. A
 * search runs from the search button or from the keyboard's search action. Each response that
 * carries a "data" array replaces the list contents, and the adapter is then notified. What a tap
 * on a result does depends on the "type" extra: "1" opens CarDetailActivity for that car's id, and
 * "2" returns the whole record as Gson JSON with result code 1.
 */
package com.norrevan.fengkongyihao.controllers.binding;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivitySearchCarBinding;
import com.norrevan.fengkongyihao.finals.Cars;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.items.BAdapter;
import com.norrevan.fengkongyihao.models.CarDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchCarActivity extends BActivity implements TextView.OnEditorActionListener,AdapterView.OnItemClickListener {
    private ActivitySearchCarBinding binding;
    InputMethodManager manager;// 软键盘
    /**
     * keyword keeps the last searched text. type and groupId come from the intent and stay fixed
     * for the screen's life.
     */
    private String type, groupId,keyword="";
    private int AddCar = 1; // 新增或者修改车辆返回
    private List<CarDetails> list=new ArrayList<>();
    private BAdapter<CarDetails> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true,true);
        binding = (ActivitySearchCarBinding) setView(R.layout.activity_search_car);
        binding.setEvt(clicks);
        // 44: data binding variable id of the list item
        adapter = new BAdapter<>(this, list, R.layout.item_car_search, 44);
        binding.setAdapter(adapter);
        type=getIntent().getStringExtra("type");
        groupId=getIntent().getStringExtra("groupId");
        manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        binding.searchEdit.setOnEditorActionListener(this);
        binding.searchResult.setOnItemClickListener(this);
    }

    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View v) {
            switch (v.getId()) {
                case R.id.Btn_Canel:
                    finish();
                    break;
                case R.id.btn_deleteEt:
                    binding.searchEdit.setText("");
                    break;
                case R.id.Btn_Search:
                    // Unlike the keyboard action below, this path searches even when the keyword
                    // is empty.
                    keyword=binding.searchEdit.getText().toString().trim();
                    search(keyword);
                    break;
            }
        }
    };


    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword=binding.searchEdit.getText().toString().trim();
            if (keyword==null||keyword.equals("")) {
                showMsg("请输入关键字进行搜索！");
            } else {
                  search(keyword);
            }
        }
        // Returning false leaves the event unconsumed, so the editor's default handling for the
        // action still runs.
        return false;
    }

    public void search(String keyword){
        Cars.getInstance(false).search(keyword,groupId, new Success() {
            @Override
            public void success(JSONObject json) {
                JSONArray array=json.optJSONArray("data");
                // A response without a "data" array leaves the previous results on screen. A
                // present array, even an empty one, clears them.
                if (array!=null){
                    list.clear();
                    int len=array.length();
                    for (int i=0;i<len;i++){
                        list.add(new CarDetails(array.optJSONObject(i)));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle=new Bundle();
        // Any other type value makes a tap do nothing.
        if(type.equals("1")){
            bundle.putString("car_id", list.get(position).car_id);
            gotoActivity(CarDetailActivity.class,bundle);
        }else if(type.equals("2")){
            // The whole CarDetails object is serialized with Gson into a string under
            // "carDetails", rather than passing only its id.
            Gson gson = new Gson();
            String strJson = gson.toJson(list.get(position));
            bundle.putString("carDetails", strJson);
            back(AddCar, bundle);
        }
    }
}
