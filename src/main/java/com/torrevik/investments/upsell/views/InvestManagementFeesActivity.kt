/*
 * Shows a static screen from the activity_invest_management_fees layout through data binding,
 * handing the activity itself to the layout as its binding variable, and callers start it with the
 * intent from createIntent.
 */
package com.torrevik.investments.upsell.views

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.InvestManagementFeesBinding
import com.torrevik.R

class InvestManagementFeesActivity: BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, InvestManagementFeesActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<InvestManagementFeesBinding>(this, R.layout.activity_invest_management_fees)
        binding.setActivity(this)
    }
}
