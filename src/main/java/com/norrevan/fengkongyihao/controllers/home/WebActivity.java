/*
 * Shows a page in a web view under a header whose title comes from intent extras; the header's
 * left button closes the screen.
 */
package com.norrevan.fengkongyihao.controllers.home;

import android.os.Bundle;

import com.norrevan.fengkongyihao.R;
import com.norrevan.fengkongyihao.bases.BActivity;
import com.norrevan.fengkongyihao.databinding.ActivityWebBinding;

import components.Header;

/**
 * 帮助及帮助详情界面
 */
public class WebActivity extends BActivity implements Header.OnLeftClick
{
    private ActivityWebBinding binding;
    private String title = "帮助";
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        init(true,false);
        binding = (ActivityWebBinding) setView(R.layout.activity_web);
        // The extras replace the defaults. getStringExtra returns null for an absent key, so the
        // defaults only hold when there is no intent.
        if (getIntent() != null)
        {
            title = getIntent().getStringExtra("title");
            url = getIntent().getStringExtra("url");
        }
        binding.setTitle(title);
        binding.header.setOnLeftClick(this);   // 标题点击监听事件
        binding.webview.loadUrl(url);
    }

    /**
     * 头部的监听事件
     */
    @Override
    public void click()
    {
        // A left header click simply finishes the activity.
        finish();
    }

    }
