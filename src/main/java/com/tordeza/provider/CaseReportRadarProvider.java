/*
 * Draws a case report's five factor scores as a filled radar chart inside a RecyclerView row.
 * bindHolder first wires the chart's no-data text, the custom RadarWebRenderer and the underlined
 * guide link. It then builds one RadarDataSet from the model's factors and fixes the value axis at
 * 0 to 100. RadarWebRenderer replaces the chart's web drawing: it draws spokes from the centre,
 * but only the outermost ring of the web is visible. Tapping the guide text hands the item's
 * ruleType to RadarGuideClickListener.
 */
package com.tordeza.provider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.model.response.CaseReportRadarModel;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.renderer.RadarChartRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 病历报告-雷达图
 */

public class CaseReportRadarProvider extends ItemViewProvider {
    /**
     * Null unless a Robust patch assigns it; each guarded method below checks it first.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindHolder((RadarViewHolder) holder, (RadarItem) item);
    }

    protected RadarViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (changeQuickRedirect != null) {
            // A loaded Robust patch that covers this method supplies the holder, and the inflation
            // below is skipped.
            if (PatchProxy.isSupport(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5568)) {
                return (RadarViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5568);
            }
        }
        View view = inflater.inflate(R.layout.item_case_report_radar, parent, false);
        return new RadarViewHolder(view);
    }

    protected void bindHolder(RadarViewHolder holder, RadarItem item) {
        if (changeQuickRedirect != null) {
            // When a patch covers bind, it does the whole bind and this method returns at once.
            if (PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 5569)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 5569);
                return;
            }
        }
        CaseReportRadarModel model = item.model;
        // The steps up to the null check run on every bind, so even an empty row gets the
        // renderer, the no-data text and a guide link bound to the current item.
        Context context = holder.radarChart.getContext();
        holder.radarChart.setNoDataText(context.getString(R.string.no_radar_data));
        // A new renderer is installed on each bind, replacing the chart's default one, so the
        // custom web drawing also holds for charts reused by recycling.
        holder.radarChart.setRenderer(new RadarWebRenderer(holder.radarChart));
        holder.guideView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 设置下划线
        holder.guideView.getPaint().setAntiAlias(true); // 抗锯齿
        holder.guideView.setOnClickListener(new RadarGuideClickListener(this, item));
        // Without a model, the chart is cleared so a recycled chart shows the no-data text.
        if (model == null) {
            holder.radarChart.clear();
            return;
        }
        // Touch is off so the chart cannot be rotated or highlighted inside a scrolling list, and
        // the empty description hides the default chart label.
        holder.radarChart.setTouchEnabled(false);
        holder.radarChart.setDescription("");
        List<Entry> entries = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        // With RadarWebRenderer, the web colour paints the centre spokes and the inner colour
        // paints the single visible outer ring.
        holder.radarChart.setWebColor(Color.parseColor("#F2F2F2"));
        holder.radarChart.setWebColorInner(Color.parseColor("#37a5fc"));
        // 系统性因子
        entries.add(new Entry(model.getSystem_factor() + 1, 0));
        // 逻辑因子
        entries.add(new Entry(model.getLogic_factor() + 1, 1));
        // 经济因子
        entries.add(new Entry(model.getConsume_factor() + 1, 2));
        // 敏捷性因子
        entries.add(new Entry(model.getQuick_factor() + 1, 3));
        // 正确性因子
        entries.add(new Entry(model.getCorrect_factor() + 1, 4));
        // One label for each entry by x index: systematicness at 0, economy at 2 and agility at 3,
        // while logic at 1 and correctness at 4 get empty labels and draw no text.
        texts.add(context.getString(R.string.case_report_systematicness));
        texts.add("");
        texts.add(context.getString(R.string.case_report_economy));
        texts.add(context.getString(R.string.case_report_agility));
        texts.add("");
        // Each of the five entries above adds one to its factor, so a factor of 0 is plotted at 1
        // rather than at the centre point.
        RadarDataSet dataSet = new RadarDataSet(entries, "Set");
        dataSet.setColor(Color.parseColor("#37a5fc"));
        dataSet.setFillColor(Color.parseColor("#37a5fc"));
        dataSet.setFillAlpha(0xff);
        dataSet.setDrawFilled(true);
        dataSet.setLineWidth(1.0f);
        dataSet.setHighlightEnabled(false);
        List<IRadarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        // The labels list fixes the x-value count at five, which the renderer reads as the number
        // of spokes and ring segments.
        RadarData data = new RadarData(texts, dataSets);
        data.setDrawValues(false);
        data.setValueTextColor(Color.RED);
        holder.radarChart.setData(data);
        holder.radarChart.getXAxis().setTextColor(Color.parseColor("#37a5fc"));
        YAxis yAxis = holder.radarChart.getYAxis();
        yAxis.setDrawLabels(false);
        // The axis is pinned to 0–100 instead of fitting the data, so a factor of 59 (plotted as
        // 60) always reaches 60% of the radius whatever the other factors are.
        yAxis.setAxisMinValue(0.0f);
        yAxis.setAxisMaxValue(100.0f);
        holder.radarChart.getXAxis().setDrawAxisLine(false);
        holder.radarChart.getLegend().setEnabled(false);
        // Forces a redraw so the new data shows even when the recycled chart is already laid out.
        holder.radarChart.invalidate();
    }

    /**
     * Caches the chart and the row's text views; only radarChart and guideView are used by
     * bindHolder.
     */
    static class RadarViewHolder extends RecyclerView.ViewHolder {
        RadarChart radarChart;
        TextView guideView;
        TextView notInspectLogicView;
        TextView accurateView;

        public RadarViewHolder(View itemView) {
            super(itemView);
            radarChart = (RadarChart) itemView.findViewById(R.id.radar);
            guideView = (TextView) itemView.findViewById(R.id.tv_guide);
            notInspectLogicView = (TextView) itemView.findViewById(R.id.tv_not_inspect_logic);
            accurateView = (TextView) itemView.findViewById(R.id.tv_accurate);
        }
    }

    /**
     * ruleType is not used for drawing; it is only handed to the rule dialog when the guide text
     * is tapped.
     */
    public static class RadarItem implements Item {
        CaseReportRadarModel model;
        int ruleType;

        public RadarItem(CaseReportRadarModel model, int ruleType) {
            this.model = model;
            this.ruleType = ruleType;
        }
    }

    /**
     * Replaces drawWeb of the charting library's radar renderer so that only the spokes and the
     * outermost ring of the web appear.
     */
    private static class RadarWebRenderer extends RadarChartRenderer {
        public static ChangeQuickRedirect changeQuickRedirect;

        RadarWebRenderer(RadarChart chart) {
            super(chart, chart.getAnimator(), chart.getViewPortHandler());
        }

        @Override
        protected void drawWeb(Canvas c) {
            if (changeQuickRedirect != null) {
                if (PatchProxy.isSupport(new Object[]{c}, this, changeQuickRedirect, false, 5567)) {
                    PatchProxy.accessDispatchVoid(new Object[]{c}, this, changeQuickRedirect, false, 5567);
                    return;
                }
            }
            // The spoke count follows the chart data's x-value count, five for the data this
            // provider builds.
            final int entryCount = mChart.getData().getXValCount();
            float sliceangle = mChart.getSliceAngle();

            float factor = mChart.getFactor();
            float rotationangle = mChart.getRotationAngle();

            PointF center = mChart.getCenterOffsets();

            // draw the web lines that come from the center
            mWebPaint.setStrokeWidth(mChart.getWebLineWidth());
            mWebPaint.setColor(mChart.getWebColor());
            mWebPaint.setAlpha(mChart.getWebAlpha());

            // Spokes are drawn every (skip count + 1) x-values; with no skipping, every one of the
            // five gets a line at 72-degree steps from the rotation angle.
            final int xIncrements = 1 + mChart.getSkipWebLineCount();

            for (int i = 0; i < entryCount; i += xIncrements) {

                PointF p = Utils.getPosition(center,
                        mChart.getYRange() * factor,
                        i * sliceangle + rotationangle);

                c.drawLine(center.x, center.y, p.x, p.y, mWebPaint);
            }

            // draw the inner-web
            mWebPaint.setStrokeWidth(mChart.getWebLineWidthInner());
            mWebPaint.setColor(mChart.getWebColorInner());
            mWebPaint.setAlpha(mChart.getWebAlpha());

            // One ring per y-axis label entry that the library computed for the 0–100 axis.
            final int labelCount = mChart.getYAxis().mEntryCount;

            for (int j = 0; j < labelCount; j++) {

                for (int i = 0; i < mChart.getData().getXValCount(); i++) {
                    // Every ring is still stroked, but only the last, outermost one gets a visible
                    // colour; the rest are drawn transparent.
                    if (j == labelCount - 1) {
                        mWebPaint.setColor(mChart.getWebColorInner());
                    } else {
                        mWebPaint.setColor(Color.TRANSPARENT);
                    }
                    // The ring radius scales the label value above the chart minimum by the pixel
                    // factor; the 0 minimum set in bindHolder makes the outer ring sit at 100
                    // times factor.
                    float r = (mChart.getYAxis().mEntries[j] - mChart.getYChartMin()) * factor;

                    PointF p1 = Utils.getPosition(center, r, i * sliceangle +
                            rotationangle);
                    // Each segment joins slice i to slice i + 1; for i = 4 the angle is 5 × 72 =
                    // 360 degrees past rotation, so the last segment closes the pentagon at the
                    // first spoke.
                    PointF p2 = Utils.getPosition(center, r, (i + 1) * sliceangle +
                            rotationangle);

                    c.drawLine(p1.x, p1.y, p2.x, p2.y, mWebPaint);
                }
            }
        }
    }
}
