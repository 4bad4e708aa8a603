package com.bradelio.distance.module.main

/**
 * No-op callback paired with mine_inter_ad for tab "2".
 */
object EmptyMineAction : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {}
}
