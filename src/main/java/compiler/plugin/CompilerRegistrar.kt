/*
 * Hooks into the Kotlin compiler as a ComponentRegistrar, which is given the MockProject and
 * CompilerConfiguration for each project.
 */
package compiler.plugin

import org.jetbrains.kotlin.com.intellij.mock.MockProject
import org.jetbrains.kotlin.compiler.plugin.ComponentRegistrar
import org.jetbrains.kotlin.config.CompilerConfiguration

class CompilerRegistrar : ComponentRegistrar {
  override fun registerProjectComponents(
    project: MockProject,
    configuration: CompilerConfiguration
  ) {

  }

  companion object
}
