/*
 * Builds the thread selection screen: it inflates the layout, wires the two back buttons, creates
 * the adapter and connects it to a presenter that fetches threads. The presenter holds the thread
 * list and paging state and calls back into this view to show threads or toggle the loading row.
 * The presenter lives in a field, so a new view created for the same fragment gets the existing
 * presenter instead of a fresh one.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.addthread;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.screens.abstractbase.AppAbstractFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectThreadFragment extends AppAbstractFragment implements SelectThreadContract.View {


    public RecyclerView recyclerView;

    public TextView titleView;

    public SelectThreadPresenter presenter;

    public SelectThreadAdapter adapter;


    // Lifecycle

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_select_thread, container, false);

        titleView = view.findViewById(R.id.selectThreadTitle);
        recyclerView = view.findViewById(R.id.recycler_view_testing);

        view.findViewById(R.id.selectThreadCancelBtn).setOnClickListener(new
            BackClickListener(this, 0)
        );

        view.findViewById(R.id.selectThreadBackFeature).setOnClickListener(new
            BackClickListener(this, 1)
        );

        // A presenter kept from an earlier view is re-pointed at this fragment so its callbacks
        // reach the current view.
        if (presenter == null) {
            presenter = new SelectThreadPresenter(this);
        } else {
            // reset view.
            presenter.view = this;
        }

        adapter = new SelectThreadAdapter((Context) contextRef.get());
        // The loading row starts visible only if the presenter already knows a next-page URL; a
        // new presenter has none, so it starts hidden.
        adapter.loading.set(presenter.hasNextPage());
        adapter.loadMoreListener = new SelectThreadLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager((Context) contextRef.get()));

        // start runs after the adapter is attached, because its callbacks call showThreads and
        // setLoadMoreEnabled, which write into the adapter.
        presenter.start();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.view = null;
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        adapter.loading.set(enabled);
    }

    @Override
    public void showThreads(List<Thread> threads) {
        SelectThreadAdapter adapter = this.adapter;
        ArrayList<Thread> adapterThreads = adapter.threads;
        // A null list leaves the current rows as they are; otherwise the adapter's list is
        // replaced wholesale and redrawn.
        if (threads != null) {
            adapterThreads.clear();
            adapterThreads.addAll(threads);
            adapter.notifyDataSetChanged();
        }
    }

    public interface OnFinishSelecting {}

}
