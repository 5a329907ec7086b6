/*
 * Main screen. It holds a toolbar, a drawer with a MenuFragment, and a single container. The
 * container's fragment (home, team selection, thread or receiving share) is swapped by the
 * ActivityPresenter through the ActivityView methods. onCreate binds views, registers with
 * EventBus, builds the drawer, registers a connectivity receiver off the main thread, then creates
 * and starts the presenter. onDestroy undoes the EventBus and receiver registrations. EventBus
 * delivers logout, team-created and thread-deleted events on the main thread. Login and password
 * reset use the sign-on library's intents, and the back press is routed by whichever fragment
 * occupies the container.
 */
package com.galvano.spoch.screens.activity.main;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvano.spoch.R;
import com.galvano.spoch.applications.MyApplication;
import com.galvano.spoch.models.eventbus.CreateTeamEvent;
import com.galvano.spoch.models.eventbus.LogOutEvent;
import com.galvano.spoch.models.eventbus.ThreadDeleteEvent;
import com.galvano.spoch.models.teams.Team;
import com.galvano.spoch.screens.activity.loginlauncher.LoginLauncherActivity;
import com.galvano.spoch.screens.dialog.profile.ProfileDialog;
import com.galvano.spoch.screens.fragment.home.HomeFragment;
import com.galvano.spoch.screens.fragment.menu.MenuFragment;
import com.galvano.spoch.screens.fragment.teamselection.TeamSelectionFragment;
import com.galvano.spoch.screens.fragment.thread.detail.ThreadFragment;
import com.galvano.spoch.screens.fragment.thread.sharing.receive.ReceivingShareFragment;
import com.galvano.spoch.utils.receiver.NetworkStateChangeReceiver;
import com.galvano.sso.GalvanoSignOn;

import logging.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import services.ReceiverModule;
import services.ServiceSetup;

import state.HomeState;

import stats.VideoStatUserListPresenterImpl;

public class MainActivity extends BaseActivity implements ActivityView, View.OnClickListener {

	/**
	 * Created in setupDrawer during onCreate. onConfigurationChanged and onPostCreate use it
	 * without a null check, so setupDrawer must run before them.
	 */
	ActionBarDrawerToggle drawerToggle;
	/**
	 * Bound as optional, so it is null when the layout has no drawer. closeDrawer and setupDrawer
	 * check for this.
	 */
	@Nullable
	@BindView(R.id.drawer)
	DrawerLayout mDrawerLayout;
	@BindView(R.id.image_logo)
	View mImageLogo;
	@Nullable
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	/**
	 * One receiver instance, taken at construction, so that unregister receives the same object
	 * that was registered.
	 */
	final NetworkStateChangeReceiver connectivityReceiver = ReceiverModule.getInstance().provideNetworkStateChangeReceiver();
	/**
	 * Registered in the constructor, as the Activity Result API requires. It receives the password
	 * reset result.
	 */
	private final ActivityResultLauncher<Intent> resultLauncher;
	private ActivityPresenter presenter;

	public MainActivity() {
		resultLauncher = registerForActivityResult(
				new ActivityResultContracts.StartActivityForResult(), this::onLaunchResult
		);
	}

	/**
	 * Does nothing below API 24, and unregisterNetworkReceiver uses the same check so the two stay
	 * paired. Registration runs on the io scheduler, success is ignored and a failure is only
	 * logged.
	 */
	private void registerNetworkReceiver() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Single.create(singleSubscriber -> doRegisterReceiver(singleSubscriber)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleSubscriber<Object>() {
				@Override
				public void onSuccess(Object o) {
				}

				@Override
				public void onError(Throwable error) {
					LogUtils.error(MainActivity.class.getSimpleName(), "failed to register network state change receiver.");
				}
			});
		}
	}

	public void closeDrawer() {
		if (mDrawerLayout != null) {
			mDrawerLayout.closeDrawer(GravityCompat.START);
		}
	}

	/**
	 * Guards against calling finish on an activity that is already finishing or destroyed.
	 */
	private void finishActivity() {
		if (!isFinishing() && !isDestroyed()) {
			finish();
		}
	}

	private void reenableLauncherComponent() {
		setLauncherComponentState(PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
	}

	@Override
	public void refreshMenu() {
		// A no-op unless the menu container currently holds a MenuFragment.
		Fragment menuFragment = getSupportFragmentManager().findFragmentById(R.id.container_menu);
		if (menuFragment instanceof MenuFragment) {
			((MenuFragment) menuFragment).refresh();
		}
	}

	private void unregisterNetworkReceiver() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Single.create(singleSubscriber -> doUnregisterReceiver(singleSubscriber)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleSubscriber<Object>() {
				@Override
				public void onSuccess(Object o) {
				}

				@Override
				public void onError(Throwable error) {
					LogUtils.error(MainActivity.class.getSimpleName(), "failed to unregister network state change receiver.");
				}
			});
		}
	}


	/**
	 * Any result that carries a data intent sends the user to login, whatever the result code. A
	 * result without data leaves the user here.
	 */
	private void onLaunchResult(ActivityResult result) {
		if (result.getData() != null) {
			navigateToLogin();
		}
	}

	/**
	 * Replaces without a back stack entry, so a back press cannot return to the screen it
	 * replaced.
	 */
	private void showHomeFragment() {
		getFragmentTransaction().replace(R.id.container, new HomeFragment()).commit();
	}

	/**
	 * Registers against the application context, so the unregister must use the same context. The
	 * emitter completes with null because the value is ignored.
	 */
	private void doRegisterReceiver(SingleSubscriber emitter) {
		getApplicationContext().registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
		emitter.onSuccess(null);
	}

	/**
	 * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
	 * That error reaches the subscriber's onError and is logged.
	 */
	private void doUnregisterReceiver(SingleSubscriber emitter) {
		getApplicationContext().unregisterReceiver(connectivityReceiver);
		emitter.onSuccess(null);
	}

	/**
	 * The component name is the package name plus the MainActivity class path. DONT_KILL_APP keeps
	 * the process running while the enabled state changes.
	 */
	private void setLauncherComponentState(int state) {
		ComponentName componentName = new ComponentName(getPackageName(),
				getPackageName() + ".screens.activity.main.MainActivity");
		getApplicationContext().getPackageManager().setComponentEnabledSetting(
				componentName,
				state,
				PackageManager.DONT_KILL_APP
		);
	}

	/**
	 * The back stack entry is named with backStackTag, and onBackPressed compares these names
	 * against TeamSelectionFragment's simple name.
	 */
	public void replaceFragmentWithBackStack(Fragment fragment, boolean addToBackStack, String backStackTag) {
		FragmentTransaction transaction = getFragmentTransaction().replace(R.id.container, fragment);
		if (addToBackStack) {
			transaction.addToBackStack(backStackTag);
		}
		transaction.commit();
	}

	public void setLogoVisible(boolean visible) {
		mImageLogo.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setPresenter(ActivityPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void showFragment(Fragment fragment, boolean addToBackStack) {
		FragmentTransaction transaction = getFragmentTransaction().replace(R.id.container, fragment);
		if (addToBackStack) {
			transaction.addToBackStack(fragment.getTag());
		}
		transaction.commit();
	}

	/**
	 * Adds a new MenuFragment to the menu container on each call. The toggle invalidates the
	 * options menu whenever the drawer opens or closes, and syncState matches the indicator to the
	 * drawer's state.
	 */
	public void setupDrawer() {
		getSupportFragmentManager()
				.beginTransaction()
				.add(R.id.container_menu, new MenuFragment(), null)
				.commit();

		drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.common_drawer_open, R.string.common_drawer_close) {
			@Override
			public void onDrawerClosed(View view) {
				invalidateOptionsMenu();
			}

			@Override
			public void onDrawerOpened(View view) {
				invalidateOptionsMenu();
			}
		};

		if (mDrawerLayout != null) {
			mDrawerLayout.addDrawerListener(drawerToggle);
		}
		drawerToggle.syncState();
	}

	@Override
	public void showProfileDialog(ProfileDialog dialog) {
		// DialogFragment.show with a transaction adds the dialog and commits that transaction
		// itself.
		dialog.show(getFragmentTransaction(), null);
	}

	@Override
	public void openUrl(String url) {
		// This activity's component stays disabled while the view intent launches, then is
		// re-enabled 3000 ms later by a Handler on the calling thread's looper.
		setLauncherComponentState(PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
		startActivity(
				new Intent(
						Intent.ACTION_VIEW,
						Uri.parse(url)
				)
		);
		new Handler().postDelayed(() -> reenableLauncherComponent(), 3000);
	}

	@Override
	public void onClick(View view) {
	}

	@Override
	public void reloadContent() {
		// Relies on onCreate having already set the presenter.
		presenter.reload();
	}

	@Override
	public void showReceivingShare(String fileUri, String sharedText) {
		// The share screen is added on top of the current fragment with an unnamed back stack
		// entry. Its back callback swaps the container to a fresh HomeFragment.
		ReceivingShareFragment fragment = ReceivingShareFragment.newInstance(fileUri, sharedText);
		fragment.setBackCallback(this::showHomeFragment);
		getFragmentTransaction()
				.add(R.id.container, fragment)
				.addToBackStack(null)
				.commit();
	}

	@Override
	public void navigateToLogin() {
		startActivity(new Intent(this, LoginLauncherActivity.class));
		finishActivity();
	}

	@Override
	public boolean isActive() {
		return !isFinishing() && !isDestroyed();
	}

	@Override
	public void showHome() {
		// Clears the shared home state before adding a new HomeFragment over the current content
		// with a back stack entry.
		HomeState.reset();
		getFragmentTransaction().add(R.id.container, HomeFragment.newInstance()).addToBackStack(null).commit();
	}

	@Override
	public void showTeamSelection() {
		getFragmentTransaction().replace(R.id.container, new TeamSelectionFragment()).commit();
	}

	/**
	 * Home finishes the activity. A thread that should return home is replaced by a fresh home.
	 * Team selection finishes the activity when at most one entry is stacked, or when the entry
	 * below the top is named after TeamSelectionFragment. For example, with three entries the name
	 * at index 1 is checked, and any other name falls through to the default pop. Receiving share
	 * with at most one entry is replaced by home.
	 */
	@Override
	public void onBackPressed() {
		FragmentManager fm = getSupportFragmentManager();
		if (fm != null) {
			boolean handleBackPress = false;
			Fragment fragment = fm.findFragmentById(R.id.container);
			// handle onBack press behavior when in home
			if (fragment instanceof HomeFragment) {
				finishActivity();
				handleBackPress = true;
			} else if (fragment instanceof ThreadFragment && ((ThreadFragment) fragment).shouldReturnHome()) {
				HomeFragment fragment1 = HomeFragment.newInstance();
				handleBackPress = true;
				getFragmentTransaction().replace(R.id.container, fragment1, null).commit();
			} else if (fragment instanceof TeamSelectionFragment) {
				if (fm.getBackStackEntryCount() <= 1) {
					handleBackPress = true;
					finishActivity();
				} else {
					String backStack = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 2).getName();
					if (backStack != null && backStack.equals(TeamSelectionFragment.class.getSimpleName())) {
						finishActivity();
						handleBackPress = true;
					}
				}
			} else if (fragment instanceof ReceivingShareFragment) {
				if (fm.getBackStackEntryCount() <= 1) {
					handleBackPress = true;
					HomeFragment fragment1 = HomeFragment.newInstance();
					getFragmentTransaction().replace(R.id.container, fragment1, null).commit();
				}
			}
			if (handleBackPress) {
				return;
			}
		}
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// drawerToggle must already exist, which setupDrawer in onCreate ensures.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	@Nullable
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Phones are locked to portrait, while tablets keep the default orientation.
		if (!MyApplication.isTablet()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		setContentView(R.layout.new_layout_activity);
		// Binding must come before setSupportActionBar and setupDrawer, which read the bound
		// toolbar and drawer.
		ButterKnife.bind(this);
		// Paired with unregister in onDestroy, so the Subscribe methods stop receiving events once
		// the activity is gone.
		EventBus.getDefault().register(this);

		setSupportActionBar(mToolbar);
		setupDrawer();
		registerNetworkReceiver();
		// The presenter is set here before start, and onStart relies on it being non-null.
		setPresenter(new ActivityPresenterImpl(this));
		presenter.start();

		VideoStatUserListPresenterImpl.getInstance().initialize();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		unregisterNetworkReceiver();
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLogout(LogOutEvent event) {
		presenter.logout();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Syncs the indicator again after state restore, so it matches whether the drawer came
		// back open or closed.
		drawerToggle.syncState();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (presenter.shouldRefresh()) {
			presenter.refresh();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onTeamCreated(CreateTeamEvent event) {
		// Ignored while finishing or when the event has no team. Otherwise the new team's id
		// becomes the current team and the container is replaced by a fresh HomeFragment.
		if (isFinishing()) return;
		Team createdTeam = event.team;
		if (createdTeam != null) {
			ServiceSetup.getInstance().setCurrentTeamId(createdTeam.getId());
			HomeFragment homeFragment = HomeFragment.newInstance();
			getFragmentTransaction().replace(R.id.container, homeFragment, null).commit();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onThreadDeleted(ThreadDeleteEvent event) {
		// The presenter is null-checked because this subscriber may receive an event before
		// setPresenter has run.
		if (presenter != null) presenter.onThreadDeleted(event.thread);
	}

	@Override
	public void showError(int messageString) {
		onShowError(messageString);
	}

	@Override
	public void launchPasswordReset() {
		// The result arrives in onLaunchResult, which moves to login when the result carries data.
		Intent resetIntent = GalvanoSignOn.getInstance().getPasswordResetIntent(this);
		resultLauncher.launch(resetIntent);
	}
}
