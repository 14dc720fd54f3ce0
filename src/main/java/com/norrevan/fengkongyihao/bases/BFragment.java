/*
 * Base for fragments that inflate a data-bound layout chosen by the subclass through layoutId,
 * keep the binding for getBinding, and offer the same optional spinner as BActivity. getBinding
 * returns null until onCreateView has run, and activity() assumes the host is a BActivity.
 */
package com.norrevan.fengkongyihao.bases;

import android.app.Fragment;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import components.Loading;

/**
 * Base of the main screen's tabs: the subclass sets layoutId before calling onCreateView.
 */
public class BFragment extends Fragment {

    protected int layoutId;
    private ViewDataBinding binding;
    private Loading loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned root to the container
        // itself; layoutId must already be set here.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        return binding.getRoot();
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public BActivity activity() {
        return (BActivity) getActivity();
    }

    protected void initLoad(boolean enable) {
        loading = enable ? new Loading(getActivity(), 0) : null;
    }

    public void show() {
        if (loading != null) {
            loading.show();
        }
    }

    public void hide() {
        if (loading != null) {
            loading.hide();
        }
    }
}
