/*
 * Turns the answer to a user-team request into the upload tab's storage labels, usage bar and
 * next-update text. It acts only on a successful result whose team and storage stats are both
 * present; any other result, and any error, leaves the screen unchanged. When the units are
 * "seconds" (any letter case) amounts are shown as hours and minutes; otherwise they are shown as
 * formatted byte counts. Output goes through presenter.view: showSuccess gets the remaining
 * amount, showError2 the total, updateProgress the used fraction and showWarning the next update
 * time or null. Every call is skipped once presenter.view is null, which is the case after the
 * presenter has been stopped.
 */
package com.galvano.spoch.screens.fragment.notification.uploadtab;

import android.content.Context;
import android.content.res.Resources;

import com.galvano.spoch.R;
import com.galvano.spoch.main.core.SpochApplication;
import com.galvano.spoch.main.data.team.dataSources.remoteDataSource.TeamResource;
import com.galvano.spoch.main.data.userTeam.remoteDataSource.resources.UserTeamResource;
import com.galvano.spoch.main.data.utils.galvanoResult.GalvanoResult;
import com.galvano.spoch.models.common.StorageStats;
import com.galvano.spoch.utils.LocaleUtils;
import com.galvano.spoch.utils.MyDateFormat;
import com.galvano.spoch.utils.StringUtils;

import rx.SingleSubscriber;

class StorageStatsSubscriber extends SingleSubscriber<GalvanoResult<UserTeamResource>> {
	public final UploadTabPresenter presenter;

	public StorageStatsSubscriber(UploadTabPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(final GalvanoResult<UserTeamResource> result) {
		if (result instanceof GalvanoResult.Success) {
			final TeamResource team = ((UserTeamResource) ((GalvanoResult.Success) result).getData()).getTeam();
			if (team == null) return;
			final StorageStats storageStats = team.getStorageStats();
			if (storageStats == null) return;

			final Context context = SpochApplication.getInstance();

			// 単位が秒の場合は秒数で、それ以外の場合はバイト数で表示する
			String units = storageStats.getUnits();
			// Seconds mode. Total capacity is what is left plus what is used, so both values must
			// be present before any text is built.
			if (units != null && units.equalsIgnoreCase("seconds")) {
				// アップロード可能な動画の長さ（秒）
				int usedSeconds;
				int length;
				if (storageStats.getStorageAvailable() != null && storageStats.getStorageUsed() != null) {
					int amountSeconds = storageStats.getStorageAvailable().intValue();
					usedSeconds = storageStats.getStorageUsed().intValue();
					// Example: available 5400 and used 1800 give length 7200. That makes h=1, m=30
					// for the remaining time, and h2=2, m2=0 for the maximum.
					length = usedSeconds + amountSeconds;

					final Resources resources = context.getResources();
					String hourStr = resources.getString(R.string.hour);
					String minStr = resources.getString(R.string.minute);
					String ofStr = resources.getString(R.string.of);
					int h = amountSeconds / 3600;
					int m = (amountSeconds % 3600) / 60;
					int h2 = length / 3600;
					int m2 = (length % 3600) / 60;
					String maximumStr;
					// The maximum shows only minutes when it is under an hour, so a 30-second
					// total reads as 0 minutes. It shows only hours when the minutes are 0, so
					// 7200 gives "2" plus the hour string.
					if (h2 == 0) {
						maximumStr = m2 + minStr;
					} else if (m2 == 0) {
						maximumStr = h2 + hourStr;
					} else {
						maximumStr = h2 + hourStr + m2 + minStr;
					}

					String text;
					// The Japanese text is built from fixed strings around the hour and minute
					// resources. Other locales use "of" plus the of resource. Both follow the same
					// three cases: minutes only, hours only, or both.
					if (LocaleUtils.isJapanese(context)) {
						if (h == 0) {
							text = String.format("あと" + "%d" + minStr + " 使用可能 (最大" + maximumStr + ")", m);
						} else if (m == 0) {
							text = String.format("あと" + "%d" + hourStr + " 使用可能 (最大" + maximumStr + ")", h);
						} else {
							text = String.format("あと" + "%d" + hourStr + "%d" + minStr + " 使用可能 (最大" + maximumStr + ")", h, m);
						}
					} else {
						if (h == 0) {
							text = String.format("%d" + minStr + " of " + maximumStr + " " + ofStr, m);
						} else if (m == 0) {
							text = String.format("%d" + hourStr + " of " + maximumStr + " " + ofStr, h);
						} else {
							text = String.format("%d" + hourStr + "%d" + minStr + " of " + maximumStr + " " + ofStr, h, m);
						}
					}

					if (presenter.view != null) {
						presenter.view.showSuccess(text);
					}

					// プログレスバーの進捗値
					final Resources progressResources = context.getResources();
					String hours = progressResources.getString(R.string.hour);
					// The total is shown in hours with one decimal and a trailing ".0" removed.
					// For example, 7200 / 360 = 20, which rounds to 20 and divides to 2.0, shown
					// as "2"; 5400 gives 1.5.
					String usedHoursText = String.format(progressResources.getString(R.string.used_amount) + " %s " + hours,
							String.format("%.1f", Math.round(length / 360.0D) / 10.0D).replaceAll("\\.0", ""));
					if (presenter.view != null) {
						presenter.view.showError2(usedHoursText);
					}
				} else {
					// With either value missing, zeros make the check below skip the bar, which
					// keeps its previous width.
					usedSeconds = 0;
					length = 0;
				}

				// The bar is only updated when something is used. With used 0 it is not reset to
				// empty.
				if (usedSeconds > 0 && length > 0) {
					// プログレスバーの進捗の値を設定する
					float progress = (float) usedSeconds / length;
					if (presenter.view != null) {
						presenter.view.updateProgress(progress);
					}
				}
			} else {
				// アップロード可能な容量（バイト）
				long amount;
				// Byte mode. The remaining label needs only the available value.
				if (storageStats.getStorageAvailable() != null) {
					amount = storageStats.getStorageAvailable().longValue();
					String remainingAmount = StringUtils.formatBytes(amount);
					if (presenter.view != null) {
						presenter.view.showSuccess(remainingAmount + " " + context.getResources().getString(R.string.remaining));
					}
				} else {
					amount = 0L;
				}

				// プログレスバーの進捗値
				long storageAmount;
				if (storageStats.getStorageAvailable() != null && storageStats.getStorageUsed() != null) {
					// amount is reused here. It now holds the used bytes, and storageAmount holds
					// available plus used as the total.
					amount = storageStats.getStorageUsed().longValue();
					storageAmount = storageStats.getStorageAvailable().longValue() + amount;
					String formattedStorageAmount = StringUtils.formatBytes(storageAmount);
					if (presenter.view != null) {
						presenter.view.showError2(context.getString(R.string.used_amount) + " " + formattedStorageAmount);
					}
				} else {
					storageAmount = 0L;
				}

				// Same rule as the seconds branch. If either value is missing, or nothing is used,
				// the bar keeps its width; otherwise it gets used / total, e.g. 250 / 1000 = 0.25.
				if (amount > 0L && storageAmount > 0L) {
					// プログレスバーの進捗の値を設定する
					float progress = (float) amount / storageAmount;
					if (presenter.view != null) {
						presenter.view.updateProgress(progress);
					}
				}
			}

			// 次のアップデートの時間
			if (storageStats.getNextUpdate() != null) {
				// The next update time is formatted as year/month/day hour:minute before it is
				// handed to the view.
				String updateTimeStr = MyDateFormat.format("yyyy/MM/dd HH:mm", storageStats.getNextUpdate());
				if (presenter.view != null) {
					presenter.view.showWarning(updateTimeStr);
				}
			} else {
				if (presenter.view != null) {
					// null makes the fragment hide the next-update label.
					presenter.view.showWarning(null);
				}
			}
		}
	}

	/**
	 * Errors are dropped, so the labels and bar keep whatever they showed before.
	 */
	@Override
	public void onError(Throwable error) {
	}
}
