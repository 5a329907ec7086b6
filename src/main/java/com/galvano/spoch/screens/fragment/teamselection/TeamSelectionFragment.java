/*
 * Screen that lists the user's teams and switches the app to the one tapped. onCreateView inflates
 * the binding and creates a presenter tied to this view. onViewCreated wires the list adapter,
 * requests all teams through UserTeamsSubscriber and builds the empty-state texts with clickable
 * spans. Tapping a team fetches its UserTeamResource, saves it through TeamManager, refreshes news
 * and replaces the container with HomeFragment. The subscription field holds the latest per-team
 * fetch; it is cancelled when a new tap arrives and when the view or fragment is destroyed.
 */
package com.galvano.spoch.screens.fragment.teamselection;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvano.core.screens.abstractbase.BaseView;
import com.galvano.core.utils.OnErrorShowListener;
import com.galvano.media.ui.DialogButtonListener;
import com.galvano.spoch.R;
import com.galvano.spoch.applications.singletons.TagListManager;
import com.galvano.spoch.databinding.NewFragmentTeamSelectionBinding;
import com.galvano.spoch.main.core.TeamManager;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.GetUserTeamRequest;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResourceCollection;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult;
import com.galvano.spoch.main.domain.newsFeed.NewsService;
import com.galvano.spoch.main.ui.screens.editTeam.EditTeamFragment;
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity;
import com.galvano.spoch.main.utils.analyticsLogger.FirebaseAnalyticsLogger;
import com.galvano.spoch.models.eventbus.NeedReloadMenuEvent;
import com.galvano.spoch.screens.fragment.contactus.ContactUsFragment;
import com.galvano.spoch.screens.fragment.home.HomeFragment;
import com.galvano.spoch.utils.OnItemActionListener;
import com.galvano.spoch.utils.ReactiveInteropUtil;
import com.galvano.spoch.utils.URLUtils;
import com.galvano.spoch.views.adapters.TeamSelectionListViewAdapter;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.SingleSubscriber;
import rx.Subscription;

@AndroidEntryPoint
public class TeamSelectionFragment extends Hilt_TeamSelectionFragment implements TeamSelectionContract.View {
	public
	@Inject
	UserTeamRepository userTeamRepository;
	public TeamSelectionListViewAdapter teamSelectionListViewAdapter;
	public
	@Inject
	NewsService newsService;

	public TeamSelectionPresenter presenter;
	/**
	 * Latest per-team fetch; it is replaced on each tap and unsubscribed in onDestroyView and
	 * onDestroy.
	 */
	public Subscription subscription;
	/**
	 * Backing list shared with the adapter; showTeams clears and refills this same instance, so
	 * the adapter's reference stays valid.
	 */
	public final ArrayList<TeamResource> teamResources = new ArrayList<>();
	public
	@Inject
	TeamManager teamManager;
	public boolean isExpanded = false;
	public
	@Inject
	FirebaseAnalyticsLogger analyticsLogger;
	/**
	 * Null between onDestroyView and the next onCreateView.
	 */
	public NewFragmentTeamSelectionBinding binding;


	/**
	 * Rotates the icon to 180 and shows the details when collapsed, or rotates back to 0 and hides
	 * them when expanded; INVISIBLE keeps their space reserved.
	 */
	public final void toggleExpanded() {
		if(!isExpanded) {
			binding.emptyLayout.expandIcon.animate().rotation(180).start();
			binding.emptyLayout.detailsLayout.setVisibility(View.VISIBLE);
		}
		else {
			binding.emptyLayout.expandIcon.animate().rotation(0).start();
			binding.emptyLayout.detailsLayout.setVisibility(View.INVISIBLE);
		}
		isExpanded = !isExpanded;
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		if(viewGroup!=null) {
			// onViewCreated and showDialog read this context back; it is held only weakly.
			contextRef = new WeakReference<>(viewGroup.getContext());
		}

		binding = NewFragmentTeamSelectionBinding.inflate(layoutInflater, viewGroup);
		// A new view starts collapsed, e.g. on return from the contact screen the empty state's link opens.
		isExpanded = false;
		// Each new view gets a fresh presenter pointing at this fragment; onDestroy clears that
		// link.
		presenter = new TeamSelectionPresenter(this);
		return binding.getRoot();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		presenter.view = null;
		if(subscription!=null) {
			if(!subscription.isUnsubscribed()) {
				subscription.unsubscribe();
			}
			subscription=null;
		}
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		binding=null;
		// Cancels any pending team fetch, so its callbacks cannot reach the nulled binding or call
		// requireContext after the view is gone.
		if(subscription!=null) {
			if(!subscription.isUnsubscribed()) {
				subscription.unsubscribe();
			}
			subscription=null;
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		Context context = (Context) contextRef.get();
		LinearLayoutManager layoutManagerRecyclerView = new LinearLayoutManager(context);

		setToolbarTitle(getString(R.string.nav_team_select));

		// Logs a view_item analytics event with content type "team selection" each time the view
		// is created.
		Bundle analyticsBundle = new Bundle();
		analyticsBundle.putString("content_type", "team selection");
		analyticsLogger.analytics.logEvent("view_item", analyticsBundle);

		Context context2 = (Context) contextRef.get();
		ArrayList<TeamResource> arrayList = teamResources;
		teamSelectionListViewAdapter = new TeamSelectionListViewAdapter(context2, arrayList, new OnItemActionListener<TeamResource>() {
			@Override
			public final void onItemAction(Object item) {
				TeamResource teamResource = (TeamResource) item;
				// The progress dialog stays up until the response callback's onSuccess or onError
				// dismisses it.
				showProgressDialog();
				String teamId = teamResource.getId();
				GetUserResourceResponse getUserResourceResponse = new GetUserResourceResponse() {
					@Override
					public final void onSuccess(UserTeamResource userTeamResource) {
						// The fetch can finish after the view is destroyed; returning early skips
						// both the UI updates and the team switch.
						if(getView()==null) {
							return;
						}
						dismissProgressDialog();
						// Steps run in order: the shared tag list is reset, the team is saved, the
						// title is set and a news refresh is requested before HomeFragment
						// replaces the container.
						TagListManager.getInstance().tagList = null;
						teamManager.saveTeam(userTeamResource);
						setToolbarTitle(teamResource.getName());
						newsService.refreshNewsSummary();
						FragmentTransaction fragmentTransaction = createTransaction();
						fragmentTransaction.replace(R.id.container, new HomeFragment(), null);
						fragmentTransaction.commit();
					}

					@Override
					public final void onError() {
						if(getView()==null) {
							return;
						}
						dismissProgressDialog();
					}
				};
				// Cancels an earlier fetch, so only the latest tap can switch the team instead of
				// two responses racing.
				if(subscription!=null) {
					if(!subscription.isUnsubscribed()) {
						subscription.unsubscribe();
					}
					subscription=null;
				}
				// ReactiveInteropUtil converts the repository call to an RxJava 1 Single, so a
				// SingleSubscriber can receive it.
				subscription = ReactiveInteropUtil.toV1Single(userTeamRepository.getUserTeam(new GetUserTeamRequest(teamId))).subscribe(new SingleSubscriber<GalvanoResult<UserTeamResource>>() {
					@Override
					public final void onError(Throwable throwable) {
						getUserResourceResponse.onError();
						// A thrown error and a GalvanoResult.Error take the same path: the dialog
						// closes and a generic message is shown.
						showError3(requireContext().getString(R.string.error_occurred));
					}

					@Override
					public final void onSuccess(GalvanoResult<UserTeamResource> galvanoResult) {
						// A result that is neither Success nor Error takes neither branch, and the
						// progress dialog is left showing.
						if(galvanoResult instanceof GalvanoResult.Success) {
							getUserResourceResponse.onSuccess(((GalvanoResult.Success<UserTeamResource>) galvanoResult).getData());
						}
						else if(galvanoResult instanceof GalvanoResult.Error) {
							getUserResourceResponse.onError();
							showError3(requireContext().getString(R.string.error_occurred));
						}
					}
				});
			}
		});
		binding.teamRecyclerView.setEmptyView(binding.emptyLayout.getRoot());
		binding.teamRecyclerView.setAdapter(teamSelectionListViewAdapter);
		binding.teamRecyclerView.setLayoutManager(layoutManagerRecyclerView);

		// Load the user's teams, showing the progress dialog while the view is active
		BaseView presenterView = presenter.view;
		// The dialog is shown only while the view reports itself active; the request below is sent
		// either way.
		if(presenterView != null && presenterView.isActive()) {
			presenter.view.presentDialog();
		}
		// The team list is requested through presenter.view, and UserTeamsSubscriber gets the
		// presenter to handle the result.
		ReactiveInteropUtil.toV1Single(presenter.view.getUserTeamRepository().getUserTeams()).subscribe(new UserTeamsSubscriber(presenter));
		binding.emptyLayout.getRoot().setVisibility(View.GONE);
		// The icon and the button share TeamSelectionClickListener, told apart by the second
		// argument, 0 or 1.
		binding.emptyLayout.expandIcon.setOnClickListener(new TeamSelectionClickListener(this, 0));
		binding.emptyLayout.expandButton.setOnClickListener(new TeamSelectionClickListener(this, 1));

		String title = getContext().getString(R.string.title_text_0381);

		SpannableString ss = new SpannableString(title);

		// Opens ContactUsFragment through UserCentralActivity after closing its menu; in any other
		// host activity a tap does nothing.
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				final FragmentActivity activity = getActivity();
				if(activity instanceof UserCentralActivity) {
					final Fragment fragment = new ContactUsFragment();
					UserCentralActivity userCentralActivity = (UserCentralActivity) activity;
					userCentralActivity.closeMenu();
					userCentralActivity.changeFragment(fragment, true, "ContactUsFragment");
				}
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				// The separate UnderlineSpan draws the underline, so the clickable span's own
				// underline is turned off.
				ds.setUnderlineText(false);
			}
		};
		UnderlineSpan underline = new UnderlineSpan();
		// Span bounds are character offsets into title_text_0381: 32 to 43 for the ENG build and 9
		// to 23 otherwise. They must match that string, or setSpan throws when end exceeds the
		// text length.
		int start = 32;
		int end = 43;
		if(!getResources().getString(R.string.app_lan).equalsIgnoreCase("ENG")) {
			start = 9;
			end = 23;
		}
		ss.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(underline, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(0xFF414141), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		binding.emptyLayout.contactText.setText(ss);

		//makes the link clickable
		binding.emptyLayout.contactText.setMovementMethod(LinkMovementMethod.getInstance());

		// to disable the highlighting your selected text
		binding.emptyLayout.contactText.setHighlightColor(0);

		// The help link is built only when the device language is Japanese; for any other language
		// helpText is hidden.
		String local = Locale.getDefault().getLanguage();
		if(local.equalsIgnoreCase("ja")) {
			String helpText = getString(R.string.app_open_intro);
			SpannableString helpTextSpanable = new SpannableString(helpText);

			//init the clikable click listner
			ClickableSpan helpClickableSpan = new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					Fragment ctx = TeamSelectionFragment.this;
					// Opens the sets_help_guide resource string in the browser.
					URLUtils.Companion.openUrlInBrowser(ctx.requireActivity(), ctx.getString(R.string.sets_help_guide));
				}

				@Override
				public void updateDrawState(TextPaint ds) {
					super.updateDrawState(ds);
					ds.setUnderlineText(false);
				}
			};
			UnderlineSpan helpUnderline = new UnderlineSpan();

			// Reuses end: an ENG build links only the first 6 characters, while otherwise the
			// whole help text is the link.
			if(getResources().getString(R.string.app_lan).equalsIgnoreCase("ENG")) {
				end = 6;
			}else {
				end=helpTextSpanable.length();
			}

			helpTextSpanable.setSpan(helpClickableSpan, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			helpTextSpanable.setSpan(helpUnderline, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			helpTextSpanable.setSpan(new ForegroundColorSpan(0xFF414141), 0, helpTextSpanable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			binding.emptyLayout.helpText.setVisibility(View.VISIBLE);
			binding.emptyLayout.helpText.setText(helpTextSpanable);

			//makes the link clickable
			binding.emptyLayout.helpText.setMovementMethod(LinkMovementMethod.getInstance());

			// to disable the highlighting your selected text
			binding.emptyLayout.helpText.setHighlightColor(0);
		}else {
			binding.emptyLayout.helpText.setVisibility(View.GONE);
		}
	}

	/**
	 * Does nothing when the fragment is detached or hosted by an activity other than
	 * UserCentralActivity.
	 */
	public final void setToolbarTitle(String title) {
		if(getActivity()!=null && getActivity() instanceof UserCentralActivity) {
			((UserCentralActivity) getActivity()).setToolBarTitle(title);
		}
	}

	@Override
	public final void showError3(String error) {
		// Errors go to the listener held in listenerRef; when listenerRef is null nothing is
		// shown.
		if(listenerRef!=null) {
			((OnErrorShowListener) listenerRef.get()).onShowError(error);
		}
	}

	@Override
	public final UserTeamRepository getUserTeamRepository() {
		return userTeamRepository;
	}

	@Override
	public final void openCreateTeam() {
		// Opens the team editor as a dialog with a null argument.
		EditTeamFragment.Companion.newInstance(null).show(getParentFragmentManager(), EditTeamFragment.class.getName());
	}

	@Override
	public final void showTeams(UserTeamResourceCollection userTeamResourceCollection) {
		// Reduces each UserTeamResource to its TeamResource for the list.
		List<TeamResource> teamResources = (List<TeamResource>) userTeamResourceCollection.getItems().stream().map(UserTeamResource::getTeam).collect(Collectors.toList());
		ArrayList<TeamResource> arrayList = this.teamResources;
		arrayList.clear();
		arrayList.addAll(teamResources);
		teamSelectionListViewAdapter.notifyDataSetChanged();
		// An empty result resets the toolbar to the generic team-select title.
		if(teamResources.isEmpty()) {
			setToolbarTitle(getString(R.string.nav_team_select));
		}
		// When a current team exists the method stops here; with no team, NeedReloadMenuEvent is
		// posted on the default EventBus.
		TeamResource currentSelectedTeam = teamManager.getHasTeam() ? teamManager.getCurrentTeam() : null;
		if(currentSelectedTeam != null) {
			return;
		}
		final NeedReloadMenuEvent needReloadMenuEvent = new NeedReloadMenuEvent();
		EventBus.getDefault().post(needReloadMenuEvent);
	}

	@Override
	public final void showDialog(final Spanned spanned, final String text) {
		final AlertDialog.Builder showDialog =new AlertDialog.Builder((Context) contextRef.get());
		showDialog.setMessage(text);
		showDialog.setCancelable(true);

		// A spanned body goes into a TextView padded by 20 px on each side, with link movement so
		// its spans can be tapped; the plain message is still set.
		if(spanned!=null) {
			final TextView tv = new TextView((Context) contextRef.get());
			final int padding = 20;
			tv.setText(spanned);
			tv.setPadding(padding, padding, padding, padding);
			tv.setMovementMethod(LinkMovementMethod.getInstance());
			showDialog.setView(tv);
		}

		showDialog.setNegativeButton(R.string.close, new DialogButtonListener(7));
		final AlertDialog dialog = showDialog.create();
		dialog.show();
	}

	/**
	 * Declares no methods.
	 */
	public interface OnTeamItemSelectedListener {
	}
}
