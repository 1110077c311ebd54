/*
 * Shows a grid of filter toggles for the info-flow list of EstimateInfoActivity. It reads the
 * 'type' and 'rec_type' flag arrays from the launching Intent, builds one FilterItem per flag, and
 * on back press returns both arrays with RESULT_OK. Whatever the arrays hold at that point is what
 * the caller applies.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tordeza.R;

/**
 * 达成项信息流过滤
 */
public class EstimateFilterActivity extends BaseActivity {

    boolean[] typeFlags, recTypeFlags;
    FilterAdapter adapter;
    private GridView filterGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_estimate_filter);
        setHeaderLayout(R.layout.layout_normal_title);
        initViews();
        loadData();
    }

    private void initViews() {
        //设置Header
        getTitleBar().setBackgroundResource(0);
        TextView titleText = (TextView) getTitleBar().findViewById(R.id.tv_title);
        titleText.setText("筛选达成项");
        titleText.setTextColor(getResources().getColor(R.color.gray1));
        ImageButton backButton = (ImageButton) getTitleBar().findViewById(R.id.ib_back);
        backButton.setImageResource(R.mipmap.back_icon_dark);
        backButton.setOnClickListener(new BackClickListener(this));

        filterGrid = (GridView) findViewById(R.id.gv_list);
        filterGrid.setOnItemClickListener(new FilterItemClickListener(this));
    }

    /**
     * 获取数据
     */
    private void loadData() {
        //从Intent中获取数据
        typeFlags = getIntent().getBooleanArrayExtra("type");
        recTypeFlags = getIntent().getBooleanArrayExtra("rec_type");

        // Needs a type array of at least 3 and a rec_type array of at least 5 entries, as
        // EstimateInfoActivity sends; a shorter or absent array throws below. The type toggles are
        // listed in the order 1, 2, 0, each reading typeFlags at the index equal to its second
        // argument.
        adapter = new FilterAdapter(this);
        adapter.addItem(new FilterItem("达成处置", 1, 0, typeFlags[1]));
        adapter.addItem(new FilterItem("禁忌处置", 2, 0, typeFlags[2]));
        adapter.addItem(new FilterItem("其他处置", 0, 0, typeFlags[0]));

        adapter.addItem(new FilterItem("问诊", 1, 1, recTypeFlags[0]));
        adapter.addItem(new FilterItem("体检", 2, 1, recTypeFlags[1]));
        adapter.addItem(new FilterItem("辅检", 3, 1, recTypeFlags[2]));
        adapter.addItem(new FilterItem("处置", 4, 1, recTypeFlags[3]));
        adapter.addItem(new FilterItem("诊断", 6, 1, recTypeFlags[4]));

        filterGrid.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed so the result exists when the activity finishes.
        sendResult();//返回结果
        super.onBackPressed();
    }

    /**
     * 返回结果
     */
    final void sendResult() {
        Intent intent = new Intent();
        intent.putExtra("type", typeFlags);
        intent.putExtra("rec_type", recTypeFlags);
        setResult(RESULT_OK, intent);
    }
}
