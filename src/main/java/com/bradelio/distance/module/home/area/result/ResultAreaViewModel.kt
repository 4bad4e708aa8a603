/*
 * Exposes the area name and photo file path, read once from the bundle given at construction.
 */
package com.bradelio.distance.module.home.area.result

import android.app.Application
import android.os.Bundle

import com.bradelio.distance.module.base.MYBaseViewModel

class ResultAreaViewModel(app: Application, bundle: Bundle) : MYBaseViewModel(app) {
    val areaName = bundle.getString("area")
    val filePath = bundle.getString("file_path")
}
