/*
 * Shows one room with its threads. onCreateView creates or rebinds RoomPresenter, builds
 * RoomAdapter on a grid layout and subscribes to meeting-mode events. onViewCreated then starts
 * the presenter and loads members. The presenter answers through the RoomContract.View methods
 * here, which fill the adapter or open the option, delete, update and member dialogs. The fragment
 * stays registered on EventBus from onCreate to onDestroy, so room-change events reload data and
 * thread-delete events prune the list. Dialog choices return through RoomOptionListener,
 * RoomFragmentListener and RoomLeaveDialogListener.
 */
package com.galvano.spoch.screens.fragment.room;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;
import com.galvano.spoch.models.adapter.roommember.RoomMemberWithRoleAndGroupInfo;
import com.galvano.spoch.models.customs.RoomItem;
import com.galvano.spoch.models.eventbus.RoomChangedEvent;
import com.galvano.spoch.models.eventbus.ThreadDeleteEvent;
import com.galvano.spoch.networks.services.ServiceResultMapper;
import com.galvano.spoch.screens.dialog.optiondialog.OptionDialog;
import com.galvano.spoch.screens.dialog.optiondialog.OptionItem;
import com.galvano.spoch.screens.dialog.profile.ThreadHeaderAction;
import com.galvano.spoch.screens.dialog.roommember.RoomMemberDialog;
import com.galvano.spoch.screens.fragment.updateroom.UpdateRoomFragment;
import com.galvano.spoch.utils.layout.ThreadListRecyclerGridSpacing;
import com.galvano.spoch.utils.permissions.RoomItemPermissions;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint
public class RoomFragment extends Hilt_RoomFragment implements RoomContract.View {

    /**
     * Outlives view recreation: onCreateView reuses it and points its view back here, and
     * onDestroy clears that link.
     */
    public RoomPresenter presenter;

    @Inject
    public MeetingModeService meetingModeService;
    @Inject
    public DeviceInfo deviceInfo;

    public GridLayoutManager layoutManager;

    public RecyclerView recyclerView;
    public RoomAdapter adapter;
    /**
     * Kept so that a rebuilt view, and onDestroy, can dispose the previous subscription.
     */
    public LambdaObserver meetingObserver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_room, container, false);

        recyclerView = view.findViewById(R.id.container_listView);

        if (presenter == null) {
            presenter = new RoomPresenter(this);
        } else {
            presenter.view = this;
        }

        adapter = new RoomAdapter((Context) contextRef.get(), deviceInfo);
        adapter.itemClickListener = new RoomFragmentListener(this);
        adapter.loadMoreListener = new RoomFragmentListener(this);
        // Starts with a loading row only when the presenter already holds a previous-page link, so
        // a recreated view keeps paging from where it was.
        adapter.hasMore = !Strings.isNullOrEmpty(presenter.previousLink);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
            if (getResources().getBoolean(R.bool.isTablet)) {
                int spanCount = 2;
                layoutManager = new GridLayoutManager((Context) contextRef.get(), spanCount);
                // Thread and playlist rows take one of the two columns, while the header, loading
                // and empty rows span both. For example, the header at position 0 spans the row,
                // and threads at positions 1 and 2 share the next one.
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int itemViewType = adapter.getItemViewType(position);
                        return (itemViewType == RoomAdapter.ITEM_TYPE_THREAD || itemViewType == RoomAdapter.ITEM_TYPE_PLAYLIST) ? 1 : spanCount;
                    }
                });
                recyclerView.addItemDecoration(new ThreadListRecyclerGridSpacing(spanCount, 25, 0, 40, false, true, false));
            } else {
                int spanCount = 1;
                layoutManager = new GridLayoutManager((Context) contextRef.get(), spanCount);
                recyclerView.addItemDecoration(new ThreadListRecyclerGridSpacing(spanCount, 25, 0, 0, false, true, false));
            }
            recyclerView.setLayoutManager(layoutManager);

        }

        // Disposes any subscription left from an earlier view before subscribing again, so events
        // are not handled twice.
        if (meetingObserver != null && !meetingObserver.isDisposed()) {
            DisposableHelper.dispose(meetingObserver);
        }
        // Meeting-mode events are subscribed on the io scheduler and handled on the main thread by
        // a RoomFragmentListener; errors go to ServiceResultMapper, and completion goes to
        // ThreadHeaderAction.
        meetingObserver = (LambdaObserver) meetingModeService.getMeetingModeEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RoomFragmentListener(this), new ServiceResultMapper(21), new ThreadHeaderAction(0), Functions.emptyConsumer());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so the presenter's view link and the adapter already exist when
        // results arrive.
        presenter.start();
        presenter.loadMembers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
        // Clears the presenter's view link; code that checks presenter.view first, such as
        // onThreadDeleted, then stops touching this screen.
        presenter.view = null;
        if (meetingObserver != null && !meetingObserver.isDisposed()) {
            DisposableHelper.dispose(meetingObserver);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_item_room_options, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Builds the options from the room's permissions each time a menu item is selected. Delete
        // is offered only if deleting is allowed, and privacy and edit details only if updating is
        // allowed. With neither permission, the dialog opens with an empty list.
        RoomItem room = presenter.roomAndThreads.getRoom();
        RoomItemPermissions permissions = new RoomItemPermissions(room);
        ArrayList list = new ArrayList<>();
        if (permissions.getCanDelete()) {
            list.add(new OptionItem("deleteRoom", presenter.view.getContext().getString(R.string.delete_room_title), -65536, true));
        }
        if (permissions.getCanUpdate()) {
            list.add(new OptionItem("privacy", presenter.view.getContext().getString(2131952637), -16745729, true));
            list.add(new OptionItem("editDetails", presenter.view.getContext().getString(2131952635), -16745729, true));
        }
        OptionDialog dialog = OptionDialog.newInstance(list);
        // The chosen option is handled by RoomOptionListener, which holds the presenter and this
        // dialog.
        dialog.listener = new RoomOptionListener(presenter, dialog);
        dialog.show(getFragmentManager(), null);
        return true;
    }

    @Override
    public void showRoom(RoomItem room) {
        setActionBarTitle(room.getTitle());
        // Setting the header puts the room row at position 0 and turns on the members heading.
        adapter.headerItem = room;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleteDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder((Context) contextRef.get());
        alert.setTitle(R.string.delete_room_title);
        alert.setMessage(R.string.delete_room_body);
        // Only the positive button acts, through RoomLeaveDialogListener; cancel just closes the
        // alert.
        alert.setPositiveButton(R.string.delete, new RoomLeaveDialogListener(this));
        alert.setNegativeButton(R.string.cancel, null);
        alert.show();
    }

    @Override
    public void setOptionsMenuVisible(boolean visible) {
        // The room options (delete, privacy, edit details) are offered only when the room may be
        // deleted or updated.
        setHasOptionsMenu(visible);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // The adapter does not exist before onCreateView, so calls that arrive earlier are
        // dropped.
        if (adapter != null) {
            adapter.hasMore = hasMore;
        }
    }

    @Override
    public void closeScreen() {
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void showThreads(List items) {
        // A null list leaves the adapter untouched. An empty list still marks it loaded, which
        // shows the empty row.
        if (items != null) {
            ArrayList threads = adapter.threads;
            adapter.loaded = true;//The list is loaded.
            threads.clear();
            threads.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomChanged(RoomChangedEvent event) {
        if (!isActive()) {
            return;
        }
        // A room change reloads both threads and members, but only while isActive() is true.
        presenter.loadThreads();
        presenter.loadMembers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThreadDeleted(ThreadDeleteEvent event) {
        // Removes only the first thread whose id matches, ignoring case, from the presenter's own
        // list; the iterator allows removal while looping. The changed list is then pushed back to
        // the view.
        if (presenter != null) {
            String id = event.thread.getId();
            Iterator<com.galvano.spoch.models.threads.Thread> iterator = presenter.roomAndThreads.getThreads().items.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getId().equalsIgnoreCase(id)) {
                    iterator.remove();
                    break;
                }
            }
            RoomContract.View view = presenter.view;
            if (view != null) {
                view.showThreads(presenter.roomAndThreads.getThreads().items);
            }
        }
    }

    @Override
    public void showUpdateRoom() {
        RoomItem roomItem = presenter.roomAndThreads.getRoom();

        UpdateRoomFragment dialog = new UpdateRoomFragment();

        Bundle bundle = new Bundle();

        // The room is passed to UpdateRoomFragment under the EXTRA_ROOM key.
        bundle.putSerializable("EXTRA_ROOM", roomItem);

        dialog.setArguments(bundle);

        dialog.show(getFragmentManager(), null);

    }

    @Override
    public void setAllMembersSelected(boolean selected) {
        // After the first call, the header always shows either the available-members or the
        // selected-members label.
        adapter.showHeaderText = true;
        adapter.allMembersSelected = selected;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showOptionsMenu() {
        ArrayList list = new ArrayList<>();
        list.add(new OptionItem("selectedMembers", presenter.view.getContext().getString(2131952643), -16745729, true));
        list.add(new OptionItem("allMembers", presenter.view.getContext().getString(R.string.available_members), -16745729, true));
        OptionDialog dialog = OptionDialog.newInstance(list);
        // The choice is handled by a RoomFragmentListener built around the presenter rather than
        // around this fragment.
        dialog.listener = new RoomFragmentListener(presenter);
        dialog.show(getFragmentManager(), null);
    }

    @Override
    public void showMemberDialog() {
        RoomMemberWithRoleAndGroupInfo managerOrRoomMemberObject = presenter.roomMemberInfo;

        RoomMemberDialog dialog = new RoomMemberDialog();

        Bundle arguments = new Bundle();

        // The selected list is passed only when the presenter has one; EXTRA_MODEL is always set,
        // even if null.
        if (presenter.memberItems != null) {
            arguments.putSerializable("EXTRA_SELECTED_LIST", presenter.memberItems);
        }

        arguments.putSerializable("EXTRA_MODEL", managerOrRoomMemberObject);

        dialog.setArguments(arguments);

        // The dialog's save result comes back through a RoomFragmentListener for this fragment.
        dialog.saveListener = new RoomFragmentListener(this);

        dialog.show(getFragmentManager(), null);
    }

}
