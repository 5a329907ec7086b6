/*
 * Hosts the notification screen: a tab bar where position 0 shows a NotificationTabFragment and
 * any other position shows an UploadTabFragment in the child container. onCreateView creates the
 * presenter, copies the last-check date into it and picks the first tab from the arguments.
 * onViewCreated then wires the tab listener, which routes every selection through showBadgeCount
 * before letting TabAppearanceUtility restyle the tab. The fragment also hides the activity action
 * bar while started and owns annotationReplySubscription, which NotificationClickListener sets and
 * onStop cancels.
 */
package com.galvano.spoch.screens.fragment.notification;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.TooltipCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.galvano.spoch.databinding.NewLayoutFragmentNotificationBinding;
import com.galvano.spoch.screens.abstractbase.AppAbstractFragment;
import com.galvano.spoch.screens.fragment.notification.notificationtab.NotificationTabFragment;
import com.galvano.spoch.screens.fragment.notification.uploadtab.UploadTabFragment;
import com.galvano.spoch.utils.TabAppearanceUtility;
import com.galvano.spoch.utils.UserCentralActivityActionBarHelper;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Date;

import rx.Subscription;

@AndroidEntryPoint
public class NotificationFragment extends Hilt_NotificationFragment implements NotificationContract.View, NotificationAdapter.OnNotificationItemClickedListener {

  public static final String EXTRA_UPLOAD_PERMISSION = "EXTRA_UPLOAD_PERMISSION";
  public static final String EXTRA_SELECTED_TAB = "EXTRA_SELECTED_TAB";
  public static final String EXTRA_LAST_CHECK = "EXTRA_LAST_CHECK";

  public NewLayoutFragmentNotificationBinding binding;
  public NotificationPresenter presenter;
  /**
   * Non-null while an annotation-reply lookup runs; NotificationClickListener refuses new lookups
   * until onStop clears it.
   */
  public Subscription annotationReplySubscription;
  public TabLayout.OnTabSelectedListener tabSelectedListener;
  /**
   * -1 means no child is shown yet, so the first showBadgeCount call for any tab always builds
   * one.
   */
  public int selectedTab = -1;
  public TabAppearanceUtility tabAppearance;

  public static NotificationFragment newInstance(
    boolean uploadPermission, Date lastCheck, int tabId) {
    NotificationFragment fragment = new NotificationFragment();

    Bundle bundle = new Bundle();
    bundle.putBoolean(EXTRA_UPLOAD_PERMISSION, uploadPermission);
    bundle.putInt(EXTRA_SELECTED_TAB, tabId);
    // A null date is simply left out, and onCreateView then leaves the presenter's date unset.
    if (lastCheck != null) {
      bundle.putSerializable(EXTRA_LAST_CHECK, lastCheck);
    }

    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void setLoadingVisible(boolean isVisible) {
    if (!isVisible) {
      binding.layoutEmptyNotification.setVisibility(View.GONE);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The binding must exist before the presenter calls below, because setLoadingVisible and
    // showBadgeCount touch its views.
    binding = NewLayoutFragmentNotificationBinding.inflate(inflater, container);

    NotificationPresenter mPresenter = new NotificationPresenter(this);
    this.presenter = mPresenter;

    Bundle bundle = this.getArguments();
    if (bundle != null) {
      if (bundle.getSerializable(EXTRA_LAST_CHECK) != null) {
        mPresenter.lastCheckDate = (Date) bundle.getSerializable(EXTRA_LAST_CHECK);
      }
      boolean uploadPermission = bundle.getBoolean(EXTRA_UPLOAD_PERMISSION);
      // The presenter's view is this fragment. Without upload permission, the empty-notification
      // layout is hidden and tab 0 is forced; with it, the requested tab is opened, defaulting to
      // 0. This runs before onViewCreated adds the tab listener, so selecting the tab here does
      // not call back into showBadgeCount.
      mPresenter.view.setLoadingVisible(uploadPermission);
      if (uploadPermission) {
        mPresenter.view.showBadgeCount(bundle.getInt(EXTRA_SELECTED_TAB, 0));
      } else {
        mPresenter.view.showBadgeCount(0);
      }
    }

    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Drops the presenter's reference to this fragment once the fragment is destroyed.
    presenter.view = null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // 바인딩 및 뷰템 등 초기화
    if (tabSelectedListener != null) {
      binding.tabLayoutNotification.removeOnTabSelectedListener(tabSelectedListener);
    }
    // Views are gone after this point, so any method that touches binding must not run until the
    // next onCreateView.
    binding = null;
  }

  @Override
  public void onStart() {
    super.onStart();

    UserCentralActivityActionBarHelper.hideActionBar(this);
  }

  @Override
  public void onStop() {
    super.onStop();

    UserCentralActivityActionBarHelper.showActionBar(this);

    if (annotationReplySubscription != null) {
      // Cancelling and clearing the subscription here reopens the click listener's guard, and the
      // unsubscribed handlers receive no further results.
      annotationReplySubscription.unsubscribe();
      annotationReplySubscription = null;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    binding.imgNotification.setOnClickListener(new NotificationFragmentClickListener(this, 0));

    binding.tabLayoutNotification.setTabRippleColor(ColorStateList.valueOf(android.graphics.Color.TRANSPARENT));

    final int count = binding.tabLayoutNotification.getTabCount();
    if (count != 0) {
      for (int index = 0; index < count; index++) {
        // Clearing each tab's tooltip removes its long-press label.
        TooltipCompat.setTooltipText((View) binding.tabLayoutNotification.getTabAt(index).view, (CharSequence) null);
      }
    }

    // The appearance helper starts from the tab already shown in onCreateView.
    this.tabAppearance = new TabAppearanceUtility(binding.tabLayoutNotification, null, this.selectedTab, false);
    this.tabSelectedListener = new TabLayout.OnTabSelectedListener() {
      @Override
      public final void onTabSelected(TabLayout.Tab tab) {
        // The child fragment switch runs before the appearance helper restyles the selected tab.
        showBadgeCount(tab.getPosition());
        tabAppearance.getMOnTabSelectedListener().onTabSelected(tab);
      }

      @Override
      public final void onTabUnselected(TabLayout.Tab tab) {
        tabAppearance.getMOnTabSelectedListener().onTabUnselected(tab);
      }

      @Override
      public final void onTabReselected(TabLayout.Tab tab) {
        tabAppearance.getMOnTabSelectedListener().onTabReselected(tab);
      }
    };
    binding.tabLayoutNotification.addOnTabSelectedListener(this.tabSelectedListener);

    binding.imgNotificationCancel.setOnClickListener(new NotificationFragmentClickListener(this, 1));
  }

  public void showChildFragment(AppAbstractFragment fragment) {
    FragmentManager fm = this.getChildFragmentManager();

    // An empty container gets an add and an occupied one gets a replace; neither is put on the
    // back stack, so Back does not step through tabs.
    if (fm.findFragmentById(binding.containerNoti.getId()) == null) {
      FragmentTransaction tx = fm.beginTransaction();
      tx.add(binding.containerNoti.getId(), fragment, null);
      tx.commit();
    }
    else {
      FragmentTransaction tx = fm.beginTransaction();
      tx.replace(binding.containerNoti.getId(), fragment, null);
      tx.commit();
    }
  }

  @Override
  public void showBadgeCount(int tab) {
    // Example: with selectedTab -1, showBadgeCount(0) builds a NotificationTabFragment carrying
    // the presenter's last-check date and sets selectedTab to 0. A second call with 0 builds
    // nothing and only selects the tab.
    if (tab == 0) {
      if (this.selectedTab != tab) {
        Date lastCheckDate = presenter.lastCheckDate;
        NotificationTabFragment fragment = new NotificationTabFragment();
        fragment.parentFragment = this;

        Bundle bundle = new Bundle();
        if (lastCheckDate != null) {
          bundle.putSerializable(EXTRA_LAST_CHECK, lastCheckDate);
        }
        fragment.setArguments(bundle);

        showChildFragment(fragment);
      }
    } else {
      if (this.selectedTab != tab) {
        UploadTabFragment fragment = new UploadTabFragment();
        showChildFragment(fragment);
      }
    }

    // selectedTab is updated before select(). If selecting fires onTabSelected and re-enters this
    // method, the check above finds the tab already current and builds no second child.
    this.selectedTab = tab;

    TabLayout.Tab t = binding.tabLayoutNotification.getTabAt(tab);
    if (t != null) {
      t.select();
    }
  }
}
