/*
 * Shows the selected analysis filters as a list of labels, one row per filter, copied into items
 * at construction. Each row shows the filter's toString text. User and canvas-owner filters also
 * show an avatar loaded from their picture url, while filters of any other kind hide the avatar
 * container. A tap on a label goes to a SearchResultClickListener built with this adapter and the
 * row position. There is only one view type.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.analysis;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter.ThreadAnalysisCanvasOwnerFilterResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter.ThreadAnalysisFilterResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter.ThreadAnalysisUserFilterResource;
import com.galvano.spoch.models.common.Picture;
import com.galvano.spoch.screens.dialog.homesearch.SearchResultClickListener;
import com.galvano.spoch.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoSelectedTagsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   /**
    * addAll fills this adapter's own list, so later changes to the passed list are not shown.
    */
   public final ArrayList<ThreadAnalysisFilterResource> items =
         new ArrayList<>();

   public TagActionListener actionListener;

   public VideoSelectedTagsAdapter(List<ThreadAnalysisFilterResource> tags) {
      this.items.addAll(tags);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder holder = null;
      View rootView;
      // getItemViewType returns 1 for every position, so this case always runs and holder is never
      // returned null.
      switch (viewType) {
         case 1:
            rootView =
                  LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_analysis_tag_visible, parent, false);
            holder = new TagHolder(rootView);
            break;
      }

      return holder;
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof TagHolder) {
         TagHolder tagHolder = (TagHolder) holder;
         TextView textView = tagHolder.tagName;
         View container = tagHolder.container;
         ThreadAnalysisFilterResource selectedFilterResource = this.items.get(position);
         // users and canvas owners show an avatar, a missing picture url falls back to ""
         String pictureUrl = null;
         // Only these two filter kinds set a url; any other kind leaves it null.
         if (selectedFilterResource instanceof ThreadAnalysisCanvasOwnerFilterResource) {
            Picture picture = ((ThreadAnalysisCanvasOwnerFilterResource) selectedFilterResource).getUser().getPicture();
            String url = picture != null ? picture.getUrl() : null;
            pictureUrl = url != null ? url : "";
         } else if (selectedFilterResource instanceof ThreadAnalysisUserFilterResource) {
            Picture picture = ((ThreadAnalysisUserFilterResource) selectedFilterResource).getUser().getPicture();
            String url = picture != null ? picture.getUrl() : null;
            pictureUrl = url != null ? url : "";
         }
         // Example: a user filter without a picture gets "" and still shows its container with the
         // placeholders, while a filter of another kind gets null and its container is hidden.
         if (pictureUrl != null) {
            ImageUtil.loadImageWithPlaceholders(pictureUrl,
                  tagHolder.avatar,
                  R.drawable.ic_avatar_square_full,
                  R.drawable.ic_avatar_loading);
            container.setVisibility(View.VISIBLE);
         } else {
            container.setVisibility(View.GONE);
         }

         textView.setText(selectedFilterResource.toString());
         // The listener receives this adapter and the row's position.
         textView.setOnClickListener(
               new SearchResultClickListener(this, position, 2));
      }
   }

   @Override
   public int getItemCount() {
      return items.size();
   }

   @Override
   public int getItemViewType(int position) {
      return 1;
   }

   public interface TagAdapterActionListener {

   }

   /**
    * Looks up the label, the avatar container and the avatar view once per row.
    */
   public class TagHolder extends RecyclerView.ViewHolder {
      public final TextView tagName;
      public final LinearLayout container;
      public final ImageView avatar;

      public TagHolder(View rootView) {
         super(rootView);
         tagName = rootView.findViewById(R.id.item_tag_label);
         container = rootView.findViewById(R.id.container_label);
         avatar = rootView.findViewById(R.id.item_tag_avatar);
      }
   }
}
