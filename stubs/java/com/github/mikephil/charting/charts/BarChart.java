// Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart, on JitPack only, not
// served here). A plain view that draws the bars of its data on a Canvas, with the axes' lines,
// grid lines and labels as set; no touch handling.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws bars, grid lines, axis lines and axis labels straight onto a Canvas from its BarData; the
 * pinch-zoom and scale flags are stored but never read, there is no touch handling or
 * highlighting, and the legend and description are kept but never drawn, unlike MPAndroidChart,
 * which draws both when enabled and can be zoomed.
 */
public class BarChart extends View {

    private static final String NO_DATA_TEXT = "No chart data available.";

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();

    private BarData mData;
    private int mMaxVisibleCount = 100;
    private boolean mPinchZoomEnabled;
    private boolean mScaleEnabled = true;
    private boolean mDrawGridBackground;
    private boolean mDrawValueAboveBar = true;

    private final Paint mBarPaint = new Paint();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private final RectF mBar = new RectF();

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().density);
        mTextPaint.setColor(Color.BLACK);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Values are written on the bars only while there are fewer bars than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
        invalidate();
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
        invalidate();
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }

        // Data extent: bars are centered on their x, so half a bar is added on each side.
        float half = mData.getBarWidth() / 2f;
        float dataXMin = Float.MAX_VALUE;
        float dataXMax = -Float.MAX_VALUE;
        float dataYMin = Float.MAX_VALUE;
        float dataYMax = -Float.MAX_VALUE;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                dataXMin = Math.min(dataXMin, entry.getX() - half);
                dataXMax = Math.max(dataXMax, entry.getX() + half);
                dataYMin = Math.min(dataYMin, entry.getY());
                dataYMax = Math.max(dataYMax, entry.getY());
            }
        }
        float xMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : dataXMin;
        float xMax = dataXMax;
        float[] yRange = yRange(mAxisLeft, dataYMin, dataYMax);
        float yMin = yRange[0];
        float yMax = yRange[1];

        // Content area, less room for the labels outside it.
        float textHeight = mTextPaint.getTextSize();
        float gap = 5 * density;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float[] leftLabels = labelsOf(mAxisLeft, yMin, yMax);
        if (showsLabels(mAxisLeft)) {
            left += widest(leftLabels) + gap;
        }
        boolean xLabels = showsLabels(mXAxis);
        if (showsLabels(mAxisRight)) {
            right -= widest(labelsOf(mAxisRight, yMin, yMax)) + gap;
        } else if (xLabels) {
            // Room for the half of the last x label that passes the right edge.
            right -= mTextPaint.measureText(format(xMax)) / 2;
        }
        // TOP_INSIDE and BOTTOM_INSIDE set neither flag, so no x axis line and no x labels are
        // drawn for them at all, whereas MPAndroidChart draws those labels inside the chart area.
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        if (xLabels && xBottom) {
            bottom -= textHeight + gap;
        }
        if (xLabels && xTop) {
            top += textHeight + gap;
        }
        if (right <= left || bottom <= top || xMax <= xMin || yMax <= yMin) {
            return;
        }
        mContent.set(left, top, right, bottom);

        if (mDrawGridBackground) {
            mBarPaint.setStyle(Paint.Style.FILL);
            mBarPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mBarPaint);
        }

        // Grid lines.
        mLinePaint.setColor(Color.rgb(160, 160, 160));
        float[] xLabelValues = mXAxis.computeLabelValues(xMin, xMax);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            for (float value : xLabelValues) {
                float x = toX(value, xMin, xMax);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mLinePaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            for (float value : leftLabels) {
                float y = toY(value, yMin, yMax);
                canvas.drawLine(mContent.left, y, mContent.right, y, mLinePaint);
            }
        }

        // Bars, and their values where asked for.
        mBarPaint.setStyle(Paint.Style.FILL);
        boolean valuesFit = mData.getEntryCount() < mMaxVisibleCount;
        canvas.save();
        canvas.clipRect(mContent);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float base = Math.max(yMin, Math.min(yMax, 0f));
                mBar.set(toX(entry.getX() - half, xMin, xMax), toY(Math.max(entry.getY(), base), yMin, yMax),
                        toX(entry.getX() + half, xMin, xMax), toY(Math.min(entry.getY(), base), yMin, yMax));
                mBarPaint.setColor(set.getColor(i));
                canvas.drawRect(mBar, mBarPaint);
                if (set.isDrawValuesEnabled() && valuesFit) {
                    mTextPaint.setColor(Color.BLACK);
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    float y = mDrawValueAboveBar ? mBar.top - gap : mBar.top + textHeight + gap;
                    canvas.drawText(format(entry.getY()), mBar.centerX(), y, mTextPaint);
                }
            }
        }
        canvas.restore();

        // Axis lines.
        mLinePaint.setColor(Color.GRAY);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            if (xBottom) {
                canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mLinePaint);
            }
            if (xTop) {
                canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mLinePaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mLinePaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mLinePaint);
        }

        // Labels.
        mTextPaint.setColor(Color.BLACK);
        if (xLabels) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (float value : xLabelValues) {
                float x = toX(value, xMin, xMax);
                if (xBottom) {
                    canvas.drawText(format(value), x, mContent.bottom + gap + textHeight, mTextPaint);
                }
                if (xTop) {
                    canvas.drawText(format(value), x, mContent.top - gap, mTextPaint);
                }
            }
        }
        if (showsLabels(mAxisLeft)) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            for (float value : leftLabels) {
                canvas.drawText(format(value), mContent.left - gap, toY(value, yMin, yMax) + textHeight / 3, mTextPaint);
            }
        }
        if (showsLabels(mAxisRight)) {
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            for (float value : labelsOf(mAxisRight, yMin, yMax)) {
                canvas.drawText(format(value), mContent.right + gap, toY(value, yMin, yMax) + textHeight / 3, mTextPaint);
            }
        }
    }

    /** The y axis range: the data's, with the axis minimum if set and the space left on top. */
    private static float[] yRange(YAxis axis, float dataMin, float dataMax) {
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : dataMin;
        float max = dataMax;
        if (min == max) {
            max += 1f;
            if (!axis.isAxisMinCustom()) {
                min -= 1f;
            }
        }
        float range = Math.abs(max - min);
        if (!axis.isAxisMinCustom()) {
            min -= range / 100f * axis.getSpaceBottom();
        }
        max += range / 100f * axis.getSpaceTop();
        return new float[] {min, max};
    }

    private static boolean showsLabels(XAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private static boolean showsLabels(YAxis axis) {
        // INSIDE_CHART labels are never drawn here and take up no room, while MPAndroidChart draws
        // them inside the content area.
        return axis.isEnabled() && axis.isDrawLabelsEnabled() && axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    }

    private static float[] labelsOf(YAxis axis, float min, float max) {
        return axis.isEnabled() ? axis.computeLabelValues(min, max) : new float[0];
    }

    private float widest(float[] values) {
        float width = 0;
        for (float value : values) {
            width = Math.max(width, mTextPaint.measureText(format(value)));
        }
        return width;
    }

    private float toX(float value, float min, float max) {
        return mContent.left + (value - min) / (max - min) * mContent.width();
    }

    private float toY(float value, float min, float max) {
        return mContent.bottom - (value - min) / (max - min) * mContent.height();
    }

    private static String format(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }
}
