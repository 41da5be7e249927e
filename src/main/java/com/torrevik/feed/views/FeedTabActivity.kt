/*
 * Activity that inflates the feed-tab layout through view binding and, on first creation, hosts a
 * FeedTabsFragment created with newInstance(true) in container_view.
 */
package com.torrevik.feed.views

import android.os.Bundle

import account.injection.FeedTabsFragment

import app.databinding.FeedTabBinding

import activitybase.BaseActivity

import com.torrevik.R

class FeedTabActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FeedTabBinding.inflate(layoutInflater).root)

        // Runs only on first creation; on recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            // replace swaps out any fragment already in container_view, and commit runs the
            // transaction asynchronously.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container_view, FeedTabsFragment.newInstance(true))
                    .commit()
        }
    }

    companion object {
    }

}
