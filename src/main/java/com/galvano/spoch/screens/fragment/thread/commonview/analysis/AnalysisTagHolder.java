/*
 * Holds the views of one tag row, looked up once from the inflated layout. The adapter sets the
 * tag, the selection flag and the delegate on each bind for the row's touch handler to read. The
 * color constants and applyTextStyle give the title, count and percent text one shared color and
 * style.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.analysis;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.TagAnalysisResource;

public class AnalysisTagHolder extends RecyclerView.ViewHolder {

    /**
     * selectedColor marks tags that are already an applied filter, defaultColor marks other active
     * rows, and fadedColor, at half alpha, marks inactive rows.
     */
    public static final int selectedColor = Color.rgb(39, 33, 133);
    public static final int defaultColor = Color.rgb(65, 65, 65);
    public static final int fadedColor = Color.argb(128, 140, 140, 140);
    public TextView titleView;
    public TextView percentView;
    public TextView countView;
    public View rowView;
    public ImageView pictureView;
    /**
     * Overwritten on each bind; the touch listener reads these three fields when a tap arrives.
     */
    public TagAnalysisResource resource;
    public boolean selected;
    public AnalysisTagHolderDelegate delegate;

    public AnalysisTagHolder(final View view) {
        super(view);

        this.rowView = view.findViewById(R.id.view_list_thread_analysis_row_view);
        this.titleView = view.findViewById(R.id.view_list_thread_analysis_tag_text_text_view);
        this.countView = view.findViewById(R.id.view_list_thread_analysis_tag_count_text_view);
        this.percentView = view.findViewById(R.id.view_list_thread_analysis_tag_percent_text_view);
        this.pictureView = view.findViewById(R.id.view_list_thread_analysis_tag_image_view);
    }

    /**
     * Typeface.create keeps each view's current family and applies styleFlags, so passing NORMAL
     * clears a BOLD left on a recycled row.
     */
    public final void applyTextStyle(@ColorInt int color, int styleFlags) {
        TextView titleView = this.titleView;
        TextView percentView = this.percentView;
        TextView countView = this.countView;

        titleView.setTextColor(color);
        percentView.setTextColor(color);
        countView.setTextColor(color);

        titleView.setTypeface(Typeface.create(titleView.getTypeface(), styleFlags));
        percentView.setTypeface(Typeface.create(percentView.getTypeface(), styleFlags));
        countView.setTypeface(Typeface.create(countView.getTypeface(), styleFlags));
    }

    public interface AnalysisTagHolderDelegate {
    }
}
