/*
 * Handles the create-group result. onNext keeps the returned group, and onSuccess, which relies on
 * onNext having run first, adds it to the presenter's memberData with an empty member list. The
 * map entry is added even when the view is gone; only the redraw and closing the dialog need an
 * active view. On error the dialog closes and an error message resource is shown.
 */
package com.galvano.spoch.screens.fragment.editmember;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.adapter.membertag.GroupTypeMemberGroupInfo;
import com.galvano.spoch.models.teams.Group;

import java.util.ArrayList;

class GroupCreationResultHandler implements NetworkResultHandler<Void, Group, RetrofitException>
{
  public Group group;
  public final EditMemberPresenter presenter;

  public GroupCreationResultHandler(EditMemberPresenter presenter)
  {
    this.presenter = presenter;
  }

  public Void onError(RetrofitException exception)
  {
    if (this.presenter.view != null && this.presenter.view.isActive())
    {
      this.presenter.view.closeDialog();
      this.presenter.view.showError(2131952287);
    }
    return null;
  }

  public Void onNext(Group group)
  {
    this.group = group;
    return null;
  }

  public Void onSuccess()
  {
    GroupTypeMemberGroupInfo groupInfo = new GroupTypeMemberGroupInfo(this.group);
    this.presenter.memberData.groupItems.put(groupInfo, new ArrayList());
    if (this.presenter.view != null && this.presenter.view.isActive())
    {
      this.presenter.showMemberData(this.presenter.memberData);
      this.presenter.view.closeDialog();
    }
    return null;
  }
}
