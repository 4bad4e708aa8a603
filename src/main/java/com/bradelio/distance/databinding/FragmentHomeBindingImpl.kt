/*
 * Binds the home screen layout: it pulls eleven views out of the inflated hierarchy, then wires
 * nine of them to click listeners that call back into the HomeFragment set through setPage. A
 * dirty-flag word, guarded by synchronized blocks, records what changed: invalidateAll and setPage
 * set bits and request a rebind, and executeBindings reads and clears the bits, then rebuilds the
 * listeners. Each listener is a small reusable object holding the fragment, and setValue hands it
 * back only when the fragment is non-null. Each click sends a navigation action through an
 * interstitial or rewarded ad run on the fragment.
 */
package com.bradelio.distance.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.anythink.nativead.api.ATNativeAdView
import com.bradelio.distance.R
import com.bradelio.distance.module.home.HomeFragment
import com.bradelio.distance.module.home.HomeViewModel
import com.bradelio.distance.module.home.NavigateToCompassAction
import com.bradelio.distance.module.home.NavigateToDecibelMeterAction
import com.bradelio.distance.module.home.NavigateToDistanceOrTutorialAction
import com.bradelio.distance.module.home.NavigateToFlashLightAction
import com.bradelio.distance.module.home.NavigateToLevelAction
import com.bradelio.distance.module.home.NavigateToOilPriceAction
import com.bradelio.distance.module.home.NavigateToRelationAction
import com.bradelio.distance.module.home.NavigateToRulerAction
import com.bradelio.distance.module.home.NavigateToTakeAction
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import util.ViewAnimator

class FragmentHomeBindingImpl : FragmentHomeBinding {

    /**
     * Bit flags for pending work: 0x1 means the page changed and 0x4 means rebind everything. It
     * starts at -1, so every bit is set until invalidateAll in the constructor narrows it to 0x4.
     */
    private var dirtyFlags: Long = -1
    private val rootLayout: FrameLayout
    private val label1: TextView
    private val label2: TextView
    private val label3: TextView
    private val item4: QMUIRoundLinearLayout
    private val item5: QMUIRoundLinearLayout
    private val item6: QMUIRoundLinearLayout
    private val item7: QMUIRoundLinearLayout
    private val item8: QMUIRoundLinearLayout
    private val item9: QMUIRoundLinearLayout
    /**
     * Listener instances are cached across rebinds and only re-pointed at the current page, so a
     * new page doesn't allocate nine new objects.
     */
    private var compassClickListener: CompassClickListener? = null
    private var oilClickListener: OilClickListener? = null
    private var areaClickListener: AreaClickListener? = null
    private var flashLightClickListener: FlashLightClickListener? = null
    private var levelClickListener: LevelClickListener? = null
    private var distanceClickListener: DistanceClickListener? = null
    private var rulerClickListener: RulerClickListener? = null
    private var decibelClickListener: DecibelClickListener? = null
    private var relationClickListener: RelationClickListener? = null

    /**
     * mapBindings fills an 11-slot array. Slot 10 comes from the main_container id registered in
     * sViewsWithIds, and slots 0 to 9 hold the other tagged views.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            11,
            sIncludes,
            sViewsWithIds
        )
    )

    /**
     * Slot 10 goes to the superclass as its ATNativeAdView field. The cast throws if the layout's
     * main_container is a different view type.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        0,
        bindings[10] as ATNativeAdView
    ) {
        // Each view's tag is cleared once it is mapped, so the tag used for lookup doesn't linger
        // on the view.
        this.rootLayout = bindings[0] as FrameLayout
        this.rootLayout.setTag(null)
        this.label1 = bindings[1] as TextView
        this.label1.setTag(null)
        this.label2 = bindings[2] as TextView
        this.label2.setTag(null)
        this.label3 = bindings[3] as TextView
        this.label3.setTag(null)
        this.item4 = bindings[4] as QMUIRoundLinearLayout
        this.item4.setTag(null)
        this.item5 = bindings[5] as QMUIRoundLinearLayout
        this.item5.setTag(null)
        this.item6 = bindings[6] as QMUIRoundLinearLayout
        this.item6.setTag(null)
        this.item7 = bindings[7] as QMUIRoundLinearLayout
        this.item7.setTag(null)
        this.item8 = bindings[8] as QMUIRoundLinearLayout
        this.item8.setTag(null)
        this.item9 = bindings[9] as QMUIRoundLinearLayout
        this.item9.setTag(null)
        setRootTag(root)
        // Marks everything dirty so the first executeBindings pass runs even before a page is set.
        invalidateAll()
    }

    /**
     * Replaces, rather than ORs, the flags with 0x4. The full-rebind bit already covers any
     * pending page change because executeBindings tests the mask 0x5.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Reports true while any flag bit is still set, meaning a change has been recorded but
     * executeBindings hasn't consumed it yet.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only ids 8 and 10 are accepted. Any other id returns false and leaves the binding unchanged,
     * and a value of the wrong type for a known id fails the cast.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (8 == variableId) {
            setPage(variable as HomeFragment?)
        } else if (10 == variableId) {
            setViewModel(variable as HomeViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Flags bit 0x1 and requests a rebind. Example: from a clean state (flags 0),
     * setPage(fragment) makes the flags 0x1, and 0x1 & 0x5 is non-zero, so the next pass rewires
     * all nine clicks.
     */
    override fun setPage(page: HomeFragment?) {
        this.mPage = page
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    /**
     * Only stores the reference. No flag is set and no rebind is requested, and executeBindings
     * reads nothing from the view model.
     */
    override fun setViewModel(viewModel: HomeViewModel?) {
        this.mViewModel = viewModel
    }

    /**
     * No observable fields are tracked, so every change notification is ignored by returning
     * false.
     */
    override fun onFieldChange(localFieldId: Int, ref: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            else -> false
        }
    }

    /**
     * Every local listener starts as null, so if the page is null at bind time, each view is
     * passed a null listener.
     */
    override fun executeBindings() {
        var item9AndroidViewViewOnClickListener: RelationClickListener? = null
        var item8AndroidViewViewOnClickListener: OilClickListener? = null
        var label1AndroidViewViewOnClickListener: RulerClickListener? = null
        var item7AndroidViewViewOnClickListener: FlashLightClickListener? = null
        var item5AndroidViewViewOnClickListener: DecibelClickListener? = null
        var item6AndroidViewViewOnClickListener: LevelClickListener? = null
        var label2AndroidViewViewOnClickListener: DistanceClickListener? = null
        var label3AndroidViewViewOnClickListener: AreaClickListener? = null
        var item4AndroidViewViewOnClickListener: CompassClickListener? = null
        var dirtyFlags: Long
        // The flags are copied and zeroed under the lock, so a setPage arriving during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val page = mPage
        // The mask 0x5 matches either a page change (0x1) or a full invalidate (0x4). After
        // construction the flags are 0x4, and 0x4 & 0x5 = 0x4, so this branch runs.
        if (dirtyFlags and 0x5L != 0L) {
            if (page != null) {
                if (relationClickListener == null) {
                    relationClickListener = RelationClickListener()
                }
                // setValue returns the same instance when the page is non-null, so reassigning the
                // field keeps the cached object pointed at the new page.
                relationClickListener = relationClickListener!!.setValue(page)
                if (decibelClickListener == null) {
                    decibelClickListener = DecibelClickListener()
                }
                decibelClickListener = decibelClickListener!!.setValue(page)
                if (rulerClickListener == null) {
                    rulerClickListener = RulerClickListener()
                }
                rulerClickListener = rulerClickListener!!.setValue(page)
                if (distanceClickListener == null) {
                    distanceClickListener = DistanceClickListener()
                }
                distanceClickListener = distanceClickListener!!.setValue(page)
                if (levelClickListener == null) {
                    levelClickListener = LevelClickListener()
                }
                levelClickListener = levelClickListener!!.setValue(page)
                if (flashLightClickListener == null) {
                    flashLightClickListener = FlashLightClickListener()
                }
                flashLightClickListener = flashLightClickListener!!.setValue(page)
                if (areaClickListener == null) {
                    areaClickListener = AreaClickListener()
                }
                areaClickListener = areaClickListener!!.setValue(page)
                if (oilClickListener == null) {
                    oilClickListener = OilClickListener()
                }
                oilClickListener = oilClickListener!!.setValue(page)
                if (compassClickListener == null) {
                    compassClickListener = CompassClickListener()
                }
                // The compass listener's return value goes straight to the local; its cached field
                // keeps the instance from the null check above.
                item4AndroidViewViewOnClickListener = compassClickListener!!.setValue(page)
                item9AndroidViewViewOnClickListener = relationClickListener
                item5AndroidViewViewOnClickListener = decibelClickListener
                label1AndroidViewViewOnClickListener = rulerClickListener
                label2AndroidViewViewOnClickListener = distanceClickListener
                item6AndroidViewViewOnClickListener = levelClickListener
                item7AndroidViewViewOnClickListener = flashLightClickListener
                label3AndroidViewViewOnClickListener = areaClickListener
                item8AndroidViewViewOnClickListener = oilClickListener
            }
        }
        // Same mask as above, so views are rewired exactly when the listeners were recomputed,
        // including with nulls when the page is null.
        if (dirtyFlags and 0x5L != 0L) {

            // Labels 1 to 3 and items 4 to 9 each get their own listener. ViewAnimator.bindClick
            // does the attaching, so any press animation or click handling it adds lives there.
            ViewAnimator.bindClick(label1, label1AndroidViewViewOnClickListener)
            ViewAnimator.bindClick(label2, label2AndroidViewViewOnClickListener)
            ViewAnimator.bindClick(label3, label3AndroidViewViewOnClickListener)
            ViewAnimator.bindClick(item4, item4AndroidViewViewOnClickListener)
            ViewAnimator.bindClick(item5, item5AndroidViewViewOnClickListener)
            ViewAnimator.bindClick(item6, item6AndroidViewViewOnClickListener)
            ViewAnimator.bindClick(item7, item7AndroidViewViewOnClickListener)
            ViewAnimator.bindClick(item8, item8AndroidViewViewOnClickListener)
            ViewAnimator.bindClick(item9, item9AndroidViewViewOnClickListener)
        }
    }
    // Listener Stub Implementations

    class CompassClickListener : View.OnClickListener {
        /**
         * Set through setValue before the instance is handed to any view, because executeBindings
         * only calls setValue with a non-null page.
         */
        private var value: HomeFragment? = null

        /**
         * The ad placement key and a navigation action built from the same fragment go to
         * runWithInterstitialAd, which decides when the action runs relative to the ad.
         */
        override fun onClick(view: View) {
            value!!.runWithInterstitialAd(
                "home_compass_inter_ad",
                NavigateToCompassAction(value!!)
            )
        }

        /**
         * Returning null for a null page lets a caller pass the result straight to a view so that
         * no listener is attached. The same contract repeats in every listener below.
         */
        fun setValue(value: HomeFragment?): CompassClickListener? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class OilClickListener : View.OnClickListener {
        private var value: HomeFragment? = null

        override fun onClick(view: View) {
            value!!.runWithInterstitialAd("home_oil_inter_ad", NavigateToOilPriceAction(value!!))
        }

        fun setValue(value: HomeFragment?): OilClickListener? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class AreaClickListener : View.OnClickListener {
        private var value: HomeFragment? = null

        override fun onClick(view: View) {
            // This path and the distance listener use runWithRewardAd with an "ar_" key; the other
            // seven listeners use interstitial ads.
            value!!.runWithRewardAd("ar_area_reward_ad", NavigateToTakeAction(value!!))
        }

        fun setValue(value: HomeFragment?): AreaClickListener? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class FlashLightClickListener : View.OnClickListener {
        private var value: HomeFragment? = null

        override fun onClick(view: View) {
            value!!.runWithInterstitialAd(
                "home_flashlight_inter_ad",
                NavigateToFlashLightAction(value!!)
            )
        }

        fun setValue(value: HomeFragment?): FlashLightClickListener? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class LevelClickListener : View.OnClickListener {
        private var value: HomeFragment? = null

        override fun onClick(view: View) {
            value!!.runWithInterstitialAd("home_level_inter_ad", NavigateToLevelAction(value!!))
        }

        fun setValue(value: HomeFragment?): LevelClickListener? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class DistanceClickListener : View.OnClickListener {
        private var value: HomeFragment? = null

        override fun onClick(view: View) {
            // The action is NavigateToDistanceOrTutorialAction, so the destination after the
            // reward ad is chosen inside that action, not here.
            value!!.runWithRewardAd(
                "ar_distance_reward_ad",
                NavigateToDistanceOrTutorialAction(value!!)
            )
        }

        fun setValue(value: HomeFragment?): DistanceClickListener? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class RulerClickListener : View.OnClickListener {
        private var value: HomeFragment? = null

        override fun onClick(view: View) {
            // Bound to label1 even though its ad key reads "home_distance_inter_ad"; the key
            // string is passed through unchanged.
            value!!.runWithInterstitialAd("home_distance_inter_ad", NavigateToRulerAction(value!!))
        }

        fun setValue(value: HomeFragment?): RulerClickListener? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class DecibelClickListener : View.OnClickListener {
        private var value: HomeFragment? = null

        override fun onClick(view: View) {
            value!!.runWithInterstitialAd(
                "home_decibel_inter_ad",
                NavigateToDecibelMeterAction(value!!)
            )
        }

        fun setValue(value: HomeFragment?): DecibelClickListener? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class RelationClickListener : View.OnClickListener {
        private var value: HomeFragment? = null

        override fun onClick(view: View) {
            value!!.runWithInterstitialAd(
                "home_relation_inter_ad",
                NavigateToRelationAction(value!!)
            )
        }

        fun setValue(value: HomeFragment?): RelationClickListener? {
            this.value = value
            return if (value == null) null else this
        }
    }
    /**
     * Static layout metadata shared by every instance: no included layouts, and one extra view
     * looked up by id.
     */
    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray?

        init {
            var viewsWithIds: SparseIntArray?
            viewsWithIds = SparseIntArray()
            // Registers main_container under slot 10, which is why the private constructor reads
            // bindings[10] as the native ad view.
            viewsWithIds!!.put(R.id.main_container, 10)
            sViewsWithIds = viewsWithIds
        }
    }
}
