/*
 * Full-screen dialog that searches the current team's threads for the text in its arguments and
 * lists what it finds. onCreateView binds the views, builds the presenter and the adapter, links
 * the adapter back to this dialog, and sends the first page request. That request's callback fills
 * the presenter's items and calls back into showItems and setHasMore, while later pages come from
 * the adapter's footer. Tapping a row dismisses the dialog and opens a playlist or thread fragment
 * in fragment_container, and onDestroy stops the presenter so late responses no longer touch the
 * views.
 */
package com.galvano.spoch.screens.dialog.textsearch;

import android.graphics.drawable.ColorDrawable;
import android.app.Dialog;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.R;
import com.galvano.spoch.main.ui.screens.threadActivityStats.DialogClickHandler;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.eventbus.HomeSearchDismissEvent;
import com.galvano.spoch.models.threads.Thread;
import com.galvano.spoch.models.threads.ThreadContentType;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.networks.services.TeamService;
import com.galvano.spoch.screens.abstractbase.AppAbstractDialogFragment;
import com.galvano.spoch.screens.fragment.thread.detail.ThreadFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.PlaylistFragment;
import com.galvano.spoch.views.widgets.RecyclerViewWithEmptyView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;


public class TextSearchDialog extends AppAbstractDialogFragment implements TextSearchContact.View, TextSearchAdapter.OnVideoClickListener {

    /**
     * Static and read only for the title text; the request itself uses the EXTRA_TEXT_QUERY
     * argument.
     */
    public static String searchQuery;
    public TextView titleView;
    public RecyclerViewWithEmptyView recyclerView;
    public ProgressBar progressBar;
    public View emptyView;
    public TextSearchAdapter adapter;
    public TextSearchPresenter presenter;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_text_search, container, false);
        titleView = view.findViewById(R.id.search_title);
        recyclerView = view.findViewById(R.id.list);
        progressBar = view.findViewById(R.id.progress_bar);
        emptyView = view.findViewById(R.id.empty_view);

        View closeButton = view.findViewById(R.id.close_button);
        closeButton.setOnClickListener(new DialogClickHandler(this, 7));
        if(titleView != null){
            titleView.setText(String.format(getString(R.string.search_title_text), searchQuery));
        }

        // Created before the adapter because binding the footer reads dialog.presenter.
        presenter = new TextSearchPresenter(this);

        if(recyclerView != null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContextRef.get());
            recyclerView.setLayoutManager(layoutManager);
            adapter = new TextSearchAdapter(getActivity());
            adapter.dialog = this;

            recyclerView.setEmptyView(emptyView);
            recyclerView.setAdapter(adapter);
        }
        else{
            // The adapter exists even without a list view, because showItems and setHasMore write
            // to it without checks.
            adapter = new TextSearchAdapter(getActivity());
            adapter.dialog = this;
        }

        if(emptyView != null){
            // Starts hidden while the first request is pending.
            emptyView.setVisibility(View.GONE);
        }
        // Without arguments no request is sent and the list stays empty.
        BaseBundle arguments = getArguments();
        if(arguments != null){
            String textQuery = arguments.getString("EXTRA_TEXT_QUERY");
            // The presenter's view is this dialog, so this shows the progress bar.
            presenter.view.showDialog();

            String teamId = LegacyUserSession.getCurrentTeamId();
            TeamService.getInstance();
            // For example, team "t1" and query "a b" give
            // v1/teams/t1/threads?query=a%20b&threadTypes=video&threadTypes=share&threadTypes=playlist&skip=0&pageSize=10,
            // which is the first page of 10 results. Later pages follow the server's next link.
            String url = "v1/teams/" + teamId + "/threads?query=" + Uri.encode(textQuery)
                    + "&threadTypes=video&threadTypes=share&threadTypes=playlist&skip=0&pageSize=10";
            // SearchAdditionalResultCallBack replaces the presenter's items with this first page.
            CommonNetworkService.execute(ServiceGenerator.getApiResource().fetchThreads(url),
                    new TextSearchPresenter.SearchAdditionalResultCallBack(presenter));
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view, so callbacks that arrive later skip every UI update.
        presenter.stop();
    }

    @Override
    public void showItems(ArrayList<Thread> items) {
        ArrayList<Thread> adapterItems = adapter.items;
        if(items != null){
            adapterItems.clear();
            adapterItems.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void setHasMore(boolean hasMore) {
        adapter.hasMore = hasMore;
    }

    @Override
    public void dismissDialog() {
        if(progressBar != null){
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDialog() {
        if(progressBar != null){
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts HomeSearchDismissEvent and dismisses before replacing fragment_container, adding each
     * replacement to the back stack. Playlists open PlaylistFragment and videos open
     * ThreadFragment with the thread's context id. Any other content type only dismisses.
     */
    public void openThread(Thread thread) {
        EventBus.getDefault().post(new HomeSearchDismissEvent());
        dismiss();
        if(thread.getContentType() == ThreadContentType.Playlist) {
            PlaylistFragment playlistFragment = PlaylistFragment.newInstance(thread);
            FragmentTransaction ft = createTransaction();
            ft.replace(R.id.fragment_container, playlistFragment, null);
            ft.addToBackStack(null);
            ft.commit();
        }
        else if(thread.getContentType() == ThreadContentType.Video) {
            ThreadFragment threadFragment = ThreadFragment.newInstance(thread.getContext().id, thread, null);
            FragmentTransaction ft = this.createTransaction();
            ft.replace(R.id.fragment_container, threadFragment, (String)null);
            ft.addToBackStack((String)null);
            ft.commit();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog fills the window.
            dialog.getWindow().setLayout(-1, -1);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Colour 0 is fully transparent, so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.MaterialDialogSheetAnimation;
    }
}
