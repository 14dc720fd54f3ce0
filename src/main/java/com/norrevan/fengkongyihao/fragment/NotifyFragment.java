/*
 * Shows the notification tab with a pull-to-refresh view that loads no data: the listener is
 * registered once the binding exists, and each pull ends at once.
 */
package com.norrevan.fengkongyihao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BFragment;
import com.norrevan.fengkongyihao.databinding.FragmentNotifyBinding;
import com.yalantis.phoenix.PullToRefreshView;

public class NotifyFragment extends BFragment implements PullToRefreshView.OnRefreshListener{
    private FragmentNotifyBinding binding;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutId = R.layout.fragment_notify;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = (FragmentNotifyBinding) getBinding();
        binding.pullToRefresh.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onRefresh() {
        // Stopping the indicator right away keeps it from spinning, since nothing is requested
        // that would end it later.
        binding.pullToRefresh.setRefreshing(false);
    }
}
