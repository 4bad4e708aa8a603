package com.bradelio.distance.module.home.todayoilprice

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bradelio.distance.module.base.MYBaseViewModel

/**
 * Reference fuel prices per province from assets/oil_price.csv, whose rows below the header are: province, then
 * the prices of 92#, 95#, 98# and 0#.
 */
class OilViewModel(app: Application) : MYBaseViewModel(app) {

    private val rows: List<List<String>> = app.assets.open("oil_price.csv").bufferedReader().useLines { lines ->
        lines.drop(1).filter { it.isNotBlank() }.map { it.trim().split(",") }.toList()
    }

    val provinces: List<String> = rows.map { it[0] }

    /** Prices of 92#, 95#, 98# and 0# in the chosen province; the first province at start. */
    val prices = MutableLiveData(rows[0].drop(1))

    fun selectProvince(index: Int) {
        prices.value = rows[index].drop(1)
    }
}
