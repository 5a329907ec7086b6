/*
 * Handles the remove-member result for one list item. onNext removes the item from the presenter's
 * memberData whether or not the view exists. onSuccess, while the view is active, asks it to drop
 * the member's rows and closes the dialog. On error the dialog only closes, with no message.
 */
package com.galvano.spoch.screens.fragment.editmember;

import com.galvano.core.networks.RetrofitException;
import com.galvano.core.networks.services.abstracts.NetworkResultHandler;
import com.galvano.spoch.models.adapter.membertag.MemberAdapterItem;

class MemberRemovalResultHandler implements NetworkResultHandler<Void, Void, RetrofitException>
{
  public final MemberAdapterItem item;
  public final EditMemberPresenter presenter;

  public MemberRemovalResultHandler(EditMemberPresenter presenter, MemberAdapterItem item)
  {
    this.presenter = presenter;
    this.item = item;
  }

  public Void onError(RetrofitException exception)
  {
    if (this.presenter.view != null && this.presenter.view.isActive()) {
      this.presenter.view.closeDialog();
    }
    return null;
  }

  public Void onNext(Void nothing)
  {
    this.presenter.memberData.removeMember(this.item);
    return null;
  }

  public Void onSuccess()
  {
    if (this.presenter.view != null && this.presenter.view.isActive())
    {
      this.presenter.view.onMemberRemoved(this.item);
      this.presenter.view.closeDialog();
    }
    return null;
  }
}
