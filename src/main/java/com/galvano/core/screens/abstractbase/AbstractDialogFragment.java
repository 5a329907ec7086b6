/*
 * Base dialog fragment that strips the title bar from its dialog and keeps weak references to the
 * attaching context and to the dialog's decor view. It routes error text to ErrorManager, anchored
 * on that decor view. One ProgressDialog is created on first use and shared by several show and
 * hide aliases, which end in showProgressDialog or dismissProgressDialog. The dialog is dismissed
 * again when the view is destroyed. Errors appear only after onActivityCreated has stored the
 * decor view and while the fragment is added to an activity; calls before that return without
 * showing anything.
 */
package com.galvano.core.screens.abstractbase;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvano.core.utils.DialogUtils;
import com.galvano.core.utils.OnErrorShowListener;
import com.galvano.core.views.ErrorManager;

import java.lang.ref.WeakReference;

public abstract class AbstractDialogFragment extends DialogFragment implements OnErrorShowListener {

	/**
	 * Built by showProgressDialog from the current activity and set back to null by
	 * dismissProgressDialog; null means the next show builds a new dialog.
	 */
	public ProgressDialog progressDialog;

	public WeakReference<Context> mContextRef;
	public WeakReference<View> decorViewRef;

	/**
	 * Override this method to start data loading etc.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// only used for overrides
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Stores the root view of the dialog's window as the anchor onShowError hands to
		// ErrorManager; until this runs, decorViewRef is null and errors are dropped.
		decorViewRef = new WeakReference<>(getDialog().getWindow().getDecorView());
	}

	@Override
    public void onAttach(Context context) {
		super.onAttach(context);
		// getContext reads this weak reference instead of the host, so it returns null once the
		// context is collected.
		mContextRef = new WeakReference<>(context);

		if (context instanceof OnErrorShowListener) {
			// the listener reference is created but not kept
			new WeakReference<>((OnErrorShowListener) context);
		}
	}

	@SuppressWarnings("deprecation")
    @Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The older Activity overload stores the same reference, so mContextRef holds whichever
		// overload ran last.
		mContextRef = new WeakReference<>(activity);
		if (activity instanceof OnErrorShowListener) {
			// the listener reference is created but not kept
			new WeakReference<>((OnErrorShowListener) activity);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Dismisses without the isShowing check and without clearing the field, so a later
		// showProgressDialog reuses this same instance.
		if (progressDialog != null) {
            progressDialog.dismiss();
        }
	}

	/**
	 * Both error helpers pass a resource id to onShowError(int), which resolves it with getString.
	 */
	public void showError(@StringRes int resource) {
		onShowError(resource);
	}

	public void showErrorResource(int resource) {
        onShowError(resource);
    }

	/**
	 * hideDialog, dismissDialog and closeDialog all end in dismissProgressDialog; showDialog,
	 * openDialog and presentDialog all end in showProgressDialog.
	 */
	public void hideDialog() {
        dismissProgressDialog();
    }

	public @Override Dialog onCreateDialog(Bundle savedInstanceState) {
		final Dialog dialog = super.onCreateDialog(savedInstanceState);
		// A window feature has to be requested before content is set, so this is done on the
		// freshly built dialog.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

    public void dismissDialog() {
        dismissProgressDialog();
    }

    public void showDialog() {
        showProgressDialog();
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

	public final FragmentTransaction createTransaction() {
		final FragmentManager manager = getParentFragmentManager();
		final FragmentTransaction trans = manager.beginTransaction();
		// Enter slides in from the right and exit slides out to the left; the pop pair reverses
		// the direction when the back stack is popped.
		trans.setCustomAnimations(com.galvano.spoch.R.anim.slide_in_right, com.galvano.spoch.R.anim.slide_out_left, com.galvano.spoch.R.anim.slide_in_left, com.galvano.spoch.R.anim.slide_out_right);
		return trans;
	}

	public final void dismissProgressDialog() {
		// A dialog that exists but is not showing is left alone and kept for reuse.
		if (progressDialog != null && progressDialog.isShowing()) {
			try {
				progressDialog.dismiss();

			} catch (final IllegalArgumentException ex) {
				if (ex.getMessage() != null) {
					Log.e(getClass().getSimpleName(), ex.getMessage());
				}

			} finally {
				// Cleared even when dismiss threw, so the next showProgressDialog builds a fresh
				// dialog.
				progressDialog = null;
			}

		}
	}

	@Override
	public Context getContext() {
		return mContextRef.get();
	}

	public final void hideKeyboard(View content) {
        final Activity activity = requireActivity();
        final InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(content.getWindowToken(), 0);
	}

	public final void showProgressDialog() {
		// A dialog is built only when none exists and an activity is attached; when neither holds,
		// the call does nothing.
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

	public final void showKeyboard(View content) {
        final Activity activity = requireActivity();
        final InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(content, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * Used by onShowError as its first gate; true only while attached to an activity and added.
	 */
	public boolean isActive() {
		return getActivity() != null && isAdded();
	}

	@Override
	public final void onShowError(@StringRes final  int text) {
        onShowError(getString(text));
	}

	@Override
	public final void onShowError(final String text) {
		if (isActive()) {
			// Returns silently when onActivityCreated has not stored the decor view yet, or when
			// that view has been collected.
			if (decorViewRef == null || decorViewRef.get() == null) {
				return;
			}
			final ErrorManager em = ErrorManager.getInstance(mContextRef.get(), decorViewRef.get());
			// The static showMessage runs only when getInstance returned an instance for this
			// context and anchor.
			if (em != null) {
				ErrorManager.showMessage(text);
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
