// Stand-in for the TopOn ad wrapper's PageState.
package com.ahzy.topon.module.common

enum class PageState { FOREGROUND, BACKGROUND }
