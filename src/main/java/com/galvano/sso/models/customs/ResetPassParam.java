/*
 * HyperLinkData subclass with no fields; neither constructor sets any state.
 */
package com.galvano.sso.models.customs;

public class ResetPassParam extends HyperLinkData {
	public ResetPassParam(String userId, String resetToken) {
	}

	public ResetPassParam() {

	}
}
