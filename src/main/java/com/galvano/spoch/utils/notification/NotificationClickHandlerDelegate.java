package com.galvano.spoch.utils.notification;

public interface NotificationClickHandlerDelegate {

}
