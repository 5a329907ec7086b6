/*
 * Wraps the annotation reply setting dialog layout: a ConstraintLayout root for getRoot and three
 * horizontal separators exposed as public final fields. The private constructor also receives
 * inner and top layouts, a reply SwitchMaterial and six text views.
 */
package com.galvano.spoch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

@SuppressWarnings("SpellCheckingInspection")
public final class DialogAnnotationReplySettingLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each separator field is assigned from the constructor argument of the same name, so first,
     * second and third keep the order the arguments give.
     */
    public final View horizontalSeparatorFirst;
    public final View horizontalSeparatorSecond;
    public final View horizontalSeparatorThird;

    /**
     * Parameter order matters for code in this class that builds the binding. The root comes
     * first, then the three separators, then the two layouts, the switch and the six text views.
     * Swapping two View arguments would still compile but bind the wrong separator.
     */
    private DialogAnnotationReplySettingLayoutBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull View horizontalSeparatorFirst,
                                                      @NonNull View horizontalSeparatorSecond,
                                                      @NonNull View horizontalSeparatorThird,
                                                      @NonNull ConstraintLayout innerLayout,
                                                      @NonNull ConstraintLayout topLayout,
                                                      @NonNull SwitchMaterial replySwitchMaterial,
                                                      @NonNull AppCompatTextView subtitle1TextView,
                                                      @NonNull AppCompatTextView subtitle2TextView,
                                                      @NonNull AppCompatTextView replyTextView,
                                                      @NonNull AppCompatTextView optionOneTextView,
                                                      @NonNull AppCompatTextView optionTwoTextView,
                                                      @NonNull AppCompatTextView optionThreeTextView) {
        this.rootView = rootView;
        this.horizontalSeparatorFirst = horizontalSeparatorFirst;
        this.horizontalSeparatorSecond = horizontalSeparatorSecond;
        this.horizontalSeparatorThird = horizontalSeparatorThird;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
