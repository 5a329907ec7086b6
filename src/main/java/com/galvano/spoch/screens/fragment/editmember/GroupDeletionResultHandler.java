/*
 * Handles the delete-group result for one list item. onNext drops the group by id from
 * cachedGroups.groups, the stored load result. onSuccess then asks the view to remove that group's
 * header row and closes the dialog. On error the view shows a generic message before the dialog
 * closes.
 */
package com.galvano.spoch.screens.fragment.editmember;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.R;
import com.galvano.spoch.models.adapter.membertag.MembersInGroupAdapterItem;

class GroupDeletionResultHandler implements NetworkResultHandler<Void, Void, RetrofitException>
{
  public final MembersInGroupAdapterItem item;
  public final String groupId;
  public final EditMemberPresenter presenter;

  public GroupDeletionResultHandler(EditMemberPresenter presenter, MembersInGroupAdapterItem item, String groupId)
  {
    this.presenter = presenter;
    this.item = item;
    this.groupId = groupId;
  }

  public Void onError(RetrofitException exception)
  {
    if (this.presenter.view != null && this.presenter.view.isActive())
    {
      this.presenter.view.showError(R.string.something_went_wrong);
      this.presenter.view.closeDialog();
    }
    return null;
  }

  public Void onNext(Void nothing)
  {
    this.presenter.cachedGroups.groups.removeGroupById(this.groupId);
    return null;
  }

  public Void onSuccess()
  {
    if (this.presenter.view != null && this.presenter.view.isActive())
    {
      this.presenter.view.onGroupRemoved(this.item);
      this.presenter.view.closeDialog();
    }
    return null;
  }
}
