// Stand-in for MPAndroidChart's BarDataSet (com.github.PhilJay:MPAndroidChart, on JitPack only, not
// served here): a list of bars with their colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet implements IBarDataSet {

    private final List<BarEntry> mEntries;
    private final String mLabel;
    private final List<Integer> mColors = new ArrayList<>();
    private boolean mDrawValues = true;
    private boolean mDrawIcons = true;

    public BarDataSet(List<BarEntry> yVals, String label) {
        mEntries = yVals != null ? yVals : new ArrayList<BarEntry>();
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public void setColors(int... colors) {
        mColors.clear();
        for (int color : colors) {
            mColors.add(color);
        }
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    @Override
    public int getColor(int index) {
        // An empty colour list gives black here, while MPAndroidChart's data set fails on the
        // modulo by zero.
        if (mColors.isEmpty()) {
            return Color.BLACK;
        }
        return mColors.get(index % mColors.size());
    }
}
