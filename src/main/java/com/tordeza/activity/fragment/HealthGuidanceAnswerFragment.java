/*
 * Shows one patient's health guidance record as a multi-type list of numbered questions, answer
 * options, analysis and images. newInstance stores the patient id in the arguments, onCreate reads
 * it back, initView registers one binder per item class, and initData asks a
 * HealthGuidancePresenter for that patient's record. The presenter replies through ListDataView,
 * with the items to show or with an error shown as a toast. The context saved in onAttach feeds
 * the layout manager, the binders, the presenter and the toasts.
 */
package com.tordeza.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.R;
import com.tordeza.base.adapter.BaseMultiTypeAdapter;
import com.tordeza.base.base.BaseFragment;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.base.view.BaseWrapContentLinearLayoutManager;
import com.tordeza.presenter.HealthGuidancePresenter;
import com.tordeza.provider.GuidanceAnswerOptionAdapter;
import com.tordeza.provider.GuidanceAnalysisAdapter;
import com.tordeza.provider.HealthGuidanceQuestionAdapter;
import com.tordeza.provider.ImageListAdapter;
import com.tordeza.view2.ListDataView;

import java.util.ArrayList;

public class HealthGuidanceAnswerFragment extends BaseFragment implements ListDataView {

    private BaseMultiTypeAdapter adapter;
    private Context context;
    private String patientId;

    /**
     * Create the fragment through this method, since onCreate reads the patient_id argument
     * without checking that a bundle exists.
     */
    public static HealthGuidanceAnswerFragment newInstance(String patientId) {
        HealthGuidanceAnswerFragment fragment = new HealthGuidanceAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("patient_id", patientId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        patientId = getArguments().getString("patient_id");
    }

    @Override
    protected View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_health_guidance_answer, container, false);
    }

    @Override
    protected void initView(View rootView) {
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_recycler);
        recyclerView.setLayoutManager(new BaseWrapContentLinearLayoutManager(context));
        // The adapter starts empty; its items arrive only through showListData.
        adapter = new BaseMultiTypeAdapter(new ArrayList());
        adapter.register(HealthGuidanceQuestionAdapter.NumberedText.class, new HealthGuidanceQuestionAdapter());
        adapter.register(GuidanceAnswerOptionAdapter.AnswerOptionItem.class, new GuidanceAnswerOptionAdapter(context));
        adapter.register(GuidanceAnalysisAdapter.AnalysisItem.class, new GuidanceAnalysisAdapter(context));
        adapter.register(ImageListAdapter.ImageItem.class, new ImageListAdapter(context));

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The presenter is kept only as a local, so results come back solely through the
        // ListDataView callbacks below.
        HealthGuidancePresenter presenter = new HealthGuidancePresenter(context, this);
        presenter.requestRecord(patientId);
    }

    @Override
    public void showListData(ArrayList<me.drakeet.multitype.Item> list) {
        // A null or empty result leaves the current rows; otherwise the whole list is replaced
        // rather than appended.
        if (list == null || list.size() == 0) {
            return;
        }
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Both error paths pass the message through ResponseCode.getMsg before toasting it.
     */
    @Override
    public void showListError(String msg) {
        CommUtils.showToast(context, ResponseCode.getMsg(msg));
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showFailure(int type, String msg) {
        CommUtils.showToast(context, ResponseCode.getMsg(msg));
    }
}
