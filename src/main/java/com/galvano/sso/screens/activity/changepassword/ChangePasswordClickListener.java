/*
 * Click handler shared by the change-password screen's two labels. Type 0 reads and validates the
 * three password fields, then sends the change request. Any other type finishes the activity. The
 * request's subscription is stored on the presenter so the activity can cancel it in onDestroy.
 */
package com.galvano.sso.screens.activity.changepassword;

import android.view.View;

import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.data.user.UserRepository;
import com.galvano.sso.data.user.requests.ChangePasswordRequest;
import com.galvano.sso.data.utils.APIObservableParser;
import com.galvano.sso.utils.ValidatorUtils;

public final class ChangePasswordClickListener implements View.OnClickListener {
	/**
	 * Chosen by ChangePasswordActivity: 0 for submit, 1 for close.
	 */
	public final int type;
	public final ChangePasswordActivity activity;

	public ChangePasswordClickListener(ChangePasswordActivity activity, int type) {
		this.type = type;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Type 0 submits the password change, any other type closes the screen
		switch (type) {
			default:
				int finishCode = ChangePasswordActivity.FINISH_CODE;
				activity.finish();
				break;
			case 0:
				// Inputs are trimmed, so leading or trailing spaces never reach validation or the
				// request.
				String currentPass = activity.binding.oldPasswordInput.getText().toString().trim();
				String newPass = activity.binding.newPasswordInput.getText().toString().trim();
				String confirmNewPass = activity.binding.confirmPasswordInput.getText().toString().trim();
				ChangePasswordPresenter presenter = activity.presenter;
				// Without a presenter the click does nothing.
				if (presenter == null)
					break;
				// On a failed check the validator's message is shown and no request is sent.
				ValidatorUtils.ValidateResult currentPassValid = ValidatorUtils.validatePassword(activity, currentPass);
				if (!currentPassValid.valid) {
					presenter.view.showMessage(currentPassValid.message);
					return;
				}
				ValidatorUtils.ValidateResult newPassValid = ValidatorUtils.validatePasswordMatch(activity, newPass, confirmNewPass);
				if (!newPassValid.valid) {
					presenter.view.showMessage(newPassValid.message);
					return;
				}
				presenter.view.showProgress();
				UserRepository repository = GalvanoSignOn.Companion.getInstance().requireSession().getUserRepository();
				// Cancels an earlier request that is still pending, so only one subscriber can
				// update the view.
				if (presenter.subscription != null) {
					presenter.subscription.unsubscribe();
					presenter.subscription = null;
				}
				// ChangePasswordSubscriber clears presenter.subscription again when the call
				// succeeds or fails.
				presenter.subscription = APIObservableParser.toSingleWithErrorFallback(
						repository.remoteEndPoint.changePassword(new ChangePasswordRequest(currentPass, newPass)))
						.subscribe(new ChangePasswordSubscriber(presenter));
				break;
		}
	}
}
