/*
 * Loads one patient's treatment record and flattens it into a single ordered list of multitype
 * items for an ItemListView. loadDiagnosticLog starts the request, and ApiService reports back to
 * success or failure on this presenter. A flag-192 response with code "0000" is parsed into
 * DiagnosticLogModel and walked record by record, then decision by decision, appending title,
 * status, hint, head, group, info and bottom rows in display order. Two side structures are built
 * in the same pass and handed to the view with the list: recordPositions, and disposeItems, which
 * holds the collected-info rows outside the list under an "i_j" key. Any failure, or a successful
 * call with no data, clears the view.
 */
package com.tordeza.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.DecisionRecordModel;
import com.tordeza.model.response.DiagnosticLogModel;
import com.tordeza.model.response.DisposeModel;
import com.tordeza.model.response.PatientRecordModel;
import com.tordeza.provider.DiagnosticBottomProvider;
import com.tordeza.provider.DiagnosticDisposeProvider;
import com.tordeza.provider.DiagnosticDisposeTitleProvider;
import com.tordeza.provider.DiagnosticHeadProvider;
import com.tordeza.provider.DiagnosticHintProvider;
import com.tordeza.provider.DiagnosticStatusAdapter;
import com.tordeza.provider.DiagnosticTitleAdapter;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.ItemListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Item;

/**
 * 诊疗记录表现层
 */
public class DiagnosticLogPresenter implements NetworkUtils.ResponseListener {
    /**
     * Receives the finished list, or the order to clear it; every view call in this class goes
     * through it.
     */
    private ItemListView view;
    private final ApiService api;

    /**
     * Maps each patient record's index to the list position of that record's status row; it is
     * rebuilt on every handled response.
     */
    private SparseIntArray recordPositions;

    public DiagnosticLogPresenter(Context context, ItemListView view) {
        this.view = view;
        // The ApiService is given this presenter as its listener, which is how request results
        // reach success and failure.
        api = new ApiService(context, this);
    }

    //获取诊疗记录
    public void loadDiagnosticLog(String patientId) {
        api.getTreatmentRecord(patientId);
    }

    @Override
    public void success(int flag, String response) {
        // The code is read before the flag is checked, so it is parsed for every response this
        // presenter receives.
        String requestCode = ApiService.getRequestCode(response);
        // Only flag 192 with code "0000" is handled; any other flag or code leaves the view
        // unchanged.
        if (flag == 192
                && requestCode.equals("0000")) {
            // A fresh array per response keeps positions from an earlier load from mixing with the
            // new list.
            recordPositions = new SparseIntArray();
            DiagnosticLogModel model = JsonUtils.readJson2Entity(
                    response, DiagnosticLogModel.class);
            ArrayList<Item> resultList = new ArrayList<Item>();
            Map<String, ArrayList<Item>> disposeItems = new HashMap<String, ArrayList<Item>>();
            // A missing model or missing data falls through to clearing the view, rather than
            // showing a partial list.
            if (model != null && model.getData() != null) {
                DiagnosticTitleAdapter.TitleItem pi = new DiagnosticTitleAdapter.TitleItem("病人信息",
                        model.getData().getPatient_info());
                resultList.add(pi);
                DiagnosticTitleAdapter.TitleItem cm = new DiagnosticTitleAdapter.TitleItem("主诉",
                        model.getData().getPatient_main_illness());
                resultList.add(cm);
                if (model.getData().getPatient_record_list() != null) {
                    for (int i = 0; i < model.getData()
                            .getPatient_record_list().size(); i++) {
                        PatientRecordModel prm = model.getData()
                                .getPatient_record_list().get(i);
                        // The size is taken before the status row is added, so the stored value is
                        // that row's index. With the two title rows, record 0 maps to 2; if record
                        // 0 has no decisions it adds status, description and hint (three rows), so
                        // record 1 maps to 5.
                        recordPositions.put(i, resultList.size());
                        DiagnosticStatusAdapter.StatusItem ss =
                                new DiagnosticStatusAdapter.StatusItem("第" + prm.getStatus_id() + "幕");
                        resultList.add(ss);

                        DiagnosticTitleAdapter.TitleItem ct =
                                new DiagnosticTitleAdapter.TitleItem("病情描述", prm.getDisease_desc());
                        resultList.add(ct);

                        // The hint row appears only once, after the first record's description.
                        if (i == 0) {
                            DiagnosticHintProvider.HintItem hi = new DiagnosticHintProvider.HintItem();
                            resultList.add(hi);
                        }

                        // A record with a null or empty decision list contributes only its status
                        // and description rows (plus the hint for record 0).
                        if (prm.getDecision_record_list() != null
                                && prm.getDecision_record_list().size() > 0) {
                            for (int j = 0; j < prm.getDecision_record_list()
                                    .size(); j++) {
                                DecisionRecordModel dr = prm
                                        .getDecision_record_list().get(j);

                                DiagnosticHeadProvider.HeadItem pt = new DiagnosticHeadProvider.HeadItem("决策时间  "
                                        + dr.getDisease_time());
                                resultList.add(pt);
                                //诊断
                                List<Item> items = buildDisposeItems(dr.getDiag_record_list(), "诊断");
                                resultList.addAll(items);
                                //鉴别诊断
                                List<Item> items1 = buildDisposeItems(dr.getEx_diag_record_list(), "鉴别诊断");
                                resultList.addAll(items1);

                                // The free-text diagnosis note goes after both diagnosis groups
                                // and only when it has text; the treatment note below follows the
                                // same rule.
                                if (!TextUtils.isEmpty(dr.getDiag_info())) {
                                    DiagnosticDisposeTitleProvider.TitleItem ti =
                                            new DiagnosticDisposeTitleProvider.TitleItem(dr.getDiag_info(), false, "");
                                    resultList.add(ti);
                                }
                                //治疗处置
                                List<Item> items2 = buildDisposeItems(dr.getTreat_record_list(), "治疗处置");
                                resultList.addAll(items2);

                                if (!TextUtils.isEmpty(dr.getTreatment_info())) {
                                    DiagnosticDisposeTitleProvider.TitleItem ti =
                                            new DiagnosticDisposeTitleProvider.TitleItem(dr.getTreatment_info(), false, "");
                                    resultList.add(ti);
                                }
                                //采集信息
                                List<DisposeModel> ti = dr.getDispose_record_list();
                                if (ti != null && ti.size() > 0) {
                                    // The key is the record index and the decision index as text,
                                    // joined by "_"; record 1, decision 2 gives "1_2". The same key
                                    // files the rows in disposeItems below.
                                    DiagnosticDisposeTitleProvider.TitleItem ct1 =
                                            new DiagnosticDisposeTitleProvider.TitleItem(
                                                    "采集信息（" + ti.size() + "项）",
                                                    true,
                                                    String.valueOf(i) + "_" + String.valueOf(j));
                                    // Only this header goes into the main list; its rows are kept
                                    // apart in disposeItems under the same key, so the view can
                                    // look them up from the header.
                                    resultList.add(ct1);
                                    //放置HashMap做缓存
                                    ArrayList<Item> disoseItem = new ArrayList<Item>();

                                    for (int k = 0; k < ti.size(); k++) {
                                        // Marks the final collected row of this decision, e.g.
                                        // with three rows only k = 2 gets true.
                                        boolean isLast = false;
                                        if (k == ti.size() - 1) {
                                            isLast = true;
                                        }
                                        // Type 2 gets the "[体检]" prefix, type 3 "[辅检]", and every
                                        // other value "[问诊]"; the prefix is joined straight onto
                                        // the name.
                                        String type = ti.get(k).getDispose_type() == 2 ? "[体检]"
                                                : ti.get(k).getDispose_type() == 3 ? "[辅检]"
                                                : "[问诊]";
                                        DiagnosticDisposeProvider.DisposeItem dpi = new DiagnosticDisposeProvider.DisposeItem(
                                                type + ti.get(k).getDispose_name(),
                                                ti.get(k).getDispose_type(),
                                                ti.get(k).getSelected(),
                                                ti.get(k).getStatus_id(),
                                                isLast, false,
                                                ti.get(k).getDispose_result_type(),
                                                ti.get(k).getDispose_result(),
                                                ti.get(k).getDispose_value());
                                        disoseItem.add(dpi);
                                    }
                                    // Each (record, decision) pair yields a distinct key, so no
                                    // entry is overwritten within one response.
                                    disposeItems.put(String.valueOf(i)
                                            + "_" + String.valueOf(j), disoseItem);
                                }

                                // A bottom row closes every decision, even one whose groups and
                                // notes were all empty.
                                DiagnosticBottomProvider.BottomItem bti = new DiagnosticBottomProvider.BottomItem();
                                resultList.add(bti);
                            }
                        }
                    }
                }
                //刷新适配器
                view.showItems(resultList, recordPositions, disposeItems);
            } else {
                //刷新适配器
                view.clearItems();
            }
        }
    }

    @Override
    public void failure(int flag, String response) {
        // Clears the list for any failed request, whatever its flag.
        view.clearItems();
    }

    /**
     * Builds one group: a title row, then one row per entry using only its name and selected
     * state, with zero types, status and result type and empty result strings. The last entry is
     * flagged isLast; for example three entries give flags false, false, true. A null or empty
     * list yields an empty result with no title.
     */
    private ArrayList<Item> buildDisposeItems(List<DisposeModel> modelList, String title) {
        ArrayList<Item> items = new ArrayList<Item>();

        if (modelList != null && modelList.size() > 0) {
            DiagnosticDisposeTitleProvider.TitleItem ti1 =
                    new DiagnosticDisposeTitleProvider.TitleItem(title, false, "");
            items.add(ti1);

            for (int i = 0; i < modelList.size(); i++) {
                boolean isLast = false;
                if (i == modelList.size() - 1) {
                    isLast = true;
                }

                DiagnosticDisposeProvider.DisposeItem dpi1 = new DiagnosticDisposeProvider.DisposeItem(
                        modelList.get(i).getDispose_name(),
                        0, modelList.get(i).getSelected(),
                        0, isLast, false,
                        0, "", "");
                items.add(dpi1);
            }
        }

        return items;
    }
}
