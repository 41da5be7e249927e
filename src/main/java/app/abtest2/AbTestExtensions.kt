/*
 * Checks whether an AbTest's name matches a TestName constant, ignoring case.
 */
package app.abtest2

import com.torrevik.data.models.AbTest

fun AbTest.hasTestName(test: AbTestViewModel.TestName): Boolean {
    return this.testName.equals(test.name, true)
}
