/*
 * RecyclerView adapter for searched tags: each row shows the tag's text on its background tinted
 * with the tag's own hex color, and a click sends action code 12 with the tag to the listener. The
 * list comes from the TagInfoCollection's items, and filtering is inherited from the base adapter.
 */
package com.galvano.spoch.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.models.tags.application.TagInfoCollection;
import com.galvano.spoch.models.tags.application.TagInfoT;
import com.galvano.spoch.models.tags.refactor.TagType;
import com.galvano.spoch.screens.dialog.editannotation.drawannotation.ActionClickListener;
import com.galvano.spoch.utils.OnItemActionListener;

public class TagSearchedListViewAdapter extends AbstractRecycleAdapter<TagInfoT> {
	public GradientDrawable tagBackground;

	public TagSearchedListViewAdapter(final Context context,
									  final TagInfoCollection items,
									  final OnItemActionListener<TagInfoT> listener) {
		super(context, items.getItems(), listener);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		final View view = LayoutInflater.from(context).inflate(R.layout.item_selectable_tag, parent,
				false);
		// tagBackground is overwritten by each new holder and again on each bind, so it refers
		// only to the drawable of the row used most recently.
		tagBackground = (GradientDrawable) view.getBackground();

		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
		final ViewHolder holder = (ViewHolder) viewHolder;
		final TagInfoT tag = (TagInfoT) items.get(position);

		// Null or Unknown-type tags are not bound; their text and listener are cleared instead.
		if (tag != null && !tag.getType().equals(TagType.Unknown.toString())) {
			holder.titleText.setText(tag.toString());
			// mutate gives this view its own drawable state, so setting the color does not tint
			// other rows inflated from the same background resource; Color.parseColor throws
			// IllegalArgumentException for a string it cannot parse.
			tagBackground = (GradientDrawable) holder.itemView.getBackground().mutate();
			tagBackground.setColor(Color.parseColor(tag.getmHexBackGround()));
			holder.itemView.setOnClickListener(new ActionClickListener(12, listener, tag));
		} else {
			holder.titleText.setText("");
			holder.itemView.setOnClickListener(null);
		}

	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public static final int DEFAULT_VALUE = 0;
		public final TextView titleText;

		public ViewHolder(final View itemView) {
			super(itemView);
			titleText = itemView.findViewById(R.id.tagText);
		}
	}
}
