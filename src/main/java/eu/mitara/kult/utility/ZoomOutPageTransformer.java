package eu.mitara.kult.utility;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages shrink to 85% and fade to 50% opacity as they move one page away from the centre.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    /**
     * At position 0.1, scale is 0.9 and alpha is 0.5 + (0.05 / 0.15) × 0.5, about 0.67. From 0.15
     * outward both stay at their minimum.
     */
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float shrinkAmount = (1 - scaleFactor);
            float vMargin = pageHeight * shrinkAmount / 2;
            float hMargin = pageWidth * shrinkAmount / 2;
            // Shifts the shrunk page back toward the centre, narrowing the gap that scaling opens
            // between neighbours.
            if (position < 0) {
                view.setTranslationX(hMargin - vMargin / 2);
            } else {
                view.setTranslationX(-hMargin + vMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            view.setAlpha(MIN_ALPHA +
                    (scaleFactor - MIN_SCALE) /
                            (1 - MIN_SCALE) * (1 - MIN_ALPHA));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
