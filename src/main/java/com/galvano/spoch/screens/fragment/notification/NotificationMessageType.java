/*
 * Maps the integer codes 0, 1 and 2 to the three notification message kinds and back.
 */
package com.galvano.spoch.screens.fragment.notification;

import java.util.Arrays;
import java.util.Optional;

enum NotificationMessageType {
  PREVIEW(0),
  CUSTOM(1),
  NOTICE(2);

  private final int value;

  NotificationMessageType(int value) {
    this.value = value;
  }

  public int getValue() {
    return this.value;
  }

  /**
   * Linear search over values(): from(2) returns NOTICE, and from(3) throws.
   */
  public static NotificationMessageType from(int value) {
    Optional<NotificationMessageType> matched = Arrays.stream(values())
      .filter(e -> e.getValue() == value)
      .findFirst();

    if (matched.isPresent()) {
      return matched.get();
    } else {
      // An unknown value is refused.
      throw new IllegalArgumentException("Unsupported notification message type: " + value);
    }
  }
}
