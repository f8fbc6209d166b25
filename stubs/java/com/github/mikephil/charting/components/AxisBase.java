// Stand-in for MPAndroidChart's AxisBase (com.github.PhilJay:MPAndroidChart, on JitPack only, not
// served here): an axis's range, its labels (count and step) and what is drawn of it.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected boolean mGranularityEnabled;
    protected float mGranularity = 1f;
    protected boolean mCustomAxisMin;
    protected float mAxisMinimum;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    /** Between 2 and 25 labels; the step is rounded to a plain number. */
    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = false;
    }

    /** With force, exactly count labels, evenly spread from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** The values at which labels (and grid lines) go, for the range min..max. */
    public float[] computeLabelValues(float min, float max) {
        double range = Math.abs(max - min);
        if (mLabelCount <= 0 || range <= 0 || Double.isInfinite(range)) {
            return new float[0];
        }
        if (mForceLabels) {
            float[] values = new float[mLabelCount];
            double step = range / (mLabelCount - 1);
            for (int i = 0; i < mLabelCount; i++) {
                values[i] = (float) (min + step * i);
            }
            return values;
        }
        double interval = roundToNextSignificant(range / mLabelCount);
        if (mGranularityEnabled && interval < mGranularity) {
            interval = mGranularity;
        }
        double magnitude = Math.pow(10, (int) Math.log10(interval));
        if ((int) (interval / magnitude) > 5) {
            interval = Math.floor(10 * magnitude);
        }
        if (interval <= 0) {
            return new float[0];
        }
        double first = Math.ceil(min / interval) * interval;
        double last = Math.floor(max / interval) * interval;
        int count = (int) Math.round((last - first) / interval) + 1;
        if (count <= 0) {
            return new float[0];
        }
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = (float) (first + interval * i);
        }
        return values;
    }

    private static double roundToNextSignificant(double number) {
        double digits = Math.ceil(Math.log10(number < 0 ? -number : number));
        int power = 1 - (int) digits;
        double magnitude = Math.pow(10, power);
        return Math.round(number * magnitude) / magnitude;
    }
}
