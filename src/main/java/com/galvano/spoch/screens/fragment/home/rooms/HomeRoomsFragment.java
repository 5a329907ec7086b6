/*
 * Lists a team's rooms, with a sort-by bar above the list. onCreateView binds the views, creates
 * or reattaches the presenter, and attaches a single-column adapter whose room clicks go to an
 * outside listener. Each showRooms call toggles the sort bar, asks the presenter for a label for
 * the given comparator, and hands the rooms and comparator to the adapter. A tap on the sort label
 * shows a dialog that the presenter supplies. The presenter starts in onViewCreated and stops in
 * onDestroyView.
 */
package com.galvano.spoch.screens.fragment.home.rooms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galvano.spoch.R;
import com.galvano.spoch.models.customs.RoomItem;
import com.galvano.spoch.models.eventbus.RoomAddedEvent;

import java.util.Comparator;
import java.util.List;

import scroll.ImageScrollListener;

public class HomeRoomsFragment extends base.BaseFragment
        implements HomeRoomsView {

    // Constants
    private static final String EXTRA_TEAM_ID = "EXTRA_TEAM_ID";

    // UI
    @BindView(R.id.linearlayout_sortby_home_room)
    View mSortByArea;
    /**
     * Bound to the same view as the sort click handler, so its text shows the current sort choice.
     */
    @BindView(R.id.textview_sortby_home_room)
    TextView mSortByText;
    @BindView(R.id.recyclerview_home_rooms)
    RecyclerView mRoomsRecycler;

    // Member variables
    private HomeRoomsPresenter presenter;
    /**
     * Created in onCreateView; showRooms needs it, so the presenter must not report rooms before
     * the view exists.
     */
    private RoomItemAdapter roomsAdapter;
    private GridLayoutManager layoutManager;
    /**
     * Nullable; notifyRoomSelected checks it on each click.
     */
    private RoomSelectionListener roomSelectionListener;
    private Unbinder unbinder;

    // New Instance
    public static HomeRoomsFragment newInstance(String teamId) {
        HomeRoomsFragment fragment = new HomeRoomsFragment();

        Bundle bundle = new Bundle();
        // Stored with putString, unlike the thread fragments, which use putSerializable for the
        // same key.
        bundle.putString(EXTRA_TEAM_ID, teamId);

        fragment.setArguments(bundle);
        return fragment;
    }

    // Click handlers
    private void notifyRoomSelected(RoomItem roomItem) {
        // A room click with no listener set is dropped.
        if (roomSelectionListener != null) {
            roomSelectionListener.onRoomSelected(roomItem);
        }
    }

    // Presenter
    @Override
    public void setPresenter(HomeRoomsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showRooms(List<RoomItem> roomItems, @Nullable Comparator<RoomItem> comparator) {
        mRoomsRecycler.setVisibility(View.VISIBLE);
        // An empty list hides the sort bar, for example zero rooms gives GONE. A null list would
        // throw here.
        mSortByArea.setVisibility(roomItems.size() <= 0 ? View.GONE : View.VISIBLE);
        // The comparator may be null; the presenter turns it, null or not, into the label text.
        setSortByLabel(presenter.getSortByLabel(comparator));
        roomsAdapter.setRooms(roomItems, comparator);
    }

    // BaseFragment
    @Override
    public Bundle getBundle() {
        return getArguments();
    }

    // Fragment

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_fragment_home_rooms, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Create a presenter or reattach the existing one.
        if (presenter == null) {
            // The kept presenter field lets a recreated view reattach the same presenter.
            setPresenter(new HomeRoomsPresenterImpl(this));
        } else {
            presenter.attachView(this);
        }

        // Set up grid layout manager.

        layoutManager = new GridLayoutManager(mContext.get(), 1);
        mRoomsRecycler.setLayoutManager(layoutManager);

        // Create rooms adapter.
        roomsAdapter = new RoomItemAdapter(mContext.get());
        // Clicks reach notifyRoomSelected, which reads the listener field at click time.
        roomsAdapter.setOnRoomClickListener(this::notifyRoomSelected);

        mRoomsRecycler.setAdapter(roomsAdapter);
        // Nested scrolling is turned on explicitly for this list, as in the latest-threads
        // fragment.
        mRoomsRecycler.setNestedScrollingEnabled(true);

        ImageScrollListener scrollListener = new ImageScrollListener(ImageLoader.getInstance(), false, true);
        mRoomsRecycler.addOnScrollListener(scrollListener);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Stop the presenter when the view is destroyed.
        presenter.stop();
        // The presenter is stopped but not cleared, so the next onCreateView calls attachView on
        // it.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.textview_sortby_home_room)
    public void onSortOptionClicked(View view) {
        // The presenter builds the dialog; it is shown through the child fragment manager with no
        // tag.
        presenter.getSortOptionsDialog().show(getChildFragmentManager(), null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter starts after onCreateView has created the adapter that showRooms uses.
        super.onViewCreated(view, savedInstanceState);

        // Start the presenter.
        presenter.start();
    }

    // Eventbus
    public void onRoomAdded(RoomAddedEvent roomAddedEvent) {
        // A room-added event reloads the full list instead of inserting the new room.
        presenter.loadRooms();
    }

    public void refreshRooms() {
        presenter.loadRooms();
    }

    // Public methods
    public void filterRooms(String searchTerm) {
        // No null guard, so this needs a presenter from an earlier onCreateView.
        presenter.filter(searchTerm);
    }

    public void setRoomSelectionListener(RoomSelectionListener roomSelectionListener) {
        this.roomSelectionListener = roomSelectionListener;
    }

    public void setSortByLabel(String sortByLabel) {
        // Needs the bound view, so it only works between onCreateView and onDestroyView.
        mSortByText.setText(sortByLabel);
    }

    // Listener
    public interface RoomSelectionListener {
        /**
         * Given the RoomItem whose row was clicked.
         */
        void onRoomSelected(RoomItem roomItem);
    }
}
