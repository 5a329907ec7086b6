/*
 * Marks social-login presenters as BasePresenter types without adding any methods.
 */
package com.galvano.sso.screens.fragment.login.sociallogin;

import com.galvano.sso.core.BasePresenter;

public interface SocialLoginPresenterInterface extends BasePresenter {
}
