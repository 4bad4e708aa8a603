/*
 * A no-argument callable that, when invoked, opens AngleFragment as a new page launched from the
 * given ruler fragment.
 */
package com.bradelio.distance.module.home.ruler

import com.ahzy.base.util.PageLauncher
import com.bradelio.distance.module.home.ruler.angle.AngleFragment

class OpenAngleAction(private val fragment: RulerMeasureFragment) : () -> Unit {
    override fun invoke() {
        PageLauncher(fragment).startFragment(AngleFragment::class.java)
    }
}
