/*
 * Shows the terms and conditions as HTML in a WebView, following the same steps as the privacy
 * screen but with JavaScript enabled. onCreateView inflates layout_term, binds the view and
 * creates a TermPresenterImpl. onViewCreated configures the WebView and triggers loadContent,
 * whose result arrives through setText.
 */
package com.galvano.spoch.screens.fragment.term;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvano.spoch.R;
import base.BaseFragment;

public class TermFragment extends BaseFragment implements TermView {

    @BindView(R.id.webview_term)
    WebView mWebviewTerm;

    private TermPresenter presenter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_term, container, false);
        ButterKnife.bind(this, view);
        setPresenter(new TermPresenterImpl(this));
        showTitle(R.string.term_condition_title);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Settings are applied before loadContent so the first render already uses them.
        WebSettings webSettings = mWebviewTerm.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultFontSize(10);

        presenter.loadContent();
    }

    @Override
    public void setPresenter(TermPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setText(String content) {
        // The content string is rendered directly as UTF-8 HTML with no base URL.
        mWebviewTerm.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
