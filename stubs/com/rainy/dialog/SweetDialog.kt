// Replacement for the rainy dialog library's SweetDialog: a bound dialog whose buttons are described by
// SweetDialog.a (h: dismiss on click, i: action to run).
package com.rainy.dialog

class SweetDialog : CommonBindDialog() {
    class a(val h: Boolean, val i: (() -> Unit)?)
}
