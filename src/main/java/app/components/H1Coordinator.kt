/*
 * Holds one heading string, compared through generated data class equality.
 */
package app.components

import app.component.Coordinator

data class H1Coordinator(
  val h1: String = ""
) : Coordinator
