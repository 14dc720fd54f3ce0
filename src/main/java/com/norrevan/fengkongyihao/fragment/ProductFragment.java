/*
 * Inflates fragment_product through the inherited layoutId and super.onCreateView, then titles the
 * header. The binding stays in a field.
 */
package com.norrevan.fengkongyihao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BFragment;
import com.norrevan.fengkongyihao.databinding.FragmentProductBinding;

/**
 * The car products (车品) tab: a header over a web view. The code names no product page, so the
 * web view stays empty.
 */
public class ProductFragment extends BFragment {
    private FragmentProductBinding binding;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutId = R.layout.fragment_product;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The cast must match the layout named above, so changing one means changing the other.
        binding = (FragmentProductBinding) getBinding();
        binding.header.setTitle("车品");
        return view;
    }
}
