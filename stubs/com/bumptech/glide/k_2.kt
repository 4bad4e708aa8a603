// Stand-in for the image loader's option the interstitial image path applies (obfuscated).
package com.bumptech.glide

enum class k_2 { x }
