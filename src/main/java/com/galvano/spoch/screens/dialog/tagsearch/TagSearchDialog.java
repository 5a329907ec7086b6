/*
 * Hosts a full-screen dialog that searches threads by the tag passed in its arguments and shows
 * the results in two tabs that share one RecyclerView. onCreateView builds the presenter and the
 * adapter, links the adapter back to this dialog so its loading row can reach the presenter, and
 * loads the first tab. The presenter and the adapter's paging callbacks push data through the View
 * setters here, which copy it into the adapter and refresh the list. selectTab switches the tab
 * the adapter shows and loads that tab unless it is cached.
 */
package com.galvano.spoch.screens.dialog.tagsearch;

import app.callbacks.MultiCallback;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.screens.abstractbase.AppAbstractDialogFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;

import java.util.ArrayList;

import dagger.hilt.components.SingletonComponent;
import com.galvano.spoch.R;

public class TagSearchDialog extends AppAbstractDialogFragment implements TagSearchContact.View, TagSearchAdapter.OnVideoClickListener {

    public ProgressBar progressBar;
    public View firstTabView;
    public View secondTabView;
    public RecyclerView recyclerView;
    public View emptyView;

    public TagSearchPresenter presenter;
    public TagSearchAdapter adapter;

    @Override
    public final void setFirstThreads(ArrayList data) {
        ArrayList firstThreads = adapter.firstThreads;
        adapter.firstLoaded = true;
        if (data != null) {
            firstThreads.clear();
            firstThreads.addAll(data);
            adapter.refreshEmptyView();
        }
    }

    @Override
    public final void setSecondThreads(ArrayList data) {
        ArrayList secondThreads = adapter.secondThreads;
        adapter.secondLoaded = true;
        if (data != null) {
            secondThreads.clear();
            secondThreads.addAll(data);
            adapter.refreshEmptyView();
        }
    }

    @Override
    public final void setFirstHasMore(boolean hasMore) {
        adapter.firstHasMore = hasMore;
        adapter.refreshEmptyView();
    }

    @Override
    public final void setSecondHasMore(boolean hasMore) {
        adapter.secondHasMore = hasMore;
        adapter.refreshEmptyView();
    }

    @Override
    public final void dismissDialog() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showDialog() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A ColorDrawable of 0 is fully transparent, so only the inflated layout shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.style_7f140144;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558610, container, false);
        progressBar = view.findViewById(R.id.progress_bar_04a4);
        firstTabView = view.findViewById(R.id.first_layout);
        secondTabView = view.findViewById(R.id.second_layout);
        recyclerView = view.findViewById(R.id.recycler_view_04b8);
        emptyView = view.findViewById(R.id.empty_view_0324);
        TextView dialogTitle = view.findViewById(R.id.dialog_title);
        // Ids 0 and 1 switch tabs, and the third button closes the dialog.
        view.findViewById(R.id.first_button).setOnClickListener(new DialogClickListener(this, 0));
        view.findViewById(R.id.second_button).setOnClickListener(new DialogClickListener(this, 1));
        view.findViewById(2131363365).setOnClickListener(new DialogClickListener(this, 2));

        // Created before the adapter, which reaches it through dialog.presenter when paging.
        presenter = new TagSearchPresenter(this);

        // A Hilt entry point lookup gets DeviceInfo from the singleton component without field
        // injection.
        DeviceInfo deviceInfo = ((MyEntryPoint) EntryPoints.get(((Context) mContextRef.get()).getApplicationContext(), MyEntryPoint.class)).deviceInfo();

        adapter = new TagSearchAdapter(((Context) mContextRef.get()).getApplicationContext(), deviceInfo);
        adapter.dialog = this;

        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager((Context) mContextRef.get()));
            recyclerView.setAdapter(adapter);
        }

        if (getArguments() != null) {
            // Must be set before the first load, because both search requests send searchTag.
            presenter.searchTag = getArguments().getString("SEARCHED_TAG");
        }

        // Starts on the first tab; with nothing cached, this shows the progress bar and sends the
        // tag search.
        presenter.loadSecondaryThreads(0);
        adapter.tabIndex = 0;
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        String s = getArguments() != null ? getArguments().getString("SEARCHED_TAG") : null;
        // refreshEmptyView calls this callback, so it must be in place before any setter on this
        // view runs.
        adapter.callback = new MultiCallback(8, this, view, s);

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pending network callbacks check presenter.view, so clearing it makes late results skip
        // every view update.
        presenter.view = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.getDialog() != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen.
            this.getDialog().getWindow().setLayout(-1, -1);
        }
    }

    public final void selectTab(int index) {
        // tabIndex is set before loading because a cached tab is delivered at once through the
        // setters, and their refresh must already use the new tab.
        adapter.tabIndex = index;
        presenter.loadSecondaryThreads(index);

        if (index == 0) {
            if (firstTabView != null) {
                firstTabView.setVisibility(View.VISIBLE);
            }
            if (secondTabView != null) {
                secondTabView.setVisibility(View.GONE);
            }
        } else {
            if (firstTabView != null) {
                firstTabView.setVisibility(View.GONE);
            }
            if (secondTabView != null) {
                secondTabView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hilt entry point through which onCreateView obtains DeviceInfo.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface MyEntryPoint {
        DeviceInfo deviceInfo();
    }
}
