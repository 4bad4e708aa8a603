/*
 * Holds the area screen's shared state. modeLive is 1 normally and 2 while editing. unit is a
 * plain var set by the spinner and read whenever labels or the area text are built.
 */
package com.bradelio.distance.module.home.area

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.bradelio.distance.module.base.MYBaseViewModel

class AreaViewModel(app: Application, bundle: Bundle) : MYBaseViewModel(app){
    // 传入的文件路径
    val filePath = bundle.getString("file_path")

    // 面板是否显示
    val panelVisible = MutableLiveData(true)

    // 当前处于的模式
    val modeLive = MutableLiveData(1)

    var unit: String = "mm"
}
