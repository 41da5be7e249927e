/*
 * View contract that the presenter implementation calls to open the dim screen.
 */
package learnmorecontract

interface SpinwheelLearnMoreView {

  fun openDimScreen()
}
