// Stand-in for MPAndroidChart's ComponentBase (com.github.PhilJay:MPAndroidChart, on JitPack only,
// not served here): what every chart part has, here whether it is shown.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
