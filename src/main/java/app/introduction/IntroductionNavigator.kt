/*
 * Callbacks for moving forward or back in the introduction sequence.
 */
package app.introduction

interface IntroductionNavigator {
  fun onNext()
  fun onBack()
}
