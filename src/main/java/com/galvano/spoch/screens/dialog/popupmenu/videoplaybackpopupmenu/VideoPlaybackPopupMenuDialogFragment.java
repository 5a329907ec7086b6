/*
 * Bottom-anchored popup menu dialog that shows two lists, ordinary menu items and settings items,
 * each in its own RecyclerView. Both lists come from the arguments set by newInstance, or from
 * saved state after re-creation, and are saved again in onSaveInstanceState. Taps from either
 * adapter go through PopupMenuTouchForwarder to dispatchResult, which posts a Result to the parent
 * FragmentManager and dismisses the dialog. Hilt injects deviceInfo and videoEventManager before
 * onCreateDialog runs. The dialog width follows orientation and device size.
 */
package com.galvano.spoch.screens.dialog.popupmenu.videoplaybackpopupmenu;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.DeviceInfo;
import com.galvano.spoch.main.ui.screens.threadActivityStats.DialogClickHandler;
import com.galvano.spoch.main.ui.screens.videoPlayer.videoEventMnager.VideoEventManager;
import com.galvano.spoch.models.popupmenu.PopupMenuItem;
import com.galvano.spoch.utils.FullScreenUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.Serializable;
import java.util.ArrayList;

@AndroidEntryPoint
public class VideoPlaybackPopupMenuDialogFragment extends Hilt_VideoPlaybackPopupMenuDialogFragment
{

    /**
     * Injected in onAttach, so it may be read only after attachment. updateDialogWidth reads
     * isTablet from it.
     */
    public DeviceInfo deviceInfo;
    public View dialogView;
    public TextView cancelButton;
    public RecyclerView itemRecyclerView;
    public RecyclerView settingsRecyclerView;
    public VideoPlaybackPopupMenuItemAdapter itemAdapter;
    public VideoPlaybackPopupMenuSettingsItemAdapter settingsItemAdapter;
    public ArrayList itemList;
    public ArrayList settingsItemList;
    /**
     * Injected dependency passed to the settings adapter, whose rows send touch events through it.
     */
    public VideoEventManager videoEventManager;

    /**
     * Both lists travel as Serializable bundle values under the keys "itemList" and
     * "settingsItemList". onCreateDialog and onSaveInstanceState use the same keys.
     */
    public static VideoPlaybackPopupMenuDialogFragment newInstance(ArrayList itemList, ArrayList settingsItemList)
    {
        VideoPlaybackPopupMenuDialogFragment fragment = new VideoPlaybackPopupMenuDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("itemList", itemList);
        bundle.putSerializable("settingsItemList", settingsItemList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {

        // Saved state takes priority over the original arguments. When both are null, the lists
        // stay null, and the adapters then report zero items.
        if (savedInstanceState != null)
        {
            itemList = (ArrayList) savedInstanceState.getSerializable("itemList");
            settingsItemList = (ArrayList) savedInstanceState.getSerializable("settingsItemList");
        }
        else if (getArguments() != null)
        {
            itemList = (ArrayList) getArguments().getSerializable("itemList");
            settingsItemList = (ArrayList) getArguments().getSerializable("settingsItemList");
        }

        itemRecyclerView = new RecyclerView(requireContext());

        dialogView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_popup_menu, null);
        View linearLayout = dialogView.findViewById(R.id.llPopupMenuRootLayout);
        // From here on, dialogView refers to the inner root layout, not the whole inflated view,
        // and that layout becomes the dialog content.
        dialogView = linearLayout;
        cancelButton = linearLayout.findViewById(R.id.tvCancelText);

        itemRecyclerView = dialogView.findViewById(R.id.rVPopupMenuItems);
        settingsRecyclerView = dialogView.findViewById(R.id.rVPopupMenuSettingsItems);
        TextView titleTextView = dialogView.findViewById(R.id.tvPopupMenuTitle);


        Dialog t = new Dialog(getActivity(), R.style.DialogTheme);

        // Touches outside the dialog do not dismiss it, so the user leaves through a menu row or
        // the cancel text.
        t.setCanceledOnTouchOutside(false);
        t.setContentView(dialogView);

        Window window = t.getWindow();
        FullScreenUtil.enableFullScreen(window);

        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams wlp = window.getAttributes();
        int width;

        // Width rules: a tablet always uses portraitDialogWidth, a phone in landscape uses
        // landscapeDialogWidth, and a phone in portrait fills the width.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            if (getResources().getBoolean(R.bool.is_tablet))
            {
                width = getResources().getDimensionPixelOffset(R.dimen.portraitDialogWidth);
            }
            else
            {
                width = getResources().getDimensionPixelOffset(R.dimen.landscapeDialogWidth);
            }
        }
        else
        {
            if (getResources().getBoolean(R.bool.is_tablet))
            {
                width = getResources().getDimensionPixelOffset(R.dimen.portraitDialogWidth);
            }
            else
            {
                width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }


        wlp.width = width;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;


        // Bottom gravity with wrap-content height anchors the menu to the bottom edge of the
        // screen.
        int gravity = Gravity.BOTTOM;

        wlp.gravity = gravity;

        window.setAttributes(wlp);

        // Mode 6 of DialogClickHandler handles the cancel text.
        this.cancelButton.setOnClickListener(new DialogClickHandler(this, 6));


        // Each adapter gets its own forwarder, and both forwarders report back to this fragment.
        itemAdapter =
                new VideoPlaybackPopupMenuItemAdapter(
                        requireContext(),
                        itemList,
                        new PopupMenuTouchForwarder(this)
                );

        settingsItemAdapter = new VideoPlaybackPopupMenuSettingsItemAdapter(
                requireContext(),
                settingsItemList,
                new PopupMenuTouchForwarder(this),
                videoEventManager
        );

        RecyclerView.LayoutManager itemsLayoutManager = new LinearLayoutManager(requireContext());

        itemRecyclerView.setLayoutManager(itemsLayoutManager);
        itemRecyclerView.setHasFixedSize(false);
        itemRecyclerView.setAdapter(itemAdapter);


        RecyclerView.LayoutManager settingsItemsLayoutManager = new LinearLayoutManager(requireContext());

        settingsRecyclerView.setLayoutManager(settingsItemsLayoutManager);
        settingsRecyclerView.setHasFixedSize(false);
        settingsRecyclerView.setAdapter(settingsItemAdapter);

        // Mode 0 clears the window's not-focusable flags once the dialog is shown.
        t.setOnShowListener(new DialogOnShowListener(t, 0));

        return t;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Stores the current lists under the keys that onCreateDialog checks first.
        outState.putSerializable("itemList", itemList);
        outState.putSerializable("settingsItemList", settingsItemList);
    }

    /**
     * Publishes the result under the request key "VideoPlaybackPopupMenuDialogFragment", with the
     * Result stored as "Result_key". Listeners must register on the parent FragmentManager with
     * that key to receive it.
     */
    public void dispatchResult(Result result) {
        Bundle data = new Bundle();
        data.putSerializable("Result_key", result);

        getParentFragmentManager().setFragmentResult("VideoPlaybackPopupMenuDialogFragment", data);

        // Dismisses the dialog right after posting, so each touch yields exactly one result and
        // closes the menu.
        dismiss();

    }

    /**
     * Applies the same width table as onCreateDialog, but takes tablet status from deviceInfo and
     * the orientation from the caller. Any value other than ORIENTATION_PORTRAIT is treated as
     * landscape. It needs a showing dialog, because getDialog is dereferenced.
     */
    public void updateDialogWidth(int orientation)
    {
        int width;
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();

        if (orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            if (this.deviceInfo.isTablet)
            {
                width = getResources().getDimensionPixelOffset(R.dimen.portraitDialogWidth);
            }
            else
            {
                width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
        else if (this.deviceInfo.isTablet)
        {
            width = getResources().getDimensionPixelOffset(R.dimen.portraitDialogWidth);
        }
        else
        {
            width = getResources().getDimensionPixelOffset(R.dimen.landscapeDialogWidth);
        }
        wlp.width = width;
        getDialog().getWindow().setAttributes(wlp);
    }

    public interface OnCancelButtonClickListener
    {
    }

    /**
     * Result for a tap on an ordinary menu row; it carries the tapped item.
     */
    public static class PopupMenuItemTouch extends Result
    {
        public final PopupMenuItem item;

        public PopupMenuItemTouch(int position, PopupMenuItem item)
        {
            this.item = item;
        }
    }

    /**
     * Result for a tap on a settings row, identified only by its adapter position.
     */
    public static class PopupMenuSettingsItemTouch extends Result
    {
        public final int position;

        public PopupMenuSettingsItemTouch(final int position)
        {
            this.position = position;
        }
    }

    /**
     * Result with no payload.
     */
    public static class Cancel extends Result
    {
    }

    /**
     * Serializable, so any subclass can be stored with putSerializable in the result Bundle.
     */
    public static abstract class Result implements Serializable
    {
    }
}
