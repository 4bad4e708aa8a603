// Stand-in for the maker's page top bar (com.ahzy.base): a title line above a hosted page, shown once `l` sets the title.
package com.ahzy.base.widget

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class TitleBar(context: Context) : AppCompatTextView(context) {
    init {
        gravity = Gravity.CENTER
        textSize = 18f
        minHeight = (48 * resources.displayMetrics.density).toInt()
        visibility = GONE
    }

    fun l(title: String) {
        text = title
        visibility = VISIBLE
    }
}
