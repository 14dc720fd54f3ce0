/*
 * Shows a list of regions with their counts, passed in by the launching intent, and returns the
 * user's choice to the caller. onCreate sets up the layout and click binding, then view() reads
 * the "CountryTotal" and "Countrylist" extras, fills the list through CountryAdapter and wires row
 * clicks. Tapping a row, or the all-country button, packs addr_code, addr_name and addr_num into a
 * Bundle and passes it to back() with HttpFinals.MANGER_TO_CITYLIST_RESULT. The back button only
 * finishes.
 */
package com.norrevan.fengkongyihao.controllers.supervise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityAllCountryBinding;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.models.Country;
import com.norrevan.fengkongyihao.finals.HttpFinals;

import java.util.ArrayList;
import java.util.List;

public class AllCountryActivity extends BActivity {
    private ActivityAllCountryBinding binding;
    /**
     * Starts empty so that the adapter and the row handler still have a list when the
     * "Countrylist" extra is absent.
     */
    private List<Country> Countrylist=new ArrayList<>();
    private CountryAdapter groupAdapter;
    /**
     * Kept in a field because the all-country button sends it again as addr_num; it stays null if
     * the extra is missing.
     */
    private String CountryTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, true);
        binding = (ActivityAllCountryBinding) setView(R.layout.activity_all_country);

        binding.setEvt(clicks);
        view();
    }

    private void view() {
        if (getIntent() != null) {
            CountryTotal=getIntent().getStringExtra("CountryTotal");
            binding.txAllCityNum.setText(CountryTotal);
            if (getIntent().getSerializableExtra("Countrylist") != null) {
                // The adapter below gets this same list reference, so a row position in the click
                // handler indexes the same entry the adapter drew.
                Countrylist=(List<Country>) getIntent().getSerializableExtra("Countrylist");
            }
            groupAdapter=new CountryAdapter(Countrylist);
            binding.lvCityList.setAdapter(groupAdapter);
        }

        binding.lvCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                bundle.putString("addr_code",Countrylist.get(position).addr_code);
                bundle.putString("addr_name",Countrylist.get(position).addr_name);
                // Count and position travel as strings; for example, row 3 is sent as "3".
                bundle.putString("addr_num",""+Countrylist.get(position).addr_num);
                bundle.putString("position",""+position);
                back(HttpFinals.MANGER_TO_CITYLIST_RESULT, bundle);
            }
        });
    }
    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View v) {
            switch (v.getId()) {
                case R.id.btn_CityBack:
                    finish();
                    break;
                case R.id.btn_AllCountry:
                    Bundle bundle=new Bundle();
                    // Code "0" with the overall total stands for the whole set rather than a
                    // single row.
                    bundle.putString("addr_code","0");
                    bundle.putString("addr_name","全国");
                    bundle.putString("addr_num",CountryTotal);
                    back(HttpFinals.MANGER_TO_CITYLIST_RESULT, bundle);
                    break;
            }

        }
    };

    /**
     * Reads the list it was given by reference and never copies it, so changes to the activity's
     * list show up on the next redraw.
     */
    public class CountryAdapter extends BaseAdapter {
        private List<Country> Countrylist;

        public CountryAdapter(List<Country> Grouplist) {
            this.Countrylist = Grouplist;
        }

        @Override
        public int getCount() {
            return Countrylist.size();
        }

        @Override
        public Object getItem(int position) {
            return Countrylist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row already carries its ViewHolder as its tag, so views are looked up
            // only when a row is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
                holder = new ViewHolder();
                holder.tv_CityName = (TextView) convertView.findViewById(R.id.tv_CityName);
                holder.tv_CityCount = (TextView) convertView.findViewById(R.id.tv_CityCount);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tv_CityName.setText(Countrylist.get(position).addr_name);
            // Concatenating with an empty string turns the count into text; passing an int
            // directly would pick the resource-id overload of setText.
            holder.tv_CityCount.setText("" + Countrylist.get(position).addr_num);
            return convertView;
        }

        class ViewHolder {
            TextView tv_CityName;
            TextView tv_CityCount;
        }
    }
}
