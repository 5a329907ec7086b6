/*
 * Shows a video's annotations as a scrolling list, keeps the highlighted row in step with playback
 * time, and lets taps on tags, creators and reply counts change the adapter's filters. Either
 * setAnchorView or onFinishInflate calls bindViews, which builds the adapter, layout manager and
 * item-click listener. bindViews then runs filterData, which builds rows from annotationsDatabase
 * on a computation thread and loads them into the adapter on the main thread. A new time arrives
 * through onVideoUpdate or from the delegate's current time, is mapped to a row position, and ends
 * in scrollToRow. The scroll view's Boolean tag records whether the list is in the short or
 * full-height state, and expand, collapse and toggleCollapse animate between the two.
 */
package com.galvano.spoch.views.widgets;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventProperty;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventType;
import com.galvano.spoch.main.utils.analyticsLogger.AnalyticsEventValue;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;
import com.galvano.spoch.models.adapter.AnnotationAdapterItem;
import com.galvano.spoch.models.adapter.CreatorWrapper;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.videos.annotations.Annotation;
import com.galvano.spoch.models.videos.annotations.Annotations;
import com.galvano.spoch.models.videos.annotations.AnnotationsDatabase;
import com.galvano.spoch.models.videos.annotations.CanvasAnnotation;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.TabletPlaylistPlayerFragment;
import com.galvano.spoch.utils.CrashlyticsLogUtil;
import com.galvano.spoch.utils.MyFunction;
import com.galvano.spoch.utils.VideoComponentObserver;
import com.galvano.spoch.utils.VideoComponentSubject;
import com.galvano.spoch.utils.VideoComponentSubjectImplement;
import com.galvano.spoch.utils.videos.RowItem;
import com.galvano.spoch.views.DebouncedOnClickListener;
import com.galvano.spoch.views.adapters.AnnotationListViewAdapter;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Abstract because subclasses supply getRowIndexForTime, which getCurrentRow uses to turn the
 * delegate's playback time into a position in the visible list. Touch events on the scroll view
 * are routed through onTouch, and the subject pushes time changes through onVideoUpdate.
 */
@AndroidEntryPoint
public abstract class ListAnnotationsController extends Hilt_ListAnnotationsController implements VideoComponentObserver, View.OnTouchListener {
  /**
   * Start and end callbacks fired around the collapse icon's slide animations in slideDown and
   * toggleCollapse. Both are looked up through delegate.getHeightChangeListener() on every call,
   * so a null listener just skips the call.
   */
  public interface OnListHeightChangeEvent {
    void onHeightChangeEnd();

    void onHeightChangeStart();
  }

  public interface OnNeedScrollListener {
    void onNeedScroll();
  }

  /**
   * Called from onTouch for ACTION_DOWN and ACTION_UP only. Other actions, ACTION_CANCEL included,
   * produce no call, so a cancelled gesture gets a down with no matching up.
   */
  public interface OnTouchEvent {
    void onTouchDown();

    void onTouchUp();
  }

  /**
   * Host-side hooks. The controller calls getCurrentTime for row lookups, setPlayerControlsEnabled
   * from toggleCollapse, and seekToTime plus showAnnotation when a row's reply is requested. Tag
   * and creator events from the item-click listener are forwarded here.
   */
  public interface ListAnnotationsControllerDelegate {
    /**
     * The shown code compares this value directly with RowItem.rowIndex in
     * getPrevRowFromCurrentTime and getNextRowAfter, so both must use the same time scale.
     */
    int getCurrentTime();

    void setPlayerControlsEnabled(boolean enabled);

    boolean isPlaybackActive();

    void seekToTime(double timeInMillis, boolean pause);

    void showAnnotation(CanvasAnnotation annotation);

    void onItemFilterToggled(AnnotationAdapterItem item, int index, boolean isSelected);

    void onListInteractionStart();

    void onListRowSelected(int index);

    OnTouchEvent getTouchListener();

    OnListHeightChangeEvent getHeightChangeListener();

    boolean canSeek();

    boolean isDrawEnabled();

    void onCreatorTagTapped(CreatorWrapper item, int index);

    void onTaggedUsersChanged(List<RowItem> rows);
  }

  /**
   * getCurrentRow, getNextRowFromCurrentTime, toggleCollapse and several click callbacks read this
   * without a null check, so it must be set before any of them runs.
   */
  public ListAnnotationsControllerDelegate delegate;

  /**
   * Maps a playback time to a position in adapter.visibleItems. getRowAt turns any result outside
   * 0..size-1 into a null row. getIndexForTimeInRange and getIndexForExactTime are ready helpers
   * that return -1 when no range matches.
   */
  public abstract Integer getRowIndexForTime(int timeInMillis);

  /**
   * Static, so every instance shares it. The UserTeamRepository constructor overwrites it on
   * tablets, and that change affects all instances used afterwards. expand() uses it as the short
   * list height, and collapse() uses it as its start height.
   */
  public static int collapsedHeight = SpochApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.list_annotations_collapsed_height);
  /**
   * Horizontal offset that expand() moves the scroll view to; collapse() moves it back to
   * translation 0.
   */
  public static int translationXOffset = SpochApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.list_annotations_translation_x_offset);

  /**
   * Source of time sets for getListRowItems. setData writes into it, so it must be assigned before
   * setData or filterData runs.
   */
  public AnnotationsDatabase annotationsDatabase;

  /**
   * Only the first call made while the field is still null takes effect. Later calls are ignored,
   * even with a different database.
   */
  public void setAnnotationsDatabase(AnnotationsDatabase annotationsDatabase) {
    // Prevents us from resetting our database if we already have data
    if (this.annotationsDatabase == null) {
      this.annotationsDatabase = annotationsDatabase;
    }
  }

  /**
   * Handed to the adapter constructor in bindViews. Stays null until setTaggedUsers runs; after
   * that, setTaggedUsers refills this same list object.
   */
  public ArrayList<User> taggedUsers;

  // Saved filter conditions, handed to the adapter when the views are bound
  public ArrayList<AnnotationAdapterItem> filterConditions;

  /**
   * Copied into adapter.creatorFilter by bindViews and reset to null by topFilterSuccess.
   */
  public CreatorWrapper creatorFilterCondition;
  /**
   * These three flags gate the matching branches of the item-click listener. When one is false,
   * the tap still logs analytics and records lastClickedPosition, but the adapter's filters are
   * left alone.
   */
  public boolean userOrTagFilterEnabled = true;
  public boolean penFilterEnabled = true;
  public boolean creatorFilterEnabled = true;
  /**
   * When false, showList installs dragSwallowTouchListener.
   */
  public boolean verticalScrollingEnabled = true;
  /**
   * Only matters in landscape. bindViews, collapse and expand turn on the fading edge only when
   * the orientation is landscape and this flag is true.
   */
  public boolean bottomFadingEnabled = true;
  /**
   * Only consulted after the first scroll in the full-height state. The first scroll, and every
   * scroll in the short state, jumps without animation.
   */
  public boolean animateOnScrollToPosition = true;
  public boolean showHoursInVideoTime;
  /**
   * Subtracted from the view height to get the full list height in collapse() and the icon's
   * resting Y in slideDown.
   */
  public int bottomMargin;

  {
    // This initializer runs in every constructor before the constructor body. Only the
    // UserTeamRepository constructor can then replace the value with the tablet margin.
    bottomMargin = SpochApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.bottom_margin);
  }

  public void setHasEnableReplyFeature(boolean hasEnableReplyFeature) {
    this.hasEnableReplyFeature = hasEnableReplyFeature;
  }

  /**
   * Like isFromVideoEditFragment and isFromPlaylistPlayerFragment below, this is read here only
   * when bindViews constructs the adapter.
   */
  public boolean hasEnableReplyFeature = false;
  /**
   * Copied into adapter.mineOnly by bindViews and reset to false by topFilterSuccess.
   */
  public boolean penSelected = false;
  public boolean isFromVideoEditFragment = false;
  public boolean isFromPlaylistPlayerFragment = false;


  /**
   * Sets the starting expanded/collapsed state of the List Annotations
   *
   * @param collapsed flag, where collapsed should start collapsed
   */
  public void setInitialStateCollapsed(boolean collapsed) {
    initialStateCollapsed = collapsed;
  }

  /**
   * -1 means unset. bindViews moves a set value into the click listener's lastClickedPosition and
   * puts -1 back here, so the value applies to one binding only.
   */
  public int initialTimeId = -1;

  /**
   * Sets the current row, by id
   * Use this if you need to pre-set the current row prior to setting the subject.
   *
   * @param id timeId of the row to initialize
   */
  public void setInitialTimeId(int id) {
    this.initialTimeId = id;
  }

  /**
   * onVideoUpdate reads this subject without a null check, so it must be set before updates are
   * delivered.
   */
  public void setSubject(VideoComponentSubject subject) {
    this.subject = subject;
  }

  public void setDelegate(ListAnnotationsControllerDelegate delegate) {
    this.delegate = delegate;
  }

  /**
   * The row treated as highlighted. Callers compare it by equals and also check its own selected
   * flag. The two can disagree: selectRow(row, false) stores the row here with its flag cleared.
   */
  public RowItem selectedItem = null;

  public AnnotationListViewAdapter.OnFilterConditionUpdatedListener filterListener;

  public boolean updatePauseTimeWhenFiltering = true;

  public void setUpdatePauseTimeWhenFiltering(boolean updatePauseTimeWhenFiltering) {
    this.updatePauseTimeWhenFiltering = updatePauseTimeWhenFiltering;
  }

  /**
   * Stored for a later bindViews and also pushed straight into an existing adapter, so it can be
   * set either before or after binding.
   */
  public void setOnFilterConditionUpdatedListener(AnnotationListViewAdapter.OnFilterConditionUpdatedListener filterListener) {
    this.filterListener = filterListener;

    if (adapter != null) {
      adapter.filterListener = filterListener;
    }
  }

  /**
   * Requires annotationsDatabase to be set first. The rows shown are built from the database in
   * getListRowItems during filterData.
   */
  public void setData(Annotations annotations) {
    annotationsDatabase.setAnnotationItems(annotations);
  }

  public VideoComponentSubject subject;
  /**
   * The pending filterData work. filterData unsubscribes an unfinished one first, so only the
   * newest result reaches the adapter.
   */
  public Subscription subscription;

  /**
   * False until the first scrollToPosition; that first scroll always jumps instead of animating.
   */
  public boolean initialScrollDone = false;
  public boolean initialStateCollapsed = false;

  public boolean collapseSupported = false;
  /**
   * Needs bindViews to have run, because it reads scrollView and its Boolean tag. Firing onEmpty
   * shows the icon only if support is on and makes the view clickable; the two setters at the end
   * then override clickability with the flag. Turning support off while the tag is true runs
   * slideDown and collapse, which bring the list back to full height.
   */
  public void setCollapseSupport(boolean support) {
    this.collapseSupported = support;
    if (scrollView.emptyListener != null) {
      scrollView.emptyListener.onEmpty();
    }

    boolean isCollapsed = (boolean) scrollView.getTag();
    if (!support && isCollapsed) {
      slideDown();
      collapse();
    }
    setClickable(support);
    setFocusable(support);
  }

  /**
   * The inflated layout. It stays null until setAnchorView runs, and while it is null
   * onFinishInflate does not bind.
   */
  public View contentView;

  /**
   * Its tag holds a Boolean. expand() stores true, for the short collapsedHeight state. collapse()
   * and the default branch of bindViews store false, for the full-height state.
   */
  public BottomFadingEdgeScrollView scrollView;

  public ImageView collapseIcon;

  public TextView emptyView;
  public AnnotationListViewAdapter adapter;
  public LinearLayoutManager layoutManager;

  /**
   * bindViews and the click listener use deviceInfo and analyticsLogger without null checks, so
   * both must be non-null by the time bindViews runs.
   */
  public UserTeamRepository userTeamRepository;
  public DeviceInfo deviceInfo;
  public UserSession userSession;
  public FirebaseAnalyticsLogger analyticsLogger;

  public ListAnnotationsController(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ListAnnotationsController(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Only this constructor applies the tablet sizes. The XML constructors keep the phone values,
   * unless an earlier instance already changed the static ones.
   */
  public ListAnnotationsController(UserTeamRepository userTeamRepository, Context context) {
    super(context);

    this.userTeamRepository = userTeamRepository;

    contentView = null;

    if (getResources().getBoolean(R.bool.is_tablet)) {
      // Smaller peek size
      collapsedHeight = SpochApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.list_annotations_collapsed_height_tablet);
      translationXOffset = SpochApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.list_annotations_translation_x_offset_tablet);

      // Bottom margin also needs to be smaller margin
      bottomMargin = SpochApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.margin_m);
    }
  }

  /**
   * lastScrollIndex is the list position scrollToRow last asked for, and layoutChangeListener also
   * replays it. scrollRetryCount counts repeated requests for that same position.
   */
  public int lastScrollIndex = -1;
  public int scrollRetryCount = 0;

  /**
   * In the short state (tag true), the list jumps so pos sits at the top. In the full state, it
   * smooth-scrolls with CustomLinearSmoothScroller once the first scroll is done and animation is
   * on; otherwise it jumps. Either jump path marks initialScrollDone. Requires bindViews to have
   * run.
   */
  public final void scrollToPosition(int pos) {
    boolean isCollapsed = (boolean) scrollView.getTag();
    if (!isCollapsed) {
      // Smarter scrolling if our target is around the middle

      int first_item_pos = layoutManager.findFirstVisibleItemPosition();
      int last_item_pos = layoutManager.findLastVisibleItemPosition();
      RecyclerView.SmoothScroller smoothScroller = new CustomLinearSmoothScroller(getContext(), pos, first_item_pos, last_item_pos);
      smoothScroller.setTargetPosition(pos);

      if (initialScrollDone) {
        if (animateOnScrollToPosition) {
          layoutManager.startSmoothScroll(smoothScroller);
        } else {
          layoutManager.scrollToPositionWithOffset(pos, 0);
        }
      } else {
        layoutManager.scrollToPositionWithOffset(pos, 0);
        initialScrollDone = true;
      }
    } else {
      layoutManager.scrollToPositionWithOffset(pos, 0);
      initialScrollDone = true;
    }
  }

  /**
   * Sets whether scrolling to a position is animated.
   */
  public void setAnimateOnScrollToPosition(boolean animate) {
    this.animateOnScrollToPosition = animate;
  }

  /**
   * Sets the flag to determine if we need to update some logic behavior
   */
  public void setIsFromVideoEditFragment(boolean isFromVideoEditFragment) {
    this.isFromVideoEditFragment = isFromVideoEditFragment;
  }

  public void setIsFromPlaylistPlayerFragment(boolean isFromPlaylistPlayerFragment) {
    this.isFromPlaylistPlayerFragment = isFromPlaylistPlayerFragment;
  }

  /**
   * One-shot: removes itself on the first layout change it sees, then scrolls again to
   * lastScrollIndex if one was recorded, so a scroll asked for before layout is not lost.
   */
  public final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Remove the listener
      scrollView.removeOnLayoutChangeListener(this);

      int idx = lastScrollIndex;
      if (idx >= 0) {
        scrollToPosition(idx);
      }
    }
  };

  /**
   * Finds the row's position in adapter.visibleItems by equals and ignores rows that are not
   * there. Repeated requests for the same position retry the scroll: with idx 5 sent five times,
   * the first scrolls and resets the count, the next three scroll while the count goes 1, 2, 3,
   * and the fifth does nothing. A different position resets the count.
   */
  public final void scrollToRow(RowItem currentRow) {
    if (currentRow == null) {
      return;
    }

    int idx = getFilteredResultData().indexOf(currentRow);

    if (idx >= 0) {
      if (lastScrollIndex == idx) {
        // Try scrolling again in case layout changed and our correct item isn't visible, up to 3 times
        if (scrollRetryCount < 3) {
          scrollToPosition(idx);
        }

        scrollRetryCount++;
      } else {
        scrollRetryCount = 0;
        lastScrollIndex = idx;
        scrollToPosition(idx);
      }
    }

  }

  /**
   * Null when the subclass's index falls outside the visible list.
   */
  public final RowItem getCurrentRow() {
    return getRowAt(getRowIndexForTime(delegate.getCurrentTime()));
  }

  /**
   * Callback handler. Add code to perform some action once a row has been scrolled to
   */
  public interface RowItemCallback {
    void onRowReady();
  }

  /**
   * Callback for a row.
   *
   * @param row    :RowItem to act on.
   * @param action :RowItemCallback to perform on the RowItem
   */
  public final void callbackRow(RowItem row, RowItemCallback action) {
    if (row != null) {
      // Found a visible row, scroll to it
      scrollToRow(row);

      if (action != null) {
        action.onRowReady();
      }
    } else {
      subscribeRowLookup((rows) -> getCurrentRow(), (lookupResult) -> {
        scrollToRow(lookupResult);

        if (action != null) {
          action.onRowReady();
        }

        return null;
      });
    }
  }

  /**
   * When selectRow equals the current selection, this only sets the row's flag again and repaints
   * it if the flag was cleared, and it never scrolls. Otherwise the old row's flag and holder are
   * cleared and selectedItem becomes null. The new row is stored only in the callback, and its
   * selected flag is not set here.
   */
  public final void selectAndScrollToRow(RowItem selectRow) {
    if (selectedItem != null) {
      RowItem currentlySelected = selectedItem;

      if (currentlySelected.equals(selectRow)) {
        if (!selectRow.selected) {
          selectRow.selected = true;
          selectedItem = selectRow;

          updateVisibleHolders();
          updateItemSelection(selectedItem, true);
        }

        // Don't scroll if they are the same row!
        return;
      } else {
        if (selectedItem != null) {
          RowItem previousRow = selectedItem;
          previousRow.selected = false;
          // indexOf gives -1 when the old row is no longer visible, and an off-screen row has no
          // view. In both cases only the row's flag is cleared.
          View first = layoutManager.findViewByPosition(getFilteredResultData().indexOf(previousRow));

          if (first != null) {
            RecyclerView.ViewHolder holder = scrollView.getChildViewHolder(first);

            if (holder instanceof AnnotationListViewAdapter.RecordHolder) {
              AnnotationListViewAdapter.RecordHolder recordHolder = (AnnotationListViewAdapter.RecordHolder) holder;
              recordHolder.updateSelection(false);

              getAdapter().notifyItemChanged(recordHolder.getLayoutPosition());
            }
          }
        }

        selectedItem = null;
      }
    }

    callbackRow(selectRow, new RowItemCallback() {
      @Override
      public void onRowReady() {
        selectedItem = selectRow;
      }
    });
  }

  public void setVerticalScrollingEnabled(boolean vertical) {
    this.verticalScrollingEnabled = vertical;
  }

  public void setBottomFadingEnabled(boolean vertical) {
    this.bottomFadingEnabled = vertical;
  }

  /**
   * Sets the listener's last clicked time id back to -1, the same "none" value initialTimeId uses.
   * Requires the adapter.
   */
  public final void clearTrackedTime() {
    AnnotationListViewAdapter.OnItemClickListener itemClickListener = adapter.itemClickListener;
    if (itemClickListener != null) {
      if (itemClickListener instanceof AnnotationListViewAdapter.TrackedTimeOnItemClickListener) {
        ((AnnotationListViewAdapter.TrackedTimeOnItemClickListener) itemClickListener).lastClickedPosition = -1;
      }
    }
  }

  /**
   * Repaints the selection on every on-screen RecordHolder. A holder shows as selected only if its
   * row equals selectedItem and that row's flag is set. Returns early when nothing is laid out,
   * since both positions are then -1. Also runs on every scroll event.
   */
  public final void updateVisibleHolders() {
    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

    if ((firstVisibleItem < 0) || (lastVisibleItem < 0)) {
      return;
    }

    // update the selected row
    for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
      View view = layoutManager.findViewByPosition(i);
      RecyclerView.ViewHolder viewHolder = scrollView.getChildViewHolder(view);

      // check if the item is still alive
      if (viewHolder instanceof AnnotationListViewAdapter.RecordHolder) {
        AnnotationListViewAdapter.RecordHolder itemHolder = (AnnotationListViewAdapter.RecordHolder) viewHolder;

        RowItem curRow = getRowAt(i);

        if (curRow != null) {
          if (getRowAt(i).equals(selectedItem)) {
            if (selectedItem.selected) {
              itemHolder.updateSelection(true);
            } else {
              itemHolder.updateSelection(false);
            }
          } else {
            itemHolder.updateSelection(false);
          }
        }
      }
    }
  }

  /**
   * Kept for a later bindViews and also pushed into an existing adapter.
   */
  public void setShowHoursInVideoTime(boolean showHours) {
    this.showHoursInVideoTime = showHours;

    if (adapter != null) {
      adapter.showHours = showHoursInVideoTime;
    }
  }

  /**
   * Matches canvasId, which must be non-null, against each visible row's canvas annotation and
   * skips rows without one. Every match notifies the whole adapter.
   */
  public final void updateReplyCount(int count, String canvasId) {
    if (adapter != null) {
      for (RowItem item : adapter.visibleItems) {
        CanvasAnnotation canvasAnnotation = item.annotation;

        if (canvasAnnotation == null) {
          continue;
        }

        if (canvasId.equals(canvasAnnotation.getId())) {
          canvasAnnotation.setReplyCount(count);
          adapter.notifyDataSetChanged();
        }
      }

    }
  }

  /**
   * Stores "Public" or "Private" on every matching canvas annotation. Unlike updateReplyCount, it
   * does not notify the adapter itself.
   */
  public final void updateReplyVisibility(String canvasId, boolean isPublic) {
    if (adapter != null) {
      for (RowItem item : adapter.visibleItems) {
        CanvasAnnotation canvasAnnotation = item.annotation;

        if (canvasAnnotation == null) {
          continue;
        }

        if (canvasId.equals(canvasAnnotation.getId())) {
          canvasAnnotation.setReplyVisibility(isPublic ? "Public" : "Private");
        }
      }

    }
  }

  /**
   * A smooth scroller whose speed depends on where the target sits in the visible range. It lands
   * the target row at the top and gives very short hops a minimum duration.
   */
  public class CustomLinearSmoothScroller extends LinearSmoothScroller {
    /**
     * Milliseconds per inch of travel; calculateSpeedPerPixel divides it by densityDpi to get
     * milliseconds per pixel.
     */
    public final float speedFactor;
    public final boolean isNearTarget;

    public CustomLinearSmoothScroller(Context context, int targetPosition, int first_visible, int last_visible) {
      super(context);

      if (targetPosition >= first_visible && targetPosition <= last_visible) {
        // The target position is within the visible items
        float distance = Math.max(0, targetPosition - first_visible);
        // Example with visible positions 10 to 20. Target 12 has distance 2, so proximity is 0 and
        // the factor is 400, a slow 1.25 ms/px at 320 dpi. Target 18 has distance 8, so proximity
        // is 0.8, the factor is 400 - 0.8 × 375 = 100, and the speed is 0.3125 ms/px. The division
        // only happens when distance exceeds 3, which needs a range of at least 4, so it is never
        // by zero.
        float proximity = (distance <= 3) ? 0 : (distance / (last_visible - first_visible));
        isNearTarget = distance <= 1;

        speedFactor = MULTIPLIER_START - ((proximity * (MULTIPLIER_START - MULTIPLIER_END)));
      } else {
        // A target outside the visible range scrolls at 25 ms per inch, the same value
        // LinearSmoothScroller uses by default.
        speedFactor = 25f;
        isNearTarget = false;
      }
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
      return (speedFactor / displayMetrics.densityDpi);
    }

    /**
     * A target at the first visible position or one below takes at least 260 ms, so a one-row hop
     * is still seen as motion.
     */
    @Override
    public final int calculateTimeForScrolling(int dx) {
      int calculatedTime = super.calculateTimeForScrolling(dx);

      if (isNearTarget) {
        return Math.max(calculatedTime, MINIMUM_ANIMATION_TIME_MS);
      } else {
        return calculatedTime;
      }
    }

    /**
     * The target ends aligned with the list's top edge, the same place the jump paths put it with
     * scrollToPositionWithOffset(pos, 0).
     */
    @Override
    public final int getVerticalSnapPreference() {
      return LinearSmoothScroller.SNAP_TO_START;
    }

    private static final int MINIMUM_ANIMATION_TIME_MS = 260;
    private static final float MULTIPLIER_START = 400f;
    private static final float MULTIPLIER_END = 25f;
  }

  /**
   * Sets the row's flag whether or not the row is visible. Repaints its holder if the row is on
   * screen, and notifies the adapter only when selecting, not when clearing.
   */
  public final void updateItemSelection(RowItem prevItem, boolean selected) {
    // Only rows that are currently visible get their holders updated
    if (prevItem != null) {
      prevItem.selected = selected;
      int listIndexOf = getFilteredResultData().indexOf(prevItem);
      View view = layoutManager.findViewByPosition(listIndexOf);

      if (view != null) {
        RecyclerView.ViewHolder holder = scrollView.getChildViewHolder(view);

        if (holder instanceof AnnotationListViewAdapter.RecordHolder) {
          AnnotationListViewAdapter.RecordHolder recordHolder = (AnnotationListViewAdapter.RecordHolder) holder;
          recordHolder.updateSelection(selected);

          if (selected) {
            getAdapter().notifyItemChanged(recordHolder.getLayoutPosition());
          }
        }
      }
    }
  }

  /**
   * Null is ignored, so this cannot clear the condition; topFilterSuccess is what resets it.
   */
  public void setCreatorFilterCondition(CreatorWrapper creatorFilterCondition) {
    if (creatorFilterCondition != null) {
      this.creatorFilterCondition = creatorFilterCondition;
    }
  }

  /**
   * Returns the rowIndex the click listener last recorded, or -1 after clearTrackedTime. The cast
   * assumes the listener installed by bindViews.
   */
  public int getSelectedItemTimeId() {
    return ((AnnotationListViewAdapter.TrackedTimeOnItemClickListener) adapter.itemClickListener).lastClickedPosition;
  }

  /**
   * Copies into a list the controller owns, and null input keeps the previous conditions.
   * bindViews copies this list again into adapter.selectedItems, so later changes here do not
   * reach an existing adapter.
   */
  public void setFilterConditions(List<AnnotationAdapterItem> filterConditions) {
    if (this.filterConditions == null) {
      this.filterConditions = new ArrayList<>();
    }

    if (filterConditions != null) {
      this.filterConditions.clear();
      this.filterConditions.addAll(filterConditions);
    }
  }

  /**
   * Refills the same taggedUsers list object, and null input keeps the current users. When an
   * adapter exists, adapter.users is refilled with the same users.
   */
  public void setTaggedUsers(List<User> taggedUsers) {
    if (this.taggedUsers == null) {
      this.taggedUsers = new ArrayList<>();
    }

    if (taggedUsers != null) {
      this.taggedUsers.clear();
      this.taggedUsers.addAll(taggedUsers);

      if (adapter != null) {
        if (this.taggedUsers != null) {
          adapter.users.clear();
          adapter.users.addAll(this.taggedUsers);
        }
      }
    }
  }

  public void setPenSelected(boolean penSelected) {
    this.penSelected = penSelected;
  }

  public void setUserOrTagFilterEnabled(boolean userOrTagFilterEnabled) {
    this.userOrTagFilterEnabled = userOrTagFilterEnabled;
  }

  public void setPenFilterEnabled(boolean penFilterEnabled) {
    this.penFilterEnabled = penFilterEnabled;
  }

  public void setCreatorFilterEnabled(boolean creatorFilterEnabled) {
    this.creatorFilterEnabled = creatorFilterEnabled;
  }

  /**
   * Get which row index matches exactly a given position in the video as defined by pTimeInMillis
   *
   * @param pTimeInMillis Time in millis
   * @return int position of the row
   */
  public final Integer getIndexForExactTime(int pTimeInMillis) {
    Integer indexOfTime = -1;

    Map<AnnotationListViewAdapter.TimeKeyRange, Integer> timekeyRangeIntegerMap = adapter.timeRanges;

    for (Map.Entry<AnnotationListViewAdapter.TimeKeyRange, Integer> annotationRange : timekeyRangeIntegerMap.entrySet()) {
      AnnotationListViewAdapter.TimeKeyRange key = annotationRange.getKey();
      if (pTimeInMillis == key.startTime) {
        indexOfTime = annotationRange.getValue();

        break;
      }
    }

    return indexOfTime;
  }

  /**
   * Get which row index that should be displayed to the user for a given position in the video as defined by pTimeInMillis
   *
   * @return int position of the row, or -1 if no row matches
   */
  public final Integer getIndexForTimeInRange(int pTimeInMillis) {
    Integer indexOfTime = -1;

    indexOfTime = adapter.timeRanges.entrySet()
        .stream()
        .filter(e -> {
          AnnotationListViewAdapter.TimeKeyRange key = e.getKey();
          if (key.endTime == key.startTime) {
            return (pTimeInMillis >= key.startTime);
          } else {
            return pTimeInMillis >= key.startTime && pTimeInMillis < key.endTime;
          }
        })
        .findFirst()
        .map(Map.Entry::getValue)
        .orElse(-1);
    return indexOfTime;
  }

  /**
   * Checks to see if the VideoComponentObserver is valid and if so, pulls a new current row based on an integration with our parent component
   */
  @Override
  public final void onVideoUpdate() {
    VideoComponentSubjectImplement.ACTION action = subject.getAction();

    if (action != null) {
      if (action == VideoComponentSubjectImplement.ACTION.TIME_ID_CHANGED) {
        int timeId = subject.getTimeId();
        subscribeRowLookup((rows) -> getRowAt(getIndexForExactTime(timeId)), (lookupResult) -> {
          scrollToRow(lookupResult);
          return null;
        });
      }
    }
  }

  /**
   * Runs query with a null argument on a computation thread, then runs each on the main thread
   * with the result. On error the message is logged and each still gets null, so each runs once
   * whether the lookup succeeds or fails. The callers here do not keep the returned Subscription.
   */
  public final Subscription subscribeRowLookup(MyFunction<RowItem, ?> query, MyFunction<RowItem, ?> each) {
    // The query reads the adapter's live visible list itself, not a copy.
    return Single.create((Single.OnSubscribe<RowItem>) subscriber -> subscriber.onSuccess(query.apply(null)))
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleSubscriber<RowItem>() {
          @Override
          public void onSuccess(RowItem value) {
            each.apply(value);
          }

          @Override
          public void onError(Throwable error) {
            CrashlyticsLogUtil.logError("ListAnnotationsController", "error : " + error.getMessage());

            // Go ahead and fire the "each".
            each.apply(null);
          }
        });
  }

  /**
   * Bounds-checked against the visible list, so any index outside it, including -1 from the index
   * lookups, gives null.
   */
  public final RowItem getRowAt(int i) {
    RowItem row = null;

    if (i >= 0 && (i < getFilteredResultData().size())) {
      row = getFilteredResultData().get(i);
    }

    return row;
  }

  /**
   * With allowSelect, unless row is already the flagged selection, every visible row's flag is
   * cleared, then row is flagged and stored; after that the visible holders and the selected
   * holder are repainted. Without allowSelect, every flag is cleared, row is still stored as
   * selectedItem without its flag, and its holder is repainted as unselected.
   */
  public final void selectRow(RowItem row, boolean allowSelect) {
    if (allowSelect) {
      if ((selectedItem == null) || (!selectedItem.equals(row)) || (!row.selected)) {
        // We force it to clear here so that it has time to complete before the row select happens
        for (RowItem rowItem : getFilteredResultData()) {
          rowItem.selected = false;
        }

        row.selected = true;
        selectedItem = row;
      }

      updateVisibleHolders();
      updateItemSelection(selectedItem, true);
    } else {
      // Deselect playhead
      for (RowItem rowItem : getFilteredResultData()) {
        rowItem.selected = false;
      }

      selectedItem = row;

      updateItemSelection(row, false);
    }
  }

  /**
   * With refresh set, topFilterSuccess also resets the controller's filterConditions,
   * creatorFilterCondition and penSelected before loading. Without it, rows load and those fields
   * are kept. Errors are only logged, and the adapter keeps its previous rows.
   */
  public final void filterData(boolean refresh) {
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }

    // getListRowItems runs on a computation thread; loadRows runs on the main thread.
    subscription = Single.create((Single.OnSubscribe<ArrayList<RowItem>>) subscriber -> subscriber.onSuccess(getListRowItems()))
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleSubscriber<ArrayList<RowItem>>() {
          @Override
          public void onSuccess(ArrayList<RowItem> value) {
            if (refresh) {
              topFilterSuccess(value);
            } else {
              dataFilterSuccess(value);
            }
          }

          @Override
          public void onError(Throwable error) {
            CrashlyticsLogUtil.logError("ListAnnotationsController", "error : " + error.getMessage());
          }
        });
  }

  /**
   * Returns the adapter's own list rather than a copy, so reads follow every reload. Requires the
   * adapter to exist.
   */
  private List<RowItem> getFilteredResultData() {
    return adapter.visibleItems;
  }

  /**
   * filterConditions is emptied in place. The adapter holds its own copy from bindViews, so this
   * list is not shared with it.
   */
  private void topFilterSuccess(ArrayList<RowItem> value) {
    if (filterConditions != null) {
      filterConditions.clear();
    } else {
      filterConditions = new ArrayList<>();
    }

    creatorFilterCondition = null;
    penSelected = false;

    adapter.loadRows(value, true, true);
  }

  private void dataFilterSuccess(ArrayList<RowItem> value) {
    adapter.loadRows(value, false, true);
  }

  /**
   * One row per time set, in the order getTimeTable returns them.
   */
  private ArrayList<RowItem> getListRowItems() {
    ArrayList<RowItem> listrowItems = new ArrayList<>();

    for (AnnotationsDatabase.AnnotationTimeSet timeSet : annotationsDatabase.getTimeTable()) {
      RowItem rowItem = newRowItem(timeSet);

      listrowItems.add(rowItem);
    }

    return listrowItems;
  }

  /**
   * rowIndex is the time set's id, and subItems holds all of its annotations. annotation is the
   * first CanvasAnnotation, or null if there is none. startTime is the first annotation's lifetime
   * start, and expanded is true when the set has drawing annotations.
   */
  private RowItem newRowItem(AnnotationsDatabase.AnnotationTimeSet timeSet) {
    RowItem rowItem = new RowItem();

    rowItem.rowIndex = timeSet.getTimeId();

    List<Annotation> annotationCollection = timeSet.getAnnotations();

    if (rowItem.subItems == null) {
      rowItem.subItems = new ArrayList<>();
    }

    rowItem.subItems.clear();
    rowItem.subItems.addAll(annotationCollection);

    // The row keeps the first canvas annotation of its time set
    rowItem.annotation = null;

    for (Annotation annotation : annotationCollection) {
      if (annotation instanceof CanvasAnnotation) {
        rowItem.annotation = (CanvasAnnotation) annotation;
        break;
      }
    }

    // An empty time set leaves startTime at RowItem's initial value.
    if (rowItem.subItems.size() > 0) {
      rowItem.startTime = rowItem.subItems.get(0).getLifeTime().getStart();
    }

    boolean hasDrawingItem = timeSet.hasDrawAnnotations();
    boolean hasTagItem = timeSet.hasTagAnnotations();

    // onReplyRequested reads this flag to decide whether a seek pauses the video.
    rowItem.expanded = hasDrawingItem;

    return rowItem;
  }

  public RowItem getNextRowFromCurrentTime() {
    int timeCurrent = delegate.getCurrentTime();
    return getNextRowAfter(timeCurrent);
  }

  /**
   * Relies on rows being in ascending rowIndex order, since the first and last rows serve as
   * bounds. For rows 1000, 3000 and 6000: time 1000 gives null, 3000 gives row 1000 because the
   * match must be strictly earlier, 3500 gives row 3000, and 7000 gives row 6000.
   */
  public RowItem getPrevRowFromCurrentTime() {
    RowItem previousRow = null;

    List<RowItem> rows = getFilteredResultData();

    if (rows != null && rows.size() > 0) {
      int timeCurrent = delegate.getCurrentTime();
      int timeEnd = rows.get(rows.size() - 1).rowIndex;

      int timeStart = rows.get(0).rowIndex;

      if (timeCurrent <= timeStart) {
        // Nothing to scroll to if currentTime is before the first row.
        return null;
      }

      if (timeCurrent > timeEnd) {
        return rows.get(rows.size() - 1);
      }

      for (int j = rows.size() - 1; j >= 0; j--) {
        RowItem row = rows.get(j);

        if (row.rowIndex < timeCurrent) {
          return row;
        }
      }
    }

    return previousRow;
  }


  /**
   * Relies on the same ascending order. For rows 1000, 3000 and 6000: time 500 gives row 1000,
   * 1000 gives row 3000, and 5999 gives row 6000. Times of 6000 or later give null, as does an
   * empty list.
   */
  public final RowItem getNextRowAfter(int timeCurrent) {
    RowItem nextRow = null;
    List<RowItem> filteredResultData = getFilteredResultData();

    if (filteredResultData != null && filteredResultData.size() > 0) {

      // 1. Check that timeCurrent < rows.getEnd()
      int timeEnd = filteredResultData.get(filteredResultData.size() - 1).rowIndex;
      int timeStart = filteredResultData.get(0).rowIndex;

      if (timeCurrent < timeEnd) {
        // 2. Before the first row, return the first row
        if (timeCurrent < timeStart) {
          return filteredResultData.get(0);
        }

        for (RowItem row : filteredResultData) {
          int rowIndex = row.rowIndex;

          // 3. Get first element where element.rowIndex > timeCurrent
          if (rowIndex > timeCurrent) {
            return row;
          }
        }
      }

    }

    return nextRow;
  }

  /**
   * Binds only when contentView already exists; a view inflated from XML has none until
   * setAnchorView runs.
   */
  @Override
  public final void onFinishInflate() {
    if (contentView != null) {
      bindViews(contentView, getResources().getConfiguration().orientation);
    }

    super.onFinishInflate();
  }

  /**
   * Rebuilds the whole content. It removes the children, inflates the layout, and binds it, which
   * creates a new adapter and starts filterData. It then moves this view from any current parent
   * to the end of anchor's children, sized MATCH_PARENT in both directions.
   */
  public void setAnchorView(ViewGroup anchor) {
    FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    removeAllViews();

    int orientation = getResources().getConfiguration().orientation;

    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    if (inflater != null) {
      contentView = inflater.inflate(R.layout.list_annotations_controller, null, false);
      bindViews(contentView, orientation);
    }

    setupEmptyViewOrientation(orientation);

    addView(contentView, frameParams);

    ViewGroup parent = (ViewGroup) getParent();
    if (parent != null) {
      parent.removeView(this);
    }

    anchor.addView(this, anchor.getChildCount(), frameParams);
  }

  /**
   * Sets left padding to margin_m. In landscape the right padding is twice margin_m; otherwise it
   * is 0.
   */
  public void setupEmptyViewOrientation(int orientation) {
    if (emptyView == null) {
      return;
    }

    emptyView.setGravity(Gravity.START);

    int padding = getResources().getDimensionPixelSize(R.dimen.margin_m);

    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
      emptyView.setPadding(padding, 0, padding * 2, 0);
      return;
    }

    emptyView.setPadding(padding, 0, 0, 0);
  }

  /**
   * INVISIBLE hides the view but keeps its space. Stopping data-change updates keeps the empty
   * view from being shown again. Firing onEmpty then applies the empty-list rules to the icon and
   * clickability.
   */
  public final void hideList() {
    setVisibility(INVISIBLE);
    emptyView.setVisibility(GONE);
    scrollView.setUpdateViewOnDataChanged(false);

    if (scrollView.emptyListener != null) {
      scrollView.emptyListener.onEmpty();
    }
  }

  /**
   * Once the list is being dragged, returning true claims the rest of the gesture for this
   * listener, whose own touch handling does nothing, so the drag stops reaching the list and its
   * items.
   */
  private final RecyclerView.OnItemTouchListener dragSwallowTouchListener = new RecyclerView.SimpleOnItemTouchListener() {
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
      // Swallow touches while the list is being dragged
      return recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING;
    }
  };

  /**
   * Removing the listener before adding it keeps a single copy when showList runs more than once.
   */
  public final void showList() {
    setVisibility(VISIBLE);
    emptyView.setVisibility(VISIBLE);
    scrollView.setUpdateViewOnDataChanged(true);

    if (scrollView.emptyListener != null) {
      scrollView.emptyListener.onEmpty();
    }

    if (!verticalScrollingEnabled) {
      scrollView.removeOnItemTouchListener(dragSwallowTouchListener);
      scrollView.addOnItemTouchListener(dragSwallowTouchListener);
    }
  }

  /**
   * Views are found first. State set earlier through the setters (filters, creator, pen,
   * initialTimeId, filterListener, show-hours) is then copied into a fresh adapter, and the layout
   * manager is attached. filterData(false) runs last so the rows land in the new adapter. Calling
   * this again replaces the adapter, layout manager and click listener.
   */
  public final void bindViews(View inflatedView, int orientation) {
    scrollView = inflatedView.findViewById(R.id.scroll_view);
    collapseIcon = inflatedView.findViewById(R.id.img_collapse);

    emptyView = inflatedView.findViewById(R.id.empty_view);

    boolean isLandscape = (orientation == Configuration.ORIENTATION_LANDSCAPE);

    // In landscape with fading on, the list gets a bottom fading edge and an extra margin_xl
    // bottom margin.
    if (isLandscape && bottomFadingEnabled) {
      scrollView.setVerticalFadingEdgeEnabled(true);
      scrollView.setFadingEdgeLength(SpochApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.bottom_fading_edge_height));
      ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
      marginLayoutParams.setMargins(0, 0, 0, SpochApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.margin_xl));
      scrollView.setLayoutParams(marginLayoutParams);
    } else {
      scrollView.setVerticalFadingEdgeEnabled(false);
    }

    collapseIcon.setOnClickListener(new DebouncedOnClickListener(500L) {
      @Override
      public void onDebouncedClick() {
        toggleCollapse();
      }
    });

    // In landscape, a list that should start collapsed is expanded right away
    if (isLandscape && initialStateCollapsed) {
      setCollapseStateIcon(true);
      expand();
    } else {
      // Every other case starts in the full-height state with tag false. On the landscape path,
      // expand() runs before layout, so getHeight() is 0 and the height grows from 0 to
      // collapsedHeight.
      collapseIcon.setVisibility(GONE);
      scrollView.setTag((boolean) false); // Default hide state

      setCollapseStateIcon(false);
    }

    emptyView.setVisibility(GONE);

    Context context = getContext();

    // Starts with an empty row list; rows arrive when filterData finishes.
    adapter = new AnnotationListViewAdapter(context, R.layout.new_layout_annotation_item, new ArrayList<>(), taggedUsers, hasEnableReplyFeature, isFromVideoEditFragment, isFromPlaylistPlayerFragment, userTeamRepository, deviceInfo, userSession, showHoursInVideoTime);

    // In the playlist player on a tablet the fading edge is always off, overriding the landscape
    // setting above.
    if ((isFromPlaylistPlayerFragment && deviceInfo.isTablet)) {
      scrollView.setVerticalFadingEdgeEnabled(false);
    }

    // A copy, so filter toggles made inside the adapter do not change the controller's
    // filterConditions.
    if (this.filterConditions != null) {
      adapter.selectedItems = new ArrayList<>(this.filterConditions);
    }
    adapter.creatorFilter = this.creatorFilterCondition;
    adapter.mineOnly = this.penSelected;

    layoutManager = new LinearLayoutManager(getContext());

    // With no item animator, notifyItemChanged repaints a selection change at once instead of
    // cross-fading it.
    scrollView.setItemAnimator(null);

    scrollView.setAdapter(adapter);
    scrollView.setLayoutManager(layoutManager);
    scrollView.setEmptyView(emptyView);
    scrollView.setNestedScrollingEnabled(false);
    // An empty list shows the icon only when collapse is supported and lets this view take clicks.
    // A non-empty list hides the icon and stops this view from taking clicks, so touches reach the
    // rows.
    scrollView.setOnEmptyListener(new RecyclerViewEmptySupport.OnEmptyListener() {
      @Override
      public void onEmpty() {
        collapseIcon.setVisibility(collapseSupported ? VISIBLE : GONE);

        setClickable(true);
        setFocusable(true);
      }

      @Override
      public void onNotEmpty() {
        collapseIcon.setVisibility(GONE);

        setClickable(false);
        setFocusable(false);
      }
    });
    // Callbacks receive a list position. Each maps it through the live visible list and records
    // that row's rowIndex as lastClickedPosition, which is why getSelectedItemTimeId reports a
    // time id. A position past the end of the list only logs analytics.
    AnnotationListViewAdapter.TrackedTimeOnItemClickListener itemClickListener = new AnnotationListViewAdapter.TrackedTimeOnItemClickListener() {
      @Override
      public void onTagToggled(AnnotationAdapterItem filterItem, int index, boolean show) {
        ListAnnotationsController.this.delegate.onItemFilterToggled(filterItem, index, show);
      }

      @Override
      public void onTagLongClicked(AnnotationAdapterItem item, int selectedIndex) {

        // The analytics identifier prefers the team id, then the user id, then the tag text, and
        // falls back to Unknown.
        String identifier = AnalyticsEventValue.Unknown.getValue();

        if (!Strings.isNullOrEmpty(item.teamId)) {
          identifier = String.format(AnalyticsEventValue.TagTeamId.getValue(),
                                     item.teamId);
        } else if (item.user != null) {
          identifier = String.format(AnalyticsEventValue.TagUserId.getValue(),
                                     item.user.getId());
        } else if (!Strings.isNullOrEmpty(item.text)) {
          identifier = String.format(AnalyticsEventValue.TagName.getValue(),
                                     item.text);
        }

        analyticsLogger.logEventWithProperty(AnalyticsEventType.FilterFramesTag,
                                             AnalyticsEventProperty.Identifier, identifier);

        List<RowItem> cleanAnnotationList = filteredResultDataOf(ListAnnotationsController.this);

        if (selectedIndex < cleanAnnotationList.size()) {
          RowItem cleanAnnotation = cleanAnnotationList.get(selectedIndex);

          lastClickedPosition = cleanAnnotation.rowIndex;

          if (userOrTagFilterEnabled) {
            if (adapter.selectedItems != null) {
              // Toggles the item's membership by equals, then tells the adapter its filter
              // changed.
              if (adapter.selectedItems.contains(item)) {
                adapter.selectedItems.remove(item);
              } else {
                adapter.selectedItems.add(item);
              }

              adapter.notifyFilterChanged();
            }
          }
        }
      }

      @Override
      public void onReplyCountClicked(int position) {
        analyticsLogger.logEvent(AnalyticsEventType.FilterFramesDrawing);

        List<RowItem> cleanAnnotationList = filteredResultDataOf(ListAnnotationsController.this);

        if (position < cleanAnnotationList.size()) {
          RowItem cleanAnnotation = cleanAnnotationList.get(position);

          this.lastClickedPosition = cleanAnnotation.rowIndex;

          if (penFilterEnabled) {
            boolean mineOnly = adapter.mineOnly;

            // Toggle the pen filter; switching it off also clears the creator filter
            adapter.mineOnly = !mineOnly;

            // When the pen filter was on, the new selectedItems list keeps only TAGGED entries.
            // When it was off, the tap only turns it on. selectedItems must be non-null here.
            if (mineOnly) {
              adapter.creatorFilter = null;

              adapter.selectedItems = adapter.selectedItems.stream()
                  .filter(
                      new Predicate<AnnotationAdapterItem>() {
                        @Override
                        public boolean test(AnnotationAdapterItem item) {
                          return (item.type == AnnotationAdapterItem.ADD_ACTION.TAGGED);
                        }
                      })
                  .collect(Collectors.toList());
            }

            adapter.notifyFilterChanged();
          }
        }
      }

      @Override
      public void onCreatorClicked(CreatorWrapper creator, int position) {

        String identifier = AnalyticsEventValue.Unknown.getValue();

        if (creator != null) {
          identifier = String.format(AnalyticsEventValue.TagCreatorId.getValue(),
                                     creator.user.getId());
        }

        analyticsLogger.logEventWithProperty(AnalyticsEventType.FilterFramesTag,
                                             AnalyticsEventProperty.Identifier, identifier);


        List<RowItem> cleanAnnotationList = filteredResultDataOf(ListAnnotationsController.this);

        if (position < cleanAnnotationList.size()) {
          RowItem cleanAnnotation = cleanAnnotationList.get(position);

          lastClickedPosition = cleanAnnotation.rowIndex;

          // Tapping the active creator clears it and removes CREATOR entries. A different creator
          // replaces it and also forces mineOnly on. A null creator logs Unknown and leaves the
          // filters unchanged.
          if (creatorFilterEnabled) {
            if (creator != null) {
              CreatorWrapper selectedCreator = adapter.creatorFilter;
              if (selectedCreator != null && selectedCreator.equals(creator)) {
                adapter.selectedItems.removeIf(filterItem -> filterItem.type == AnnotationAdapterItem.ADD_ACTION.CREATOR);
                adapter.creatorFilter = null;
              } else {
                adapter.mineOnly = true;

                adapter.creatorFilter = creator;
              }

              adapter.notifyFilterChanged();
            }
          }
        }
      }

      @Override
      public void onMoreClicked() {
        // Rebuilds the adapter's time index from the rows currently visible.
        adapter.rebuildTimeIndex(adapter.visibleItems);
      }

      @Override
      public boolean hasSelection() {
        return delegate.canSeek();
      }

      @Override
      public void onTagsCleared() {
        delegate.onListInteractionStart();
      }

      @Override
      public void onTagRemoved(int typeId) {
        delegate.onListRowSelected(typeId);
      }

      @Override
      public void onCreatorChanged(CreatorWrapper creator, int typeId) {
        delegate.onCreatorTagTapped(creator, typeId);
      }

      @Override
      public void onAddTagRequested() {
        adapter.notifyFilterChanged();
      }

      // Clears a static flag on TabletPlaylistPlayerFragment first. It then seeks to the row's
      // startTime, pausing only when drawing is enabled and the row has drawing annotations, and
      // passes the row's canvas annotation to the delegate, which may be null.
      @Override
      public void onReplyRequested(int selectedIndex) {
        TabletPlaylistPlayerFragment.isConfigurationChanging = false;
        analyticsLogger.logEventWithProperty(AnalyticsEventType.PlayerSeek,
                                             AnalyticsEventProperty.Type,
                                             AnalyticsEventValue.SeekFrameSelect.getValue());

        List<RowItem> cleanAnnotationList = filteredResultDataOf(ListAnnotationsController.this);

        if (selectedIndex < cleanAnnotationList.size()) {
          RowItem cleanAnnotation = cleanAnnotationList.get(selectedIndex);

          lastClickedPosition = cleanAnnotation.rowIndex;

          if (delegate != null) {
            boolean expanded = cleanAnnotation.expanded;

            boolean pauseVideo = delegate.isDrawEnabled() && expanded;

            double startTime = cleanAnnotation.startTime;
            delegate.seekToTime(startTime, pauseVideo);

            delegate.showAnnotation(cleanAnnotation.annotation);
          }
        }
      }
    };

    // Carries a preset time id into the listener once, then clears it.
    if (initialTimeId != -1) {
      itemClickListener.lastClickedPosition = initialTimeId;
      initialTimeId = -1;
    }

    adapter.itemClickListener = itemClickListener;
    adapter.filterListener = filterListener;

    scrollView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Repaints selection whenever the list moves, so recycled holders do not show a stale
        // highlight.
        updateVisibleHolders();
      }
    });

    // onTouch always returns false, so the scroll view still handles every event.
    scrollView.setOnTouchListener((v, event) -> onTouch(v, event));

    adapter.controller = new ListAnnotationsCallbacks(this, 4);
    // Refreshes the empty adapter first; filterData then fills it asynchronously.
    adapter.notifyDataSetChanged();

    filterData(false);
  }

  public AnnotationListViewAdapter getAdapter() {
    return adapter;
  }

  /**
   * true shows the down icon, false shows the up icon.
   */
  private void setCollapseStateIcon(boolean isCollapsed) {
    int imgResId = isCollapsed ? R.drawable.ic_collapse_down : R.drawable.ic_collase_up;
    collapseIcon.setImageResource(imgResId);
  }

  /**
   * Moves the icon down by height minus bottomMargin over 300 ms. At the end it re-anchors the
   * icon to the parent's bottom and pins its Y at that same offset, and the move is wrapped in the
   * delegate's height-change start and end calls. Example: a height of 1000 with bottomMargin 40
   * moves the icon by 960.
   */
  public final void slideDown() {
    setCollapseStateIcon(false);

    float startY = collapseIcon.getY();
    int translation = this.getHeight() - bottomMargin;
    collapseIcon.animate().translationYBy(translation).setDuration(300)
        .setListener(new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animator) {
            if (delegate != null) {
              if (delegate.getHeightChangeListener() != null) {
                delegate.getHeightChangeListener().onHeightChangeStart();
              }
            }
          }

          @Override
          public void onAnimationEnd(Animator animator) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) collapseIcon.getLayoutParams();
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.topToTop = ConstraintLayout.LayoutParams.UNSET;
            collapseIcon.setLayoutParams(lp);

            collapseIcon.setY(getHeight() - bottomMargin);

            collapseIcon.requestLayout();

            if (delegate != null) {
              if (delegate.getHeightChangeListener() != null) {
                delegate.getHeightChangeListener().onHeightChangeEnd();
              }
            }
          }

          @Override
          public void onAnimationCancel(Animator animator) {
          }

          @Override
          public void onAnimationRepeat(Animator animator) {
          }
        });
  }

  /**
   * Stores tag false and grows the list height from collapsedHeight to getHeight() minus
   * bottomMargin over 290 ms. Example: a 1000 px view with a 40 px margin and collapsedHeight 200
   * animates 200 to 960. At the end the list is constrained from parent top to icon top with
   * height 0, which in ConstraintLayout means it fills the space between those constraints.
   */
  public final void collapse() {
    scrollView.setTag(false);

    ValueAnimator animator = null;

    animator = ValueAnimator.ofInt(collapsedHeight, this.getHeight() - bottomMargin);
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    animator.addUpdateListener(animation -> {
      ViewGroup.LayoutParams params = scrollView.getLayoutParams();
      params.height = (int) animation.getAnimatedValue();
      scrollView.setLayoutParams(params);
    });
    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {
      }

      @Override
      public void onAnimationEnd(Animator animator) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) collapseIcon.getLayoutParams();
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.topToTop = ConstraintLayout.LayoutParams.UNSET;
        collapseIcon.setLayoutParams(lp);

        collapseIcon.requestLayout();

        lp = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.bottomToTop = collapseIcon.getId();
        lp.height = 0;
        scrollView.setLayoutParams(lp);

        // After the layout change the bottom fading edge is re-applied, since expand() may have
        // set the top-edge length.
        boolean isLandscape = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

        if (isLandscape && bottomFadingEnabled) {
          scrollView.setVerticalFadingEdgeEnabled(true);
          scrollView.setFadingEdgeLength(SpochApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.bottom_fading_edge_height));
        } else {
          scrollView.setVerticalFadingEdgeEnabled(false);
        }

        // Scroll to the row at the current time
        subscribeRowLookup((rows) -> getCurrentRow(), (row) -> {
          scrollToRow(row);
          return null;
        });
      }

      @Override
      public void onAnimationCancel(Animator animator) {
      }

      @Override
      public void onAnimationRepeat(Animator animator) {
      }

    });

    animator.setDuration(290).start();

    float startX = scrollView.getTranslationX();
    // translationXBy(-startX) always lands at translation 0, whatever offset expand() left.
    float endX = -startX;

    scrollView.animate().translationXBy(endX).setDuration(300).start();

  }

  /**
   * Stores tag true and shrinks the list from its current height to collapsedHeight over 290 ms.
   * At the end the list is anchored to the parent's top with that fixed height, and the icon is
   * anchored to the parent's top as well. It also scrolls to the current row once the animation
   * ends.
   */
  public final void expand() {
    scrollView.setTag(true);

    ValueAnimator animator = ValueAnimator.ofInt(scrollView.getHeight(), collapsedHeight);

    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    animator.addUpdateListener(animation -> {
      ViewGroup.LayoutParams params = scrollView.getLayoutParams();
      params.height = (int) animation.getAnimatedValue();
      scrollView.setLayoutParams(params);
    });
    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {

      }

      @Override
      public void onAnimationEnd(Animator animator) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) collapseIcon.getLayoutParams();
        lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        collapseIcon.setLayoutParams(lp);
        collapseIcon.requestLayout();

        lp = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
        lp.height = collapsedHeight;
        scrollView.setLayoutParams(lp);

        boolean isLandscape = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

        if (isLandscape && bottomFadingEnabled) {
          scrollView.setVerticalFadingEdgeEnabled(true);
          scrollView.setFadingEdgeLength(SpochApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.top_fading_edge_height));
        } else {
          scrollView.setVerticalFadingEdgeEnabled(false);
        }

        // Scroll to the row at the current time
        subscribeRowLookup((rows) -> getCurrentRow(), (row) -> {
          scrollToRow(row);
          return null;
        });

      }

      @Override
      public void onAnimationCancel(Animator animator) {

      }

      @Override
      public void onAnimationRepeat(Animator animator) {

      }
    });

    animator.setDuration(290).start();

    float startX = scrollView.getTranslationX();
    // Moving by translationXOffset minus the current translation always ends at
    // translationXOffset, so repeated calls do not add up. Example: from 0 with an offset of 24 it
    // moves 24; from 24 it moves 0.
    float endX = translationXOffset - startX;

    scrollView.animate().translationXBy(endX).setDuration(300).start();
  }

  /**
   * Returns false so the event continues to the list's own handling; this only notifies the
   * delegate.
   */
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        if (delegate != null) {
          if (delegate.getTouchListener() != null) {
            delegate.getTouchListener().onTouchDown();
          }
        }

        break;
      case MotionEvent.ACTION_UP:

        if (delegate != null) {
          if (delegate.getTouchListener() != null) {
            delegate.getTouchListener().onTouchUp();
          }
        }

        break;
    }

    return false;
  }

  /**
   * Static access to the live visible list, used by the click listener's callbacks.
   */
  private static List<RowItem> filteredResultDataOf(ListAnnotationsController listAnnotationsController) {
    return listAnnotationsController.getFilteredResultData();
  }

  /**
   * With tag true (short state) it collapses to full height, slides the icon down, lets the view
   * take clicks and re-enables the player controls. With tag false it expands to the short state,
   * flips the icon, slides it up to Y 0, makes the view non-clickable but focusable and disables
   * the player controls. Requires a delegate.
   */
  private void toggleCollapse() {
    if ((boolean) scrollView.getTag()) {
      collapse();
      slideDown();

      setClickable(true);
      setFocusable(true);
      delegate.setPlayerControlsEnabled(true);
    } else {
      expand();
      setCollapseStateIcon(true);

      float startY = collapseIcon.getY();

      // Y is top plus translationY, so moving by -Y puts the icon's top at 0 in its parent.
      // onAnimationEnd then pins it there with a top constraint.
      int translation = (int) -collapseIcon.getY();

      collapseIcon.animate().translationYBy(translation).setDuration(300)
          .setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
              if (delegate != null) {
                if (delegate.getHeightChangeListener() != null) {
                  delegate.getHeightChangeListener().onHeightChangeStart();
                }
              }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
              ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) collapseIcon.getLayoutParams();
              lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
              lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
              collapseIcon.setLayoutParams(lp);

              collapseIcon.setY(0);

              collapseIcon.requestLayout();

              if (delegate != null) {
                if (delegate.getHeightChangeListener() != null) {
                  delegate.getHeightChangeListener().onHeightChangeEnd();
                }
              }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
          });

      setClickable(false);
      setFocusable(true);
      delegate.setPlayerControlsEnabled(false);
    }
  }
}
