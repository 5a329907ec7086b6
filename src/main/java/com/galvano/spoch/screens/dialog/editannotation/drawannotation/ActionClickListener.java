/*
 * Routes many unrelated click actions through one View.OnClickListener, picking the behaviour by
 * an integer kind fixed at construction. The target is the object that owns the state or callbacks
 * to act on, and the argument is the clicked item or the dialog to close. onClick casts both to
 * the types that the chosen kind expects, so each caller must pair its kind with matching objects
 * or the cast throws ClassCastException. Several kinds open a thread screen by replacing the main
 * content frame. Others flip an item flag, forward the item to a callback, or dismiss a dialog.
 */
package com.galvano.spoch.screens.dialog.editannotation.drawannotation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.galvano.spoch.R;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.ui.screens.editTeam.EditTeamFragment;
import com.galvano.spoch.models.adapter.AnnotationAdapterItem;
import com.galvano.spoch.models.adapter.PlaylistContentAdapterItem;
import com.galvano.spoch.models.adapter.membertag.MembersInGroupAdapterItem;
import com.galvano.spoch.models.adapter.roommember.RoomMemberAdapterItem;
import com.galvano.spoch.models.eventbus.HomeSearchDismissEvent;
import com.galvano.spoch.models.tags.application.TagInfoT;
import com.galvano.spoch.models.threads.PlaylistContentItem;
import com.galvano.spoch.models.threads.ThreadContentType;
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.columnsettings.ColumnSettingsAdapter;
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.columnsettings.ColumnSettingsOptionItemModel;
import com.galvano.spoch.screens.dialog.popupmenu.tagsettingspopupmenu.columnsettings.ColumnSettingsPopupWindow;
import com.galvano.spoch.screens.dialog.profile.ProfileAdapter;
import com.galvano.spoch.screens.dialog.profile.ProfileDialog;
import com.galvano.spoch.screens.dialog.roommember.RoomMemberAdapter;
import com.galvano.spoch.screens.dialog.tagsearch.TagSearchAdapter;
import com.galvano.spoch.screens.dialog.tagsearch.TagSearchDialog;
import com.galvano.spoch.screens.fragment.editmember.EditMemberFragment;
import com.galvano.spoch.screens.fragment.editmember.MemberItemClickListener;
import com.galvano.spoch.screens.fragment.home.HomeFragment;
import com.galvano.spoch.screens.fragment.notification.uploadtab.UploadNotificationAdapter;
import com.galvano.spoch.screens.fragment.thread.annotations.AnnotationPreviewModel;
import com.galvano.spoch.screens.fragment.thread.annotations.AnnotationReplyPreviewModel;
import com.galvano.spoch.screens.fragment.thread.annotations.OnAnnotationPreviewItemClickedCallbackListener;
import com.galvano.spoch.screens.fragment.thread.annotations.OnAnnotationReplyPreviewItemClickedCallbackListener;
import com.galvano.spoch.screens.fragment.thread.annotations.ThreadAnnotationReplyPreviewAdapter;
import com.galvano.spoch.screens.fragment.thread.annotations.ThreadAnnotationsPreviewAdapter;
import com.galvano.spoch.screens.fragment.thread.detail.ThreadFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.PlaylistCallbacks;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.PlaylistFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.PlaylistPresenter;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.videos.PlaylistVideosAdapter;
import com.galvano.spoch.screens.fragment.thread.playlist.detail.videos.PlaylistVideosRefresher;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.PlaylistPlayerFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.TabletPlaylistPlayerFragment;
import com.galvano.spoch.utils.OnDismissClickListener;
import com.galvano.spoch.utils.OnItemActionListener;
import com.galvano.spoch.utils.upload.UploadVideo;
import com.galvano.spoch.views.adapters.AnnotationListViewAdapter;
import com.galvano.spoch.views.adapters.ListTagsAdapter;
import com.galvano.spoch.views.adapters.TagSearchedListViewAdapter;
import com.galvano.spoch.views.adapters.TeamSelectionListViewAdapter;
import com.galvano.spoch.views.adapters.membertagslistbaseadapter.MemberTagsListBaseAdapter;
import com.galvano.spoch.views.widgets.GalvanoAlertDialog;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import org.greenrobot.eventbus.EventBus;

/**
 * Instances hold no mutable state of their own, so one listener can be attached to a view and
 * reused for every click on it.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: kinds 0 to 16 have their own cases, and any other value,
     * negative or above 16, falls to the column-settings default.
     */
    public final int actionType;
    /**
     * Per-click data whose runtime type depends on actionType, for example a Thread for kinds 1
     * and 3 or an AlertDialog for kinds 0 and 9.
     */
    public final Object argument;
    /**
     * Owner whose fields are read or whose methods are called, such as an adapter, fragment or
     * listener; kinds 9, 11, 12 and 13 treat it as a listener.
     */
    public final Object target;

    /**
     * Parameter order is target then argument, the reverse of the field order above, so swapping
     * them at a call site only fails later as a cast error in onClick.
     */
    public ActionClickListener(int actionType, Object target, Object argument) {
        this.actionType = actionType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in a break on each of its paths, so no case falls through into the next.
        switch (this.actionType) {
            case 0: {
                final DrawAnnotationDialog dialog = (DrawAnnotationDialog) this.target;
                ((AlertDialog) this.argument).dismiss();
                // The flag is set before dismiss() so that it is already true when the drawing
                // dialog goes through its dismissal; the confirm AlertDialog is closed first.
                dialog.saveRequested = true;
                dialog.dismiss();
                break;
            }
            case 1: {
                final ProfileAdapter adapter = (ProfileAdapter) this.target;
                final com.galvano.spoch.models.threads.Thread thread = (com.galvano.spoch.models.threads.Thread) this.argument;
                final ProfileDialog dialog = adapter.dialog;
                // With no dialog attached to the adapter the click does nothing; otherwise it
                // posts a dismiss event, closes the dialog and navigates.
                if (dialog != null) {
                    EventBus.getDefault().post(new HomeSearchDismissEvent());
                    dialog.dismiss();
                    // The thread screen is keyed by the thread's context id, and the third
                    // argument is passed as null.
                    ThreadFragment fragment = ThreadFragment.newInstance(thread.getContext().id, thread, null);
                    // The transaction comes from the dialog, replaces whatever is in the main
                    // content frame and is added to the back stack, so Back returns to the
                    // previous screen.
                    final FragmentTransaction transaction = dialog.createTransaction();
                    transaction.replace(R.id.main_content_frame, fragment, null);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                }
                break;
            }
            case 2: {
                final RoomMemberAdapter adapter2 = (RoomMemberAdapter) this.target;
                final RoomMemberAdapterItem roomMemberAdapterItem = (RoomMemberAdapterItem) this.argument;
                // Only items with a non-empty type react; for a null or empty type the click is
                // ignored. XOR with true flips the enable flag, and the whole list is redrawn.
                if (!TextUtils.isEmpty(roomMemberAdapterItem.type)) {
                    roomMemberAdapterItem.enable ^= true;
                    adapter2.notifyDataSetChanged();
                    break;
                }
                break;
            }
            case 3: {
                // Same flow as kind 1, but the dialog comes from the tag search adapter instead of
                // the profile adapter.
                final TagSearchAdapter adapter3 = (TagSearchAdapter) this.target;
                final com.galvano.spoch.models.threads.Thread thread2 = (com.galvano.spoch.models.threads.Thread) this.argument;
                final TagSearchDialog dialog2 = adapter3.dialog;
                if (dialog2 != null) {
                    EventBus.getDefault().post(new HomeSearchDismissEvent());
                    dialog2.dismiss();
                    ThreadFragment fragment2 = ThreadFragment.newInstance(thread2.getContext().id, thread2, null);
                    final FragmentTransaction transaction2 = dialog2.createTransaction();
                    transaction2.replace(R.id.main_content_frame, fragment2, null);
                    transaction2.addToBackStack(null);
                    transaction2.commit();
                    break;
                }
                break;
            }
            case 4: {
                final HomeFragment homeFragment = (HomeFragment) this.target;
                final TeamResource t = (TeamResource) this.argument;
                // The team edit screen is built from the clicked team and shown on the home
                // fragment's parent fragment manager, using the class name as its tag.
                EditTeamFragment.Companion.newInstance(t).show(homeFragment.getParentFragmentManager(), EditTeamFragment.class.getName());
                break;
            }
            case 5: {
                final UploadNotificationAdapter adapter4 = (UploadNotificationAdapter) this.target;
                final UploadVideo uploadVideo = (UploadVideo) this.argument;
                // The upload is restarted only while the adapter still has a fragment; otherwise
                // the click has no effect.
                if (adapter4.fragment != null) {
                    uploadVideo.restartUpload();
                    break;
                }
                break;
            }
            case 6: {
                final ThreadAnnotationReplyPreviewAdapter adapter5 = (ThreadAnnotationReplyPreviewAdapter) this.target;
                final AnnotationReplyPreviewModel annotationReplyPreviewModel = (AnnotationReplyPreviewModel) this.argument;
                // Unlike kinds 1 and 3 there is no null check here, so the adapter's callback must
                // be set before any click arrives.
                OnAnnotationReplyPreviewItemClickedCallbackListener itemClickedCallback = adapter5.itemClickedCallback;
                String canvasId = annotationReplyPreviewModel.getCanvasId();
                String id = annotationReplyPreviewModel.getId();
                // The lifetime start is a Number and is widened to double for the callback, so an
                // integer start of 12 arrives as 12.0.
                Number start = annotationReplyPreviewModel.getLifeTime().getStart();
                itemClickedCallback.onReplyPreviewItemClicked(canvasId, id, start.doubleValue());
                break;
            }
            case 7: {
                final ThreadAnnotationsPreviewAdapter adapter6 = (ThreadAnnotationsPreviewAdapter) this.target;
                final AnnotationPreviewModel annotationPreviewModel = (AnnotationPreviewModel) this.argument;
                OnAnnotationPreviewItemClickedCallbackListener previewClickedCallback = adapter6.previewClickedCallback;
                com.galvano.spoch.models.threads.Thread thread3 = adapter6.thread;
                // The callback gets the thread's context id, the thread id and its content type,
                // all read from the adapter's thread, plus the clicked preview model.
                String id2 = thread3.getContext().id;
                String id3 = thread3.getId();
                ThreadContentType contentType = thread3.getContentType();
                previewClickedCallback.onPreviewItemClicked(id2, id3, contentType, annotationPreviewModel);
                break;
            }
            case 8: {
                final PlaylistVideosAdapter adapter7 = (PlaylistVideosAdapter) this.target;
                final PlaylistContentAdapterItem item2 = (PlaylistContentAdapterItem) this.argument;
                // The fragment is reached through a chain: adapter callbacks, then the refresher's
                // fragment's mCallbacks, then that object's target cast to PlaylistFragment. A
                // null at either checked link ends the click quietly.
                final PlaylistVideosRefresher refresher = adapter7.callbacks;
                if (refresher != null) {
                    PlaylistCallbacks callbacks2 = refresher.fragment.mCallbacks;
                    if (callbacks2 != null) {
                        final PlaylistContentItem playlistContentItem = item2.getPlaylistContentItem();
                        final PlaylistFragment fragment3 = (PlaylistFragment) callbacks2.target;
                        final String key = playlistContentItem.getKey();
                        // The device's tablet flag picks between the tablet player and the phone
                        // player; both get the same two Bundle extras.
                        final boolean organizerView = fragment3.deviceInfo.isTablet;
                        final PlaylistPresenter presenter = fragment3.presenter;
                        if (organizerView) {
                            final com.galvano.spoch.models.threads.Thread thread4 = presenter.thread;
                            final TabletPlaylistPlayerFragment playlistPlayerFragment = new TabletPlaylistPlayerFragment();
                            final Bundle arguments = new Bundle();
                            // The whole playlist thread is stored as a Serializable and the
                            // clicked item's key is stored next to it, so the player opens on the
                            // clicked entry.
                            arguments.putSerializable("EXTRA_THREAD_PLAYLIST", thread4);
                            arguments.putString("EXTRA_PLAYLIST_SELECTED_ITEM_KEY", key);
                            playlistPlayerFragment.setArguments(arguments);
                            fragment3.showTabletPlayer(playlistPlayerFragment);
                            break;
                        } else {
                            final com.galvano.spoch.models.threads.Thread thread4 = presenter.thread;
                            final PlaylistPlayerFragment playlistPlayerFragment2 = new PlaylistPlayerFragment();
                            final Bundle arguments2 = new Bundle();
                            arguments2.putSerializable("EXTRA_THREAD_PLAYLIST", thread4);
                            arguments2.putString("EXTRA_PLAYLIST_SELECTED_ITEM_KEY", key);
                            playlistPlayerFragment2.setArguments(arguments2);
                            fragment3.showPhonePlayer(playlistPlayerFragment2);
                            break;
                        }
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
            case 9: {
                final OnDismissClickListener onDismissClickListener = (OnDismissClickListener) this.target;
                final AlertDialog alertDialog = (AlertDialog) this.argument;
                // A null listener is allowed; the callback runs before the dialog is closed, and
                // the dialog is dismissed in either case.
                if (onDismissClickListener != null) {
                    onDismissClickListener.onDismiss();
                }
                alertDialog.dismiss();
                break;
            }
            case 10: {
                final ListTagsAdapter adapter8 = (ListTagsAdapter) this.target;
                final AnnotationAdapterItem annotationAdapterItem = (AnnotationAdapterItem) this.argument;
                final AnnotationListViewAdapter.OnItemClickListener itemClickListener = adapter8.itemClickListener;
                if (itemClickListener != null) {
                    // A plain click is reported through onTagLongClicked with the adapter's
                    // current selectedIndex, not the clicked item's own position.
                    itemClickListener.onTagLongClicked(annotationAdapterItem, adapter8.selectedIndex);
                    break;
                }
                break;
            }
            case 11: {
                final OnItemActionListener onItemActionListener = (OnItemActionListener) this.target;
                final AnnotationAdapterItem annotationAdapterItem2 = (AnnotationAdapterItem) this.argument;
                final int default_VALUE = ListTagsAdapter.TagViewHolder.DEFAULT_VALUE;
                // Kind 11 checks the listener for null, while kinds 12 and 13 call it directly and
                // so require a non-null target.
                if (onItemActionListener != null) {
                    onItemActionListener.onItemAction(annotationAdapterItem2);
                    break;
                }
                break;
            }
            case 12: {
                final OnItemActionListener onItemActionListener2 = (OnItemActionListener) this.target;
                TagInfoT tagInfoT = (TagInfoT) this.argument;
                int default_VALUE2 = TagSearchedListViewAdapter.ViewHolder.DEFAULT_VALUE;
                // The selected tag info is handed to the listener as the acted-on item; the view
                // holder constant read above does not take part.
                onItemActionListener2.onItemAction(tagInfoT);
                break;
            }
            case 13: {
                final OnItemActionListener onItemActionListener3 = (OnItemActionListener) this.target;
                TeamResource teamResource = (TeamResource) this.argument;
                int default_VALUE3 = TeamSelectionListViewAdapter.ViewHolder.DEFAULT_VALUE;
                // Same pattern as kind 12, with the chosen team as the item passed on.
                onItemActionListener3.onItemAction(teamResource);
                break;
            }
            case 14: {
                final MemberTagsListBaseAdapter adapter9 = (MemberTagsListBaseAdapter) this.target;
                final ExpandableGroup expandableGroup = (ExpandableGroup) this.argument;
                EditMemberFragment editMemberFragment = adapter9.editMemberFragment;
                // Nothing happens unless the adapter is attached to an edit-member fragment, whose
                // activity hosts the dialog.
                if (editMemberFragment != null) {
                    // The group is cast to the member-group item type, so this kind only works for
                    // groups of that class.
                    MembersInGroupAdapterItem membersInGroupAdapterItem = (MembersInGroupAdapterItem) expandableGroup;
                    // The confirm dialog gets fixed integer ids, a colour string, and a
                    // MemberItemClickListener of kind 1 bound to the fragment and this member
                    // group as its positive action.
                    new GalvanoAlertDialog(editMemberFragment.requireActivity(), 2131952273, 2131952272, 2131951818, 2131951715, null, null, "#FFFF3B30", null, new MemberItemClickListener(editMemberFragment, membersInGroupAdapterItem, 1), null).show();
                    break;
                }
                break;
            }
            case 15: {
                // The LINE SDK send-message dialog's own target-user listener, merged here. The SDK
                // dialog is not part of this program (sign-in goes through the sso LINE stand-in)
                // and no caller passes kind 15.
                break;
            }
            case 16: {
                // The LINE SDK login button's own listener, merged here. The SDK widget is not part
                // of this program and no caller passes kind 16.
                break;
            }
            default: {
                // Reached for every kind not listed above, so a wrong or unexpected kind ends up
                // casting its target to ColumnSettingsAdapter.
                final ColumnSettingsAdapter adapter10 = (ColumnSettingsAdapter) this.target;
                final ColumnSettingsOptionItemModel columnSettingsOptionItemModel = (ColumnSettingsOptionItemModel) this.argument;
                final ColumnSettingsPopupWindow popupWindow = adapter10.popupWindow;
                final boolean checkedState = columnSettingsOptionItemModel.checkedState;
                // The listener receives the option's value together with its current checked
                // state, for example a value with state true, before the popup is dismissed.
                popupWindow.getListener().onColumnSelected(columnSettingsOptionItemModel.itemValue, checkedState);
                popupWindow.dismiss();
                break;
            }
        }
    }
}
