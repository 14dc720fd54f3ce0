/*
 * The constructor builds the whole view tree at once: a black FrameLayout with a ViewPager of urls
 * and a bottom text overlay, placed in a full-screen Dialog. Pages are created on demand as
 * ImageViews that Glide fills. The dialog is reused, so setContentText and show can be called
 * again on the same object.
 */
package com.norrevan.fengkongyihao.util.image;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Full-screen viewer that pages through image urls. A tap on an image closes it; an optional text
 * runs along the bottom.
 */
public class ImagPagerUtil {

    private Activity activity;
    /**
     * Held by reference; getCount reads the list's size each time it is asked.
     */
    private ArrayList<String> urls;
    private Dialog dialog;
    private ViewPager viewPager;
    private TextView txtContent;

    public ImagPagerUtil(Activity activity, ArrayList<String> urls) {
        this.activity = activity;
        this.urls = urls;

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);

        viewPager = new ViewPager(activity);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ImagPagerUtil.this.urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is the
                // whole match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImagPagerUtil.this.activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dialog is assigned at the end of the constructor, before any page can be
                        // clicked, so it is set by the time this runs.
                        dialog.dismiss();
                    }
                });
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Glide is tied to the activity, so a load still running stops with the activity's
                // lifecycle.
                Glide.with(ImagPagerUtil.this.activity).load(ImagPagerUtil.this.urls.get(position)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The key is the ImageView, so removing it undoes the addView in instantiateItem.
                container.removeView((View) object);
            }
        });
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        txtContent = new TextView(activity);
        txtContent.setTextColor(Color.WHITE);
        txtContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources().getDisplayMetrics());
        txtContent.setPadding(pad, pad, pad, pad);
        // Hidden until setContentText is given non-empty text.
        txtContent.setVisibility(View.GONE);
        // Added after the pager and aligned to the bottom, so the text overlays the images.
        root.addView(txtContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
    }

    /**
     * Text under the images; null or empty hides it.
     */
    public void setContentText(String text) {
        txtContent.setText(text);
        txtContent.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void show(int startIndex) {
        // Jumps without animation; ViewPager clamps an index outside 0..count-1 to the nearest
        // page.
        viewPager.setCurrentItem(startIndex, false);
        dialog.show();
    }
}
