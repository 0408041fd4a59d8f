// Stand-in for MPAndroidChart's PieChart (not served): a plain View that draws its data set's slices (or a ring with a hole) in the set's colours; the called members only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private boolean usePercentValues;
    private boolean drawHoleEnabled;
    private boolean drawCenterText;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    /**
     * This stub starts slices at 0 degrees (three o'clock). MPAndroidChart's pie charts start at
     * 270 degrees, the top.
     */
    private float rotationAngle;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float entryLabelTextSize = 13f;
    private int holeColor = 0xffffffff;
    private int entryLabelColor = 0xffffffff;
    private OnChartValueSelectedListener listener;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public PieData getData() { return data; }
    public void setData(PieData data) { this.data = data; invalidate(); }
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    /**
     * This stub turns the offsets into padding in raw pixels. MPAndroidChart takes them in dp.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) { setPadding((int) left, (int) top, (int) right, (int) bottom); }
    public float getDragDecelerationFrictionCoef() { return dragDecelerationFrictionCoef; }
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }
    public boolean isDrawHoleEnabled() { return drawHoleEnabled; }
    public void setDrawHoleEnabled(boolean enabled) { drawHoleEnabled = enabled; }
    public void setHoleColor(int color) { holeColor = color; }
    public void setTransparentCircleColor(int color) { }
    public void setTransparentCircleAlpha(int alpha) { }
    public float getHoleRadius() { return holeRadius; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public float getTransparentCircleRadius() { return transparentCircleRadius; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    public float getRotationAngle() { return rotationAngle; }
    public void setRotationAngle(float angle) { rotationAngle = angle; }
    public boolean isRotationEnabled() { return rotationEnabled; }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTapEnabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }
    /**
     * This stub stores the listener but never calls it, since it handles no taps.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
    /**
     * This stub only redraws at once. MPAndroidChart animates the slices in over the duration
     * using the easing.
     */
    public void animateY(int durationMillis, Easing.EasingFunction easing) { invalidate(); }
    public void setEntryLabelColor(int color) { entryLabelColor = color; }
    public void setEntryLabelTextSize(float size) { entryLabelTextSize = size; }
    /**
     * This stub only redraws and shows no slice as highlighted, unlike MPAndroidChart.
     */
    public void highlightValues(Highlight[] highs) { invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This stub draws only the first data set's slices and the hole. It draws no entry labels,
        // values, centre text or translucent circle, which MPAndroidChart draws when they are
        // enabled.
        if (data == null || data.getDataSets().isEmpty()) return;
        PieDataSet set = data.getDataSets().get(0);
        float total = 0;
        for (PieEntry e : set.getEntries()) total += Math.max(0, e.getValue());
        if (total <= 0) return;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        RectF box = new RectF(left, top, left + size, top + size);
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntries().size(); i++) {
            float sweep = 360f * Math.max(0, set.getEntries().get(i).getValue()) / total;
            paint.setColor(set.getColor(i));
            canvas.drawArc(box, angle, sweep, true, paint);
            angle += sweep;
        }
        if (drawHoleEnabled) {
            paint.setColor(holeColor);
            canvas.drawCircle(box.centerX(), box.centerY(), size / 2f * holeRadius / 100f, paint);
        }
    }
}
