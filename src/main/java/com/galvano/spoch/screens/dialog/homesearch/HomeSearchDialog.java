/*
 * Full-screen dialog that lets the user search a team's tags and members by name. onCreateView
 * binds the views and creates the presenter. onViewCreated sets up the adapter, a debounced query
 * stream and the one-time load of the team's tags and members, and the presenter then drives the
 * view through the HomeSearchContract.View methods. The loaded data lives in the presenter, which
 * filters it in memory on each query change. EventBus registration and the query subscription last
 * from view creation to onDestroyView, while presenter.stop() in onDestroy cuts the presenter off
 * from the view.
 */
package com.galvano.spoch.screens.dialog.homesearch;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.galvano.spoch.R;
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult;
import com.galvano.spoch.main.domain.getTeamTagsAndMembers.GetTeamTagsAndMembersDataService;
import com.galvano.spoch.main.domain.getTeamTagsAndMembers.TeamTagAndMember;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;
import com.galvano.spoch.models.eventbus.HomeSearchDismissEvent;
import com.galvano.spoch.utils.ReactiveInteropUtil;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.SingleSubscriber;


@AndroidEntryPoint
public class HomeSearchDialog extends Hilt_HomeSearchDialog implements HomeSearchContract.View, HomeSearchAdapter.OnSearchItemClickListener {

  public HomeSearchPresenter presenter;
  @Inject public GetTeamTagsAndMembersDataService dataService;

  /**
   * Holds the query-change subscription. It is cleared in onDestroyView so typing can no longer
   * reach the presenter once the view is gone.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();
  public EditText searchInput;
  public HomeSearchAdapter adapter;
  public RecyclerView recyclerView;
  public View progressView;
  public View emptyView;
  public View errorView;
  public ImageView clearButton;
  @Inject public FirebaseAnalyticsLogger analyticsLogger;

  public HomeSearchDialog() {
  }

  /**
   * The team goes into the fragment arguments under TEAM_KEY. Both onCreateView and onViewCreated
   * read it back through HomeSearchDialogArguments.fromBundle.
   */
  public HomeSearchDialog(HomeSearchDialogArguments arguments) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("TEAM_KEY", arguments.getTeam());
    setArguments(bundle);
  }

  @Override
  public final GetTeamTagsAndMembersDataService getDataService() {
    return dataService;
  }

  @Nullable
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_home_search, container, false);

    searchInput = view.findViewById(R.id.editTextSearch);
    recyclerView = view.findViewById(R.id.recyclerView);
    progressView = view.findViewById(R.id.layoutProgress);
    emptyView = view.findViewById(R.id.layoutEmpty);
    errorView = view.findViewById(R.id.layoutError);
    ProgressBar progressBar = view.findViewById(R.id.progressBar);

    clearButton = view.findViewById(R.id.imageViewClear);

    View buttonContact = view.findViewById(R.id.buttonContact);
    if (buttonContact != null) {
      buttonContact.setOnClickListener(new SearchButtonClickListener(this, 0));
    }
    View buttonGroup = view.findViewById(R.id.buttonGroup);
    if (buttonGroup != null) {
      buttonGroup.setOnClickListener(new SearchButtonClickListener(this, 1));
    }
    View buttonOpen = view.findViewById(R.id.buttonOpen);
    if (buttonOpen != null) {
      buttonOpen.setOnClickListener(new SearchButtonClickListener(this, 2));
    }
    View iconClear = view.findViewById(R.id.imageViewClear);
    if (iconClear != null) {
      iconClear.setOnClickListener(new SearchButtonClickListener(this, 3));
    }
    View iconCancel = view.findViewById(R.id.imageViewCancel);
    if (iconCancel != null) {
      iconCancel.setOnClickListener(new SearchButtonClickListener(this, 4));
    }

    if (searchInput != null && clearButton != null) {
      searchInput.addTextChangedListener(new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          if (s != null && !s.toString().isEmpty()) {
            clearButton.setVisibility(View.VISIBLE);
          }
          else {
            // INVISIBLE rather than GONE keeps the clear button's space in the layout while the
            // field is empty.
            clearButton.setVisibility(View.INVISIBLE);
          }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
      });
    }

    // Registered here and unregistered in onDestroyView, so a posted HomeSearchDismissEvent
    // dismisses the dialog only while its view exists.
    EventBus.getDefault().register(this);

    HomeSearchDialogArguments arguments = HomeSearchDialogArguments.Companion.fromBundle(getArguments());
    // The presenter must exist before onViewCreated, which calls it straight away.
    presenter = new HomeSearchPresenter(this, arguments);

    return view;
  }

  @Override
  public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    HomeSearchDialogArguments arguments = HomeSearchDialogArguments.Companion.fromBundle(getArguments());

    if (recyclerView != null) {
      recyclerView.setLayoutManager(new LinearLayoutManager(mContextRef.get()));
    }

    if (searchInput != null) {
      // Runs before the adapter exists. This works only because the tags and members have not
      // loaded yet, so the call just shows the progress state and never reaches showResults.
      presenter.search(0, searchInput.getText().toString());
    }

    adapter = new HomeSearchAdapter(mContextRef.get(), arguments.getTeam());
    adapter.dialog = this;
    if (recyclerView != null) {
      recyclerView.setAdapter(adapter);
    }

    if (searchInput != null) {
      // The stream also emits the current text on subscribe. Debounce waits for 300 ms of quiet,
      // so three letters typed quickly give one search with the full text. Each search passes
      // state 0, which shows the progress view again.
      LambdaObserver observer = (LambdaObserver) RxTextView.textChanges(searchInput)
          .debounce(300, TimeUnit.MILLISECONDS)
          .subscribeOn(AndroidSchedulers.mainThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(s -> presenter.search(0, s.toString()));
      disposables.add(observer);
    }
    if (searchInput != null) {
      searchInput.setOnEditorActionListener(new EditorActionHandler(this, 0));
    }

    // Load the team's tags and members, then filter them by the current query
    final HomeSearchPresenter searchPresenter = presenter;
    // The load reads presenter fields directly; if the presenter has no view, nothing is
    // requested.
    String teamId = searchPresenter.arguments.getTeam().getId();
    HomeSearchContract.View searchView = searchPresenter.view;
    if (searchView == null) {
      return;
    }
    ReactiveInteropUtil.toV1Single(searchView.getDataService().getTeamTagAndMember(teamId))
        .subscribe(new SingleSubscriber<GalvanoResult<TeamTagAndMember>>() {

          @Override
          public void onError(Throwable e) {
            // Both callbacks re-read presenter.view because stop() in onDestroy sets it to null. A
            // reply that arrives after destroy, or while the view is inactive, is dropped.
            HomeSearchContract.View currentView = searchPresenter.view;
            if (currentView != null && currentView.isActive()) {
              searchPresenter.view.showError(R.string.error_team_tags_and_members);
            }
          }

          @Override
          public void onSuccess(GalvanoResult<TeamTagAndMember> result) {
            HomeSearchContract.View currentView = searchPresenter.view;
            if (currentView != null && currentView.isActive()) {
              if (result instanceof GalvanoResult.Success) {
                // Filtering uses the query current when the data arrives, not when the load began,
                // so text typed during loading is applied.
                searchPresenter.teamTagAndMember = (TeamTagAndMember) ((GalvanoResult.Success) result).getData();
                searchPresenter.filter(searchPresenter.view.getQuery());
                return;
              }
              // A completed load that is not a GalvanoResult.Success is reported the same way as a
              // thrown error.
              searchPresenter.view.showError(R.string.error_team_tags_and_members);
            }
          }
        });
  }

  @Override
  public final void showState(int state) {
    // All three state views are hidden first so at most one shows: 0 gives progress, 1 gives
    // empty, and any other value, such as 2, gives the error view.
    if (this.progressView != null) {
      progressView.setVisibility(View.GONE);
    }
    if (this.emptyView != null) {
      emptyView.setVisibility(View.GONE);
    }
    if (this.errorView != null) {
      errorView.setVisibility(View.GONE);
    }

    switch(state) {

      case 0:
        if (progressView != null) {
          progressView.setVisibility(View.VISIBLE);
        }
        break;

      case 1:
      if (this.emptyView != null) {
        emptyView.setVisibility(View.VISIBLE);
      }
      break;

      default:
        if (this.errorView != null) {
          errorView.setVisibility(View.VISIBLE);
        }
        break;
    }
  }

  @Override
  public final String getQuery() {
    // An empty string here makes the presenter show the placeholder.
    if (searchInput != null) {
      return searchInput.getText().toString();
    }
    else {
      return "";
    }
  }

  @Override
  public final void showResults(String query, ArrayList results) {
    // The placeholder flag is turned off even when results is null, and in that case no refresh is
    // requested.
    adapter.showPlaceholder = false;
    if (recyclerView != null) {
      recyclerView.setVisibility(View.VISIBLE);
    }
    adapter.query = query;
    if (results != null) {
      adapter.items.clear();
      // addAll copies the presenter's elements into the adapter's own list, so the presenter
      // clearing its results later does not empty the rows on screen.
      adapter.items.addAll(results);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public final void showPlaceholder() {
    adapter.showPlaceholder = true;
    adapter.notifyDataSetChanged();
  }

  @Override
  public final void onStart() {
    super.onStart();
    // Sizes the dialog window to fill the screen; skipped when there is no dialog.
    if (getDialog() != null) {
      getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
  }

  @Override
  public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Makes the window background transparent and sets the slide-up animation. These calls assume
    // getDialog() is non-null.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getDialog().getWindow().getAttributes().windowAnimations = R.style.Animation_Galvano_AlertDialog_SlideUp;
  }

  @Override
  public final void onDestroyView() {
    // Unregisters before super, so no dismiss event arrives while the view is being torn down.
    EventBus.getDefault().unregister(this);
    disposables.clear();
    super.onDestroyView();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNeedDismiss(HomeSearchDismissEvent event) {
    dismiss();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Detaches the presenter from this view so late load results are ignored.
    presenter.stop();
  }

  @Override
  public final void showError(int message) {
    // The message argument is not used; every call shows error_team_tags_and_members through
    // onShowError.
    onShowError(R.string.error_team_tags_and_members);
  }
}
