/*
 * Builds a tab that inflates its own layout into this FrameLayout and reads icon, color, tint and
 * text settings from XML attributes or resource defaults. It then draws either the selected or the
 * unselected look. Construction runs init, which fills the fields and calls initUi. Afterwards
 * setTabSelected switches background, icon, icon tint and text color together, and
 * TabWithValueGroup calls it for a whole set of tabs.
 */
package eu.mitara.view.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import eu.mitara.view.R;

public class TabWithValueView extends FrameLayout {

    ViewGroup mMainLayout;
    ImageView mTabIconIv;
    TextView mTabTextTv;

    /**
     * When true, setTabSelected recolors both icons, so tab_icon and tab_icon_selected must then
     * both be given.
     */
    private boolean shouldTint;
    private String tabText;

    private Drawable tabIcon;
    private Drawable tabIconSelected;

    private Integer defaultColor; // initial text color
    private Integer selectedColor; // background color selected mode
    private Integer textDefaultColor; // text normal mode color
    private Integer textSelectedColor; // text selected mode color
    /**
     * Tints applied to both icons in the unselected and selected state; used only if shouldTint is
     * set.
     */
    private Integer tabIconTint;
    private Integer tabIconSelectedTint;

    /**
     * Guards init so inflation and attribute reading happen at most once per instance.
     */
    private boolean initDone = false;


    public TabWithValueView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public TabWithValueView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TabWithValueView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public TabWithValueView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if(!initDone) {
            initDone = true;

            // Passing this as root attaches the inflated children to this view and returns this,
            // so the lookups below search those children.
            View root = LayoutInflater.from(context).inflate(R.layout.view_tab_with_value, this);

            mMainLayout = root.findViewById(R.id.main_layout);
            mTabIconIv = root.findViewById(R.id.tab_icon_iv);
            mTabTextTv = root.findViewById(R.id.tab_text_tv);

            if(attrs != null) {
                // Each absent color attribute falls back to a resource color. Text and background
                // share the tabDefaultColor and tabSelectedColor defaults, and both icon tints
                // share tabIconTintColor.
                TypedArray a = context.getTheme().obtainStyledAttributes(
                        attrs,
                        R.styleable.TabWithValueView,
                        0, 0);

                shouldTint = a.getBoolean(R.styleable.TabWithValueView_tab_shouldTint, false);
                defaultColor = a.getColor(R.styleable.TabWithValueView_tab_defaultColor,
                        ContextCompat.getColor(context, R.color.tabDefaultColor));
                selectedColor = a.getColor(R.styleable.TabWithValueView_tab_selectedColor,
                        ContextCompat.getColor(context, R.color.tabSelectedColor));
                textDefaultColor = a.getColor(R.styleable.TabWithValueView_tab_textDefaultColor,
                        ContextCompat.getColor(context, R.color.tabDefaultColor));
                textSelectedColor = a.getColor(R.styleable.TabWithValueView_tab_textSelectedColor,
                        ContextCompat.getColor(context, R.color.tabSelectedColor));
                tabIcon = a.getDrawable(R.styleable.TabWithValueView_tab_icon);
                tabIconSelected = a.getDrawable(R.styleable.TabWithValueView_tab_icon_selected);
                tabIconTint = a.getColor(R.styleable.TabWithValueView_tab_iconTint,
                        ContextCompat.getColor(context, R.color.tabIconTintColor));
                tabIconSelectedTint = a.getColor(R.styleable.TabWithValueView_tab_iconSelectedTint,
                        ContextCompat.getColor(context, R.color.tabIconTintColor));
                tabText = a.getString(R.styleable.TabWithValueView_tab_text);
                // The TypedArray must be released once all values are read.
                a.recycle();
            } else {
                // Without attributes, shouldTint stays false and tabText and both icons stay null,
                // so the tab shows no icon and no text until setText is called.
                defaultColor = ContextCompat.getColor(context, R.color.tabDefaultColor);
                selectedColor = ContextCompat.getColor(context, R.color.tabSelectedColor);
                textDefaultColor = ContextCompat.getColor(context, R.color.tabDefaultColor);
                textSelectedColor = ContextCompat.getColor(context, R.color.tabSelectedColor);
                tabIconTint = ContextCompat.getColor(context, R.color.tabIconTintColor);
                tabIconSelectedTint = ContextCompat.getColor(context, R.color.tabIconTintColor);
                tabIcon = null;
            }

            initUi();
        }
    }

    private void initUi() {
        if(defaultColor != null) {
            mTabTextTv.setTextColor(defaultColor);
        }

        mTabTextTv.setText(tabText);

        // Starts unselected; this also replaces the text color set above with textDefaultColor.
        setTabSelected(false);
    }


    public void setTabSelected(boolean isSelected) {

        // Drawable.setTint exists from API 21. Both drawables get the same color so whichever is
        // shown matches the state.
        if(shouldTint && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isSelected) {
                tabIcon.setTint(tabIconSelectedTint);
                tabIconSelected.setTint(tabIconSelectedTint);
            } else {
                tabIcon.setTint(tabIconTint);
                tabIconSelected.setTint(tabIconTint);
            }
        }

        // Clearing the background when unselected also drops any background main_layout had
        // before.
        if(isSelected)
            mMainLayout.setBackgroundColor(selectedColor);
        else
            mMainLayout.setBackground(null);

        // Shows no icon when the drawable for that state is null.
        mTabIconIv.setImageDrawable(isSelected ? tabIconSelected : tabIcon);

        mTabTextTv.setTextColor(isSelected ? textSelectedColor : textDefaultColor);
    }

    /**
     * Changes only the displayed text; tabText keeps the XML value.
     */
    public void setText(CharSequence text) {
        mTabTextTv.setText(text);
    }
}
