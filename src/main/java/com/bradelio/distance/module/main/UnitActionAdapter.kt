/*
 * Wraps any no-argument Unit function so that invoking the adapter runs it.
 */
package com.bradelio.distance.module.main

// 封装 Function0<Unit>
class UnitActionAdapter(
    private val action: Function0<Unit>
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
