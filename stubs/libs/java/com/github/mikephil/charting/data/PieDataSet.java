// Stand-in for MPAndroidChart's PieDataSet (not served): the slices, their colours and the called settings.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private final MPPointF iconsOffset = new MPPointF(0f, 0f);
    private boolean drawIcons = true;
    private boolean drawValues = true;
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
        colors.add(0xff8cebff);
    }

    public List<PieEntry> getEntries() { return entries; }
    public String getLabel() { return label; }
    /**
     * This does nothing in this stub. MPAndroidChart's data set recomputes its value bounds from
     * the entries here.
     */
    public void notifyDataSetChanged() { }
    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public MPPointF getIconsOffset() { return iconsOffset; }
    public float getSelectionShift() { return selectionShift; }
    public void setSelectionShift(float shift) { selectionShift = shift; }

    public void setColors(int... colors) {
        this.colors.clear();
        for (int color : colors) this.colors.add(color);
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }
}
