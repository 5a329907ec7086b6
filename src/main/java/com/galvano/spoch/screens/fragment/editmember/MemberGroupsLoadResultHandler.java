/*
 * Receives the presenter's initial load. onNext stores the result as cachedGroups even when the
 * view is gone. onSuccess, which reads that cache and so relies on onNext having run, acts only
 * while the view is active: it closes the dialog, converts the cache into memberData and shows it.
 * Errors only close the dialog, with no message.
 */
package com.galvano.spoch.screens.fragment.editmember;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.tagmanagement.RoleMemberGroup;

class MemberGroupsLoadResultHandler implements NetworkResultHandler<Void, RoleMemberGroup, RetrofitException>
{
  public final EditMemberPresenter presenter;

  public MemberGroupsLoadResultHandler(EditMemberPresenter presenter)
  {
    this.presenter = presenter;
  }

  public Void onError(RetrofitException exception)
  {
    if (this.presenter.view != null && this.presenter.view.isActive()) {
      this.presenter.view.closeDialog();
    }
    return null;
  }

  public Void onNext(RoleMemberGroup roleMemberGroup)
  {
    this.presenter.cachedGroups = roleMemberGroup;
    return null;
  }

  public Void onSuccess()
  {
    if (this.presenter.view != null && this.presenter.view.isActive())
    {
      this.presenter.view.closeDialog();
      EditMemberPresenter presenter = this.presenter;
      presenter.memberData = presenter.cachedGroups.toMemberData(true);
      this.presenter.showMemberData(this.presenter.memberData);
    }
    return null;
  }
}
