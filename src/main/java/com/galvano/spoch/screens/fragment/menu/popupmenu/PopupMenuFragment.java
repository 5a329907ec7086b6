/*
 * Shows a bottom-anchored dialog holding two lists, the popup menu items and the settings items,
 * each with its own adapter and click listener. newInstance stores every input in static fields
 * rather than in arguments, so all instances share the most recent call's data, and onCreateDialog
 * reads them to build the window, size it and wire the lists. The cancel button does not close the
 * dialog itself; it asks the dismiss listener to. If the statics are empty, as after process
 * recreation, the fragment dismisses itself instead of showing.
 */
package com.galvano.spoch.screens.fragment.menu.popupmenu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvano.spoch.R;
import com.galvano.spoch.applications.MyApplication;
import com.galvano.spoch.models.popupmenu.PopupMenuItem;
import com.galvano.spoch.models.popupmenu.PopupMenuSettingsItem;

import java.util.ArrayList;

import helpers.WindowHelper;

public class PopupMenuFragment extends DialogFragment {

  public interface DismissListener{
    void onRequestDismiss();
  }

  /**
   * Shared by every instance; set only by newInstance.
   */
  private static Context context;
  private PopupMenuAdapter menuAdapter;
  private RecyclerView.LayoutManager menuLayoutManager;
  private PopupMenuSettingsItemAdapter settingsAdapter;
  private RecyclerView.LayoutManager settingsLayoutManager;
  @BindView(R.id.layout_popup_menu) public View mLayoutPopupMenu;
  @BindView(R.id.cancel_button) ImageView mCancelButton;
  @BindView(R.id.recycler_menu_items) public RecyclerView mRecyclerView;
  @BindView(R.id.recycler_settings_items) public RecyclerView mRecyclerSettingsItemView;
  @BindView(R.id.text_category_title) public TextView mSettingsCategoryTitle;

  private static ArrayList<PopupMenuItem> menuItems;
  private static ArrayList<PopupMenuSettingsItem> settingsItems;
  private static PopupMenuAdapter.ItemClickListener menuClickListener;
  private static PopupMenuSettingsItemAdapter.ItemClickListener settingsClickListener;
  private static DismissListener dismissListener;
  private static Boolean readOnly = false;

  public static PopupMenuFragment newInstance(Context c,
                                              ArrayList<PopupMenuItem> menuItems,
                                              ArrayList<PopupMenuSettingsItem> settingsMenuItems,
                                              PopupMenuAdapter.ItemClickListener menuItemClickListener,
                                              PopupMenuSettingsItemAdapter.ItemClickListener settingsItemItemClickListener,
                                              DismissListener listener,
                                              Boolean readOnly) {
    // The new instance carries no state of its own; the values below go into statics, so calling
    // newInstance again changes the data of any instance still on screen the next time it builds
    // its lists.
    PopupMenuFragment fragment = new PopupMenuFragment();
    context = c;
    PopupMenuFragment.menuItems = menuItems;
    PopupMenuFragment.settingsItems = settingsMenuItems;
    PopupMenuFragment.menuClickListener = menuItemClickListener;
    PopupMenuFragment.settingsClickListener = settingsItemItemClickListener;
    PopupMenuFragment.dismissListener = listener;
    PopupMenuFragment.readOnly = readOnly;

    return fragment;
  }

  /**
   * Only notifies the listener; whoever owns the fragment must dismiss it. dismissListener must
   * already have been set by newInstance.
   */
  private static void onCancelClicked(View view){
    PopupMenuFragment.dismissListener.onRequestDismiss();
  }

  /**
   * Runs once the dialog is shown, clearing both flags so the window can take key focus and work
   * normally with the input method.
   */
  private static void clearWindowFlags(Dialog dialog, DialogInterface dialogInterface) {
    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // Recreated by the system after the process died: newInstance never ran, so the static inputs
    // are null. The fragment then shows no dialog and removes itself.
    if (menuItems == null) {
      setShowsDialog(false);
      dismissAllowingStateLoss();
      return super.onCreateDialog(savedInstanceState);
    }
    mRecyclerView = new RecyclerView(context);
    // Inflating without a parent and then binding sets the fields to the views of popup_menu,
    // including mRecyclerView, whose id is the one the menu adapter's onCreateViewHolder checks.
    mLayoutPopupMenu = requireActivity().getLayoutInflater().inflate(R.layout.popup_menu, null);
    ButterKnife.bind(this, mLayoutPopupMenu);
    Dialog builder = new Dialog(getActivity(), R.style.DialogSlideUpAnimationTheme);
    // Touches outside the window do not close the dialog.
    builder.setCanceledOnTouchOutside(false);
    builder.setContentView(mLayoutPopupMenu);
    Window window = builder.getWindow();
    WindowHelper.configure(window);
    window.setBackgroundDrawableResource(android.R.color.transparent);
    WindowManager.LayoutParams wlp = window.getAttributes();
    // Width rule: tablets get 188sdp in either orientation; phones get 375sdp in landscape and
    // full width in portrait.
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      if (getResources().getBoolean(R.bool.isTablet)) {
        wlp.width = getResources().getDimensionPixelOffset(R.dimen._188sdp);
      } else {
        wlp.width = getResources().getDimensionPixelOffset(R.dimen._375sdp);
      }
    } else {
      if (getResources().getBoolean(R.bool.isTablet)) {
        wlp.width = getResources().getDimensionPixelOffset(R.dimen._188sdp);
      } else {
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
      }
    }
    wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    wlp.gravity = Gravity.BOTTOM;
    window.setAttributes(wlp);
    mCancelButton.setOnClickListener(view->{onCancelClicked(view);});
    setupRecyclers();
    builder.setOnShowListener(dialogInterface -> clearWindowFlags(builder, dialogInterface));
    return builder;
  }

  /**
   * Must run after ButterKnife.bind, since both RecyclerViews come from the inflated layout; each
   * list gets its own vertical LinearLayoutManager and an adapter built from the static inputs.
   */
  protected void setupRecyclers(){
    menuAdapter = new PopupMenuAdapter(context, menuItems,menuClickListener, readOnly);
    settingsAdapter = new PopupMenuSettingsItemAdapter(context, settingsItems, settingsClickListener);

    menuLayoutManager = new LinearLayoutManager(context);
    mRecyclerView.setLayoutManager(menuLayoutManager);
    mRecyclerView.setHasFixedSize(false);
    mRecyclerView.setAdapter(menuAdapter);

    settingsLayoutManager = new LinearLayoutManager(context);
    mRecyclerSettingsItemView.setLayoutManager(settingsLayoutManager);
    mRecyclerSettingsItemView.setHasFixedSize(false);
    mRecyclerSettingsItemView.setAdapter(settingsAdapter);
  }

  /**
   * Reapplies the width rule while the dialog is showing; stateIndex 1 gives the portrait widths
   * and any other value the landscape ones. Tablet detection here uses MyApplication.isTablet
   * rather than the isTablet resource read in onCreateDialog. getDialog() must be non-null, so
   * call this only between creation and dismissal.
   */
  public void updateDialogWidth(int stateIndex){
    Dialog dialog = getDialog();
    Window window = dialog.getWindow();
    WindowManager.LayoutParams layoutParams = window.getAttributes();

    if(stateIndex ==1){
      if(MyApplication.isTablet()){
        layoutParams.width = getResources().getDimensionPixelOffset(R.dimen._188sdp);
      } else {
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
      }
    } else {
      if(MyApplication.isTablet()){
        layoutParams.width = getResources().getDimensionPixelOffset(R.dimen._188sdp);
      } else {
        layoutParams.width = getResources().getDimensionPixelOffset(R.dimen._375sdp);
      }
    }
    getDialog().getWindow().setAttributes(layoutParams);
  }
}
