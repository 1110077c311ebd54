/*
 * Shows a radar chart of five averaged factors from a GetTreatPerformanceResModel, plus two
 * HTML-formatted totals, in a multitype RecyclerView list. onBindViewHolder casts to RadarItem and
 * calls bindRadar. bindRadar installs RadarWebRenderer, fills or clears the chart, and fades the
 * chart and three text views in with ViewAnimator. RadarWebRenderer draws the spokes and only the
 * outermost ring of the web, and it reads the y-axis entries that this binding produces. The
 * helper methods and drawWeb each first let their class's patchRedirect take over through
 * PatchProxy.
 */
package com.tordeza.provider;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.model.response.GetTreatPerformanceResModel;
import com.github.florent37.viewanimator.ViewAnimator;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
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

public class TreatPerformanceProvider extends ItemViewProvider {
    /**
     * While null, inflateHolder and bindRadar always run their own bodies.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Item item) {
        // Requires the item to be a RadarItem; anything else throws ClassCastException.
        bindRadar((RadarViewHolder) viewHolder, (RadarItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    static class RadarViewHolder extends RecyclerView.ViewHolder {

        RadarChart radarChart;
        TextView completeCaseText;
        TextView completeCountText;
        TextView descText;

        public RadarViewHolder(View itemView) {
            super(itemView);
            radarChart = (RadarChart) itemView.findViewById(R.id.radar);
            completeCaseText = (TextView) itemView.findViewById(R.id.tv_complete_case);
            completeCountText = (TextView) itemView.findViewById(R.id.tv_complete_count);
            descText = (TextView) itemView.findViewById(R.id.tv_des);
            // These two views are fields declared after the constructor; field order does not
            // matter for assignment in Java.
            correctFactorText = (TextView) itemView.findViewById(R.id.tv_correct_factor);
            logicFactorText = (TextView) itemView.findViewById(R.id.tv_logic_factor);
        }
        TextView correctFactorText;
        TextView logicFactorText;
    }
    protected RadarViewHolder inflateHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5751)) {
            return (RadarViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5751);
        }
        // The layout must contain all six ids that the holder looks up, or the matching fields
        // stay null.
        return new RadarViewHolder(inflater.inflate(R.layout.item_study_record_all_radar, parent, false));
    }

    /**
     * With a null DataBean the no-data text is set, the chart and counts are cleared, and the rest
     * of the binding is skipped.
     */
    protected void bindRadar(RadarViewHolder holder, RadarItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 5752)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 5752);
        } else {

            RadarChart radarChart = holder.radarChart;

            radarChart.setPadding(0, 0, 0, 0);
            TextView completeCaseText = holder.completeCaseText;
            TextView completeCountText = holder.completeCountText;

            // A fresh renderer is installed on every bind. It replaces the chart's default
            // renderer before any data is drawn.
            radarChart.setRenderer(new RadarWebRenderer(radarChart));
            // item.getData() must not be null; only a null DataBean inside the model is handled.
            GetTreatPerformanceResModel model = item.getData();
            if (model.getData() == null) {
                radarChart.setNoDataText(radarChart.getContext().getResources().getString(R.string.no_radar_data));
                completeCaseText.setText("");
                completeCountText.setText("");
                // clear() drops data left by an earlier bind of the recycled holder, so the
                // no-data text shows instead.
                radarChart.clear();
            } else {
                GetTreatPerformanceResModel.DataBean data = model.getData();
                // The total is substituted into the string resource, and Html.fromHtml renders any
                // markup the format string holds.
                completeCaseText.setText(Html.fromHtml(completeCaseText.getContext().getResources().getString(R.string.study_record_complete_case_count, data.getTotal_use_case())));
                completeCountText.setText(Html.fromHtml(completeCaseText.getContext().getResources().getString(R.string.study_record_complete_count, data.getTotal_use_case_person_time())));
                // change the description
                radarChart.setDescription("");

                // The outer and inner web lines are both 0.5 px wide and white.
                radarChart.setWebLineWidth(0.5f);
                radarChart.setWebLineWidthInner(0.5f);
                radarChart.setWebColor(Color.parseColor("#ffffff"));
                radarChart.setWebColorInner(Color.parseColor("#ffffff"));

                // With touch off, the chart does no rotation or highlighting inside the list.
                radarChart.setTouchEnabled(false);

                ArrayList<Entry> entries = new ArrayList<Entry>();

                // the number of entries equals the number of values inside the
                // radar

                entries.add(new Entry(data.getTotal_system_factor_avg(), 0));
                // Each entry's x index matches the position of its label below, so entry i is
                // drawn on axis i.
                entries.add(new Entry(data.getTotal_logic_factor_avg(), 1));
                entries.add(new Entry(data.getTotal_consume_factor_avg(), 2));
                entries.add(new Entry(data.getTotal_quick_factor_avg(), 3));
                entries.add(new Entry(data.getTotal_correct_factor_avg(), 4));

                ArrayList<String> labels = new ArrayList<>();

                // Index 0 pairs with the first factor. Indices 1 and 4 are empty strings, so the
                // logic and correct axes get no text on the chart.
                labels.add("系统性");
                labels.add("");
                labels.add("经济性");
                labels.add("敏捷性");
                labels.add("");

                RadarDataSet dataSet = new RadarDataSet(entries, "Set");
                dataSet.setFillColor(Color.parseColor("#6ba7f4"));
                // A fill alpha of 150 out of 255 keeps the web visible through the filled shape.
                dataSet.setFillAlpha(150);

                dataSet.setDrawFilled(true);
                // Sets the outline width of the filled shape to 0.
                dataSet.setLineWidth(0);


                ArrayList<IRadarDataSet> dataSets = new ArrayList<IRadarDataSet>();
                dataSets.add(dataSet);

                RadarData radarData = new RadarData(labels, dataSets);
                // Values are not drawn, so only the shape shows each factor's size.
                radarData.setDrawValues(false);
                YAxis yAxis = radarChart.getYAxis();
                XAxis xAxis = radarChart.getXAxis();
                xAxis.setTextColor(Color.parseColor("#ffffff"));
                xAxis.setTextSize(12);
                xAxis.setDrawAxisLine(false);
                yAxis.setDrawLabels(false);
                // The fixed 0 to 100 range keeps radii comparable across binds. A factor of 50
                // reaches half the full radius.
                yAxis.setAxisMinValue(0f);
                yAxis.setAxisMaxValue(100f);
                radarChart.getLegend().setEnabled(false);

                radarChart.setData(radarData);
                // Requests a redraw with the new renderer and data.
                radarChart.invalidate();

                // Starts hidden so that the ViewAnimator below fades it in from 0.
                radarChart.setAlpha(0f);

                // The chart and the three text views fade from 0 to 1 over 1500 ms together; this
                // runs only when data exists.
                ViewAnimator.animate(radarChart, holder.descText, holder.correctFactorText, holder.logicFactorText).alpha(0, 1).duration(1500).start();
            }
        }
    }

    public static class RadarItem implements Item {

        /**
         * Returns the model given to the constructor, which bindRadar reads on every bind.
         */
        public GetTreatPerformanceResModel getData() {
            return data;
        }

        public RadarItem(GetTreatPerformanceResModel data) {
            this.data = data;
        }

        GetTreatPerformanceResModel data;
    }

    /**
     * Replaces the library's web drawing: every spoke is drawn, but of the concentric rings only
     * the outermost is drawn in the inner web color.
     */
    private static class RadarWebRenderer extends RadarChartRenderer {
        /**
         * This renderer's own hook, separate from the provider's patchRedirect.
         */
        public static ChangeQuickRedirect patchRedirect;

        RadarWebRenderer(RadarChart chart) {
            super(chart, chart.getAnimator(), chart.getViewPortHandler());
        }

        @Override
        protected void drawWeb(Canvas c) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{c}, this, patchRedirect, false, 5750)) {
                PatchProxy.accessDispatchVoid(new Object[]{c}, this, patchRedirect, false, 5750);
                // Returns so the local drawing does not run after the dispatched call has drawn
                // the web.
                return;
            }
            // The slice angle is the full circle divided by the x-value count, so five labels give
            // 72 degrees between spokes.
            float sliceangle = mChart.getSliceAngle();

            // calculate the factor that is needed for transforming the value to
            // pixels
            float factor = mChart.getFactor();

            // rotationangle offsets every spoke and ring point, so both loops rotate together.
            float rotationangle = mChart.getRotationAngle();

            PointF center = mChart.getCenterOffsets();


            // draw the web lines that come from the center


            mWebPaint.setStrokeWidth(mChart.getWebLineWidth());
            mWebPaint.setColor(mChart.getWebColor());
            mWebPaint.setAlpha(mChart.getWebAlpha());

            // With a skip count of 0, the step is 1 and every spoke is drawn; a skip count of 1
            // would draw every other spoke.
            final int xIncrements = 1 + mChart.getSkipWebLineCount();
            // The count includes the empty labels, so five spokes are drawn even though only three
            // have text.
            int maxEntryCount = mChart.getData().getXValCount();

            for (int i = 0; i < maxEntryCount; i += xIncrements) {
                // Spoke length is the full y range times factor. With the 0 to 100 axis, each
                // spoke reaches the position of the value 100.
                PointF p = Utils.getPosition(center, mChart.getYRange() * factor,
                        i * sliceangle + rotationangle);

                c.drawLine(center.x, center.y, p.x, p.y, mWebPaint);
            }


            // draw the inner-web
            mWebPaint.setStrokeWidth(mChart.getWebLineWidthInner());
            mWebPaint.setColor(mChart.getWebColorInner());
            mWebPaint.setAlpha(mChart.getWebAlpha());

            // mEntryCount and mEntries are the y-axis label positions the axis has computed, so
            // the number of rings follows the axis, not the data.
            int labelCount = mChart.getYAxis().mEntryCount;

            for (int j = 0; j < labelCount; j++) {

                for (int i = 0; i < maxEntryCount; i++) {
                    // only the outermost ring is visible, inner rings are transparent
                    if (j == labelCount - 1) {
                        // The paint is shared, so its color is set again on every segment;
                        // otherwise the transparent color from earlier rings would stay.
                        mWebPaint.setColor(mChart.getWebColorInner());
                    } else {
                        mWebPaint.setColor(Color.TRANSPARENT);
                    }

                    // The ring radius is the label value above the axis minimum times factor. For
                    // example, a last entry of 100 with a minimum of 0 gives the same radius as a
                    // spoke.
                    float r = (mChart.getYAxis().mEntries[j] - mChart.getYChartMin()) * factor;

                    PointF p1 = Utils.getPosition(center, r, i * sliceangle +
                            rotationangle);
                    // For the last i, the angle (i + 1) × sliceangle is a full turn, so the final
                    // segment closes the polygon back at spoke 0.
                    PointF p2 = Utils.getPosition(center, r, (i + 1) * sliceangle +
                            rotationangle);

                    c.drawLine(p1.x, p1.y, p2.x, p2.y, mWebPaint);
                }
            }
        }
    }
}
