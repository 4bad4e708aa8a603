// Stand-in for TopOn's NativeAd: a loaded native ad (none is ever loaded here).
package com.anythink.nativead.api

class NativeAd {
    fun onPause() {}
    fun onResume() {}
}
