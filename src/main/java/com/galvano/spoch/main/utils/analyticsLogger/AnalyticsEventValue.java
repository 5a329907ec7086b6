/*
 * Enum of analytics event values. Several strings are java.util.Formatter patterns with %s or %d
 * placeholders, so formatting TagWithGroup's value with "a" and "b" would give "tag:a|b", while
 * the rest are fixed labels.
 */
package com.galvano.spoch.main.utils.analyticsLogger;

import java.io.Serializable;

/** @noinspection SpellCheckingInspection*/
public enum AnalyticsEventValue implements Serializable {
	SeekSlider("slider"),
	SeekBack5s("back 5s"),
	SeekNext5s("next 5s"),
	SeekStepBack("step back"),
	SeekStepNext("step next"),
	SeekBackFrame("back frame"),
	SeekNextFrame("next frame"),
	SeekFrameSelect("frame select"),
	SerialSeekBack("back"),
	SerialSeekNext("next"),
	SerialSeekSpeed1Per4("x¼"),
	SerialSeekSpeedX1("x1"),
	SerialSeekSpeedX2("x2"),
	SpeedChange("%d"),
	QualityStandard("standard"),
	QualityHigh("high"),
	AutoPauseTrue("true"),
	AutoPauseFalse("false"),
	NotificationEmpty("empty"),
	Notification("%s"),
	TagCreatorId("creatorId:%s"),
	TagUserId("userId:%s"),
	TagTeamId("teamId:%s"),
	TagName("tag:%s"),
	Text("text:%s"),
	TagWithGroup("tag:%s|%s"),
	SaveFailureAlert("alert"),
	SaveFailureCancel("cancel"),
	SaveFailureDraft("save draft"),
	/**
	 * Int and SpeedChange hold the same pattern "%d", so their strings are equal and only the
	 * constant tells them apart.
	 */
	Int("%d"),
	Unknown("unknown");

	private final String value;
	AnalyticsEventValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return this.value;
	}

	@Override
	public String toString() {
		return this.value;
	}
}
