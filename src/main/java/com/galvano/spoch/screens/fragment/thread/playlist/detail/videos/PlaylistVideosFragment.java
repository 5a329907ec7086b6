/*
 * Lists a playlist thread's content items in a RecyclerView and keeps the adapter's edit mode in
 * step with meeting mode. onCreateView builds the list: it creates the presenter or points a kept
 * one back at this fragment, seeds the adapter with the current meeting-mode state, and picks a
 * two-column grid on tablets or a single column otherwise. onViewCreated then subscribes to
 * meeting-mode events, feeding each value through PlaylistVideosRefresher, and starts the
 * presenter, which calls showVideos with the items. onDestroy detaches the presenter and disposes
 * the subscription.
 */
package com.galvano.spoch.screens.fragment.thread.playlist.detail.videos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.domain.meetingMode.MeetingModeService;
import com.galvano.spoch.models.adapter.PlaylistContentAdapterItem;
import com.galvano.spoch.models.threads.PlaylistContentItem;
import com.galvano.spoch.networks.services.ServiceResultMapper;
import com.galvano.spoch.screens.dialog.profile.ThreadHeaderAction;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.PlaylistCallbacks;
import com.galvano.spoch.utils.layout.ThreadListRecyclerGridSpacing;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class PlaylistVideosFragment extends Hilt_PlaylistVideosFragment implements PlaylistVideosContract.View
{
    public PlaylistCallbacks mCallbacks;

    public PlaylistVideosPresenter mPresenter;

    public RecyclerView mRecyclerView;

    public PlaylistVideosAdapter mAdapter;

    public GridLayoutManager mLayoutManager;

    /**
     * Subscription to meeting-mode events. onViewCreated replaces it and onDestroy disposes it, so
     * at most one stays live.
     */
    public LambdaObserver dataObserver;

    @Inject
    public MeetingModeService meetingModeService;

    @Inject
    public DeviceInfo mDeviceInfo;

    @Override
    public void showVideos( List items )
    {
        if( items != null )
        {
            List<PlaylistContentAdapterItem> converted = new ArrayList<>();

            for( PlaylistContentItem youtubeVideoItem : (List<PlaylistContentItem>) items )
            {
                converted.add( new PlaylistContentAdapterItem( youtubeVideoItem ) );
            }

            // Clearing before adding replaces the rows, so a second call shows the new items
            // rather than appending a duplicate set.
            mAdapter.items.clear();
            mAdapter.items.addAll( converted );
            // The whole list has changed, so every row is rebound.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
    {
        // Set contentView
        View view = inflater.inflate( R.layout.ultimate_playlist_detail_videos, container, false );

        mRecyclerView = view.findViewById( R.id.recyclerView );

        // A presenter kept from an earlier view of this fragment is reused with its cached thread
        // and is pointed at this fragment again.
        if( mPresenter == null )
        {
            mPresenter = new PlaylistVideosPresenter( this );
        }
        else
        {
            mPresenter.view = this;
        }

        mAdapter = new PlaylistVideosAdapter( contextRef.get() );
        // The adapter starts in the current meeting-mode state. Later changes arrive through the
        // subscription made in onViewCreated.
        mAdapter.setEditMode( ( Boolean ) meetingModeService.getMeetingModeState().getValue() );
        mAdapter.callbacks = new PlaylistVideosRefresher( this );

        if( mDeviceInfo.isTablet )
        {
            mLayoutManager = new GridLayoutManager( contextRef.get(), 2 );
            mLayoutManager.setSpanSizeLookup( new GridLayoutManager.SpanSizeLookup()
            {
                @Override
                public int getSpanSize( int position )
                {
                    // The type is looked up per position at layout time, so spans follow the
                    // adapter's current items. Two consecutive type-1 or type-3 rows share one
                    // line.
                    int adapterType = mAdapter.getItemViewType( position );

                    // View types 1 and 3 take a single column, the rest span the full row
                    if( adapterType == 1 || adapterType == 3 )
                    {
                        return 1;
                    }
                    else
                    {
                        return 2;
                    }
                }
            } );

            // The decoration's first argument equals the grid's span count, both here and in the
            // phone branch.
            mRecyclerView.addItemDecoration( new ThreadListRecyclerGridSpacing( 2, 25, 18, 40, false, false, true ) );
        }
        else
        {
            mLayoutManager = new GridLayoutManager( contextRef.get(), 1 );

            mRecyclerView.addItemDecoration( new ThreadListRecyclerGridSpacing( 1, 25, 0, 0, false, false, false ) );
        }

        mRecyclerView.setHasFixedSize( false );
        mRecyclerView.setLayoutManager( mLayoutManager );
        mRecyclerView.setAdapter( mAdapter );

        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        mPresenter.view = null;

        if( dataObserver != null && !dataObserver.isDisposed() )
            dataObserver.dispose();
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState )
    {
        // Disposing an earlier subscription first keeps a recreated view from leaving two
        // observers that would each update the adapter.
        if( dataObserver != null && !dataObserver.isDisposed() )
            dataObserver.dispose();

        // Events are observed on the main thread because the refresher touches the adapter.
        // ServiceResultMapper and ThreadHeaderAction are passed as the error and completion
        // handlers.
        dataObserver = (LambdaObserver) meetingModeService.getMeetingModeEvents()
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(
                        new PlaylistVideosRefresher( this ),
                        new ServiceResultMapper(21),
                        new ThreadHeaderAction(0),
                        Functions.emptyConsumer() );

        // The presenter starts only after the adapter and the subscription exist, because start
        // can call showVideos immediately.
        mPresenter.start();
    }

    public interface PlaylistVideosClickListener
    {
    }
}
