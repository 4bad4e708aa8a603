// Stand-in for the ad library's image interstitial target (obfuscated): would show the loaded image;
// the loader stand-in never loads one.
package com.ahzy.common

import android.app.Activity

class a0_2(activity: Activity, imageUrl: String?)
