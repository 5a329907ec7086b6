/*
 * Hosts the login flow. onCreate copies the optional "username" and "password" extras from the
 * launching Intent into the presenter and into the arguments of a new LoginFragment, then places
 * that fragment in the container. Activity results are forwarded to the fragment found under the
 * same tag. In debug mode the container is resized to a fraction of the screen width on start and
 * on each configuration change; otherwise the screen is locked to portrait. On every resume, an
 * existing login finishes the activity with RESULT_OK.
 */
package com.galvano.sso.screens.activity.login;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentTransaction;

import com.galvano.sso.R;
import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.core.BaseActivity;
import com.galvano.sso.screens.fragment.login.login.LoginFragment;

public class LoginActivity extends BaseActivity implements LoginActContract.View {
	public LoginActPresenter presenter;

	public final void adjustContainerWidth(Configuration newConfig) {
		if (GalvanoSignOn.Companion.getInstance().getDebugEnabled()) {
			DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
			double width = displayMetrics.widthPixels;
			// Orientation 1 is portrait: on a 1080-pixel-wide portrait screen the container gets
			// 1080 × 0.6 = 648 pixels, and in landscape it gets 0.4 of the width.
			double factor = newConfig.orientation == 1 ? 0.6 : 0.4;
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					(int) (width * factor),
					ViewGroup.LayoutParams.WRAP_CONTENT,
					Gravity.CENTER
			);
			View container = findViewById(R.id.fragmentContainer);
			container.setLayoutParams(layoutParams);
		}
	}

	@Override
	public final boolean isActive() {
		return !isFinishing() && !isDestroyed();
	}

	@Override
	public final void showLoginFragment(LoginFragment loginFragment) {
		View header = findViewById(R.id.header);
		if (header != null)
			header.setVisibility(View.GONE);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(
				R.anim.galvano_sso_slide_in_right_left,
				R.anim.galvano_sso_slide_out_left_right,
				R.anim.galvano_sso_slide_in_left_right,
				R.anim.galvano_sso_slide_out_right_left
		);
		// The "LoginFragment" tag must match the lookup in onActivityResult.
		transaction.replace(R.id.fragmentContainer, loginFragment, "LoginFragment");
		transaction.commit();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		getSupportFragmentManager()
				.findFragmentByTag("LoginFragment")
				.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		adjustContainerWidth(newConfig);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// If this check fails, onCreate returns before super.onCreate, so no layout, presenter or
		// fragment is created.
		if (!ensureSdkInitialized())
			return;
		super.onCreate(savedInstanceState);
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		setContentView(R.layout.login_activty);
		presenter = new LoginActPresenter(this);
		// presenter.view is this activity, so this is the activity's own launching Intent.
		Intent intent = presenter.view.getIntent();
		// Each value is null when the extra is absent, and it is passed on to the fragment as
		// null.
		presenter.password = intent.getStringExtra("password");
		presenter.username = intent.getStringExtra("username");
		LoginActContract.View view = presenter.view;
		LoginFragment loginFragment = new LoginFragment();
		Bundle arguments = new Bundle();
		arguments.putString("username", presenter.username);
		arguments.putString("password", presenter.password);
		loginFragment.setArguments(arguments);
		view.showLoginFragment(loginFragment);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (presenter != null)
			presenter.view = null;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// A session that already exists, for example one created by the fragment, closes this
		// screen with RESULT_OK and an empty Intent.
		if (GalvanoSignOn.Companion.getInstance().isLoggedIn()) {
			setResult(RESULT_OK, new Intent());
			finish();
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Debug mode keeps rotation free and sizes the container; any other mode fixes the screen
		// in portrait.
		if (GalvanoSignOn.Companion.getInstance().getDebugEnabled()) {
			adjustContainerWidth(getResources().getConfiguration());
		} else
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	}
}
