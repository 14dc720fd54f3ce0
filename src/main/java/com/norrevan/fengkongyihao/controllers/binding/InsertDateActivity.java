/*
 * Single-field text entry screen whose title, length limit, keyboard type and field height are
 * chosen by the "datetype" extra, a code from "101" to "109". An optional "date" extra pre-fills
 * the field. On save, the trimmed text is returned under the key "Insert_Date" through back(),
 * with a result code from HttpFinals chosen by the same datetype. The codes in onCreate and in the
 * save handler must therefore stay paired.
 */
package com.norrevan.fengkongyihao.controllers.binding;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityInsertDateBinding;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.finals.HttpFinals;

public class InsertDateActivity extends BActivity {
    private ActivityInsertDateBinding binding;
    /**
     * Holds the trimmed input only at the moment of saving and is rewritten on every save click.
     */
    private String Insert_Date;
    private String datetype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, true);

        binding = (ActivityInsertDateBinding) setView(R.layout.activity_insert_date);
        binding.setEvt(clicks);

        datetype = getIntent().getStringExtra("datetype");
        // The same LayoutParams object is edited and reapplied in each branch. Heights are in
        // pixels: 300 for the address and remarks fields, which also allow up to 300 characters,
        // and 135 for the rest.
        ViewGroup.LayoutParams params = binding.etDate.getLayoutParams();
        // A datetype outside "101" to "109" matches no branch, so the title, filters, input type
        // and height all keep their layout defaults.
        if (datetype.equals("101")) {
            binding.txTitle.setText("车牌号");
            binding.etDate.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            params.height = 135;
            binding.etDate.setLayoutParams(params);
        } else if (datetype.equals("102")) {
            binding.txTitle.setText("车架号");
            binding.etDate.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            params.height = 135;
            binding.etDate.setLayoutParams(params);
        } else if (datetype.equals("103")) {
            binding.txTitle.setText("发动机号");
            binding.etDate.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            params.height = 135;
            binding.etDate.setLayoutParams(params);
        } else if (datetype.equals("104")) {
            binding.txTitle.setText("车主");
            binding.etDate.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            params.height = 135;
            binding.etDate.setLayoutParams(params);
        } else if (datetype.equals("105")) {
            binding.txTitle.setText("证件号");
            binding.etDate.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
            params.height = 135;
            binding.etDate.setLayoutParams(params);
        } else if (datetype.equals("106")) {
            binding.txTitle.setText("手机号码");
            // Phone numbers get the phone keyboard and a cap of 11 characters. The other text
            // fields keep the input type set in the layout.
            binding.etDate.setInputType(InputType.TYPE_CLASS_PHONE);
            binding.etDate.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            params.height = 135;
            binding.etDate.setLayoutParams(params);
        } else if (datetype.equals("107")) {
            binding.txTitle.setText("联系地址");
            binding.etDate.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
            params.height = 300;
            binding.etDate.setLayoutParams(params);
        } else if (datetype.equals("108")) {
            binding.txTitle.setText("备注");
            binding.etDate.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
            params.height = 300;
            binding.etDate.setLayoutParams(params);
        } else if (datetype.equals("109")) {
            binding.txTitle.setText("抵押金额");
            binding.etDate.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            // The mortgage amount uses the number keyboard, which takes digits only, with at most
            // 10 of them.
            binding.etDate.setInputType(InputType.TYPE_CLASS_NUMBER);
            params.height = 135;
            binding.etDate.setLayoutParams(params);
        }
        // 默认显示
        if (getIntent().getStringExtra("date") != null) {
            // For the amount field, the LengthFilter set above also trims text passed to setText.
            // A preset of 11 characters therefore shows only 10, and the length check stops
            // setSelection from being asked for position 11, which would be out of range.
            if (datetype.equals("109")) {
                binding.etDate.setText(getIntent().getStringExtra("date"));
                if (getIntent().getStringExtra("date").length() <= 10) {
                    binding.etDate.setSelection(getIntent().getStringExtra("date").length());
                }
            } else {
                binding.etDate.setText(getIntent().getStringExtra("date"));
                // The cursor is placed by the length of the text actually shown, not the extra's
                // length, so the position stays in range even when a filter shortened the preset.
                binding.etDate.setSelection(binding.etDate.getText().length());
            }
        }
    }

    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View v) {
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.btn_save:
                    Insert_Date = binding.etDate.getText().toString().trim();
                    // Because trim() runs first, input made only of spaces counts as empty and
                    // nothing is returned.
                    if ("".equals(Insert_Date)) {
                        showMsg("内容不能为空！");
                    } else {
                        bundle.putString("Insert_Date", Insert_Date);
                        // Each code maps to its own HttpFinals result code, mirroring the branches
                        // in onCreate. An unlisted datetype builds the bundle but returns nothing,
                        // and the screen stays open.
                        if (datetype.equals("101")) {
                            back(HttpFinals.INSERTCARNAME, bundle);
                        } else if (datetype.equals("102")) {
                            back(HttpFinals.INSERTFRAMENUMBER, bundle);
                        } else if (datetype.equals("103")) {
                            back(HttpFinals.INSERTCARENGINE, bundle);
                        } else if (datetype.equals("104")) {
                            back(HttpFinals.INSERTCAROWNER, bundle);
                        } else if (datetype.equals("105")) {
                            back(HttpFinals.INSERTIDNUMBER, bundle);
                        } else if (datetype.equals("106")) {
                            back(HttpFinals.INSERTPHONENUMBER, bundle);
                        } else if (datetype.equals("107")) {
                            back(HttpFinals.INSERTADDRESS, bundle);
                        } else if (datetype.equals("108")) {
                            back(HttpFinals.INSERTREMARKS, bundle);
                        } else if (datetype.equals("109")) {
                            back(HttpFinals.INSERTMORTGAGEAMOUNT, bundle);
                        }
                    }
                    break;
            }
        }
    };
}
