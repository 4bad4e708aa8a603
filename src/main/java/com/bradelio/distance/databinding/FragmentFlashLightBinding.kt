/*
 * Binds the flashlight layout by hand: clicking the toggle view calls the page's toggleTorch, and
 * the state text shows one of two strings and colours depending on whether viewModel.torchOn holds
 * true. torchOn is observed in local field slot 0, so its changes come through onFieldChange as
 * bit 0x4. The page and view-model setters go through mark, which sets a bit, notifies listeners
 * and requests a rebind. executeBindings then updates only the parts whose mask matches.
 */
package com.bradelio.distance.databinding

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bradelio.distance.BR
import com.bradelio.distance.R
import com.bradelio.distance.module.home.flashlight.FlashLightFragment
import com.bradelio.distance.module.home.flashlight.FlashLightViewModel

/**
 * Hand-written binding for layout/fragment_flash_light: the toggle calls page.toggleTorch, the
 * state text and its colour follow viewModel.torchOn. Bits: 0x1 page, 0x2 viewModel, 0x4 torchOn,
 * 0x8 full refresh.
 */
class FragmentFlashLightBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 1) {

    /**
     * Three slots found by binding tag: 0 is the root, 1 the toggle and 2 the state text. No view
     * is reached by id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null))

    private val toggle = bindings[1] as View
    private val state = bindings[2] as TextView
    private var page: FlashLightFragment? = null
    /**
     * Must stay declared above init, or its 0L initializer would overwrite the 0x8 that
     * invalidateAll sets.
     */
    private var dirty = 0L

    /**
     * The = null initializer writes the backing field directly, so mark is not called during
     * construction.
     */
    var viewModel: FlashLightViewModel? = null
        set(value) {
            field = value
            mark(0x2L, BR.viewModel)
        }

    init {
        (bindings[0] as View).tag = null
        toggle.tag = null
        state.tag = null
        setRootTag(root)
        invalidateAll()
    }

    fun setPage(page: FlashLightFragment?) {
        this.page = page
        mark(0x1L, BR.page)
    }

    /**
     * Shared by both setters, so each sets its bit under the lock before notifying and asking for
     * a rebind.
     */
    private fun mark(flag: Long, id: Int) {
        synchronized(this) { dirty = dirty or flag }
        notifyPropertyChanged(id)
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) { dirty = 0x8L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty != 0L }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> setPage(variable as FlashLightFragment?)
            BR.viewModel -> viewModel = variable as FlashLightViewModel?
            else -> return false
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Any change on slot 0 counts, whatever the field id; this binding has no other slot.
        if (localFieldId != 0) return false
        synchronized(this) { dirty = dirty or 0x4L }
        return true
    }

    override fun executeBindings() {
        val flags = synchronized(this) { val f = dirty; dirty = 0L; f }
        // 0x9 is page plus full refresh. For example, a torchOn change gives 0x4, and 0x4 & 0x9 is
        // zero, so the listener is left as it is.
        if (flags and 0x9L != 0L) {
            val page = page
            toggle.setOnClickListener(if (page == null) null else View.OnClickListener { page.toggleTorch(it) })
        }
        // 0xE is viewModel, torchOn and full refresh, so any of them refreshes the text and its
        // colour.
        if (flags and 0xEL != 0L) {
            val torchOn = viewModel?.torchOn
            updateLiveDataRegistration(0, torchOn)
            // A missing view model, a missing LiveData or a null value all count as off.
            val on = torchOn?.value == true
            state.setText(if (on) R.string.camera_torch_on else R.string.camera_torch_off)
            // Color.parseColor throws on a malformed string; both literals are fixed #RRGGBB
            // strings.
            state.setTextColor(Color.parseColor(if (on) "#E65100" else "#757575"))
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentFlashLightBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_flash_light, parent, attach)
    }
}
