/*
 * A custom view that shows the Apple sign-in caption and icon. Every constructor inflates the same
 * layout through applyAttributes. That method reads styled attributes by index with a default
 * style, then sets the corner radius, icon, text color, size, typeface and caption. The service
 * field links the button to its dialog: the click listener reads its configuration, and
 * dismissWebViewDialog finds the shown dialog by the service's tag.
 */
package com.galvano.sso.screens.fragment.login.signinapple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvano.sso.R;

public class SignInWithAppleButton extends FrameLayout {
    /**
     * Null until the caller sets it; dismissWebViewDialog does nothing while it is null.
     */
    public SignInWithAppleService service;

    public SignInWithAppleButton(Context context) {
        // Passes null attributes, so only the default style resource supplies values.
        super(context, null, 0, 0);
        applyAttributes(context, null);
    }

    public SignInWithAppleButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public SignInWithAppleButton(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    public SignInWithAppleButton(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_sign_in_with_apple_button, this);
        TextView textView = findViewById(R.id.textView);
        ImageView imageView = findViewById(R.id.imageView);

        // Values come from the XML attributes first, then from the default style resource; the
        // numeric indices refer to positions in the attributeIds array.
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.attributeIds, 0,
                        R.style.ExtendedSignInWithAppleButtonDefaultStyle);
        typedArray.getDrawable(3);
        // -1 marks an absent icon or size; the code below then hides the icon or leaves the size
        // unchanged.
        int iconResId = typedArray.getResourceId(4, -1);
        int iconSize = typedArray.getDimensionPixelSize(7, -1);
        ColorStateList textColor = typedArray.getColorStateList(2);
        int textSize = typedArray.getDimensionPixelSize(0, -1);
        int textStyle = typedArray.getInt(1, 0);
        String fontFamily = typedArray.getString(5);
        // Defaults to the ordinal of SIGN_IN, which is 0; the value later indexes SignInTextType
        // values, where only 0 and 1 select a caption.
        int textToDisplayInt = typedArray.getInt(8, SignInTextType.SIGN_IN.ordinal());
        float cornerRadius = typedArray.getDimension(6,
                getResources().getDimension(R.dimen.apple_button_default_corner_radius));
        // Recycle must follow the last read, because the array cannot be used after it.
        typedArray.recycle();

        //Set corner radius
        if (getBackground() != null) {
            // mutate gives this view its own drawable, so the corner radius does not change other
            // views that share the background resource; the cast expects a GradientDrawable.
            setBackground(getBackground().mutate());
            GradientDrawable background = (GradientDrawable) getBackground();
            if (background != null) background.setCornerRadius(cornerRadius);
        }

        // Without an icon resource, the image is hidden. With one, iconSize sets both width and
        // height when given, so 24 px gives a 24 by 24 icon.
        if (iconResId != -1) {
            imageView.setImageResource(iconResId);

            if (iconSize != -1) {
                imageView.getLayoutParams().width = iconSize;
                imageView.getLayoutParams().height = iconSize;
            }
        } else {
            imageView.setVisibility(GONE);
        }

        textView.setTextColor(textColor);
        if (textSize != -1) {
            // getDimensionPixelSize already returned pixels, so COMPLEX_UNIT_PX keeps the value
            // from being scaled again.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // textStyle applies either to the current typeface or to the named font family.
        if (fontFamily == null) {
            textView.setTypeface(Typeface.create(textView.getTypeface(), textStyle));
        } else {
            textView.setTypeface(Typeface.create(fontFamily, textStyle));
        }

        // A value of 1 selects CONTINUE and shows its localized caption.
        SignInTextType textToDisplay = SignInTextType.values()[textToDisplayInt];
        textView.setText(textToDisplay.toString());
        textView.setTextColor(textColor);
    }

    /**
     * Looks the dialog up by the service's tag instead of holding a reference, so it finds
     * whichever instance the fragment manager holds; nothing happens when no service or fragment
     * is found.
     */
    public final void dismissWebViewDialog() {
        if (this.service != null) {
            SignInWebViewDialogFragment fragment =
                    (SignInWebViewDialogFragment) this.service.fragmentManager
                            .findFragmentByTag(this.service.fragmentTag);
            if (fragment != null) {
                fragment.dismiss();
            }
        }
    }
}
