/*
 * Supplies the no-op action that TabChangeListener passes for the mine tab.
 */
package com.bradelio.distance.module.main

object EmptyMineAction : () -> Unit {
    override fun invoke() {}
}
