/*
 * Supplies the no-op action that TabChangeListener passes for the calculate tab.
 */
package com.bradelio.distance.module.main

object EmptyCalculateAction : () -> Unit {
    override fun invoke() {}
}
