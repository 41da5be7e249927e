/*
 * Exposes one top-level value, built once by calling u_2.a.
 */
package app.selection

import b1.u_2

val defaultStyle = u_2.a(1008)
