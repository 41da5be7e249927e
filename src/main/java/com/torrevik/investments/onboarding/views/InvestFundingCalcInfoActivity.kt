/*
 * Shows a static screen of information about funding calculations, whose only action is closing
 * itself.
 */
package com.torrevik.investments.onboarding.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.FundingCalcInfoBinding
import activitybase.BaseActivity
import com.torrevik.R

class InvestFundingCalcInfoActivity : BaseActivity() {
        companion object {
            /**
             * Takes no extras, since the screen reads no data.
             */
            fun createIntent(context: Context): Intent = Intent(context, InvestFundingCalcInfoActivity::class.java)
        }

        /**
         * Finishing returns to the screen below this one on the back stack.
         */
        fun close(){
            finish()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // setActivity hands this activity to the layout so its bindings can reach close.
            with(DataBindingUtil.setContentView<FundingCalcInfoBinding>(this, R.layout.activity_invest_funding_calculations)) {
                setActivity(this@InvestFundingCalcInfoActivity)
                setSupportActionBar(toolbarBinding.toolbar)
            }
        }
    }
