/*
 * ButterKnife binding for MainActivity. The constructor looks up the drawer and the toolbar as
 * optional views, left null when the layout lacks them, and the logo as a required view that fails
 * when absent. unbind nulls all three fields and may run once; a second call throws
 * IllegalStateException because target has already been cleared.
 */
package com.galvano.spoch.screens.activity.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class MainActivity_ViewBinding implements Unbinder {
	private MainActivity target;

	@UiThread
	public MainActivity_ViewBinding(MainActivity target, View source) {
		this.target = target;

		target.mDrawerLayout = Utils.findOptionalViewAsType(source, R.id.drawer, "field 'mDrawerLayout'", DrawerLayout.class);
		target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mImageLogo = Utils.findRequiredView(source, R.id.image_logo, "field 'mImageLogo'");
	}

	@Override
	@CallSuper
	public void unbind() {
		MainActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mDrawerLayout = null;
		target.mToolbar = null;
		target.mImageLogo = null;
	}
}
