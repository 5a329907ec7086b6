/*
 * Binds each tag of the chart in a ChartInfo to one row. The row shows the tag's count and
 * percentage, an optional avatar for user and canvas-owner tags, and a color and style that depend
 * on whether the tag is selectable or is already an active filter. onBindViewHolder turns each tag
 * into a filter resource through toFilterResource and compares it with the adapter's copied filter
 * list to choose the styling. A tap on a selected row that stays within the touch slop toggles
 * that tag's filter in the ThreadAnalysisAdapter reached through adapterHolder. It then asks the
 * fragment's presenter to reload the analysis with the updated list.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.analysis;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.CanvasOwnerTagAnalysisResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.GroupChartResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.GroupTagAnalysisResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.TagAnalysisResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.TeamTagAnalysisResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.UserTagAnalysisResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter.ThreadAnalysisCanvasOwnerFilterResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter.ThreadAnalysisFilterResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter.ThreadAnalysisGroupTagFilterResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter.ThreadAnalysisTeamFilterResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter.ThreadAnalysisUserFilterResource;
import com.galvano.spoch.models.analysis.adapter.analysislist.ChartInfo;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.threads.Content;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.ThreadContentVideo;
import com.galvano.spoch.utils.ChartUtil;
import com.galvano.spoch.utils.ImageUtil;


import java.util.ArrayList;
import java.util.List;

public class AnalysisTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Grey at half alpha; binding uses the equal AnalysisTagHolder.fadedColor.
     */
    public static final int FADED_COLOR = Color.argb(128, 140, 140, 140);

    /**
     * Stays null until it is assigned from outside; while it is null, taps on selected rows are
     * still consumed but no filter changes.
     */
    public TagActionListener adapterHolder;

    public final ChartInfo chartInfo;
    /**
     * Copy of the active filters, used only to style rows; taps toggle the ThreadAnalysisAdapter's
     * own filters list, so this copy is not changed by them.
     */
    public final ArrayList<ThreadAnalysisFilterResource> filterResources;
    /**
     * Values passed to ChartUtil.setDrawableColor as background colors for selected rows, picked
     * in a cycle by row index; the list must be non-empty when a selected row is bound, because
     * the index is taken modulo its size and a size of zero throws ArithmeticException.
     */
    public final ArrayList<Integer> selectedIds;
    public final Thread thread;

    /**
     * Both lists are copied, so later changes to the caller's lists do not reach this adapter; a
     * null list makes addAll throw.
     */
    public AnalysisTagAdapter(final ChartInfo chartInfo,
                              List<Integer> selectedIds,
                              final List<ThreadAnalysisFilterResource> filterResources,
                              final Thread thread) {
        super();

        this.chartInfo = chartInfo;

        this.filterResources = new ArrayList<>();
        this.filterResources.addAll(filterResources);

        this.selectedIds = new ArrayList<>();
        this.selectedIds.addAll(selectedIds);

        this.thread = thread;
    }

    /**
     * Every row uses the single type 1, which is the only type onCreateViewHolder accepts.
     */
    @Override
    public final int getItemViewType(final int position) {
        return 1;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int index) {
        if (viewHolder instanceof AnalysisTagHolder) {
            final TagAnalysisResource resource = this.chartInfo.getChart().getTags().get(index);
            // Null for any tag type that toFilterResource does not map, which keeps filterSelected
            // false.
            ThreadAnalysisFilterResource filterResource = this.toFilterResource(resource);

            final String id;
            // Only user and canvas-owner tags carry an id; it is used only to look up a tagged
            // user for the avatar.
            if (resource instanceof UserTagAnalysisResource) {
                id = ((UserTagAnalysisResource) resource).getData().getId();
            } else if (resource instanceof CanvasOwnerTagAnalysisResource) {
                id = ((CanvasOwnerTagAnalysisResource) resource).getData().getId();
            } else {
                id = null;
            }

            final User user;
            if (id == null) {
                user = null;
            } else {
                final Content content = thread.getContent();
                final List<User> taggedUsers;
                // Only video content supplies tagged users; for any other content the search runs
                // over an empty list, so user stays null and the avatar is hidden.
                if (content instanceof ThreadContentVideo) {
                    taggedUsers = ((ThreadContentVideo) content).getTaggedUsers();
                } else {
                    taggedUsers = new ArrayList<>();
                }
                user = taggedUsers.stream()
                    .filter(new UserIdPredicate(id))
                    .findFirst()
                    .orElse(null);
            }

            final AnalysisTagHolder tagHolder = (AnalysisTagHolder) viewHolder;

            // Membership uses the tags' equals, because selectable items and chart tags are
            // compared as objects.
            final boolean svgSelected = this.chartInfo.getSelectableItems().contains(resource);
            final boolean filterSelected = filterResource != null && this.filterResources.contains(filterResource);
            // Same test as filterSelected, done again; among selected rows it decides between bold
            // highlight and normal default styling.
            final boolean tagSelected = this.toFilterResource(resource) != null && this.filterResources.contains(this.toFilterResource(resource));
            // A row is active if the chart marks it selectable or its filter is already applied.
            final boolean selected = svgSelected || filterSelected;
            tagHolder.resource = resource;
            tagHolder.selected = selected;
            // A fresh delegate on each bind lets the touch listener below read this adapter
            // through the holder.
            tagHolder.delegate = new AdapterDelegate(this);
            tagHolder.titleView.setText(resource.toString());

            final TextView percentView = tagHolder.percentView;
            final TextView countView = tagHolder.countView;
            final View rowView = tagHolder.rowView;
            final ImageView imageView = tagHolder.pictureView;

            // update counts if the tag is among the selectable items
            final Drawable background = rowView.getBackground();

            // Reached through the delegate, this is the same ChartInfo as this.chartInfo.
            final ChartInfo chartInfo = ((AdapterDelegate) tagHolder.delegate).adapter.chartInfo;
            final int indexOfSelectable = chartInfo.getSelectableItems().indexOf(resource);
            // Rows that are not selectable skip this step; unselected rows are zeroed further
            // down.
            if (indexOfSelectable >= 0) {
                final TagAnalysisResource selectableTag = chartInfo.getSelectableItems().get(indexOfSelectable);
                final int usageCount = selectableTag.getUsageCount();
                countView.setText(String.valueOf(usageCount));
                // For example, a usage count of 3 out of a total of 8 gives 300 / 8 = 37.5, which
                // Math.round makes 38 and the format shows as "38%".
                percentView.setText(String.format("%d%%", Math.round(((double) usageCount * 100) / chartInfo.getChart().getTotalUsageCount())));
            }

            // image load
            if ((resource instanceof UserTagAnalysisResource) || (resource instanceof CanvasOwnerTagAnalysisResource)) {
                // Null means no matching tagged user was found, and the avatar is hidden; an empty
                // string means the user was found without a picture URL, so the loader is still
                // called and the view stays visible.
                @Nullable String imageUrl;
                if (user != null) {
                    imageUrl = user.getPicture() != null ? user.getPicture().getUrl() : null;
                    imageUrl = imageUrl == null ? "" : imageUrl;
                } else {
                    imageUrl = null;
                }

                if (imageUrl != null) {
                    ImageUtil.loadImageWithPlaceholders(
                        imageUrl,
                        imageView,
                        R.drawable.ic_bobby_svgrepo_com,
                        R.drawable.ic_app_favicon
                    );
                    imageView.setVisibility(View.VISIBLE);
                    // Full opacity for active rows and 140 otherwise; selected already includes
                    // filterSelected.
                    imageView.setImageAlpha((selected || filterSelected) ? 255 : 140);
                } else {
                    // no matching tagged user - do not show avatar
                    imageView.setVisibility(View.GONE);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }

            // tint
            if (!selected) {
                // Unselected rows always show zero, whatever a recycled view held before.
                countView.setText("0");
                percentView.setText("0%");

                int fadedTextColor = AnalysisTagHolder.fadedColor;
                tagHolder.applyTextStyle(fadedTextColor, Typeface.NORMAL);
                ChartUtil.setDrawableColor(background, fadedTextColor);

            } else {
                // An applied filter gets selectedColor in bold; a selectable tag that is not yet
                // filtered gets defaultColor in normal weight.
                int selectedTextColor = tagSelected ? AnalysisTagHolder.selectedColor : AnalysisTagHolder.defaultColor;
                int textTypeface = tagSelected ? Typeface.BOLD : Typeface.NORMAL;

                tagHolder.applyTextStyle(selectedTextColor, textTypeface);

                // For example, with 3 colors, row index 4 picks 4 % 3 = 1, the second color.
                final Integer selectedId = this.selectedIds.get(index % this.selectedIds.size());
                ChartUtil.setDrawableColor(background, selectedId);
            }

            // listen for clicks
            tagHolder.itemView.setOnTouchListener(new View.OnTouchListener() {

                // Per-listener fields keep the down position until the matching up event.
                private float downX, upX;
                private float downY;
                private int touchSlop;

                @Override
                public boolean onTouch(final View v, final MotionEvent event) {
                    touchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = event.getX();
                            downY = event.getY();

                            // Consuming ACTION_DOWN is what makes the view receive the later
                            // ACTION_UP.
                            return true;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_MOVE:
                            return false;
                        case MotionEvent.ACTION_UP:
                            upX = event.getX();
                            final float upY = event.getY();

                            // A tap counts only if the finger moved less than the slop on both
                            // axes; with a slop of 24, a move of 10 by 5 pixels counts, but one of
                            // 30 by 0 does not.
                            if (Math.abs(upX - downX) < touchSlop && Math.abs(upY - downY) < touchSlop) {
                                // valid click
                                if (tagHolder.selected) {
                                    final AnalysisTagAdapter adapter = ((AdapterDelegate) tagHolder.delegate).adapter;
                                    if (adapter.adapterHolder != null) {
                                        // Tag types without a filter mapping produce null and are
                                        // ignored.
                                        final ThreadAnalysisFilterResource clickedFilter = adapter.toFilterResource(tagHolder.resource);
                                        if (clickedFilter != null) {
                                            final ThreadAnalysisAdapter analysisAdapter = adapter.adapterHolder.adapter;
                                            final List<ThreadAnalysisFilterResource> selectedFilters = analysisAdapter.filters;
                                            // toggle the tag's filter
                                            if (selectedFilters.contains(clickedFilter)) {
                                                selectedFilters.remove(clickedFilter);
                                            } else {
                                                selectedFilters.add(clickedFilter);
                                            }
                                            final FilterResultConsumer callback = analysisAdapter.listener;
                                            if (callback != null) {
                                                final ThreadAnalysisPresenter presenter = callback.fragment.presenter;
                                                if (presenter != null) {
                                                    // The presenter reloads with the shared list; this
                                                    // adapter's own filterResources copy is not touched
                                                    // here.
                                                    presenter.loadAnalysis(selectedFilters);
                                                }
                                            }
                                        }
                                    }
                                }

                                return true;
                            }
                    }

                    // Reached by an up event beyond the slop and by any other action, letting the
                    // view handle the event itself.
                    return false;
                }
            });
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_list_thread_analysis_tag, parent, false);
            viewHolder = new AnalysisTagHolder(view);
        } else {
            throw new IllegalStateException("Unknown view type: " + viewType);
        }

        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        // Counts the same tag list that onBindViewHolder indexes into.
        return this.chartInfo.getChart().getTags().size();
    }

    /**
     * Maps group, user, team and canvas-owner tags to their filter types and returns null for any
     * other tag. A group tag assumes the chart is a GroupChartResource; any other chart type makes
     * the cast throw.
     */
    public final ThreadAnalysisFilterResource toFilterResource(final TagAnalysisResource resource) {
        ThreadAnalysisFilterResource filterResource = null;

        if (resource instanceof GroupTagAnalysisResource) {
            final String groupName = ((GroupChartResource) this.chartInfo.getChart()).getGroupName();
            final String tagName = ((GroupTagAnalysisResource) resource).getText();
            filterResource = new ThreadAnalysisGroupTagFilterResource(groupName, tagName);
        } else if (resource instanceof UserTagAnalysisResource) {
            filterResource = new ThreadAnalysisUserFilterResource(((UserTagAnalysisResource) resource).getData());
        } else if (resource instanceof TeamTagAnalysisResource) {
            final TeamTagAnalysisResource teamResource = (TeamTagAnalysisResource) resource;
            filterResource = new ThreadAnalysisTeamFilterResource(teamResource.getData().getId(), teamResource.getData().getName());
        } else if (resource instanceof CanvasOwnerTagAnalysisResource) {
            filterResource = new ThreadAnalysisCanvasOwnerFilterResource(((CanvasOwnerTagAnalysisResource) resource).getData());
        }

        return filterResource;
    }

    public interface OnTagItemTouchListener {
    }
}
