/*
 * Shows the rooms of one team, lets the user narrow them with a search field and returns the
 * chosen room through OnFinishListener. onCreateView binds the views, gives each button a
 * ChooseRoomClickListener, builds the adapter, feeds debounced search text to a QueryTextConsumer
 * and starts a new ChooseRoomPresenter. The presenter loads and filters rooms, then calls
 * showRooms, which refills the adapter. A RoomAddedEvent from the EventBus makes the presenter
 * fetch again. Registration and subscriptions end in onDestroyView, and the presenter is detached
 * in onDestroy.
 */
package com.galvano.spoch.screens.fragment.chooseroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.galvano.spoch.R;
import com.galvano.spoch.models.customs.RoomItem;
import com.galvano.spoch.models.eventbus.RoomAddedEvent;
import com.galvano.spoch.networks.services.ServiceResultMapper;
import com.galvano.spoch.screens.abstractbase.AppAbstractFragment;
import com.galvano.spoch.screens.fragment.home.rooms.RoomsListAdapter;
import com.galvano.spoch.utils.UserCentralActivityActionBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseRoomFragment extends AppAbstractFragment implements ChooseRoomContact.View {
    public ChooseRoomPresenter presenter;
    public RoomsListAdapter adapter;
    /**
     * May stay null; the done action checks for null before reporting the chosen room.
     */
    public OnFinishListener finishListener;
    /**
     * An empty value keeps the label from the layout; onResume applies only non-empty text.
     */
    public String doneButtonText;
    public String closeButtonText;
    /**
     * Holds the search-field subscription; it is cleared in onDestroyView.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public EditText searchField;
    public RecyclerView roomsRecyclerView;
    public TextView closeButton;
    public TextView doneButton;

    /**
     * The team id is stored under "EXTRA_TEAM_ID", the key the presenter reads in start() through
     * getBundle().
     */
    public static ChooseRoomFragment newInstance(String teamId) {
        ChooseRoomFragment frag = new ChooseRoomFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_TEAM_ID", teamId);
        frag.setArguments(args);
        return frag;
    }

    public ChooseRoomFragment() {
        doneButtonText = "";
        closeButtonText = "";
    }

    @Override
    public void showRooms(ArrayList<RoomItem> items) {
        // Drops cached row views before the data set is replaced wholesale.
        this.roomsRecyclerView.getRecycledViewPool().clear();
        // The clear, refill and notify run as one block under the adapter's monitor; a null list
        // leaves the adapter empty.
        synchronized (adapter) {
            adapter.loading.set(true);
            adapter.rooms.clear();
            if (items != null) {
                adapter.rooms.addAll(items);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View rootView = inflater.inflate(R.layout.fragment_choose_room, container, false);

        searchField = rootView.findViewById(R.id.search_field);
        roomsRecyclerView = rootView.findViewById(R.id.rooms_recycler_view);
        closeButton = rootView.findViewById(R.id.close_button);
        doneButton = rootView.findViewById(R.id.done_button);

        // The action codes 0, 1 and 2 select the ChooseRoomClickListener branch; the title's 2
        // reaches its default branch.
        closeButton.setOnClickListener(new ChooseRoomClickListener(this, 0));
        doneButton.setOnClickListener(new ChooseRoomClickListener(this, 1));
        rootView.findViewById(R.id.title).setOnClickListener(new ChooseRoomClickListener(this, 2));

        // Paired with unregister in onDestroyView; EventBus rejects registering the same
        // subscriber twice, so the pairing must follow the view lifecycle.
        EventBus.getDefault().register(this);
        // The presenter reads the arguments bundle through this view in start(), which runs only
        // at the end of this method.
        presenter = new ChooseRoomPresenter(this);

        adapter = new RoomsListAdapter(contextRef.get());
        adapter.hasRooms = true;
        // A second QueryTextConsumer serves as the adapter's chooser; the one below receives the
        // search text.
        adapter.chooser = new QueryTextConsumer(this);

        this.roomsRecyclerView.setLayoutManager(new LinearLayoutManager(contextRef.get()));
        this.roomsRecyclerView.setAdapter(adapter);

        QueryTextConsumer consumer = new QueryTextConsumer(this);
        // Debounce waits 300 ms after the last change, so typing "abc" quickly gives one emission
        // of "abc". Its timer runs on a background scheduler, so observeOn brings the text back to
        // the main thread before the presenter touches views.
        LambdaObserver disposable = (LambdaObserver) RxTextView.textChanges(searchField)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
        disposables.add(disposable);

        doneButton.setEnabled(false);
        // Started last, after the adapter and recycler view exist, because its results arrive in
        // showRooms, which uses both.
        presenter.start();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the presenter's view, so network callbacks that finish later no longer reach this
        // fragment.
        presenter.stop();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);

        // clear() disposes the search subscription but leaves the container usable, unlike
        // dispose(), which would also dispose anything added later.
        if (!disposables.isDisposed()) {
            disposables.clear();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // The action bar hidden in onResume is shown again whenever the screen leaves the
        // foreground.
        UserCentralActivityActionBarHelper.showActionBar(this);

        super.onPause();
    }

    @Override
    public void onResume() {
        UserCentralActivityActionBarHelper.hideActionBar(this);
        super.onResume();

        if (!Strings.isNullOrEmpty(doneButtonText))
            doneButton.setText(doneButtonText);

        if (!Strings.isNullOrEmpty(closeButtonText))
            closeButton.setText(closeButtonText);
    }

    /**
     * Delivered on the main thread; the reload is skipped while the fragment is not active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomAddedEvent(RoomAddedEvent event) {
        if (isActive()) presenter.loadRooms();
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        RelativeLayout tabsLayout = view.findViewById(R.id.tabs_layout);
        ViewCompat.setOnApplyWindowInsetsListener(tabsLayout, new ServiceResultMapper(22));
    }

    /**
     * Receives the room chosen with the done button, just before the screen closes.
     */
    public interface OnFinishListener {
        void onRoomSelected(RoomItem roomItem);
    }
}
