/*
 * Binds the level layout by hand: the pitch and roll LiveData from the view model fill two texts
 * through format strings and set the angles of the level view. pitch sits in local field slot 0
 * (bit 0x1) and roll in slot 1 (0x2), and onFieldChange turns the slot index into its bit.
 * executeBindings treats every bit the same, re-registering both LiveData and rewriting all three
 * views in one pass.
 */
package com.bradelio.distance.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bradelio.distance.BR
import com.bradelio.distance.R
import com.bradelio.distance.module.home.level.LevelFragment
import com.bradelio.distance.module.home.level.LevelViewModel
import com.bradelio.distance.widget.LevelMeasureView

/**
 * Hand-written binding for layout/fragment_level_measure: the level view and two texts follow
 * viewModel.pitch (local field 0, bit 0x1) and viewModel.roll (1, 0x2); 0x4 viewModel, 0x8 full refresh.
 */
class FragmentLevelMeasureBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 2) {

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null))

    val levelView: LevelMeasureView = bindings[1] as LevelMeasureView
    val tvPitch: TextView = bindings[2] as TextView
    val tvRoll: TextView = bindings[3] as TextView
    /**
     * Stored only; no bit is set, and executeBindings never reads it.
     */
    var page: LevelFragment? = null
    /**
     * Declared above init so its 0L initializer runs before invalidateAll sets bit 8.
     */
    private var dirty = 0L
    var viewModel: LevelViewModel? = null
        set(value) {
            field = value
            synchronized(this) { dirty = dirty or 4L }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
        }

    init {
        (bindings[0] as View).tag = null
        levelView.tag = null
        tvPitch.tag = null
        tvRoll.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirty = 8L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> page = variable as LevelFragment?
            BR.viewModel -> viewModel = variable as LevelViewModel?
            else -> return false
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only slots 0 and 1 exist. For example, a roll change arrives as 1, and 1L shl 1 gives
        // 0x2.
        if (localFieldId !in 0..1) return false
        synchronized(this) { dirty = dirty or (1L shl localFieldId) }
        return true
    }

    override fun executeBindings() {
        val flags = synchronized(this) { val f = dirty; dirty = 0L; f }
        // 15 covers all four bits, so this returns early only when nothing is pending.
        if (flags and 15L == 0L) return
        val pitchData = viewModel?.pitch
        val rollData = viewModel?.roll
        // Both slots are re-registered on every pass, so a new view model moves the observers onto
        // its LiveData.
        updateLiveDataRegistration(0, pitchData)
        updateLiveDataRegistration(1, rollData)
        // A missing view model or value is shown and drawn as 0. For example, pitch 5 with roll
        // unset gives setAngles(5, 0).
        val pitch = pitchData?.value ?: 0
        val roll = rollData?.value ?: 0
        tvPitch.text = tvPitch.resources.getString(R.string.sensors_level_pitch, pitch)
        tvRoll.text = tvRoll.resources.getString(R.string.sensors_level_roll, roll)
        levelView.setAngles(pitch, roll)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentLevelMeasureBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_level_measure, parent, attach)
    }
}
