// Stand-in for the TopOn ad wrapper's TopOnGlobalCallBack: only the ad types the splash options name.
package com.ahzy.topon

class TopOnGlobalCallBack {
    enum class AdType { INTERSTITIAL, NATIVE, REWARD }
}
