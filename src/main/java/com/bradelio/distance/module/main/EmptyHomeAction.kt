package com.bradelio.distance.module.main

/**
 * No-op callback paired with home_inter_ad for tab "0".
 */
object EmptyHomeAction : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {}
}
