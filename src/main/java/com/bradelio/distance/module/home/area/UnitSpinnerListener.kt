/*
 * Stores the picked unit symbol in the view model. The position indexes the fragment's
 * unitSymbols, which line up with the spinner's labels. Existing segment labels are not rebuilt
 * until confirm is pressed again.
 */
package com.bradelio.distance.module.home.area

import android.view.View
import android.widget.AdapterView

class UnitSpinnerListener(val fragment: AreaFragment): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        with(fragment) {
            // 更新单位
            getViewModel().unit = unitSymbols[position]
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
