package com.galvano.spoch.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;

/**
 * RadioGroup that also manages RadioButtons nested inside row layouts, which a plain RadioGroup
 * does not track because it only handles direct children.
 */
public class MultiRowsRadioGroup extends RadioGroup {
    /**
     * True while super.check runs. Nested check calls fired by button listeners during that time
     * are dropped.
     */
    public boolean checking = false;
    public OnExceptChangedClickEvent onExceptButtonClickListener;
    public static final int DEFAULT_ID = 0;
    /**
     * May hold duplicates, because addExceptId appends without checking.
     */
    public final ArrayList<Integer> exceptIds = new ArrayList<Integer>();

    public MultiRowsRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // every time the hierarchy change (e.g. one child view is added to the radio group)
        this.setOnHierarchyChangeListener(new RadioGroup.OnHierarchyChangeListener() {
            private final MultiRowsRadioGroup group = MultiRowsRadioGroup.this;

            @Override
            public void onChildViewAdded(View parent, View child) {
                // if the radio group is the parent of the added child
                if ((parent == group) && (child instanceof ViewGroup)) {
                    // get the children of the view (if any) and add them to the group
                    ViewGroup vg = (ViewGroup) child;
                    // Only layouts added directly to this group are scanned, and only once.
                    // Buttons added into a row later get no listener.
                    for (RadioButton button : getAllRadioButtons(vg)) {
                        // special case: to avoid id == NO_ID for views
                        int id = button.getId();
                        // RadioGroup.check works by id, so every button needs a real one.
                        if (id == View.NO_ID) {
                            //noinspection ResourceType
                            id = View.generateViewId();
                            button.setId(id);
                        }
                        // A button that is already checked when its row is added becomes the
                        // group's checked button.
                        if (button.isChecked()) {
                            group.check(id);
                        }
                        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean isNowChecked) {
                                // Unchecks are ignored here. They come from the group when another
                                // button is checked.
                                if (isNowChecked) {
                                    //disable listener to avoid infinite recursive changing
                                    button.setOnCheckedChangeListener(null);
                                    group.check(compoundButton.getId());
                                    button.setOnCheckedChangeListener(this);
                                }
                            }
                        });
                    }
                }
            }
            @Override
            public void onChildViewRemoved(View parent, View child) {
                // if the radio group is the parent of the removed child
                if ((parent == group) && (child instanceof ViewGroup)) {
                    ViewGroup vg = (ViewGroup) child;
                    // get the children of the view (if any) and remove them from the group
                    for (RadioButton button : getAllRadioButtons(vg)) {
                        // Detaching the listener stops removed buttons from changing the group's
                        // selection.
                        button.setOnCheckedChangeListener(null);
                    }
                }
            }
        });
    }

    public MultiRowsRadioGroup(Context context) {
        super(context);
        // every time the hierarchy change (e.g. one child view is added to the radio group)
        this.setOnHierarchyChangeListener(new RadioGroup.OnHierarchyChangeListener() {
            private final MultiRowsRadioGroup group = MultiRowsRadioGroup.this;

            @Override
            public void onChildViewAdded(View parent, View child) {
                // if the radio group is the parent of the added child
                if ((parent == group) && (child instanceof ViewGroup)) {
                    // get the children of the view (if any) and add them to the group
                    ViewGroup vg = (ViewGroup) child;
                    for (RadioButton button : getAllRadioButtons(vg)) {
                        // special case: to avoid id == NO_ID for views
                        int id = button.getId();
                        if (id == View.NO_ID) {
                            //noinspection ResourceType
                            id = View.generateViewId();
                            button.setId(id);
                        }
                        if (button.isChecked()) {
                            group.check(id);
                        }
                        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean isNowChecked) {
                                if (isNowChecked) {
                                    //disable listener to avoid infinite recursive changing
                                    button.setOnCheckedChangeListener(null);
                                    group.check(compoundButton.getId());
                                    button.setOnCheckedChangeListener(this);
                                }
                            }
                        });
                    }
                }
            }
            @Override
            public void onChildViewRemoved(View parent, View child) {
                // if the radio group is the parent of the removed child
                if ((parent == group) && (child instanceof ViewGroup)) {
                    ViewGroup vg = (ViewGroup) child;
                    // get the children of the view (if any) and remove them from the group
                    for (RadioButton button : getAllRadioButtons(vg)) {
                        button.setOnCheckedChangeListener(null);
                    }
                }
            }
        });
    }

    /**
     * A null group yields an empty list instead of failing.
     */
    public static ArrayList<RadioButton> getAllRadioButtons(ViewGroup g) {
        if (g == null) {
            return new ArrayList<>();
        }

        ArrayList<RadioButton> radioButtons = new ArrayList<>();
        collectRadioButtons(g, radioButtons);

        return radioButtons;
    }

    /**
     * Depth-first in child order. Results are appended to the given list, so pass a fresh list for
     * a clean result.
     */
    public static void collectRadioButtons(ViewGroup g, ArrayList<RadioButton> radioButtons) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View child = g.getChildAt(i);
            if (child instanceof RadioButton) {
                radioButtons.add((RadioButton) child);
            } else if (child instanceof ViewGroup) {
                collectRadioButtons((ViewGroup) child, radioButtons);
            }
        }
    }

    @Override
    public final void check(int id) {
        // super.check toggles button states, which fires their listeners, which call check again.
        // This guard stops that loop.
        if (checking) {
            // signal from listener, is checking so ignore it
            return;
        }

        // else, SET the flag and change checked state
        checking = true;
        super.check(id);
        checking = false;
    }

    /**
     * Only buttons present at this call get the click listener, and rows added later do not.
     * Clicking such a button still checks it as usual.
     */
    public final void addExceptId(int exceptId) {
        exceptIds.add(exceptId);
        ArrayList<RadioButton> childs = getAllRadioButtons(this);
        for (RadioButton button : childs) {
            Integer id = button.getId();
            if (exceptIds.contains(id)) {
                // The listener is read at click time, so it can be set after this call.
                button.setOnClickListener(view -> {
                    if (onExceptButtonClickListener != null) {
                        onExceptButtonClickListener.onExceptClick(view);
                    }
                });
            }
        }
    }

    public void setOnExceptButtonClickEvent(OnExceptChangedClickEvent listener) {
        onExceptButtonClickListener = listener;
    }

    public interface OnExceptChangedClickEvent {
        void onExceptClick(View button);
    }
}
