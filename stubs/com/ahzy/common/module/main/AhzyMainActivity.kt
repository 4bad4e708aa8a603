// Stand-in for the maker's main activity base (com.ahzy.common): binds the main layout, hands the launch extras to
// the view model of p(), then lets the subclass set up in n().
package com.ahzy.common.module.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ahzy.base.arch.BaseViewModel
import com.bradelio.distance.R

abstract class AhzyMainActivity : AppCompatActivity() {

    private lateinit var binding: ViewDataBinding

    fun k(): ViewDataBinding = binding

    abstract fun n(savedInstanceState: Bundle?)

    abstract fun p(): BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        p().handleArguments(intent.extras)
        n(savedInstanceState)
    }
}
