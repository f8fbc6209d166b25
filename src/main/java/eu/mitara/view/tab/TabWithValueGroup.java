/*
 * Makes selection state and click handling reach every view this ConstraintLayout Group
 * references. Each member is found by looking up the first mCount ids of mIds in the parent
 * ConstraintLayout. setTabSelected(int) gives single-choice tab behavior, while setOnClickListener
 * shares one listener across the group and its members.
 */
package eu.mitara.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public class TabWithValueGroup extends Group {
    public TabWithValueGroup(Context context) {
        super(context);
    }

    public TabWithValueGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabWithValueGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs before each layout pass and copies this group's own selected flag onto every referenced
     * view found in the container, without calling super.
     */
    @Override
    public void updatePreLayout(ConstraintLayout container) {
        boolean isSelected = this.isSelected();
        for (int i = 0; i < mCount; i++) {
            int id = mIds[i];
            View view = container.getViewById(id);
            if (view != null) {
                view.setSelected(isSelected);
            }
        }
    }

    /**
     * Does nothing unless the parent is a ConstraintLayout; members that are not TabWithValueView
     * are skipped.
     */
    public void setTabSelected(boolean isSelected){
        if(getParent() instanceof ConstraintLayout) {
            for (int i = 0; i < mCount; i++) {
                final int id = mIds[i];
                View view = ((ConstraintLayout) getParent()).getViewById(id);
                if (view != null && view instanceof TabWithValueView) {
                    ((TabWithValueView) view).setTabSelected(isSelected);
                }
            }
        }
    }

    /**
     * With member ids 10, 11 and 12 and viewId 11, only the second tab ends up selected; an id
     * outside the group deselects all.
     */
    public void setTabSelected(int viewId){
        if(getParent() instanceof ConstraintLayout) {
            for (int i = 0; i < mCount; i++) {
                final int id = mIds[i];
                View view = ((ConstraintLayout) getParent()).getViewById(id);
                if (view != null && view instanceof TabWithValueView) {
                    ((TabWithValueView) view).setTabSelected(viewId == id);
                }
            }
        }
    }

    /**
     * The clicked view is passed to the listener, so its id tells which member was tapped.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        if(getParent() instanceof ConstraintLayout) {
            for (int i = 0; i < mCount; i++) {
                final int id = mIds[i];
                View view = ((ConstraintLayout) getParent()).getViewById(id);
                if (view != null) {
                    view.setOnClickListener(listener);
                }
            }
        }
    }
}
