/*
 * Renders a dispose-performance item as a grouped bar chart and sets up one action button below
 * it. Each report becomes two bars in one column: an accuracy bar from its right rate and a
 * completion bar from its complete rate. The report's dispose type picks the column, and the
 * column labels depend on the item's stage, its mode and the report count. The button's text,
 * look, tag and click listener depend on the item's status and state. Each listener receives this
 * adapter, which holds the action listener, patient id, title and compare flag given at
 * construction.
 */
package com.tordeza.provider;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tordeza.R;
import com.tordeza.model.response.CaseReportDisposePeportModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

import java.util.ArrayList;
import java.util.List;

public class CaseReportDisposeAdapter extends ItemViewProvider {
    /**
     * Callback type kept in the listener field; no method in this class calls it directly.
     */
    public interface ActionListener {
        void onSelect(int one, int two, int three);
        void onShare(String url);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // Both casts assume the framework pairs this provider with DisposeViewHolder and
        // DisposeItem; any other pairing throws ClassCastException.
        bindPerformance((DisposeViewHolder) holder, (DisposeItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    protected DisposeViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {

        return new DisposeViewHolder(inflater.inflate(R.layout.item_case_report_dispose_performance, parent, false));
    }

    static class DisposeViewHolder extends RecyclerView.ViewHolder {
        BarChart chart;
        Button analysisButton;

        public DisposeViewHolder(View view) {
            super(view);
            this.chart = (BarChart) view.findViewById(R.id.chart);
            this.analysisButton = (Button) view.findViewById(R.id.btn_result_analysis);
        }
    }

    /**
     * Carries one report list together with the status, state, stage, mode and counts that choose
     * the chart's columns and the button's behaviour.
     */
    public static class DisposeItem implements Item {
        boolean isCompared;
        int answerCount;
        String status;
        int state;
        int markCount;
        int score;
        String label;
        List<CaseReportDisposePeportModel> disposeModels;
        int extra;
        /**
         * Binding may change stage from 0 to 1 when the item holds six reports, and that change
         * stays on the item for later binds.
         */
        int stage;
        int mode;

        public DisposeItem(
                boolean isCompared,
                int answerCount,
                String status,
                int state,
                int markCount,
                int score,
                String label,
                List<CaseReportDisposePeportModel> disposeModels,
                int extra,
                int stage,
                int mode) {
            super();

            this.isCompared = isCompared;
            this.status = status;
            this.state = state;
            this.markCount = markCount;
            this.score = score;
            this.label = label;
            this.disposeModels = disposeModels;
            this.extra = extra;
            this.answerCount = answerCount;
            this.stage = stage;
            this.mode = mode;
        }

        /**
         * State 1 makes the fallback button branch show plain analysis text instead of the
         * two-line text with the mark count.
         */
        public void setState(int state) {
            this.state = state;
        }
    }

    ActionListener listener;
    String patientId;
    String title;
    /**
     * When true, an item with status "1" that has answers shows a fixed literal label instead of
     * the self-test answer string.
     */
    boolean compareWithOthers;

    public CaseReportDisposeAdapter(ActionListener listener, String patientId, String title, boolean compareWithOthers) {
        super();

        this.listener = listener;
        this.patientId = patientId;
        this.title = title;
        this.compareWithOthers = compareWithOthers;
    }

    protected void bindPerformance(DisposeViewHolder holder, DisposeItem disposeItem) {
        Context context = holder.chart.getContext();
        holder.chart.setNoDataText(context.getString(R.string.no_data));

        ArrayList<BarEntry> diagnoseEntries = new ArrayList<>();
        ArrayList<BarEntry> diseaseEntries = new ArrayList<>();

        List<CaseReportDisposePeportModel> reports = disposeItem.disposeModels;

        // A null or empty list clears the chart and the button's action, then returns.
        if (reports == null || reports.size() == 0) {
            // Clearing matters because holders are recycled; without it, a row could keep the
            // chart and button action of an earlier item.
            holder.chart.clear();
            holder.analysisButton.setTag(null);
            holder.analysisButton.setOnClickListener(null);
            return;
        }
        // Six reports with stage 0 are treated as the longer stage 1 layout, and the new stage is
        // written back to the item.
        if (6 == reports.size() && disposeItem.stage == 0) {
            disposeItem.stage = 1;
        }

        int stage = disposeItem.stage;
        int size = reports.size();
        int mode = disposeItem.mode;
        String diagnoseLable;
        String disposeLable;

        // Labels run in this order: inquiry and physical examination when the list is long enough,
        // then accessory check, then diagnose or evaluate, then dispose or dispose principle, and
        // health guidance only in stage 1. Stage 1 gives six labels with five or more reports and
        // four labels with four. Any other stage gives five labels with more than three reports
        // and three labels otherwise.
        ArrayList<String> labels = new ArrayList<String>();
        if (1 == stage) {
            if (size > 4) {
                labels.add(context.getString(R.string.clinic_inquiry));
                labels.add(context.getString(R.string.clinic_physical_examination));
            }
        } else {
            if (size > 3) {
                labels.add(context.getString(R.string.clinic_inquiry));
                labels.add(context.getString(R.string.clinic_physical_examination));
            }
        }
        labels.add(context.getString(R.string.clinic_accessory_check));

        // Mode 2 renames the diagnose column to evaluate. Mode 0 names the dispose column dispose
        // principle, while every other mode uses dispose.
        if (2 == mode) {
            diagnoseLable = context.getString(R.string.clinic_evaluate);
        } else {
            diagnoseLable = context.getString(R.string.clinic_diagnose);
        }
        if (mode == 0) {
            disposeLable = context.getString(R.string.clinic_dispose_principle);
        } else {
            disposeLable = context.getString(R.string.clinic_dispose);
        }
        labels.add(diagnoseLable);
        labels.add(disposeLable);

        if (1 == stage) {
            labels.add(context.getString(R.string.clinic_health_guidance));
        }
        for (int i = 0; i < size; i++) {
            CaseReportDisposePeportModel report = reports.get(i);

            // Each dispose type maps to the column that carries its label. Types 1 and 2 always
            // take columns 0 and 1. Types 3, 5 and 4 take columns 0, 1 and 2 in the short layout
            // and 2, 3 and 4 otherwise, and type 6 takes column 3 or 5. For example, stage 0 with
            // five reports puts type 4 at index 4, the dispose column, and stage 1 with four
            // reports puts type 6 at index 3, health guidance. Any other type falls back to column
            // 0.
            int labelIndex = report.getDispose_type();
            // column of this dispose type among the labels above
            int entryIndex = 0;
            switch (labelIndex) {
                case 3: //检查
                    if (stage == 0) {
                        if (size == 3) {
                            entryIndex = 0;
                        } else {
                            entryIndex = 2;
                        }
                    } else {
                        if (size == 4) {
                            entryIndex = 0;
                        } else {
                            entryIndex = 2;
                        }
                    }
                    break;
                case 4:
                    if (stage == 0) {
                        if (size == 3) {
                            entryIndex = 2;
                        } else {
                            entryIndex = 4;
                        }
                    } else {
                        if (size == 4) {
                            entryIndex = 2;
                        } else {
                            entryIndex = 4;
                        }
                    }
                    break;
                case 5:
                    if (stage == 0) {
                        if (size == 3) {
                            entryIndex = 1;
                        } else {
                            entryIndex = 3;
                        }
                    } else {
                        if (size == 4) {
                            entryIndex = 1;
                        } else {
                            entryIndex = 3;
                        }
                    }
                    break;
                case 6: //健康指导
                    if (size == 4) {
                        entryIndex = 3;
                    } else {
                        entryIndex = 5;
                    }
                    break;

                case 1: //问诊
                    entryIndex = 0;
                    break;
                case 2: //查体
                    entryIndex = 1;
                    break;
            }

            // Both bars of a report share its column index, so the two sets are drawn side by side
            // under each label.
            diseaseEntries.add(new BarEntry(report.getComplete_rate(), entryIndex));
            diagnoseEntries.add(new BarEntry(report.getRight_rate(), entryIndex));
        }

        BarDataSet diagnoseSet = new BarDataSet(diagnoseEntries, context.getString(R.string.case_report_accuracy_rate));
        diagnoseSet.setColor(Color.parseColor("#068efd"));
        diagnoseSet.setDrawValues(false);

        BarDataSet diseaseSet = new BarDataSet(diseaseEntries, context.getString(R.string.case_report_completion_rate));
        diseaseSet.setColor(Color.parseColor("#adbfcd"));
        diseaseSet.setDrawValues(false);

        ArrayList<IBarDataSet> sets = new ArrayList<IBarDataSet>();
        sets.add(diagnoseSet);
        sets.add(diseaseSet);

        BarData data = new BarData(labels, sets);
        holder.chart.setData(data);

        holder.chart.getLegend().setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);
        holder.chart.getLegend().setForm(Legend.LegendForm.SQUARE);

        holder.chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        holder.chart.getXAxis().setDrawGridLines(false);
        holder.chart.getXAxis().setTextColor(Color.DKGRAY);
        holder.chart.getXAxis().setAxisLineColor(Color.parseColor("#0083cc"));
        // Skipping no labels keeps every column's name on the axis.
        holder.chart.getXAxis().setLabelsToSkip(0);

        holder.chart.getAxisRight().setEnabled(false);
        holder.chart.getAxisRight().setDrawLabels(false);
        holder.chart.getAxisLeft().setAxisMinValue(0F);
        holder.chart.getAxisLeft().setAxisMaxValue(110F);
        holder.chart.getAxisLeft().setDrawGridLines(false);
        holder.chart.getAxisLeft().setTextColor(Color.DKGRAY);
        holder.chart.getAxisLeft().setAxisLineColor(Color.parseColor("#0083cc"));
        holder.chart.getAxisLeft().setValueFormatter(new DisposePercentFormatter(this));

        holder.chart.setDescription(context.getString(R.string.result));
        holder.chart.setDescriptionColor(Color.parseColor("#0083cc"));
        // The description's position is given in pixels within the chart view.
        holder.chart.setDescriptionPosition(60F, 30F);
        holder.chart.setDescriptionTextSize(11F);

        // With touch off, the chart cannot be dragged or highlighted.
        holder.chart.setTouchEnabled(false);

        // The bars grow over 500 milliseconds each time the row is bound, including rebinds of
        // recycled rows.
        holder.chart.animateY(500);

        // Status is compared as a string: "0" and "1" get their own branches, and any other value,
        // null included, goes to the state-based branch.
        if ("0".equals(disposeItem.status)) {
            holder.analysisButton.setBackgroundResource(R.drawable.bg_radius_border_blue);
            holder.analysisButton.setTextColor(ContextCompat.getColor(context, R.color.blue));
            holder.analysisButton.setText(R.string.case_report_case_analysis);

            // Tagging the button with the item ties it to this row's data; the empty-list path
            // clears the tag again.
            holder.analysisButton.setTag(disposeItem);
            holder.analysisButton.setOnClickListener(new AnalysisClickListener(this, stage));
        } else if ("1".equals(disposeItem.status)) {

            int answerCount = disposeItem.answerCount;
            holder.analysisButton.setBackgroundResource(R.drawable.bg_radius_border_blue);
            holder.analysisButton.setTextColor(ContextCompat.getColor(context, R.color.blue));

            holder.analysisButton.setTag(disposeItem);
            holder.analysisButton.setOnClickListener(new CaseDetailClickListener(this));
            String text;
            // setOnClickListener makes a view clickable again, so disabling the button has to come
            // after it. The other branch re-enables the button because a recycled button may still
            // be disabled from an earlier item.
            if (answerCount == 0) {
                text = context.getString(R.string.the_case_had_sold_out);
                holder.analysisButton.setClickable(false);
            } else {
                if(this.compareWithOthers) {
                    text = "超越TA";
                } else {
                    text = context.getString(R.string.case_report_self_test_answer);
                }
                holder.analysisButton.setClickable(true);
            }
            holder.analysisButton.setText(text);
        } else {
            holder.analysisButton.setBackgroundResource(R.drawable.bg_radius_border_blue);
            holder.analysisButton.setTextColor(ContextCompat.getColor(context, R.color.blue));
            // State 1 shows plain analysis text with its own listener; any other state adds the
            // mark count.
            if (disposeItem.state == 1) {
                holder.analysisButton.setText(R.string.case_report_case_analysis);
                holder.analysisButton.setOnClickListener(new CaseAnalysisClickListener(this, stage));
            } else {
                // Builds a two-line label: the analysis text, a line break, then the mark-count
                // text, shrunk to 0.2 of normal size by a span that starts right after the break.
                SpannableStringBuilder text = new SpannableStringBuilder();
                text.append(context.getString(R.string.case_report_case_analysis)).append("\n");
                int index = text.length();
                text.append(context.getString(R.string.case_report_case_analysis_case_mark, disposeItem.markCount));
                text.setSpan(new RelativeSizeSpan(0.2F), index, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.analysisButton.setText(text);

                holder.analysisButton.setTag(disposeItem);
                holder.analysisButton.setOnClickListener(new ReportClickListener(this, stage));
            }
        }
    }
}
