/*
 * Feeds a RecyclerView that shows a header row of active analysis filters followed by one pie
 * chart card per ChartInfo, or a single empty-state row when there are no charts. Binding builds
 * each chart's colors and slices and hands the same colors to a per-card AnalysisTagAdapter, so
 * list rows and slices line up by index. It also measures the card to learn its full height. Cards
 * with many tags start clipped to collapsedHeight. A tap is detected through adapter-wide down/up
 * coordinates and the system touch slop, and it calls animateExpansion, which animates between the
 * two heights and flips the ChartInfo's expanded flag when it ends.
 */
package com.galvano.spoch.screens.fragment.thread.commonview.analysis;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.CanvasOwnerChartResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.ChartResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.GroupChartResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.TagAnalysisResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.TeamChartResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.UserChartResource;
import com.galvano.spoch.main.data.threadAnalysis.remoteDataSource.models.filter.ThreadAnalysisFilterResource;
import com.galvano.spoch.models.analysis.adapter.analysislist.ChartInfo;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.ThreadContentType;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Thread Analysis RecyclerView Adapter
 */
public class ThreadAnalysisAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for the empty-state text and passed to each card's tag adapter.
     */
    public Thread thread;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final int LOADING = 4;
    private final int CHART = 1;
    private final int CHART_SELECTED = 3;
    private final int NONE = 2;

    public @NonNull
    final Context context;

    /**
     * Chart cards in display order; the card at adapter position p reads index p - 1 because
     * position 0 is the filter header.
     */
    @NonNull
    public final ArrayList<ChartInfo> chartInfos;

    /**
     * Down and up coordinates shared by every card's touch listeners; a tap is an up event within
     * touchSlop of the last down event on both axes.
     */
    public float downX;
    public float downY;
    public float upX;
    public float upY;
    /**
     * Refreshed from ViewConfiguration on each handled touch event before it is compared.
     */
    public int touchSlop;

    public FilterResultConsumer listener;
    /**
     * Never null after construction; the same list is passed to the header chips and to each tag
     * adapter.
     */
    public final List<ThreadAnalysisFilterResource> filters;

    public ThreadAnalysisAdapter(Context context, Thread thread, DeviceInfo deviceInfo, List<ThreadAnalysisFilterResource> filters) {
        this.context = context;
        this.chartInfos = new ArrayList<>();
        this.filters = filters == null ? new ArrayList<>() : filters;
        this.thread = thread;

        // Phone and tablet use different dimension resources, so the clipped card height depends
        // on the device type.
        collapsedHeight = SpochApplication.getInstance().getResources().getDimensionPixelSize(deviceInfo.isTablet ? R.dimen.thread_analysis_chart_children_height_tablet : R.dimen.thread_analysis_chart_children_height);
    }

    /**
     * Height in pixels of a clipped card, and the start or end value of every expand animation.
     */
    public final Integer collapsedHeight;

    /**
     * With two charts, position 0 is CHART_SELECTED and positions 1 and 2 are CHART; with no
     * charts, position 0 is NONE.
     */
    @Override
    public final int getItemViewType(int position) {
        if (chartInfos.size() == 0) {
            return NONE;
        } else if (position == 0) {
            return CHART_SELECTED;
        } else if (position <= chartInfos.size()) {
            return CHART;
        }
        return LOADING;
    }

    /**
     * At least one row is always shown: the empty-state row when there are no charts, otherwise
     * the header plus one row per chart.
     */
    @Override
    public final int getItemCount() {
        if (chartInfos.size() == 0)
            return 1;
        return chartInfos.size() + 1;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type maps to its own layout and holder class.
        switch (viewType) {
            case LOADING:
                View loadingView = LayoutInflater.from(context).inflate(R.layout.item_loading_layout, parent, false);
                return new LoadingHolder(loadingView);
            case CHART_SELECTED:
                View chartSelectedItems = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart_view_selected, parent, false);
                return new ChartSelectedItemsHolder(chartSelectedItems);
            case NONE:
                View chartEmptyItems = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart_empty_view, parent, false);
                return new ChartEmptyHolder(chartEmptyItems);
            case CHART:
                View chartView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart_view_layout, parent, false);
                return new ChartHolder(chartView);
            default:
                return null;
        }
    }

    public static class LoadingHolder extends RecyclerView.ViewHolder {
        public LoadingHolder(View view) {
            super(view);
        }
    }

    /**
     * Header row showing either a label or the list of current filters.
     */
    public static class ChartSelectedItemsHolder extends RecyclerView.ViewHolder {

        public final TextView selectedLabel;
        public final RecyclerView selectedList;

        public ChartSelectedItemsHolder(View view) {
            super(view);
            selectedLabel = view.findViewById(R.id.ti_filtered);
            selectedList = view.findViewById(R.id.rv_filter);
        }
    }

    public static class ChartEmptyHolder extends RecyclerView.ViewHolder {

        public final TextView messageView;
        public final TextView titleView;

        public ChartEmptyHolder(View view) {
            super(view);
            messageView = view.findViewById(R.id.message);
            titleView = view.findViewById(R.id.title);
        }
    }


    /**
     * Pie chart card; tagTouchListener remembers the listener set on the last bind, so a rebind of
     * this recycled holder can remove it first.
     */
    public static class ChartHolder extends RecyclerView.ViewHolder {

        public final View expandArea;
        public final PieChart chart;
        public final TextView titleView;
        public final TextView countView;
        public final RecyclerView tagList;
        public RecyclerView.OnItemTouchListener tagTouchListener;

        public ChartHolder(View view) {
            super(view);
            ViewGroup container = view.findViewById(R.id.chartContainer);
            chart = view.findViewById(R.id.chart);
            titleView = view.findViewById(R.id.titleView);
            countView = view.findViewById(R.id.countView);
            tagList = view.findViewById(R.id.tagList);
            expandArea = view.findViewById(R.id.show_all_view);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChartHolder) {
            ChartHolder chartHolder = (ChartHolder) holder;

            if (position >= 1) {

                ChartInfo info = chartInfos.get(position - 1);
                ChartResource chart = info.getChart();

                List<Integer> colors = new ArrayList<>();
                List<PieEntry> entries = new ArrayList<>();

                // Charts with selectable items get one hue per chart tag; otherwise the pie is a
                // single faded slice.
                if (info.getSelectableItems().size() > 0) {
                    int tagCount = chart.getTags().size();
                    // The fixed seed makes the start hue the same on every bind, somewhere between
                    // 10 and 11 degrees, while saturation and value stay constant.
                    float[] startHsv = {new Random(20L).nextFloat() + 10.0F, 0.82F, 0.602F};
                    float[] endHsv = {360.0F, 0.82F, 0.602F};
                    List<Integer> tagColors = new ArrayList<>(tagCount);
                    if (tagCount <= 1) {
                        tagColors.add(Color.HSVToColor(startHsv));
                    } else {
                        // Hues are spread evenly from the start hue toward 360; with 4 tags and a
                        // start near 10 the step is about 87.5, giving hues near 10, 97.5, 185 and
                        // 272.5.
                        float step = (endHsv[0] - startHsv[0]) / tagCount;
                        for (int index = 0; index < tagCount; index++) {
                            tagColors.add(Color.HSVToColor(new float[]{index * step + startHsv[0], startHsv[1], startHsv[2]}));
                        }
                    }
                    // Swap every other color of the first half with its counterpart in the second half
                    if (tagColors.size() > 3) {
                        // With 6 colors the half is 3 and only index 1 is odd, so c1 and c4 trade
                        // places, giving c0 c4 c2 c3 c1 c5; with 4 colors c1 and c3 trade, giving
                        // c0 c3 c2 c1.
                        for (int index = 0; index < tagColors.size() / 2; index++) {
                            if (index % 2 == 1) {
                                Integer color = tagColors.get(index);
                                tagColors.set(index, tagColors.get(tagColors.size() / 2 + index));
                                tagColors.set(tagColors.size() / 2 + index, color);
                            }
                        }
                    }
                    // The same list is later given to AnalysisTagAdapter, so each tag row uses the
                    // color at its chart-tag index.
                    colors.addAll(tagColors);

                    // One slice per chart tag keeps the slice index equal to the color index;
                    // unselected tags get a zero slice so the colors after them do not shift.
                    for (TagAnalysisResource tag : chart.getTags()) {
                        if (info.getSelectableItems().contains(tag)) {
                            TagAnalysisResource infoTag = info.getSelectableItems().get(info.getSelectableItems().indexOf(tag));
                            int count = infoTag.getUsageCount();
                            // Slice value is the tag's percentage of all usages, for example 5 of
                            // 20 gives 25.
                            entries.add(new PieEntry((100 * (float) count / (float) chart.getTotalUsageCount())));
                        } else {
                            entries.add(new PieEntry(0f));
                        }
                    }
                } else {
                    // A single slice of any positive value fills the whole circle.
                    entries.add(new PieEntry(1f));
                    colors.add(AnalysisTagAdapter.FADED_COLOR);
                }

                PieDataSet set = new PieDataSet(entries, null);

                set.setDrawValues(false);
                set.setSliceSpace(0f);
                set.setColors(colors);

                PieData data = new PieData();
                // Clearing first makes this set the only data set, and notifyDataChanged
                // recomputes the data's min and max before it is handed to the chart.
                data.getDataSets().clear();
                data.getDataSets().add(set);
                data.notifyDataChanged();


                PieChart pieChart = chartHolder.chart;
                View toggleView = chartHolder.expandArea;
                TextView title = chartHolder.titleView;
                RecyclerView tagList = chartHolder.tagList;


                pieChart.getLegend().setEnabled(false);
                if (pieChart.getDescription() != null)
                    pieChart.getDescription().setEnabled(false);
                // The pie is display only; taps are handled by the card and tag list listeners
                // below.
                pieChart.setTouchEnabled(false);
                pieChart.setDrawEntryLabels(false);
                pieChart.setDrawHoleEnabled(false);
                pieChart.setData(data);
                pieChart.invalidate();

                // The subclass of the chart resource picks the title; group charts put the group
                // name into a format string.
                if (chart instanceof UserChartResource) {
                    title.setText(R.string.product_analytics_user_title);
                } else if (chart instanceof CanvasOwnerChartResource) {
                    title.setText(R.string.product_analytics_canvas_owner_title);
                } else if (chart instanceof TeamChartResource) {
                    title.setText(R.string.product_analytics_team_title);
                } else if (chart instanceof GroupChartResource) {
                    title.setText(String.format(context.getString(R.string.product_analytics_group_title), ((GroupChartResource) chart).getGroupName()));
                } else {
                    title.setText(R.string.product_analytics_title);
                }

                chartHolder.countView.setText(String.valueOf(chart.getTotalUsageCount()));

                // Each bind creates a fresh tag adapter with this chart's colors and the shared
                // filters.
                AnalysisTagAdapter adapter = new AnalysisTagAdapter(info, colors, filters, thread);
                adapter.adapterHolder = new TagActionListener(this);
                tagList.setLayoutManager(new LinearLayoutManager(context));
                tagList.setAdapter(adapter);

                // Measuring with no constraints yields the card's full natural height, which the
                // listeners capture as the expand target; it also sets the tag list's measured
                // height used in the check below.
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int expanded = holder.itemView.getMeasuredHeight();

                // Acts only while the card is collapsed: a tap on the tag list is consumed and
                // starts expansion instead of reaching the rows.
                RecyclerView.OnItemTouchListener listener = new RecyclerView.OnItemTouchListener() {
                    @Override
                    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                        touchSlop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
                        if (!info.isExpanded()) {
                            switch (e.getAction()) {
                                case MotionEvent.ACTION_CANCEL:
                                case MotionEvent.ACTION_MOVE:
                                    break;
                                case MotionEvent.ACTION_DOWN:
                                    downX = e.getX();
                                    downY = e.getY();
                                    break;
                                case MotionEvent.ACTION_UP:
                                    upX = e.getX();
                                    upY = e.getY();
                                    if (Math.abs(upX - downX) < touchSlop && Math.abs(upY - downY) < touchSlop) {
                                        animateExpansion(ThreadAnalysisAdapter.this, chartHolder, collapsedHeight, expanded, info);
                                        return true;
                                    }
                                    break;
                            }
                        }
                        return false;
                    }

                    @Override
                    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                    }

                    @Override
                    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                    }
                };
                // Without removing the previous listener, a recycled holder would collect one more
                // listener on every bind.
                if (chartHolder.tagTouchListener != null)
                    tagList.removeOnItemTouchListener(chartHolder.tagTouchListener);
                chartHolder.tagTouchListener = listener;


                // A card is collapsible when its tag list is taller than collapsedHeight or it has
                // more than 3 tags; otherwise it is shown at full height with no tap handling.
                if (tagList.getMeasuredHeight() > collapsedHeight || info.getChart().getTags().size() > 3) {

                    // Layout follows the stored flag: expanded cards wrap their content, while
                    // collapsed ones are clipped to collapsedHeight and show the toggle area.
                    if (info.isExpanded()) {
                        toggleView.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        chartHolder.itemView.setLayoutParams(params);
                    } else {
                        toggleView.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, collapsedHeight);
                        chartHolder.itemView.setLayoutParams(params);

                    }

                    tagList.addOnItemTouchListener(listener);
                    // Taps on the card itself toggle in both states, so a tap on an expanded card
                    // collapses it.
                    holder.itemView.setOnTouchListener(new View.OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent e) {
                            touchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                            switch (e.getAction()) {
                                case MotionEvent.ACTION_CANCEL:
                                case MotionEvent.ACTION_MOVE:
                                    break;
                                case MotionEvent.ACTION_DOWN:
                                    downX = e.getX();
                                    downY = e.getY();
                                    // Returning true on the down event is needed for this view to
                                    // receive the matching up event.
                                    return true;
                                case MotionEvent.ACTION_UP:
                                    upX = e.getX();
                                    upY = e.getY();
                                    if (Math.abs(upX - downX) < touchSlop && Math.abs(upY - downY) < touchSlop) {
                                        animateExpansion(ThreadAnalysisAdapter.this, chartHolder, collapsedHeight, expanded, info);
                                        return true;
                                    }
                                    break;
                            }
                            return false;
                        }
                    });
                } else {
                    // Short cards get no card touch listener and no toggle area.
                    toggleView.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    holder.itemView.setLayoutParams(params);
                    holder.itemView.setOnTouchListener(null);
                    tagList.removeOnItemTouchListener(listener);
                }
            }
        } else if (holder instanceof ChartSelectedItemsHolder) {

            ChartSelectedItemsHolder selectedItemsHolder = (ChartSelectedItemsHolder) holder;

            View selectedLabel = selectedItemsHolder.selectedLabel;
            RecyclerView selectedList = selectedItemsHolder.selectedList;

            // Setup filters
            if (filters.size() > 0) {
                // Filters are laid out as wrapping chips, left aligned, at most 20 per line and 20
                // lines.
                FlowLayoutManager layoutManager = new FlowLayoutManager();
                layoutManager.setAutoMeasureEnabled(true);
                layoutManager.setAlignment(Alignment.LEFT);
                layoutManager.maxItemsPerLine(20);
                layoutManager.maxLines(20);
                selectedList.setLayoutManager(layoutManager);
                selectedList.setNestedScrollingEnabled(false);
                selectedList.setHasFixedSize(false);
                VideoSelectedTagsAdapter tagAdapter = new VideoSelectedTagsAdapter(filters);
                tagAdapter.actionListener = new TagActionListener(this);
                selectedList.setAdapter(tagAdapter);

                // Exactly one of the label and the filter list is visible.
                selectedLabel.setVisibility(View.GONE);
                selectedList.setVisibility(View.VISIBLE);
            } else {
                selectedLabel.setVisibility(View.VISIBLE);
                selectedList.setVisibility(View.GONE);
            }
        } else if (holder instanceof ChartEmptyHolder) {

            ChartEmptyHolder chartEmptyHolder = (ChartEmptyHolder) holder;

            TextView titleView = chartEmptyHolder.titleView;
            TextView messageView = chartEmptyHolder.messageView;

            // Playlist threads with no videos and those with untagged videos get different
            // messages; content types other than playlist and video leave both texts unchanged.
            if (thread.getContentType() == ThreadContentType.Playlist) {
                if (thread.getThreadContentPlaylist().getPlaylistThreadsTotal().getTotal() == 0)
                    messageView.setText(context.getString(R.string.thread_analytics_no_video_messages));
                else
                    messageView.setText(context.getString(R.string.thread_analytics_no_tagged_messages));
                titleView.setText(context.getString(R.string.thread_analytics_no_video_title));
            } else if (thread.getContentType() == ThreadContentType.Video) {
                messageView.setText(context.getString(R.string.video_analytics_no_tagged_message));
                titleView.setText(context.getString(R.string.video_analytics_no_tagged_title));
            }
        }
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        final ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Under a staggered grid, the header row at position 0 spans all columns; other layout
        // managers are left alone.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams && holder.getLayoutPosition() == 0) {
            StaggeredGridLayoutManager.LayoutParams lpSpan = (StaggeredGridLayoutManager.LayoutParams) lp;
            lpSpan.setFullSpan(true);
        }
    }

    public interface OnFilterUpdaterListener {
    }

    /**
     * The direction comes from the flag at the start: an expanded card animates from expanded to
     * collapsed, otherwise from collapsed to expanded, for example 300 to 900 pixels over 250 ms.
     * Each frame's value goes to ChartHeightListener, which is also given both bounds.
     */
    public static void animateExpansion(ThreadAnalysisAdapter adapter, ChartHolder holder, int collapsed, int expanded, ChartInfo info) {
        ValueAnimator va;
        if (info.isExpanded()) {
            va = ValueAnimator.ofInt(expanded, collapsed);
        } else {
            va = ValueAnimator.ofInt(collapsed, expanded);
        }
        va.addUpdateListener(new ChartHeightListener(holder, expanded, collapsed));
        va.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                holder.expandArea.setAlpha(1.0f);
                if (info.isExpanded()) {
                    holder.expandArea.setVisibility(View.VISIBLE);
                    info.setExpanded(false);
                } else {
                    info.setExpanded(true);
                    holder.expandArea.setVisibility(View.GONE);
                }
            }
        });
        va.setDuration(250);
        va.start();
    }
}
