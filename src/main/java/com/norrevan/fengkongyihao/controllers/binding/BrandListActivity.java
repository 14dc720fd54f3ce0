/*
 * Shows car brands in a list with an alphabetical index bar and returns the tapped brand's id and
 * name to the caller with result code 1. The brands load once, the first time the window gains
 * focus. Gson fills BrandList, fillNameAndSort turns each brand into a Caruser and collects the
 * distinct initial letters, and showList attaches the adapter and the index bar. Tapping a letter
 * scrolls to the first entry that starts with it; "#" groups numeric names and scrolls to the top.
 * The adapter wraps carusers, so that list is only cleared and refilled in place.
 */
package com.norrevan.fengkongyihao.controllers.binding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityBrandListBinding;
import com.norrevan.fengkongyihao.finals.Cars;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.items.IndexAdapter;
import com.norrevan.fengkongyihao.models.Brand;
import com.norrevan.fengkongyihao.models.Caruser;

import components.DigitalUtil;
import components.IndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BrandListActivity extends BActivity {

    private ActivityBrandListBinding binding;
    /**
     * Result code handed to back() with the chosen brand; value 1.
     */
    private int BRANDCHOICE = 1;
    /**
     * Makes onWindowFocusChanged load only once, because focus is regained after every dialog or
     * child screen.
     */
    private boolean isFirst = true;
    private IndexAdapter adapter;
    /**
     * The adapter's backing list; position in the list view is an index into it.
     */
    private ArrayList<Caruser> carusers = new ArrayList<>();
    /**
     * Distinct initial letters shown on the index bar, filled by fillNameAndSort.
     */
    private ArrayList<String> letters = new ArrayList<>();
    private List<Brand> BrandList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, true);
        binding = (ActivityBrandListBinding) setView(R.layout.activity_brand_list);
        binding.setEvt(clicks);
        adapter = new IndexAdapter(carusers);
        binding.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() { // 列表点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundles = new Bundle();
                // carusers is sorted before the adapter is attached, so the tapped position maps
                // to the same sorted entry.
                bundles.putString("mId",carusers.get(position).getmId());
                bundles.putString("mName",carusers.get(position).getName());
                back(BRANDCHOICE,bundles);
            }
        });


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isFirst) {
            inits(true);
            isFirst = false;
        }
    }

    private void inits(boolean on) {
        Cars.getInstance(on).carbrand(new Success() {
            @Override
            public void success(JSONObject data) {
                // Clearing all three lists first keeps a repeated load from duplicating entries,
                // and the notify keeps stale rows from showing meanwhile.
                carusers.clear();
                BrandList.clear();
                letters.clear();
                adapter.notifyDataSetChanged();
                JSONArray arr = data.optJSONObject("data").optJSONArray("brand_list");
                // With no "brand_list" array nothing is shown, and the lists stay empty.
                if (arr != null) {
                    Gson gson = new Gson();
                    // Gson builds a new list, which replaces BrandList rather than filling it.
                    BrandList = gson.fromJson(arr.toString(), new TypeToken<List<Brand>>() { }.getType());
                    showList();
                }
            }
        });
    }

    private void showList() {
        fillNameAndSort();
        binding.lv.setAdapter(adapter);
        binding.indexBar.setLetters(letters);
        binding.indexBar.setOnLetterChangeListener(new IndexBar.OnLetterChangeListener() {            // 侧边字母点击事件
            @Override
            public void onLetterChange(int position, String letter) {
                // Scans carusers in sorted order and selects the first entry whose initial matches
                // the letter, ignoring case. Example: for letter "B", an entry whose pinyin starts
                // with "b" matches.
                if (!"#".equals(letter)) {
                    for (int i = 0; i < carusers.size(); i++) {
                        Caruser caruser = carusers.get(i);
                        String pinyin = caruser.getPinyin();
                        // The entry's initial comes from its pinyin, or from the raw name when
                        // there is no pinyin.
                        String firstPinyin = String.valueOf(TextUtils.isEmpty(pinyin) ? caruser.getName().charAt(0) : pinyin.charAt(0));
                        if (letter.compareToIgnoreCase(firstPinyin) == 0) {
                            binding.lv.setSelection(i);
                            break;
                        }
                    }
                } else {
                    binding.lv.setSelection(0);
                }
            }
        });
    }

    /**
     * Builds one Caruser per brand and records each new initial. Names that DigitalUtil.isDigital
     * accepts go under "#", and the rest go under the upper-cased first character of their pinyin,
     * or of their name.
     */
    private void fillNameAndSort() {
        for (int i = 0; i < BrandList.size(); i++) {
            Caruser caruser=new Caruser(BrandList.get(i).brand_name,BrandList.get(i).brand_id);
            carusers.add(caruser);
            if (DigitalUtil.isDigital(caruser.getName())) {
                if (!letters.contains("#"))
                    letters.add("#");
            } else {
                String letter;
                String pinyin = caruser.getPinyin();
                if (!TextUtils.isEmpty(pinyin)) letter = pinyin.substring(0, 1).toUpperCase();// 获取拼音首字母并转成大写
                else letter = caruser.getName().substring(0, 1).toUpperCase();
                if (!letters.contains(letter))
                    letters.add(letter);
            }
        }
        // carusers uses Caruser's natural order. Letters sort as strings, so "#" (code 35) comes
        // before "A" (code 65) and heads the index bar.
        Collections.sort(carusers);
        Collections.sort(letters);
    }

    /**
     * Only the back button is handled here; list taps use the item listener set in onCreate.
     */
    private EventClick clicks=new EventClick() {
        @Override
        public void evtClick(View view) {
            switch (view.getId()) {
                case R.id.btn_BrandListBack://返回
                    finish();
                    break;

            }
        }
    };

}
