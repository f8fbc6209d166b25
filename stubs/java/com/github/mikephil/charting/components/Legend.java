// Stand-in for MPAndroidChart's Legend (com.github.PhilJay:MPAndroidChart, on JitPack only, not
// served here).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
