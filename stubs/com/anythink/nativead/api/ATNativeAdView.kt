// Stand-in for TopOn's ATNativeAdView: a plain FrameLayout the native ad helpers leave empty.
package com.anythink.nativead.api

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ATNativeAdView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs)
