/*
 * Shows a list of tappable text options, with an optional title, inside a transparent dialog and
 * reports the tapped option's id to a listener. newInstance stores the options and an empty title
 * in the arguments bundle. onViewCreated reads them back and builds one text view per option, with
 * dividers between them, and onClick forwards the view's tag and dismisses. The injected device
 * info picks the text size for tablets, and the binding and listener are dropped in onDestroyView.
 */
package com.galvano.spoch.screens.dialog.optiondialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.spoch.databinding.NewLayoutFragmentOptionBinding;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.ui.screens.threadActivityStats.DialogClickHandler;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

import javax.inject.Inject;
import com.galvano.spoch.R;

@AndroidEntryPoint
public class OptionDialog extends Hilt_OptionDialog implements View.OnClickListener {

    @Inject
    public DeviceInfo deviceInfo;

    public NewLayoutFragmentOptionBinding binding;
    /**
     * Set by the caller and may be null, in which case taps only dismiss the dialog; it is cleared
     * in onDestroyView, so it must be set again if the view is recreated.
     */
    public OnOptionClickedListener listener;

    public static OptionDialog newInstance(final ArrayList<OptionItem> optionItems) {
        OptionDialog fragment = new OptionDialog();
        // The title is empty, so dialogs made here never show the title block in onViewCreated.
        OptionDialogArguments args = new OptionDialogArguments("", optionItems);
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_LIST_COLOR", args.getOptions());
        bundle.putString("EXTRA_TITLE", args.getTitle());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onClick(View v) {
        // The tag is the option's id set in onViewCreated, so ids must be strings or this cast
        // fails.
        String tag = (String) v.getTag();
        if (listener != null) {
            listener.onOptionClicked(tag);
        }
        this.dismiss();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NewLayoutFragmentOptionBinding.inflate(inflater, container);
        return this.binding.rootLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding.optionContainer.removeAllViews();
        binding = null;
        this.listener = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Arguments are read back under the same keys newInstance wrote; requireArguments throws
        // if the dialog was created without them.
        final OptionDialogArguments args = new OptionDialogArguments(requireArguments().getString("EXTRA_TITLE"),
                (ArrayList<OptionItem>) requireArguments().getSerializable("EXTRA_LIST_COLOR"));
        binding.optionLabel.setOnClickListener(new DialogClickHandler(this, 3));
        binding.optionContainer.removeAllViews();
        final FragmentActivity activity = this.getActivity();
        // The same pixel value serves as the height of each divider and as its bottom margin.
        int height = this.getContext().getResources().getDimensionPixelSize(R.dimen.wave_inset_large_size);
        String title = args.getTitle();
        // The title block, a text view plus a divider, is added only for a non-empty title.
        if (!Strings.isNullOrEmpty(title)) {
            TextView titleView = (TextView) this.getLayoutInflater().inflate(R.layout.new_layout_option_item, null, false);
            titleView.setText(title);
            titleView.setTextColor(0xFF8F8F8F);
            float textSize = this.deviceInfo.isTablet ? this.getResources().getDimension(R.dimen.text_size_size) :
                    this.getResources().getDimension(2131165244);

            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            titleView.setTextAppearance(R.style.style_7f14055b);
            binding.optionContainer.addView(titleView);
            final View divider = new View(activity);
            divider.setBackgroundColor(0xFF95989A);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, height);
            params.bottomMargin = height;
            divider.setLayoutParams(params);
            binding.optionContainer.addView(divider);
        }
        ArrayList<OptionItem> options = args.getOptions();
        int size = options.size();
        // Example: three options add three text views and two dividers, since no divider follows
        // the last item.
        for (int i = 0; i < size; ++i) {
            final OptionItem item = (OptionItem) options.get(i);
            TextView itemView = (TextView) this.getLayoutInflater().inflate(R.layout.new_layout_option_item, null, false);
            itemView.setTag(item.getId());
            // A disabled option is drawn but gets no click listener, so tapping it neither
            // notifies the listener nor dismisses the dialog.
            if (item.getEnabled()){
                itemView.setOnClickListener(this);
            }
            itemView.setText(item.getText());
            itemView.setTextColor(item.getColor());
            float textSize = this.deviceInfo.isTablet ? this.getResources().getDimension(R.dimen.text_size_size) :
                    this.getResources().getDimension(2131165244);
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            itemView.setTextAppearance(R.style.style_7f14055b);
            binding.optionContainer.addView(itemView);
            if (i < size - 1) {
                final View itemDivider = new View(activity);
                itemDivider.setBackgroundColor(0xFF95989A);
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, height);
                itemParams.bottomMargin = height;
                itemDivider.setLayoutParams(itemParams);
                binding.optionContainer.addView(itemDivider);
            }
        }
    }

    /**
     * Receives the id of the tapped option, taken from the view's tag.
     */
    public interface OnOptionClickedListener {
        void onOptionClicked(final String tag);
    }
}
