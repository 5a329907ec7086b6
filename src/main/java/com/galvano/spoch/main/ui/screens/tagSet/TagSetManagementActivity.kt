/*
 * Hosts the tag set management screens: on creation it either lets redirectIfSessionNotInitialized
 * take over or shows TagSetManagementFragment with the tag list passed in the intent.
 */
package com.galvano.spoch.main.ui.screens.tagSet

import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.galvano.spoch.R
import com.galvano.spoch.databinding.ActivityTagSetManagementLayoutBinding
import com.galvano.spoch.models.tags.list.TagList
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
public class TagSetManagementActivity : Hilt_TagSetManagementActivity(),
    TagSetDetailsFragment.TagSetDetailsEditListener, TagSetManagementFragment.TagSetItemClickListener {
    public var tagList: TagList? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        val onCreateMainComponent = savedInstanceState
        if (!redirectIfSessionNotInitialized()) {
            super.onCreate(onCreateMainComponent)
            // Lets the layout draw behind the system bars.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val inflate = ActivityTagSetManagementLayoutBinding.inflate(
                layoutInflater
            )
            setContentView(inflate.getRoot())
            // tagList stays null when the intent has no "tagList" extra.
            tagList = intent?.getSerializableExtra("tagList") as TagList?
            val tagSetManagementFragment = TagSetManagementFragment()

            val beginTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            val id = R.id.settings_view
            val fragmentToAdd: Fragment = tagSetManagementFragment
            beginTransaction.replace(id, fragmentToAdd).commit()
            // commit() only schedules the transaction, so this back-reference is set before the
            // fragment's lifecycle callbacks run.
            tagSetManagementFragment.parentActivity = this
            return
        } else {
            // super.onCreate is still required on the redirect path; passing null keeps saved
            // fragments from being restored.
            super.onCreate(null)
        }
    }

    /**
     * Returns from a tag set's details to the list it was opened from.
     */
    fun backToTagSetSelection() {
        supportFragmentManager.popBackStack()
    }

    override fun finish() {
        super.finish()
        // Applies the slide animations to this close; it is called right after super.finish() so
        // the transition is picked up.
        overridePendingTransition(
            R.anim.abc_slide_in_top,
            R.anim.slid_out_top
        )
    }
}
