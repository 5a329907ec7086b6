/*
 * Shows the privacy policy as HTML in a WebView. onCreateView inflates the shared term layout,
 * binds the WebView, creates a PrivacyPresenterImpl and sets the title. onViewCreated then sets
 * the font size and asks the presenter to load content, which comes back through setText.
 */
package com.galvano.spoch.screens.fragment.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvano.spoch.R;
import base.BaseFragment;

public class PrivacyFragment extends BaseFragment implements PrivacyView{

    @BindView(R.id.webview_term)
    WebView mWebviewTerm;

    private PrivacyPresenter presenter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_term, container, false);
        // Binding must happen here, before onViewCreated reads mWebviewTerm, or that field would
        // still be null.
        ButterKnife.bind(this, view);
        setPresenter(new PrivacyPresenterImpl(this));
        showTitle(R.string.privacy_policy_title);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mWebviewTerm.getSettings().setDefaultFontSize(10);

        // This relies on the presenter having been set in onCreateView; calling it before that
        // would hit a null presenter.
        presenter.loadContent();
    }

    @Override
    public void setPresenter(PrivacyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setText(String privacyContent) {
        mWebviewTerm.loadDataWithBaseURL(null,privacyContent, "text/html", "utf-8", null);
    }
}
