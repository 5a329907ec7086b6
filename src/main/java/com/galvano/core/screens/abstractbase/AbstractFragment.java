/*
 * Base fragment that keeps its context in a weak reference and shows error text through
 * ErrorManager, anchored on the host activity's decor view. It builds one ProgressDialog on first
 * use, behind several show and hide aliases. setContext runs on each attach, and also from
 * getContext when nothing is stored yet. It records the context as an OnErrorShowListener when the
 * context implements that interface. When the view is destroyed, the progress dialog is dismissed
 * and ErrorManager's static fields are cleared, so the next error sets them up again. A
 * resumeStopListener, when set, is called from onResume and onStop.
 */
package com.galvano.core.screens.abstractbase;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvano.core.utils.DialogUtils;
import com.galvano.core.utils.OnErrorShowListener;
import com.galvano.core.utils.OnResumeStopListener;
import com.galvano.core.views.ErrorManager;

import java.lang.ref.WeakReference;

public class AbstractFragment extends Fragment implements OnErrorShowListener {

	public OnResumeStopListener resumeStopListener;
	public ProgressDialog progressDialog;
	public WeakReference<View> decorViewRef;
	/**
	 * Set only by setContext, and only for a context implementing OnErrorShowListener; set to null
	 * on detach.
	 */
	public WeakReference<OnErrorShowListener> listenerRef;
	public WeakReference<Context> contextRef;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		setContext(context);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		setContext(activity);
	}

	@Override
	public final void onDetach() {
		super.onDetach();
		listenerRef = null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Dismissed before the views go, so the dialog is not left bound to a window that is being
		// torn down.
		dismissProgressDialog();

		// Clears ErrorManager's static instance and anchor view so they no longer point into this
		// fragment's views; the next error goes through getInstance again.
		ErrorManager.instance = null;
		ErrorManager.anchorViewRef = null;
	}

	@Override
	public void onStop() {
		super.onStop();
		if (resumeStopListener != null) {
			resumeStopListener.onResume();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (resumeStopListener != null) {
			resumeStopListener.onStop();
		}
	}

	/**
	 * For implementation
	 */

	public final FragmentTransaction createTransaction() {
		final FragmentManager manager = getParentFragmentManager();
		final FragmentTransaction trans = manager.beginTransaction();
		// Same four animations as the other base classes: slide in from the right on enter, out to
		// the left on exit, reversed on pop.
		trans.setCustomAnimations(com.galvano.spoch.R.anim.slide_in_right, com.galvano.spoch.R.anim.slide_out_left, com.galvano.spoch.R.anim.slide_in_left, com.galvano.spoch.R.anim.slide_out_right);
		return trans;
	}

	public final void hideKeyboard(View content) {
		final Activity activity = requireActivity();
		final InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(content.getWindowToken(), 0);
	}

	public final void dismissProgressDialog() {
		// A dialog that exists but is hidden stays in the field and is reused by the next show.
		if (progressDialog != null && progressDialog.isShowing()) {
			try {
				progressDialog.dismiss();

			} catch (final IllegalArgumentException ex) {
				if (ex.getMessage() != null) {
					Log.e(getClass().getSimpleName(), ex.getMessage());
				}

			} finally {
				// Cleared even if dismiss threw, so a later show always builds a new dialog.
				progressDialog = null;
			}

		}
	}

	public void showError(@StringRes int resource) {
		onShowError(resource);
	}

	/**
	 * finishScreen, hideLoading, closeDialog and stopDialog all dismiss the progress dialog;
	 * openDialog, presentDialog and showContent all show it.
	 */
	public void finishScreen() {
		dismissProgressDialog();
	}

	public void hideLoading() {
		dismissProgressDialog();
	}

	public void openDialog() {
		showProgressDialog();
	}

	public void presentDialog() {
		showProgressDialog();
	}

	public void closeDialog() {
		dismissProgressDialog();
	}

	public void showContent() {
		showProgressDialog();
	}

	public void stopDialog() {
		dismissProgressDialog();
	}

	/**
	 * Public Implementation
	 */

	public @Override Context getContext() {
		// Fills contextRef from getActivity when no attach has stored one; with no activity, the
		// reference holds null and null is returned.
		if (contextRef == null) {
			setContext(getActivity());
		}
		
		return contextRef.get();
	}
	
	public boolean isActive() {
		return getActivity() != null && isAdded();
	}

	@Override
	public void onShowError(final int text) {
        onShowError(getString(text));
	}

	@Override
	public void onShowError(final String text) {
		if (isActive()) {
			// Stores the host activity's decor view on the first error and reuses it for later
			// ones.
			if (decorViewRef == null) {
				decorViewRef = new WeakReference<>(getActivity().getWindow().getDecorView());
			}

			if (decorViewRef.get() != null) {
				// The result of getInstance is not used; the call comes before the static
				// showMessage, which displays the text.
				ErrorManager.getInstance(contextRef.get(), decorViewRef.get());
				ErrorManager.showMessage(text);
			}
		}
	}

	public final void setContext(Context context) {
		contextRef = new WeakReference<>(context);
		// A context that does not implement the interface leaves listenerRef at its previous
		// value.
		if (context instanceof OnErrorShowListener) {
			listenerRef = new WeakReference<>((OnErrorShowListener) context);
		}
	}

	public final void showProgressDialog() {
		// Builds a dialog only when none exists and an activity is attached; otherwise show is
		// skipped.
		if (progressDialog == null && getActivity() != null) {
			progressDialog = DialogUtils.createProgressDialog(getActivity());
		}

		if (progressDialog != null) {
			try {
				progressDialog.show();

			} catch (final IllegalArgumentException ex) {
				if (ex.getMessage() != null) {
					Log.e(getClass().getSimpleName(), ex.getMessage());
				}
			}
		}
	}

	/**
	 * The fragment's arguments; the screens' contracts read them through this.
	 */
	public Bundle getBundle() {
		return getArguments();
	}
}
