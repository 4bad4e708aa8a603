/*
 * Supplies the no-op action that TabChangeListener passes for the home tab.
 */
package com.bradelio.distance.module.main

object EmptyHomeAction : () -> Unit {
    override fun invoke() {}
}
