/*
 * Turns one diagnosis-analysis response into a flat list of display items split into titled
 * sections, and hands that list to a SparseListView. fetchResult asks the ApiService for the data.
 * Because this presenter is the listener passed to that ApiService, the reply comes back through
 * success or failure. success parses the JSON and calls one builder per section; each builder
 * returns the rows for its part in display order, while two maps record where each section starts
 * and what it is called. A failed request, or a parsed response without data, resets the view
 * instead.
 */
package com.tordeza.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.tordeza.R;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.BaseOperationModel;
import com.tordeza.model.response.DiagnosticModel;
import com.tordeza.model.response.DisposeModel;
import com.tordeza.model.response.ThinkingAnalysisModel;
import com.tordeza.model.response.TreatModel;
import com.tordeza.provider.AnalysisCaseReflectAdapter;
import com.tordeza.provider.AnalysisHeadProvider;
import com.tordeza.provider.AnalysisMeasureHeadProvider;
import com.tordeza.provider.AnswerDisposeAdapter;
import com.tordeza.provider.AnswerTitleAdapter;
import com.tordeza.provider.DiagnosticBottomProvider;
import com.tordeza.provider.DiscussAdapter;
import com.tordeza.provider.ThinkingMeasureProvider;
import com.tordeza.provider.TitleAdapter;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.SparseListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.drakeet.multitype.Item;

public class DiagnosisResultPresenter implements NetworkUtils.ResponseListener {
    /**
     * Static hook checked at the start of each method except the constructor. When it is non-null
     * and PatchProxy reports support for that method's id, the call goes to PatchProxy and the
     * body below is skipped; left null, each method runs its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private SparseListView view;
    /**
     * Created with this presenter as its response listener, which ties the requests made through
     * it to success and failure.
     */
    private ApiService requester;
    // section index -> position of the section's first item in the list
    private SparseIntArray sectionStarts;
    // section index -> section title
    private SparseArray sectionTitles;
    /**
     * Used only by the builders, to resolve weight labels from string resources.
     */
    private Context context;

    public DiagnosisResultPresenter(final Context context, SparseListView view) {
        this.view = view;
        this.requester = new ApiService(context, this);
        this.context = context;
    }

    /**
     * Only starts the request; nothing is shown until success or failure runs with the answer.
     */
    public void fetchResult(String patientId) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{patientId}, this, patchRedirect, false, 5280)) {
            PatchProxy.accessDispatchVoid(new Object[]{patientId}, this, patchRedirect, false, 5280);
        } else {
            requester.getPatientDiagSituation(patientId);
        }
    }

    /**
     * Acts only on request code 191 when the response code is "0000"; any other combination
     * returns without touching the view. Sections are appended in a fixed order, and each one only
     * when its source list, or the case reflection text, is non-empty.
     */
    @Override
    public void success(int requestCode, String info) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(requestCode), info}, this, patchRedirect, false, 5281)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), info}, this, patchRedirect, false, 5281);
        } else {
            String httpCode = ApiService.getRequestCode(info);
            if (requestCode == 191 && httpCode.equals("0000")) {
                ThinkingAnalysisModel data = JsonUtils.readJson2Entity(info, ThinkingAnalysisModel.class);
                if (data != null && data.getData() != null) {
                    ArrayList<Item> itemList = new ArrayList<>();
                    // New maps replace the previous ones on every parsed response, so the stored
                    // positions never mix results from two responses.
                    sectionStarts = new SparseIntArray();
                    sectionTitles = new SparseArray();

                    // Counts only the sections actually added, so section keys run 0, 1, 2 with no
                    // gaps. Each start is itemList.size() taken just before the section's header,
                    // which is the header's own position. Example: a present measure section fills
                    // positions 0 (header) and 1 (the single measure item), so the next section is
                    // stored as key 1 with start 2.
                    int section = 0;
                    if (data.getData().getF_measure() != null && !data.getData().getF_measure().getDiag_list().isEmpty()) {
                        sectionStarts.put(section, itemList.size());
                        sectionTitles.put(section, "诊断完成过程分析");
                        itemList.add(new AnalysisMeasureHeadProvider.AnalysisMeasureHeadItem("诊断完成过程分析"));
                        // buildMeasureItems yields one item that combines all measure values,
                        // unlike the other builders, which return many rows.
                        itemList.add(buildMeasureItems(data.getData().getF_measure().getDiag_list(), data.getData().getF_measure().getOp_diag_value_list()));
                        section++;
                    }

                    if (data.getData().getRight_diag_list() != null && data.getData().getRight_diag_list().size() > 0) {
                        sectionStarts.put(section, itemList.size());
                        sectionTitles.put(section, "诊断完成情况分析");
                        // Incrementing before or after the header makes no difference, since this
                        // section's key was already stored above.
                        section++;
                        itemList.add(new AnalysisHeadProvider.HeadData("诊断完成情况分析"));
                        itemList.addAll(buildDiagnosisItems(data.getData().getRight_diag_list(), data.getData().getRight_diag_discuss()));
                    }

                    if (data.getData().getIdentify_diag_list() != null) {
                        if (data.getData().getIdentify_diag_list().size() > 0) {
                            sectionStarts.put(section, itemList.size());
                            sectionTitles.put(section, "鉴别诊断结果分析");
                            section++;
                            itemList.add(new AnalysisHeadProvider.HeadData("鉴别诊断结果分析"));
                        }
                        // The builder runs even for an empty list. It then returns no rows, and
                        // because no header or map entry was added, the empty section leaves no
                        // trace.
                        itemList.addAll(buildDifferentialItems(data.getData().getIdentify_diag_list(), data.getData().getIdentify_diag_discuss()));
                    }

                    List<BaseOperationModel> baseTupleModels = data.getData().getOperation_dispose_list();
                    if (baseTupleModels != null && baseTupleModels.size() > 0) {
                        sectionStarts.put(section, itemList.size());
                        sectionTitles.put(section, "基础操作项结果分析");
                        section++;
                        itemList.add(new AnalysisHeadProvider.HeadData("基础操作项结果分析"));
                        itemList.addAll(buildOperationItems(baseTupleModels));
                    }

                    if (data.getData().getTreat_dispose_list() != null && data.getData().getTreat_dispose_list().size() > 0) {
                        sectionStarts.put(section, itemList.size());
                        sectionTitles.put(section, "治疗完成情况分析");
                        section++;
                        itemList.add(new AnalysisHeadProvider.HeadData("治疗完成情况分析"));
                        itemList.addAll(buildTreatItems(data.getData().getTreat_dispose_list()));
                    }

                    if (data.getData().getError_dispose_list() != null && data.getData().getError_dispose_list().size() > 0) {
                        sectionStarts.put(section, itemList.size());
                        sectionTitles.put(section, "错误诊疗项目");
                        section++;
                        itemList.add(new AnalysisHeadProvider.HeadData("错误诊疗项目"));
                        itemList.addAll(buildDisposeItems(data.getData().getError_dispose_list()));
                    }

                    // This is the last section. It has no separate header item, only the
                    // reflection item at its start position, and its title depends on
                    // case_for_people: 2 picks the first title, any other value picks the second.
                    // section is not incremented because nothing follows.
                    if (!TextUtils.isEmpty(data.getData().getCase_reflect())) {
                        final int caseForPeople = data.getData().getCase_for_people();
                        sectionStarts.put(section, itemList.size());
                        if (2 == caseForPeople) {
                            sectionTitles.put(section, "要点讨论");
                        } else {
                            sectionTitles.put(section, "经验分享");
                        }
                        itemList.add(new AnalysisCaseReflectAdapter.ReflectItem(data.getData().getCase_reflect(), caseForPeople));
                    }
                    // The maps are fields, so they stay reachable after this call until the next
                    // parsed response replaces them.
                    view.showSparseItems(itemList, sectionStarts, sectionTitles);
                } else {
                    // Reached when the JSON cannot be parsed or carries no data object.
                    view.resetSparse();
                }
            }
        }
    }

    /**
     * Resets the view for every failed request, whatever its request code.
     */
    @Override
    public void failure(int requestCode, String info) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(requestCode), info}, this, patchRedirect, false, 5282)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), info}, this, patchRedirect, false, 5282);
        } else {
            view.resetSparse();
        }
    }

    /**
     * For each error entry this adds a title row, then the entry row, then a discussion row when a
     * reason text exists. Weights 2 to 5 pick their own error label; any other value, including 1,
     * 0 or a negative, falls back to the weight-one label. One bottom row closes the list only
     * when the input is non-empty. Example: two entries, the second with a reason, give title,
     * entry, title, entry, discussion, bottom.
     */
    private ArrayList<Item> buildDisposeItems(List<DisposeModel> data) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, 5283)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, 5283);
        }
        ArrayList<Item> diagnosticList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            diagnosticList.add(new AnswerTitleAdapter.AnswerTitleItem("", "处置项目", data.get(i).getSelected()));
            String weightTxt;
            switch (data.get(i).getDispose_weight()) {
                case 2:
                    weightTxt = context.getString(R.string.error_weight_two);
                    break;
                case 3:
                    weightTxt = context.getString(R.string.error_weight_three);
                    break;
                case 4:
                    weightTxt = context.getString(R.string.error_weight_four);
                    break;
                case 5:
                    weightTxt = context.getString(R.string.error_weight_five);
                    break;
                default:
                    weightTxt = context.getString(R.string.error_weight_one);
                    break;
            }
            // The sixth argument is true for every row here, whereas the other builders set it
            // only for the last row of a group.
            diagnosticList.add(new AnswerDisposeAdapter.AnswerItem(data.get(i).getDispose_name(), 0, data.get(i).getSelected(), weightTxt, 0, true, true, 0, "", ""));
            if (!TextUtils.isEmpty(data.get(i).getDispose_reason())) {
                diagnosticList.add(new DiscussAdapter.DiscussItem(data.get(i).getDispose_reason(), false));
            }
        }
        if (data.size() > 0) {
            diagnosticList.add(new DiagnosticBottomProvider.BottomItem());
        }
        return diagnosticList;
    }

    /**
     * Each treatment stage adds a title built from its status id (status 3 gives "第3幕"), then up
     * to two subsections: completed treatment items and related history items. Each subsection
     * adds a title row, then its items with the last one flagged by j == size - 1, then a
     * discussion row when that text is non-empty. A stage whose two lists are both empty yields
     * only its title row.
     */
    private ArrayList<Item> buildTreatItems(List<TreatModel> data) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, 5284)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, 5284);
        }
        ArrayList<Item> diagnosticList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            TreatModel treatModel = data.get(i);
            diagnosticList.add(new AnswerTitleAdapter.AnswerTitleItem("", "第" + treatModel.getStatus_id() + "幕", treatModel.getSelected()));
            if (treatModel.getComplete_treat_dispose_list() != null && treatModel.getComplete_treat_dispose_list().size() > 0) {
                diagnosticList.add(new TitleAdapter.TitleItem("处置项目", true));
                for (int j = 0; j < treatModel.getComplete_treat_dispose_list().size(); j++) {
                    DisposeModel disposeModel = treatModel.getComplete_treat_dispose_list().get(j);
                    String weightTxt;
                    switch (disposeModel.getDispose_weight()) {
                        case 2:
                            weightTxt = context.getString(R.string.treat_weight_two);
                            break;
                        case 3:
                            weightTxt = context.getString(R.string.treat_weight_three);
                            break;
                        case 4:
                            weightTxt = context.getString(R.string.treat_weight_four);
                            break;
                        case 5:
                            weightTxt = context.getString(R.string.treat_weight_five);
                            break;
                        default:
                            weightTxt = context.getString(R.string.treat_weight_one);
                            break;
                    }
                    diagnosticList.add(new AnswerDisposeAdapter.AnswerItem(disposeModel.getDispose_name(), 0, disposeModel.getSelected(), weightTxt,
                            disposeModel.getStatus_id(), j == treatModel.getComplete_treat_dispose_list().size() - 1, false, disposeModel.getDispose_result_type(),
                            disposeModel.getDispose_result(), disposeModel.getDispose_value()));
                }
                // This discussion is reachable only when the completed list is non-empty, so the
                // text is dropped for a stage with no completed items.
                if (!TextUtils.isEmpty(treatModel.getTreat_discuss())) {
                    diagnosticList.add(new DiscussAdapter.DiscussItem(treatModel.getTreat_discuss(), false));
                }
            }

            if (treatModel.getRelated_history_dispose_list() != null && treatModel.getRelated_history_dispose_list().size() > 0) {
                diagnosticList.add(new TitleAdapter.TitleItem("患者病史", true));
                for (int j = 0; j < treatModel.getRelated_history_dispose_list().size(); j++) {
                    DisposeModel disposeModel = treatModel.getRelated_history_dispose_list().get(j);
                    String weightTxt = "";
                    // History rows use a two-level label instead of the resource table: weight 4
                    // or 5 gives one text, and every other weight gives the other.
                    if (disposeModel.getDispose_weight() == 4 || disposeModel.getDispose_weight() == 5) {
                        weightTxt = "重要病史";
                    } else {
                        weightTxt = "次要病史";
                    }
                    diagnosticList.add(new AnswerDisposeAdapter.AnswerItem(disposeModel.getDispose_name(), 0, disposeModel.getSelected(), weightTxt,
                            disposeModel.getStatus_id(), j == treatModel.getRelated_history_dispose_list().size() - 1, false, disposeModel.getDispose_result_type(),
                            disposeModel.getDispose_result(), disposeModel.getDispose_value()));
                }
                if (!TextUtils.isEmpty(treatModel.getRelated_history_discuss())) {
                    diagnosticList.add(new DiscussAdapter.DiscussItem(treatModel.getRelated_history_discuss(), false));
                }
            }
        }
        // One bottom row closes the section for any non-empty input.
        if (data.size() > 0) {
            diagnosticList.add(new DiagnosticBottomProvider.BottomItem());
        }
        return diagnosticList;
    }

    /**
     * Flattens the grouped values into one list, then finds the diagnoses that no value refers to.
     * The result is a single MeasureData item holding both lists.
     */
    private Item buildMeasureItems(List<ThinkingAnalysisModel.MeasureDiagListModel> diagList, List<ThinkingAnalysisModel.MeasureDiagValueList> diagValueList) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{diagList, diagValueList}, this, patchRedirect, false, 5285)) {
            return (Item) PatchProxy.accessDispatch(new Object[]{diagList, diagValueList}, this, patchRedirect, false, 5285);
        }
        List<ThinkingAnalysisModel.MeasureDiagValue> diagValues = new ArrayList<>();
        for (ThinkingAnalysisModel.MeasureDiagValueList valueList : diagValueList) {
            int index = valueList.getIndex();
            for (ThinkingAnalysisModel.MeasureDiagValue value : valueList.getDiag_value_list()) {
                // Stamps each value with its group's index by changing the value object itself, so
                // after flattening each value still records its group. Example: group index 2 with
                // values v1 and v2 adds both, each carrying index 2.
                value.setIndex(index);
                diagValues.add(value);
            }
        }
        // Ids are compared through the equals and hashCode of whatever type getDiag_id returns,
        // and duplicate ids count once.
        Set<Object> diagIds = new HashSet<>();
        for (ThinkingAnalysisModel.MeasureDiagValue value : diagValues) {
            diagIds.add(value.getDiag_id());
        }

        // diagnoses that were never given a value
        List<ThinkingAnalysisModel.MeasureDiagListModel> unexpectedDiagList = new ArrayList<>();
        // Keeps diagList order. Example: diagnoses with ids A, B and C, with values for A and C
        // only, leave just B in the second list.
        for (ThinkingAnalysisModel.MeasureDiagListModel model : diagList) {
            if (!diagIds.contains(model.getDiag_id())) {
                unexpectedDiagList.add(model);
            }
        }
        return new ThinkingMeasureProvider.MeasureData(diagValues, unexpectedDiagList);
    }

    /**
     * For each diagnosis this adds a title row with its name, weight label and selected state.
     * When support items exist, it then adds a support title and one row per item, labelled by
     * getWeightText, with the last row flagged. The list ends with a single row: the discussion,
     * flagged true, when discuss is non-empty, otherwise a bottom row. Empty input yields an empty
     * list with neither.
     */
    private ArrayList<Item> buildDiagnosisItems(List<DiagnosticModel> data, String discuss) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{data, discuss}, this, patchRedirect, false, 5286)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{data, discuss}, this, patchRedirect, false, 5286);
        }
        ArrayList<Item> diagnosticList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            DiagnosticModel diagnosticModel = data.get(i);
            String weightTxt;
            switch (diagnosticModel.getDiag_weight()) {
                case 2:
                    weightTxt = context.getString(R.string.diagnose_weight_two);
                    break;
                case 3:
                    weightTxt = context.getString(R.string.diagnose_weight_three);
                    break;
                case 4:
                    weightTxt = context.getString(R.string.diagnose_weight_four);
                    break;
                case 5:
                    weightTxt = context.getString(R.string.diagnose_weight_five);
                    break;
                default:
                    weightTxt = context.getString(R.string.diagnose_weight_one);
                    break;
            }
            diagnosticList.add(new AnswerTitleAdapter.AnswerTitleItem(diagnosticModel.getDiag_name(), weightTxt, diagnosticModel.getSelected()));
            if (diagnosticModel.getDiag_dispose_support_list() != null && diagnosticModel.getDiag_dispose_support_list().size() > 0) {
                diagnosticList.add(new TitleAdapter.TitleItem("支持依据", true));
                for (int j = 0; j < diagnosticModel.getDiag_dispose_support_list().size(); j++) {
                    DisposeModel disposeModel = diagnosticModel.getDiag_dispose_support_list().get(j);
                    String supportTxt = getWeightText(disposeModel.getDispose_weight());
                    diagnosticList.add(new AnswerDisposeAdapter.AnswerItem(disposeModel.getDispose_name(), disposeModel.getDispose_type(), disposeModel.getSelected(), supportTxt,
                            disposeModel.getStatus_id(), j == diagnosticModel.getDiag_dispose_support_list().size() - 1, false, disposeModel.getDispose_result_type(),
                            disposeModel.getDispose_result(), disposeModel.getDispose_value()));
                }
            }
        }

        // The discussion and the bottom row are alternatives here, unlike buildDisposeItems and
        // buildTreatItems, which place discussions per entry and always end with a bottom row.
        if (data.size() > 0) {
            if (!TextUtils.isEmpty(discuss)) {
                diagnosticList.add(new DiscussAdapter.DiscussItem(discuss, true));
            } else {
                diagnosticList.add(new DiagnosticBottomProvider.BottomItem());
            }
        }

        return diagnosticList;
    }

    /**
     * Same layout as buildDiagnosisItems, using the differential weight labels, plus an exclusion
     * subsection after the support one for each diagnosis. Both subsections label their rows with
     * getWeightText.
     */
    private ArrayList<Item> buildDifferentialItems(List<DiagnosticModel> diagnoses, String discuss) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{diagnoses, discuss}, this, patchRedirect, false, 5287)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{diagnoses, discuss}, this, patchRedirect, false, 5287);
        }
        ArrayList<Item> diagnosticList = new ArrayList<>();
        for (int i = 0; i < diagnoses.size(); i++) {
            DiagnosticModel diagnostic = diagnoses.get(i);
            String weightTxt;
            switch (diagnostic.getDiag_weight()) {
                case 2:
                    weightTxt = context.getString(R.string.differential_diagnose_weight_two);
                    break;
                case 3:
                    weightTxt = context.getString(R.string.differential_diagnose_weight_three);
                    break;
                case 4:
                    weightTxt = context.getString(R.string.differential_diagnose_weight_four);
                    break;
                case 5:
                    weightTxt = context.getString(R.string.differential_diagnose_weight_five);
                    break;
                default:
                    weightTxt = context.getString(R.string.differential_diagnose_weight_one);
                    break;
            }
            diagnosticList.add(new AnswerTitleAdapter.AnswerTitleItem(diagnostic.getDiag_name(), weightTxt, diagnostic.getSelected()));

            if (diagnostic.getDiag_dispose_support_list() != null && diagnostic.getDiag_dispose_support_list().size() > 0) {
                diagnosticList.add(new TitleAdapter.TitleItem("支持依据", true));
                for (int k = 0; k < diagnostic.getDiag_dispose_support_list().size(); k++) {
                    DisposeModel supportModel = diagnostic.getDiag_dispose_support_list().get(k);
                    String wTxt = getWeightText(supportModel.getDispose_weight());
                    // A support row is flagged last only if it ends the support list and no
                    // exclusion rows follow, so the flag lands on the final row of the diagnosis's
                    // subsections. Example: two supports and one exclusion flag only the exclusion
                    // row; two supports and no exclusions flag the second support row.
                    diagnosticList.add(new AnswerDisposeAdapter.AnswerItem(supportModel.getDispose_name(), supportModel.getDispose_type(), supportModel.getSelected(), wTxt,
                            supportModel.getStatus_id(), k == diagnostic.getDiag_dispose_support_list().size() - 1 &&
                            (diagnostic.getDiag_dispose_exclude_list() == null || diagnostic.getDiag_dispose_exclude_list().size() == 0), false,
                            supportModel.getDispose_result_type(), supportModel.getDispose_result(), supportModel.getDispose_value()));
                }

            }

            if (diagnostic.getDiag_dispose_exclude_list() != null && diagnostic.getDiag_dispose_exclude_list().size() > 0) {
                // The exclusion title's flag is true only when no support subsection came before
                // it, whereas the support title always passes true.
                diagnosticList.add(new TitleAdapter.TitleItem("排除依据", diagnostic.getDiag_dispose_support_list() == null || diagnostic.getDiag_dispose_support_list().size() == 0));
                for (int k = 0; k < diagnostic.getDiag_dispose_exclude_list().size(); k++) {
                    DisposeModel excludeModel = diagnostic.getDiag_dispose_exclude_list().get(k);
                    String weightTxt2 = getWeightText(excludeModel.getDispose_weight());
                    diagnosticList.add(new AnswerDisposeAdapter.AnswerItem(excludeModel.getDispose_name(), excludeModel.getDispose_type(), excludeModel.getSelected(), weightTxt2,
                            excludeModel.getStatus_id(), k == diagnostic.getDiag_dispose_exclude_list().size() - 1, false, excludeModel.getDispose_result_type(),
                            excludeModel.getDispose_result(), excludeModel.getDispose_value()));
                }
            }
        }
        if (diagnoses.size() > 0) {
            if (!TextUtils.isEmpty(discuss)) {
                diagnosticList.add(new DiscussAdapter.DiscussItem(discuss, true));
            } else {
                diagnosticList.add(new DiagnosticBottomProvider.BottomItem());
            }
        }
        return diagnosticList;
    }

    /**
     * Shared by support and exclusion rows. Weights 2 to 5 map to their own resource; every other
     * value, 1 and out-of-range ones included, maps to the weight-one text.
     */
    private String getWeightText(int weight) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{weight}, this, patchRedirect, false, 5288)) {
            return (String) PatchProxy.accessDispatch(new Object[]{weight}, this, patchRedirect, false, 5288);
        }
        String weightTxt;
        switch (weight) {
            case 2:
                weightTxt = context.getString(R.string.relative_dispose_weight_two);
                break;
            case 3:
                weightTxt = context.getString(R.string.relative_dispose_weight_three);
                break;
            case 4:
                weightTxt = context.getString(R.string.relative_dispose_weight_four);
                break;
            case 5:
                weightTxt = context.getString(R.string.relative_dispose_weight_five);
                break;
            default:
                weightTxt = context.getString(R.string.relative_dispose_weight_one);
                break;
        }
        return weightTxt;
    }

    /**
     * Stages whose dispose list is null or empty are skipped with no title row. Each remaining
     * stage adds a title built from its status id, then one row per item with an empty weight
     * label and first and last flags set from j. Each row is marked as a base operation after
     * construction.
     */
    private ArrayList<Item> buildOperationItems(List<BaseOperationModel> baseTupleModels) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{baseTupleModels}, this, patchRedirect, false, 5289)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{baseTupleModels}, this, patchRedirect, false, 5289);
        }
        ArrayList<Item> diagnosticList = new ArrayList<>();
        final int count = baseTupleModels.size();
        for (int i = 0; i < count; i++) {
            BaseOperationModel baseTupleModel = baseTupleModels.get(i);
            List<DisposeModel> disposeModels = baseTupleModel.getDispose_list();
            if (disposeModels != null && disposeModels.size() > 0) {
                diagnosticList.add(new AnswerTitleAdapter.AnswerTitleItem("", "第" + baseTupleModel.getStatus_id() + "幕", baseTupleModel.getSelected()));
                for (int j = 0; j < disposeModels.size(); j++) {
                    DisposeModel disposeModel = disposeModels.get(j);
                    AnswerDisposeAdapter.AnswerItem item = new AnswerDisposeAdapter.AnswerItem(disposeModel.getDispose_name(),
                            disposeModel.getDispose_type(), disposeModel.getSelected(), "", disposeModel.getStatus_id(), j == disposeModels.size() - 1,
                            j == 0, disposeModel.getDispose_result_type(), disposeModel.getDispose_result(), disposeModel.getDispose_value());
                    item.setBaseOperation(true);
                    diagnosticList.add(item);
                }
            }
        }
        // Added unconditionally, so the result holds one bottom row even when every stage is
        // skipped; success calls this only with a non-empty input list.
        diagnosticList.add(new DiagnosticBottomProvider.BottomItem());
        return diagnosticList;
    }
}
