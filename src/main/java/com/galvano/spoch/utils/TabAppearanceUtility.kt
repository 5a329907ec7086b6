/*
 * Gives each tab in a TabLayout a custom title view and styles it as selected or unselected, in
 * white-text or black-text variants. The constructor makes one pass over the existing tabs: it
 * inflates the custom layout where none is set, copies the title, and styles only the defaultTab
 * index as selected. mOnTabSelectedListener then swaps the styles as the selection changes. The
 * class never attaches that listener, so a caller must add it to the TabLayout for the styles to
 * follow the selection.
 */
package com.galvano.spoch.utils

import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.tabs.TabLayout
import com.galvano.spoch.R

class TabAppearanceUtility(tabs: TabLayout, val adapter: PagerAdapter?, val defaultTab: Int, val isWhiteText: Boolean) {
	init {
		val count = tabs.tabCount
		for (i in 0 until count) {
			val tab = tabs.getTabAt(i)
			if (tab?.customView == null) {
				if (isWhiteText) {
					tab?.setCustomView(R.layout.tab_layout_custom_view_white_text)
				} else {
					tab?.setCustomView(R.layout.tab_layout_custom_view_black_text)
				}
			}

			// The custom view is expected to be present at this point
			val customView = tab?.customView!!.findViewById<TextView>(R.id.tab_layout_title)
			if (customView != null) {
				// With an adapter, the title is read by tab index, so tab i is taken to match page
				// i; otherwise the tab's own text is copied into the custom view.
				if (adapter != null) {
					customView.text = adapter.getPageTitle(i)
				} else {
					val currentTab = tabs.getTabAt(i)
					customView.text = currentTab?.text
				}
				if (i == defaultTab) {
					if (isWhiteText) {
						customView.setTextAppearance(R.style.whiteTabLayoutTextSelected)
					} else {
						customView.setTextAppearance(R.style.tabLayoutTextSelected)
					}
				} else if (isWhiteText) {
					customView.setTextAppearance(R.style.whiteTabLayoutTextUnselected)
				} else {
					customView.setTextAppearance(R.style.tabLayoutTextUnselected)
				}
			}
		}
	}

	val mOnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
		override fun onTabSelected(tab: TabLayout.Tab) {
			val customView = tab.customView?.findViewById<TextView>(R.id.tab_layout_title)
			if (isWhiteText) {
				customView?.setTextAppearance(R.style.whiteTabLayoutTextSelected)
			} else {
				customView?.setTextAppearance(R.style.tabLayoutTextSelected)
			}
		}

		override fun onTabUnselected(tab: TabLayout.Tab) {
			val customView = tab.customView?.findViewById<TextView>(R.id.tab_layout_title)
			if (isWhiteText) {
				customView?.setTextAppearance(R.style.whiteTabLayoutTextUnselected)
			} else {
				customView?.setTextAppearance(R.style.tabLayoutTextUnselected)
			}
		}

		override fun onTabReselected(tab: TabLayout.Tab) {
		}
	}

}
