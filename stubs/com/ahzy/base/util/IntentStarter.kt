// Stand-in for the maker's intent builder (com.ahzy.base): starts activities, and page fragments inside
// FragmentHostActivity with the extras as the fragment's arguments.
package com.ahzy.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ahzy.base.arch.FragmentHostActivity

class IntentStarter private constructor(private val context: Context) {

    constructor(activity: Activity) : this(activity as Context)

    constructor(fragment: Fragment) : this(fragment.requireContext())

    var flags = 0
    private val extras = Bundle()

    fun putExtra(key: String, value: Any?): IntentStarter = apply { extras.putAll(bundleOf(key to value)) }

    fun put(key: String, value: Any?): IntentStarter = putExtra(key, value)

    fun startFragment(clazz: Class<out Fragment>) {
        context.startActivity(
            Intent(context, FragmentHostActivity::class.java).addFlags(flags)
                .putExtra(FragmentHostActivity.FRAGMENT, clazz.name)
                .putExtra(FragmentHostActivity.ARGUMENTS, extras)
        )
    }

    fun startActivity(clazz: Class<out Activity>, options: Bundle?) {
        context.startActivity(Intent(context, clazz).addFlags(flags).putExtras(extras), options)
    }
}
