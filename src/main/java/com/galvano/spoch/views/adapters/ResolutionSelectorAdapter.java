/*
 * ArrayAdapter that draws a list of resolution strings and marks the one equal to
 * selectedResolution with a check icon. getView reuses a recycled row view when it is given one
 * and otherwise inflates the item layout, then sets the check visibility and the text for the
 * position.
 */
package com.galvano.spoch.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galvano.spoch.R;

import java.util.ArrayList;

public class ResolutionSelectorAdapter extends ArrayAdapter<String> {

    public final Context context;
    public final ArrayList resolutions;
    public String selectedResolution = "";

    public ResolutionSelectorAdapter(@NonNull final Context context,
                                     final int resource,
                                     @NonNull final ArrayList<String> resolutions) {
        super(context, resource, resolutions);
        this.context = context;
        this.resolutions = resolutions;
    }

    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.resolution_selector_item,
                    parent, false);
        }

        final ImageView resolutionSelected = convertView.findViewById(R.id.checked);

        // Strings match when compareTo returns 0, meaning the same characters; unmatched rows use
        // INVISIBLE, so the check icon keeps its space and the texts stay aligned.
        if (((String) resolutions.get(position)).compareTo(selectedResolution) == 0) {
            resolutionSelected.setVisibility(View.VISIBLE);
        } else {
            resolutionSelected.setVisibility(View.INVISIBLE);

        }

        final TextView resolutionText = convertView.findViewById(R.id.resolution_text);
        resolutionText.setText((CharSequence) resolutions.get(position));

        return convertView;
    }
}
