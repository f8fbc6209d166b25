// Stand-in for MPAndroidChart's IBarDataSet (com.github.PhilJay:MPAndroidChart, on JitPack only,
// not served here): what the bar chart reads of a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /** The colour of the bar at this index; the colours repeat. */
    int getColor(int index);

    boolean isDrawValuesEnabled();
}
