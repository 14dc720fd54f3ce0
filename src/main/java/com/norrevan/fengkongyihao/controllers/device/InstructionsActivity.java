/*
 * Shows the command history of one device and lets the user send a restart, cut-oil-and-power or
 * restore-oil-and-power command to it. The device arrives as a serializable intent extra. The
 * first page loads on first window focus through inits, which fills the list that the inner
 * adapter renders. While any loaded row is still waiting or running, the two Handler fields drive
 * a countdown that reloads page one every few seconds, until no such row remains or the activity
 * is destroyed. Sending or cancelling a command, pull-to-refresh and the footer's load-more tap
 * all reload through inits.
 */
package com.norrevan.fengkongyihao.controllers.device;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityInstructionBinding;
import com.norrevan.fengkongyihao.databinding.ListviewFooterBinding;
import com.norrevan.fengkongyihao.finals.Commands;
import com.norrevan.fengkongyihao.finals.Devices;
import com.norrevan.fengkongyihao.interfaces.EventClick;
import com.norrevan.fengkongyihao.interfaces.Success;
import com.norrevan.fengkongyihao.models.DataCars;
import com.norrevan.fengkongyihao.models.Instructions;
import com.norrevan.fengkongyihao.util.MonkeyUtil;

import components.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InstructionsActivity extends BActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Built once by ViewYZM and posted on the Handler field. It is static, so every instance of
     * this activity shares it.
     */
    private static Runnable runnable;
    /**
     * Countdown in seconds, shared statically like runnable. Message 6 resets it to 5 before each
     * new countdown.
     */
    private static int time = 5;
    public InstructionsAdapter instructionsAdapter;
    private ActivityInstructionBinding binding;
    private ListviewFooterBinding footView;
    /**
     * page is the page to request next: 1 replaces the list, higher pages append. num holds the
     * response's "nums" value, which decides whether the load-more footer is shown.
     */
    private int page = 1, pageSize = 50, num;
    private DataCars.CarDevicesBean device;
    /**
     * Guards the first load in onWindowFocusChanged so later focus changes do not reload.
     */
    private boolean isFirst = true;
    /**
     * Once true, message 6 is ignored, so a response that arrives after destruction cannot restart
     * polling.
     */
    private boolean destroyed = false;
    /**
     * The same list object is handed to the adapter, so clearing or adding here and then notifying
     * is enough to refresh the ListView.
     */
    private List<Instructions> list = new ArrayList<>();
    /**
     * Command chosen by the user: -1 means none, and 0, 1 and 2 come from the three selection
     * buttons.
     */
    private int type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(true, true);
        binding = (ActivityInstructionBinding) setView(R.layout.activity_instruction);
        // clicks is set by its field initializer during construction, so it is already non-null
        // here even though it is declared further down.
        binding.setEvt(clicks);
        instructionsAdapter = new InstructionsAdapter(list);
        binding.lvInstruct.setAdapter(instructionsAdapter);
        binding.pullToRefresh.setOnRefreshListener(this);
        // The extra may be absent. In that case only the name label is skipped.
        device = (DataCars.CarDevicesBean) getIntent().
                getSerializableExtra("Device");
        if (device != null) {
            binding.txDeviceName.setText("设备：" + device.device_model.model_name + "  " + device.device_name);
        }
        // Only builds the runnable. Nothing is scheduled until message 6 arrives.
        ViewYZM();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The first load waits for window focus rather than onCreate, and isFirst keeps it to one
        // time.
        if (hasFocus && isFirst) {
            page = 1;
            inits(true);
            isFirst = false;
        }
    }

    /**
     * Set to 1 by inits when any loaded row has status 0 or 1. inits resets it to 0 at the start
     * of each request.
     */
    private int PageType = 0;  //默认每页面不刷新

    /**
     * 页面刷新线程
     */
    private void ViewYZM() {
        // Example after message 6 sets time to 5: the ticks leave time at 4, 3, 2, 1 and then 0.
        // On the fifth tick, about four seconds after the restart, it stops the loop and reloads
        // page one.
        runnable = new Runnable() {
            @Override
            public void run() {
                if (PageType == 1) {
                    time--;
                    // The next tick is scheduled before the check. Message 5 is handled well
                    // before the one-second delay and removes that repost, so the loop really ends
                    // on reload.
                    Handler.postDelayed(runnable, 1000);
                    if (time < 1) {
                        handler.sendEmptyMessage(5);
                        page = 1;
                        inits(false);
                    }
                } else {
                    // A tick that arrives while a request is in flight (PageType already reset)
                    // stops the loop. The response restarts it with message 6 if rows are still
                    // pending.
                    handler.sendEmptyMessage(5);
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before message 5 so any later message 6 from a finishing request is ignored.
        destroyed = true;
        handler.sendEmptyMessage(5);
    }

    /**
     * Runs the countdown runnable. It is created with the no-argument constructor, so it posts to
     * the looper of the thread that constructs the activity.
     */
    public Handler Handler = new Handler();
    /**
     * This handler carries control messages for the loop on Handler. Message 5 stops it, and
     * message 6, unless the activity is destroyed, resets the countdown to 5 and restarts it immediately, without posting the
     * runnable twice.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5:
                    Handler.removeMessages(0);
                    Handler.removeCallbacks(runnable);
                    break;
                case 6:
                    if (destroyed) {
                        break;
                    }
                    time = 5;
                    //重新开始倒计时
                    Handler.removeCallbacks(runnable);
                    Handler.post(runnable);
                    break;
            }
        }
    };

    /**
     * Callers set page first: 1 to reload from the top, or the next number for load more. The
     * refresh flag is only passed on to Commands.getInstance.
     */
    public void inits(final boolean refresh) {
        // Cleared before the request so a countdown tick during the request stops the loop rather
        // than firing another reload.
        PageType = 0;
        // device must be non-null here. Its id is sent as a string.
        Commands.getInstance(refresh).list(device.device_id + "", page, pageSize,
                new Success() {
                    @Override
                    public void success(JSONObject data) {
                        // Failures while resetting the spinner and footer are swallowed so the
                        // list update below still runs.
                        try {
                            binding.pullToRefresh.setRefreshing(false);
                            if (footView != null) {
                                footView.pullToRefreshLoadProgress.setVisibility(View.GONE);
                                footView.pullToRefreshLoadmoreText.setText("加载更多");
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }

                        //刷新数据
                        if (page == 1) {
                            list.clear();
                            instructionsAdapter.notifyDataSetChanged();
                        }

                        JSONObject datas = data.optJSONObject("data");
                        JSONArray arr = datas.optJSONArray("list");
                        Log.e("==========", datas.toString());
                        num = datas.optInt("nums");
                        // The footer appears when "nums" is at least pageSize: 50 shows it, 49
                        // removes it.
                        addLoadMore(num >= pageSize);
                        if (arr != null) {
                            int len = arr.length();
                            for (int i = 0; i < len; i++) {
                                Instructions instruction = new Instructions(arr.optJSONObject(i));
                                list.add(instruction);

                                // Any row that is waiting (0) or running (1) turns on polling for
                                // this page's data.
                                if (instruction.cmd_status == 0 || instruction.cmd_status == 1) {
                                    PageType = 1;
                                }
                            }
                            instructionsAdapter.notifyDataSetChanged();

                            // The loop is only started or stopped when the response has a list.
                            // Without one, the polling state stays as it was.
                            if (PageType == 1) {
                                handler.sendEmptyMessage(6);
                            } else {
                                handler.sendEmptyMessage(5);
                            }
                        }
                    }
                });
    }

    private static long lastClickTime;

    /**
     * Returns true if less than 2000 ms have passed since the last accepted call. Only accepted
     * calls move lastClickTime, so repeated fast calls do not extend the window. A gap of zero or
     * less counts as not fast.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 2000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Selection buttons only set type and the label. Nothing is sent until the execute button is
     * pressed.
     */
    private EventClick clicks = new EventClick() {
        @Override
        public void evtClick(View v) {
            switch (v.getId()) {
                case R.id.btn_Back:
                    finish();
                    break;
                case R.id.Btn_ZhiXing:
                    // Executing without a chosen command only shows a prompt.
                    if (type != -1) {
                        zhixing();
                    } else {
                        showMsg("请选择指令！");
                    }
                    break;
                case R.id.btn_chongqi:
                    // These type values are sent as the command type and match the adapter's
                    // cmd_type labels: 0 restart, 1 cut, 2 restore.
                    type = 0;
                    binding.txXuanzeName.setText("#设备重启");
                    binding.txXuanzeName.setTextColor(Color.rgb(70, 77, 90));
                    binding.btnDeleteName.setVisibility(View.VISIBLE);
                    break;
                case R.id.btn_duan:
                    type = 1;
                    binding.txXuanzeName.setText("#断油电");
                    binding.txXuanzeName.setTextColor(Color.rgb(70, 77, 90));
                    binding.btnDeleteName.setVisibility(View.VISIBLE);
                    break;
                case R.id.btn_tong:
                    type = 2;
                    binding.txXuanzeName.setText("#通油电");
                    binding.txXuanzeName.setTextColor(Color.rgb(70, 77, 90));
                    binding.btnDeleteName.setVisibility(View.VISIBLE);
                    break;
                case R.id.btn_deleteName:
                    // Clearing restores the placeholder text, its grey colour and hides the clear
                    // button.
                    type = -1;
                    binding.txXuanzeName.setText("#选择指令");
                    binding.txXuanzeName.setTextColor(Color.rgb(148, 156, 166));
                    binding.btnDeleteName.setVisibility(View.GONE);
                    break;
            }

        }
    };

    /**
     * Sends the chosen type for this device. Only a successful response resets the selection and
     * reloads.
     */
    private void zhixing() {
        Devices.getInstance(false)
                .command(device.device_id + "", type, new Success() {
                    @Override
                    public void success(JSONObject data) {
                        showNew();
                    }
                });
    }

    /**
     * Resets the selection label, then reloads page one so the new command appears at once.
     */
    private void showNew() {
        type = -1;
        binding.txXuanzeName.setText("#选择指令");
        binding.txXuanzeName.setTextColor(Color.rgb(148, 156, 166));

        page = 1;
        inits(true);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from page one.
        page = 1;
        inits(false);
    }

    /**
     * 添加隐藏的加载更多view
     */
    private void addLoadMore(boolean isload) {
        if (footView == null) {
            footView = (ListviewFooterBinding) bindView(R.layout.listview_footer);
            footView.pullToRefreshLoadmoreText.setText("加载更多");
            footView.pullToRefreshLoadProgress.setVisibility(View.GONE);
            footView.main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    page++;
                    footView.pullToRefreshLoadProgress.setVisibility(View.VISIBLE);
                    footView.pullToRefreshLoadmoreText.setText("加载中");
                    inits(true);
                }
            });
        }

        if (isload) {
            // Removing first keeps exactly one copy of the footer when it is added again after
            // each load.
            int count = binding.lvInstruct.getFooterViewsCount();
            if (count > 0) {
                binding.lvInstruct.removeFooterView(footView.getRoot());
            }
            binding.lvInstruct.addFooterView(footView.getRoot());
        } else {
            int count = binding.lvInstruct.getFooterViewsCount();
            if (count > 0) {
                binding.lvInstruct.removeFooterView(footView.getRoot());
            }
        }
    }


    /**
     * 适配
     */
    public class InstructionsAdapter extends BaseAdapter {

        public List<Instructions> Instructionslist;

        public InstructionsAdapter(List<Instructions> lists) {
            Instructionslist = lists;
        }

        @Override
        public int getCount() {
            return Instructionslist.size();
        }

        @Override
        public Object getItem(int i) {
            return Instructionslist.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, final ViewGroup viewGroup) {
            // Reuses a recycled row's holder from its tag, so every field below must be set on
            // every call to clear the previous row's state.
            ViewHolder holder = null;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_instruct, viewGroup, false);
                holder = new ViewHolder();
                holder.txTopTime = (TextView) view.findViewById(R.id.txTopTime);
                holder.txCmdType = (TextView) view.findViewById(R.id.txCmdType);    //指令类型
                holder.LinCheXiao = (LinearLayout) view.findViewById(R.id.LinCheXiao);   //撤销按钮
                holder.LinType1 = (LinearLayout) view.findViewById(R.id.LinType1);
                holder.CVType1 = (ImageView) view.findViewById(R.id.CVType1);
                holder.txType1 = (TextView) view.findViewById(R.id.txType1);
                holder.LinType2 = (LinearLayout) view.findViewById(R.id.LinType2);
                holder.CVType2 = (ImageView) view.findViewById(R.id.CVType2);
                holder.txType2 = (TextView) view.findViewById(R.id.txType2);
                holder.txTypeTime2 = (TextView) view.findViewById(R.id.txTypeTime2);
                holder.CVType11 = (ProgressBar) view.findViewById(R.id.CVType11);
                holder.txCmdResults = (TextView) view.findViewById(R.id.txCmdResults);  //指令结果
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Result text depends on cmd_type. Types 3 and 5 show cmd_args as minutes per run, and
            // type 4 shows commas as spaces.
            if (Instructionslist.get(i).cmd_type == 0) {
                holder.txCmdResults.setText("执行结果：重启设备");
            } else
            if (Instructionslist.get(i).cmd_type == 1) {
                holder.txCmdResults.setText("执行结果：断油电");
            } else if (Instructionslist.get(i).cmd_type == 2) {
                holder.txCmdResults.setText("执行结果：通油电");
            } else if (Instructionslist.get(i).cmd_type == 3) {
                holder.txCmdResults.setText("执行结果：" + Instructionslist.get(i).cmd_args + "分钟/次");
            } else if (Instructionslist.get(i).cmd_type == 4) {
                holder.txCmdResults.setText("执行结果：" + Instructionslist.get(i).cmd_name + " " + Instructionslist.get(i).cmd_args.replace(",", " "));
            } else if (Instructionslist.get(i).cmd_type == 5) {
                holder.txCmdResults.setText("执行结果：" + Instructionslist.get(i).cmd_args + "分钟/次");
            } else if (Instructionslist.get(i).cmd_type == 6) {
                // For type 6, cmd_args must contain a comma, since indexOf returns -1 otherwise
                // and substring throws. Example: "08:00,1,3,5" gives header "08:00", and the rest
                // becomes the Monday, Wednesday and Friday names joined by commas.
                String Results = Instructionslist.get(i).cmd_args;
                String header = Results.substring(0, Results.indexOf(","));
                Results = Results.substring(Results.indexOf(",") + 1);
                // Digits are replaced only after the header is split off, so digits in the header
                // stay as they are.
                Results = Results.replaceAll("1", "周一").replaceAll("2", "周二").replaceAll("3", "周三").replaceAll("4", "周四").replaceAll("5", "周五").replaceAll("6", "周六").replaceAll("7", "周日");
                holder.txCmdResults.setText("执行结果：" + Instructionslist.get(i).cmd_name + " " + header + " " + Results);
            } else {
                holder.txCmdResults.setText("执行结果:其他");
            }

            holder.txTopTime.setText("发起时间：" + MonkeyUtil.TimeConversions(Instructionslist.get(i).cmd_created_at));

            // A null or empty cmd_name falls back to a fixed label for the cmd_type.
            if (Instructionslist.get(i).cmd_name == null || Instructionslist.get(i).cmd_name.equals("")) {
                if (Instructionslist.get(i).cmd_type == 0) {
                    holder.txCmdType.setText("重启设备");
                } else if (Instructionslist.get(i).cmd_type == 1) {
                    holder.txCmdType.setText("断油电");
                } else if (Instructionslist.get(i).cmd_type == 2) {
                    holder.txCmdType.setText("通油电");
                } else if (Instructionslist.get(i).cmd_type == 3) {
                    holder.txCmdType.setText("开启追踪模式");
                } else if (Instructionslist.get(i).cmd_type == 4) {
                    holder.txCmdType.setText("闹钟模式");
                } else if (Instructionslist.get(i).cmd_type == 5) {
                    holder.txCmdType.setText("定时模式");
                } else if (Instructionslist.get(i).cmd_type == 6) {
                    holder.txCmdType.setText("星期模式");
                } else {
                    holder.txCmdType.setText("其他");
                }
            } else {
                holder.txCmdType.setText(Instructionslist.get(i).cmd_name);
            }

            // The cancel button shows only for waiting rows (status 0) on devices whose model_type
            // is 0.
            if (Instructionslist.get(i).cmd_status == 0) {
                if (device.device_model.model_type == 0) {
                    holder.LinCheXiao.setVisibility(View.VISIBLE);
                } else {
                    holder.LinCheXiao.setVisibility(View.GONE);
                }
            } else {
                holder.LinCheXiao.setVisibility(View.GONE);
            }

            // Statuses 0 and 1 use the first layout and hide the end time. Status 0 shows an icon,
            // and status 1 shows a progress bar instead.
            if (Instructionslist.get(i).cmd_status == 0 || Instructionslist.get(i).cmd_status == 1) {
                holder.LinType1.setVisibility(View.VISIBLE);
                holder.LinType2.setVisibility(View.GONE);
                holder.txTypeTime2.setVisibility(View.GONE);
                if (Instructionslist.get(i).cmd_status == 0) {
                    holder.CVType1.setImageResource(R.mipmap.cmd_icon_04);
                    holder.CVType1.setVisibility(View.VISIBLE);
                    holder.CVType11.setVisibility(View.GONE);
                    // When device_status is 2, both model types show the offline text. Otherwise
                    // model_type 1 shows a fixed ready label, and other types show cmd_exc_time.
                    if (device.device_model.model_type == 1) {
                        if (device.device_info.device_status != 2) {
                            holder.txType1.setText("准备执行");
                        } else {
                            holder.txType1.setText("设备离线，上线后执行");
                        }
                    } else {
                        if (device.device_info.device_status != 2) {
                            holder.txType1.setText(Instructionslist.get(i).cmd_exc_time + "后执行");
                        } else {
                            holder.txType1.setText("设备离线，上线后执行");
                        }
                    }

                } else {
                    holder.CVType1.setVisibility(View.GONE);
                    holder.CVType11.setVisibility(View.VISIBLE);
                    holder.txType1.setText("正在执行");
                }
            } else {
                holder.LinType1.setVisibility(View.GONE);
                holder.LinType2.setVisibility(View.VISIBLE);
                // Statuses 2, 3 and 4 each set their own icon and label. Status 3 appends
                // cmd_error when it is non-empty.
                if (Instructionslist.get(i).cmd_status == 2) {
                    holder.CVType2.setImageResource(R.mipmap.cmd_icon_02);
                    holder.txType2.setText("执行成功");
                } else if (Instructionslist.get(i).cmd_status == 3) {
                    holder.CVType2.setImageResource(R.mipmap.cmd_icon_01);
                    if (Instructionslist.get(i).cmd_error == null || Instructionslist.get(i).cmd_error.equals("")) {
                        holder.txType2.setText("执行失败");
                    } else {
                        holder.txType2.setText("执行失败:" + Instructionslist.get(i).cmd_error);
                    }
                } else if (Instructionslist.get(i).cmd_status == 4) {
                    holder.CVType2.setImageResource(R.mipmap.cmd_icon_03);
                    holder.txType2.setText("撤销");
                }
                // Finished rows always show the end time from cmd_finished_at.
                holder.txTypeTime2.setText("结束时间：" + MonkeyUtil.TimeConversions(Instructionslist.get(i).cmd_finished_at));
                holder.txTypeTime2.setVisibility(View.VISIBLE);
            }

            // The listener is set again on every bind, so a recycled row captures its current
            // position i.
            holder.LinCheXiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog alertDialog = new AlertDialog(InstructionsActivity.this);
                    alertDialog.builder().setMsg("确实要撤掉该指令吗？")
                            .setPositiveButton("确认撤销", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    cancel();
                                }
                            }).setNegativeButton("取消操作", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }).show();
                }

                // Looks up the command at position i when the user confirms, and cancels it by
                // cmd_id.
                private void cancel() {
                    Devices.getInstance(false)
                            .cancel_command(Instructionslist.get(i).cmd_id, new Success() {
                                @Override
                                public void success(JSONObject data) {
                                    BActivity.showMsg("撤销成功！");
                                    // This reloads the first page, so the cancelled row shows
                                    // its new status.
                                    page = 1;
                                    inits(false);
                                }
                            });
                }
            });
            return view;
        }

        /**
         * Caches the row's child views so findViewById runs only when a row is first inflated.
         */
        class ViewHolder {
            TextView txTopTime;       //发起时间
            TextView txCmdType;       //指令类型
            LinearLayout LinCheXiao;
            LinearLayout LinType1;
            ImageView CVType1;
            TextView txType1;
            LinearLayout LinType2;
            ImageView CVType2;
            TextView txType2;
            TextView txTypeTime2;  //结束时间
            ProgressBar CVType11;
            TextView txCmdResults;     //指令结果
        }
    }


}
