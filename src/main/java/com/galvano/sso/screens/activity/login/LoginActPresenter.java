/*
 * Holds the login view plus the username and password read from the launching Intent.
 */
package com.galvano.sso.screens.activity.login;

public class LoginActPresenter implements LoginActContract.Presenter {
	public String username;
	public String password;
	public LoginActContract.View view;

	public LoginActPresenter(LoginActContract.View view) {
		this.view = view;
	}
}
