/*
 * Shows a static screen from the activity_invest_return_calc_info layout through data binding,
 * handing the activity itself to the layout as its binding variable, and callers start it with the
 * intent from createIntent.
 */
package com.torrevik.investments.upsell.views

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.InvestReturnCalcInfoBinding
import com.torrevik.R

class InvestReturnCalcInfoActivity: BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, InvestReturnCalcInfoActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<InvestReturnCalcInfoBinding>(this, R.layout.activity_invest_return_calc_info)
        binding.setActivity(this)
    }
}
