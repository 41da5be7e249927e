/*
 * Places a new RulesFragment into the fragment_holder container under a toolbar that has an empty
 * title.
 */
package com.torrevik.rules.list

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentContainerBinding
import app.rules.overview.RulesFragment
import com.torrevik.QApplication
import com.torrevik.R

/**
 * Shows the full list of all the rules. Uses [RulesFragment].
 */
class ListRulesActivity : BaseActivity() {

  companion object Launcher {
    fun intentFor(context: Context): Intent = Intent(context, ListRulesActivity::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    QApplication.applicationComponent.inject(this)
    val binding = DataBindingUtil.setContentView<FragmentContainerBinding>(this, R.layout.activity_list_rules)
    val toolbar = binding.toolbar.toolbar

    initToolbar("", toolbar, true)
    // replace runs on every onCreate, so after recreation a fresh RulesFragment takes the place of
    // any restored one.
    supportFragmentManager.beginTransaction().replace(
        R.id.fragment_holder, RulesFragment.newInstance()
    ).commit()
  }

}
