/*
 * Base RecyclerView adapter that keeps the element list, context and item-action listener for its
 * subclasses and supplies a Filter over that list. The constructor stores the same list object in
 * both originalItems and items, so a change made through items, such as a removal, is also seen
 * through originalItems until a filter result replaces items. Filtering builds a result list on
 * the Filter's background pass, and publishResults swaps that list into items and redraws every
 * row.
 */
package com.galvano.spoch.views.adapters;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.utils.DialogHandler;
import com.galvano.spoch.utils.OnItemActionListener;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractRecycleAdapter<E> extends RecyclerView.Adapter implements Filterable,
        DialogHandler {
    public final List originalItems;

    public List items;

    public final Context context;

    public final OnItemActionListener listener;

    public AbstractRecycleAdapter(final Context context,
                                  final List<E> items,
                                  final OnItemActionListener<E> listener) {
        this.originalItems = items;
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            public FilterResults performFiltering(final CharSequence constraint) {
                List filteredItemsList;

                // An empty constraint restores the original list, and it hands back that list
                // object itself, not a copy.
                if (constraint.length() == 0) {
                    filteredItemsList = originalItems;
                } else {
                    constraint.toString().toLowerCase();
                    // No keyword matching: any non-empty constraint gives an empty list
                    filteredItemsList = new ArrayList<>();
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItemsList;

                return filterResults;
            }

            @Override
            public void publishResults(final CharSequence constraint, final FilterResults results) {
                items = (ArrayList) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
