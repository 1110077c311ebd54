/*
 * Lists the PDF files kept in a fixed folder under the root file path and opens a tapped file in
 * the MuPDF DocumentActivity viewer. initData creates the folder when it is missing and fills the
 * list. The same showDownloadedPdfs method is subscribed on RxBus under the "MEDICINE_GUIDE_DOWN"
 * tag, so posts to that tag rebuild the list. The fragment registers with the bus in onAttach and
 * unregisters in onDestroy, and its refresh layout is disabled.
 */
package com.tordeza.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.tordeza.R;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseFragment;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.FileUtils;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.tordeza.provider.FileListAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MedicineGuideListDownLoadFragment extends BaseFragment implements FileListAdapter.OnFileClickListener {
    private BaseMultiTypeAdapter adapter;

    SwipeRefreshLayout refreshLayout;
    Context context;
    /**
     * Computed once when the class loads; it has no trailing slash, so findPdfPath adds one.
     */
    private static final String PDF_DIR = FileUtils.getRootFilePath() + "tordeza/pdf";

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_medicine_guide_list_down_load, container, false);
    }

    @Override
    protected void initView(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        rv.setLayoutManager(new BaseWrapContentLinearLayoutManager(context));
        adapter = new BaseMultiTypeAdapter(new ArrayList());
        adapter.register(FileListAdapter.FileItem.class, new FileListAdapter(this));
        rv.setAdapter(adapter);
        initRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        RxBus.get().register(this);
    }

    private void initRefresh() {
        refreshLayout.setColor(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setMode(SwipeRefreshLayout.Mode.DISABLED);
        refreshLayout.setOnLoadListener(new MedicineGuideDownloadLoadListener(this));
    }

    @Override
    protected void initData() {
        if (!new File(PDF_DIR).exists()) {
            // Builds the same path as PDF_DIR.
            FileUtils.createDirectory(FileUtils.getRootFilePath() + "tordeza/pdf");
        }
        showDownloadedPdfs("");
    }

    /**
     * The name argument is ignored; every call rescans the whole folder.
     */
    @Subscribe(
            tags = {
                    @Tag("MEDICINE_GUIDE_DOWN")
            }
    )
    public void showDownloadedPdfs(String name) {
        File directory = new File(PDF_DIR);
        // listFiles returns null when the folder is missing or unreadable; in that case, and for
        // an empty folder, the adapter keeps its previous items.
        File[] files = directory.listFiles();
        if (null != files && files.length > 0) {
            List<FileListAdapter.FileItem> rvFiles = new ArrayList<>();
            // Walks from last to first, so rows appear in the reverse of whatever order listFiles
            // returns, which the platform does not fix.
            for (int i = files.length - 1; i >= 0; i--) {
                String fileName = files[i].getName();
                rvFiles.add(new FileListAdapter.FileItem(fileName));
            }
            // setItems replaces the list rather than appending, so repeated bus posts do not
            // duplicate rows.
            adapter.setItems(rvFiles);
            adapter.notifyDataSetChanged();
        }
    }

    final void loadPdfs() {

    }

    @Override
    public void onItemClick(String url) {
        String path = findPdfPath(url);
        if(!TextUtils.isEmpty(path)){
            openPdf(path);
        }else {
            CommUtils.showToast(context,"PDF文件不存在");
        }
    }
    /**
     * Returns the full path, or an empty string that onItemClick treats as a missing file.
     */
    private String findPdfPath(String url){
        File file = new File(PDF_DIR,url);
        if(file.exists()){
            return PDF_DIR+"/"+url;
        }else {
            return "";
        }
    }

    private void openPdf(String url){
        // Hands the viewer a file Uri through an ACTION_VIEW intent.
        Uri uri = Uri.fromFile(new File(url));
        Intent intent = new Intent(context, DocumentActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onAttach so the bus stops delivering to a destroyed
        // fragment.
        RxBus.get().unregister(this);
    }
}
