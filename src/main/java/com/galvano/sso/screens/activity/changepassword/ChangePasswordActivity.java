/*
 * Screen for changing the account password. onCreate inflates the layout, creates a
 * ChangePasswordPresenter that holds this activity as its view, and wires two labels to
 * ChangePasswordClickListener, which validates the input and starts the request.
 * ChangePasswordSubscriber later reports the outcome back through this activity's view methods.
 * onDestroy detaches the view from the presenter and cancels any pending request.
 */
package com.galvano.sso.screens.activity.changepassword;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.galvano.sso.R;
import com.galvano.sso.core.BaseActivity;
import com.galvano.sso.databinding.ChangePasswordBinding;
import com.galvano.sso.screens.activity.managelinkedaccount.ThrowHelpers;

import rx.Subscription;

public class ChangePasswordActivity extends BaseActivity
		implements ChangePasswordContract.View {
	public static final int FINISH_CODE = 0;

	/**
	 * Left null when onCreate returns early or after onDestroy.
	 */
	public ChangePasswordBinding binding;
	public ChangePasswordPresenter presenter;

	@Override
	public final boolean isActive() {
		return
				!isFinishing() && !isDestroyed();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// If this check fails, onCreate returns before super.onCreate, so no layout is inflated
		// and binding and presenter stay null.
		if (!ensureSdkInitialized())
			return;
		super.onCreate(savedInstanceState);
		binding = ChangePasswordBinding.inflate(getLayoutInflater());
		setContentView(binding.rootView);
		presenter = new ChangePasswordPresenter(this);
		// Type 1 makes the first label close the screen, and type 0 makes the second label submit
		// the change.
		binding.firstLabel.setOnClickListener(new ChangePasswordClickListener(this, 1));
		binding.secondLabel.setOnClickListener(new ChangePasswordClickListener(this, 0));
		ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, new ThrowHelpers(0));
		Window window = getWindow();
		View decorView = window.getDecorView();
		WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, decorView);
		// Requests dark status-bar icons, which suit a light background.
		windowInsetsControllerCompat.setAppearanceLightStatusBars(true);
	}

	@Override
	public final void close() {
		finish();
	}

	@Override
	public final void showError(int errorMessage) {
		// The passed id is not used; the dialog always shows R.string.try_again.
		showMessageDialog(R.string.try_again, null);
	}

	@Override
	public final void showMessage(String message) {
		// Skips the dialog once the activity is finishing.
		if (isFinishing())
			return;
		showAlertDialog(message, null);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		ChangePasswordPresenter presenter = this.presenter;
		if (presenter == null)
			return;
		// Detaching the view makes any late subscriber callback skip all UI work.
		presenter.view = null;
		Subscription subscription = presenter.subscription;
		if (subscription != null) {
			// Cancels an in-flight change request so its result is never delivered.
			subscription.unsubscribe();
			presenter.subscription = null;
		}
		// Reached only when a presenter exists.
		binding = null;
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onStop() {
		super.onStop();
	}
}
