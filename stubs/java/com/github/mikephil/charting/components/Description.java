// Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart, on JitPack only,
// not served here).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
