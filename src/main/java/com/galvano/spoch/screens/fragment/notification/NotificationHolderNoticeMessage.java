/*
 * Binds a notice cell rendered with Compose. The notification type is reduced to an index: null
 * gives -1, AccountStorageLow gives 1, and any other type gives 0. Only index 1 gets a styled
 * title, a renewal-date detail line and the first of two icon ids; other types get an empty title
 * and no detail. These values, the relative update time and an unread flag are then passed to
 * NoticeNotification inside the banner ComposeView.
 */
package com.galvano.spoch.screens.fragment.notification;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.compose.ui.text.AnnotatedString;

import com.galvano.spoch.databinding.LayoutNotificationCellNoticeBinding;
import com.galvano.spoch.screens.fragment.notification.notificationtab.NoticeNotificationViewKt;
import com.galvano.spoch.models.response.getNotifications.NotificationDataRealm;
import com.galvano.spoch.models.response.getNotifications.NotificationRealm;
import com.galvano.spoch.models.response.getNotifications.NotificationType;
import com.galvano.spoch.utils.DateTimeComponents;
import com.galvano.spoch.utils.TimeUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import com.galvano.spoch.R;

class NotificationHolderNoticeMessage extends NotificationHolder {

  @NonNull public final LayoutNotificationCellNoticeBinding binding;
  @NonNull public final Context context;

  public static final int NOTICE_VIEW_TYPE = 0;

  public NotificationHolderNoticeMessage(@NonNull LayoutNotificationCellNoticeBinding binding, @NonNull Context context) {
    super(binding.getRoot());
    this.binding = binding;
    this.context = context;
  }

  @Override
  public void bind(NotificationRealm notification, Date lastCheck) {
    NotificationType type = notification.getType();
    int typeIndex = type == null ? -1
      : type == NotificationType.AccountStorageLow ? 1 : 0;
    String detailText = null;
    AnnotatedString nameText;
    if (typeIndex == 1) {
      AnnotatedString.Builder builder = new AnnotatedString.Builder();
      // pushStyle returns the style's index, and popping it in finally closes the style even if
      // reading the string throws.
      int styleIndex = builder.pushStyle(NoticeNotificationHelper.titleStyle());
      try {
        String title = context.getString(R.string.title_text_032a);
        builder.append(title);
      } finally {
        builder.pop(styleIndex);
      }
      nameText = builder.toAnnotatedString();
    } else {
      // Other types get an empty title rather than null.
      nameText = new AnnotatedString.Builder().toAnnotatedString();
    }

    NotificationType detailType = notification.getType();
    if ((detailType == null ? -1
      : detailType == NotificationType.AccountStorageLow ? 1 : 0)
      == 1) {
      NotificationDataRealm data = notification.getData();
      // For this type, the data and its next renewal date are expected to be present.
      Date nextRenewal = data.getNextRenewal();
      // Each field is formatted separately in the default locale, so the message can use either
      // numeric or named month parts.
      DateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
      DateFormat monthFormat = new SimpleDateFormat("MM", Locale.getDefault());
      DateFormat monthNameFormat = new SimpleDateFormat("MMM", Locale.getDefault());
      DateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
      DateFormat hourFormat = new SimpleDateFormat("HH", Locale.getDefault());
      DateFormat minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
      DateFormat secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
      String year = yearFormat.format(nextRenewal);
      String month = monthFormat.format(nextRenewal);
      String monthName = monthNameFormat.format(nextRenewal);
      String day = dayFormat.format(nextRenewal);
      String hour = hourFormat.format(nextRenewal);
      String minute = minuteFormat.format(nextRenewal);
      String second = secondFormat.format(nextRenewal);
      DateTimeComponents components = new DateTimeComponents(year, month, monthName, day, hour, minute, second);
      // Japanese shows the numeric month, other languages the month name
      boolean isJapanese = StringsKt.equals(Locale.getDefault().getLanguage(), "ja", true);
      if (isJapanese) {
        // Month and day are parsed from their two-digit forms, so a month of "03" and a day of
        // "05" become 3 and 5.
        detailText = context.getString(2131952404, components.getYear(), Integer.valueOf(Integer.parseInt(components.getMonth())),
          Integer.valueOf(Integer.parseInt(components.getDay())));
      } else {
        // Other languages pass the year, the short month name from the MMM pattern and the numeric
        // day to the same format string.
        Object[] formatArgs = new Object[3];
        formatArgs[0] = components.getYear();
        Integer dayNumber = Integer.parseInt(components.getDay());
        formatArgs[1] = components.getMonthName();
        formatArgs[2] = dayNumber;
        detailText = context.getString(2131952404, formatArgs);
      }
    }

    NotificationType iconType = notification.getType();
    // Index 1 picks the first icon id; null and other types pick the second.
    int imageResourceId = (iconType == null ? -1
      : iconType == NotificationType.AccountStorageLow ? 1 : 0)
      == 1 ? 2131231644 : 2131231266;
    String updatedTime = TimeUtil.getRelativeTimeString(notification.getUpdated());
    boolean isUnread = false;
    // A notice counts as unread when it was updated after the last check, the same rule the other
    // holders use for their tint; a missing date counts as read.
    if (lastCheck != null && notification.getUpdated() != null ){
      if (lastCheck.compareTo(notification.getUpdated()) < 0) {
        isUnread = true;
      }
    }

    ComposeView composeView = binding.banner;
    // The composition is disposed with the lifecycle of the view tree rather than when the row
    // detaches, so recycled rows keep their composition.
    composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
    // The lambda can capture only effectively final locals, so these copies are needed.
    final String subtitle = detailText;
    final AnnotatedString title = nameText;
    final boolean unread = isUnread;
    Function2<Composer, Integer, Unit> content = (composer, changed) -> {
      NoticeNotificationViewKt.NoticeNotification(unread, imageResourceId, title, updatedTime, subtitle, null, composer, 0, 32);
      return Unit.INSTANCE;
    };
    // Each bind sets fresh content, replacing whatever a recycled row showed before.
    composeView.setContent((Function2) new ComposableLambdaImpl(-110901628, true, content));
  }
}
