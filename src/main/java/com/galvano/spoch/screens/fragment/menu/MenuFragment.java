/*
 * Shows the side menu: the user header, team-dependent menu rows, a news badge and a handler for
 * QR-scan results. onCreateView builds and starts a MenuPresenter, which calls back into this view
 * with team lists, permissions and new-item counts; onDestroyView and onDestroy tear it down in
 * two steps. Separately, onStart subscribes to the session's user flow through MenuCallback index
 * 0 and onStop cancels that subscription, so the header refreshes only while the fragment is
 * started. Scanned contents with an invitation path open an invitation screen, and other contents
 * show an error dialog.
 */
package com.galvano.spoch.screens.fragment.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.galvano.media.ui.DialogButtonListener;
import com.galvano.spoch.R;
import com.galvano.spoch.databinding.NewLayoutFragmentMenuBinding;
import com.galvano.spoch.main.core.TeamManager;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.main.domain.newsFeed.NewsService;
import com.galvano.spoch.main.ui.screens.invitation.acceptance.AcceptInvitationFragment;
import com.galvano.spoch.main.ui.screens.invitation.acceptance.models.AcceptInvitationArguments;
import com.galvano.spoch.main.ui.screens.userCentralActivity.UserCentralActivity;
import com.galvano.spoch.models.customs.InvitationParam;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.utils.ImageUtil;
import com.galvano.spoch.utils.InvitationParamExtractor;
import com.galvano.spoch.utils.ReactiveInteropUtil;
import com.galvano.spoch.utils.permissions.TeamPermissions;
import com.galvano.spoch.utils.permissions.UserTeamCollectionPermissions;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.functions.Action1;

@AndroidEntryPoint
public class MenuFragment extends Hilt_MenuFragment implements MenuContract.View {

  /**
   * Assigned in onCreateView and read by every method that updates the views.
   */
  public NewLayoutFragmentMenuBinding binding;

  /**
   * Recreated and started on every onCreateView, so its EventBus registration and news
   * subscription follow the view's lifetime.
   */
  public MenuPresenter presenter;

  @Inject
  public UserTeamRepository userTeamRepository;

  @Inject
  public TeamManager teamManager;

  @Inject
  public UserSession userSession;

  @Inject
  public NewsService newsService;

  /**
   * Subscription to the user flow, live from onStart to onStop and cleared to null in onStop.
   */
  public Subscription subscription;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = NewLayoutFragmentMenuBinding.inflate(inflater, container, false);
    // The injected fields are already set here, because injection happens in onAttach, which runs
    // before onCreateView; the presenter needs newsService and, through the view, the repository
    // and team manager.
    presenter = new MenuPresenter(this, newsService);
    presenter.start();
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // Each clickable view gets its own MenuItemClickListener with a distinct index from 0 to 14,
    // so a new row needs an index not used here.
    binding.menuItemTeams.setOnClickListener(new MenuItemClickListener(this, 7));
    binding.menuItemInvite.setOnClickListener(new MenuItemClickListener(this, 13));
    binding.menuItemRooms.setOnClickListener(new MenuItemClickListener(this, 14));
    binding.labelHelp.setOnClickListener(new MenuItemClickListener(this, 0));
    binding.labelTeams.setOnClickListener(new MenuItemClickListener(this, 1));
    binding.menuItemProfile.setOnClickListener(new MenuItemClickListener(this, 2));
    binding.menuItemLogout.setOnClickListener(new MenuItemClickListener(this, 3));
    binding.navHeader.headerRoot.setOnClickListener(new MenuItemClickListener(this, 4));
    binding.menuItemHelp.setOnClickListener(new MenuItemClickListener(this, 5));
    binding.menuItemHome.setOnClickListener(new MenuItemClickListener(this, 6));
    binding.menuItemAbout.setOnClickListener(new MenuItemClickListener(this, 8));
    binding.menuItemSupport.setOnClickListener(new MenuItemClickListener(this, 9));
    binding.labelProfile.setOnClickListener(new MenuItemClickListener(this, 10));
    binding.labelRooms.setOnClickListener(new MenuItemClickListener(this, 11));
    binding.labelVersion.setOnClickListener(new MenuItemClickListener(this, 12));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // presenter is null when no view was ever created, so the check avoids a call on null.
    if (presenter != null) presenter.stop();
  }

  @Override
  public void onDestroyView() {
    // Undoes the register call in presenter.start and cancels the news subscription; the later
    // presenter.stop skips the cancel because isUnsubscribed is then true.
    EventBus.getDefault().unregister(presenter);
    if (presenter.subscription != null && !presenter.subscription.isUnsubscribed()) {
      presenter.subscription.unsubscribe();
    }
    super.onDestroyView();
  }

  @Override
  public void onShowError(String msg) {

  }

  @Override
  public void onShowError(int shortError) {

  }

  @Override
  public void onStart() {
    super.onStart();
    // Each emission of the user flow reaches MenuCallback index 0, which calls bindUserProfile.
    subscription = ReactiveInteropUtil.toObservable(userSession.getUserFlow())
        .subscribe((Action1) new MenuCallback(this, 0));
  }

  public void bindUserProfile() {
    // Reads the flow's current value, not the emitted one; the user and its picture must be
    // non-null here.
    User user = (User) userSession.getUserFlow().getValue();
    // A null or empty name leaves the header text as it was.
    if (!TextUtils.isEmpty(user.getName()))
      binding.navHeader.headerName.setText(user.getName());

    if (user.getPicture().getUrl() != null) {
      // Both avatar views get the loading drawable before the URL is passed to ImageUtil.
      binding.navHeader.headerAvatar.setImageResource(R.drawable.bg_avatar_loading);
      binding.navHeader.headerAvatarBackground.setImageResource(R.drawable.bg_avatar_loading);
      String url = user.getPicture().getUrl();
      ImageUtil.loadImageIntoView(url, binding.navHeader.headerAvatar);
      ImageUtil.loadImageIntoView(url, binding.navHeader.headerAvatarBackground);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
      // Nulling the field means no handle to a finished subscription is kept between onStop and
      // the next onStart.
      subscription = null;
    }
  }

  @Override
  public TeamManager getTeamManager() {
    return teamManager;
  }

  @Override
  public UserTeamRepository getUserTeamRepository() {
    return userTeamRepository;
  }

  @Override

  public void showTeamMenu(
                           List<UserTeamItemMenu> teams, TeamPermissions currentTeamPermissions, UserTeamCollectionPermissions userTeamCollectionPermissions) {
    // Skips all view updates when isActive() is false.
    if (!isActive()) return;

    // The subscription and room-creation flags are read even without a team; the other flags stay
    // false unless teamManager reports a team.
    boolean canActiveSubscription = currentTeamPermissions != null && currentTeamPermissions.getCanManageSubscription();
    boolean canCreateTeamRoom = false;
    boolean canListMembers = false;
    boolean canManageTag = false;
    boolean hasTeams = false;
    boolean hasCurrentTeamPermissions = false;

    boolean canCreateRoom = userTeamCollectionPermissions != null && userTeamCollectionPermissions.getCanCreate();
    boolean languageJapan = Locale.getDefault().getLanguage().equalsIgnoreCase("ja");

    if (teamManager.getHasTeam()) {
      if (currentTeamPermissions != null) {
        canCreateTeamRoom = currentTeamPermissions.getCanCreateRoom();
        canListMembers = currentTeamPermissions.getCanListMembers();
        canManageTag = currentTeamPermissions.getCanManageTags();
      }

      // teams must be non-null when there is a team; the presenter passes a list on every path.
      hasTeams = !teams.isEmpty();
      hasCurrentTeamPermissions = currentTeamPermissions != null;
    }

    binding.menuItemRooms.setVisibility(canCreateRoom ? View.VISIBLE : View.GONE);
    binding.menuItemLogout.setVisibility(canCreateTeamRoom ? View.VISIBLE : View.GONE);
    binding.menuItemHome.setVisibility(canListMembers ? View.VISIBLE : View.GONE);
    binding.menuItemSupport.setVisibility(canManageTag ? View.VISIBLE : View.GONE);
    // These three rows need both a non-empty team list and current-team permissions; for example,
    // two teams with null permissions hide all three.
    binding.menuItemTeams.setVisibility(hasTeams && hasCurrentTeamPermissions ? View.VISIBLE : View.GONE);
    binding.menuItemHelp.setVisibility(hasTeams && hasCurrentTeamPermissions ? View.VISIBLE : View.GONE);
    binding.menuItemProfile.setVisibility(hasTeams && hasCurrentTeamPermissions ? View.VISIBLE : View.GONE);
    // Shown only when the default locale's language code matches "ja", ignoring case.
    binding.labelHelp.setVisibility(languageJapan ? View.VISIBLE : View.GONE);
    binding.labelRooms.setVisibility(canActiveSubscription ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setProgressVisible(boolean isVisible) {
    binding.labelVersion.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showScanError() {
    AlertDialog.Builder builder = new AlertDialog.Builder((Context) contextRef.get());
    builder.setMessage(R.string.not_detect_group);
    builder.setCancelable(true);
    builder.setNegativeButton(R.string.ok, new DialogButtonListener(4));
    AlertDialog dialog = builder.create();
    dialog.show();
  }

  @Override
  public void setBadgeCount(int newCount) {
    // Counts of zero or below hide the badge row, and counts above 9 read "9+": 5 shows "5" and 12
    // shows "9+".
    if (newCount > 0) {
      binding.menuItemFeedback.setVisibility(View.VISIBLE);
      String tag = String.valueOf(newCount);
      if (newCount > 9) tag = "9+";
      binding.labelHome.setText(tag);
    } else {
      binding.menuItemFeedback.setVisibility(View.GONE);
    }
  }

  @Override
  public void openInvitation(InvitationParam param) {

    final FragmentActivity context = getActivity();
    // The menu is closed only when the host is UserCentralActivity; with other hosts the
    // invitation screen still opens.
    if(context instanceof UserCentralActivity) {
      final UserCentralActivity activity = (UserCentralActivity) context;
      activity.closeMenu();
    }

    // The invitation id, token and reseller from the scanned link become the screen's arguments.
    AcceptInvitationArguments arguments = new AcceptInvitationArguments(
            param.getInvitationId(),
            param.getInvitationToken(),
            param.getReseller());

    AcceptInvitationFragment fragment =
            AcceptInvitationFragment.Companion.newInstance(arguments);
    FragmentTransaction transaction = createTransaction();
    // Replaces the content of containerPager and adds the change to the back stack, so Back
    // returns to the previous content.
    transaction.replace(R.id.containerPager, fragment, null);
    transaction.addToBackStack(null);
    transaction.commit();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    // Builds the scan result from the Intent extras (null for any other request code)
    IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

    // super gets the result when nothing was built or when the contents are null.
    if (scanResult != null && scanResult.getContents() != null) {
      // Without a presenter the result is dropped and not passed to super.
      if (presenter != null) {
        MenuPresenter basePresenter = presenter;
        String content = scanResult.getContents();
        // Only contents containing "/ti/" are parsed as invitations; anything else, and any link
        // the extractor rejects, shows the scan error.
        if (content.contains("/ti/")) {
          InvitationParamExtractor extractor = new InvitationParamExtractor();
          try {
            extractor.extractInvitationParams(content);
            // value is read only after extraction returned without throwing.
            InvitationParam param = (InvitationParam) extractor.value;
            if (basePresenter.view != null) {
              MenuContract.View menuView = basePresenter.view;
              menuView.openInvitation(param);
            }
          } catch (InvitationParamExtractor.InvitationUrlException e) {
            if (basePresenter.view != null) {
              MenuContract.View menuView = basePresenter.view;
              menuView.showScanError();
            }
          }
        } else {
          if (basePresenter.view != null) {
            MenuContract.View menuView = basePresenter.view;
            menuView.showScanError();
          }
        }
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }
}
