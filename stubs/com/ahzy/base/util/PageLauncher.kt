// Stand-in for the maker's page launcher (com.ahzy.base): opens a page fragment like IntentStarter.
package com.ahzy.base.util

import androidx.fragment.app.Fragment

class PageLauncher(private val fragment: Fragment) {
    fun startFragment(clazz: Class<out Fragment>) = IntentStarter(fragment).startFragment(clazz)
}
