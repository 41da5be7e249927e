/*
 * Formats a phone number in international style, optionally masking all but its tail.
 */
package app.goals4

import com.google.i18n.phonenumbers.Phonenumber
import com.google.i18n.phonenumbers.PhoneNumberUtil

object PhoneNumberFormatter {

  fun formatPhoneNumber(number: Phonenumber.PhoneNumber?, maskNumber: Boolean): String {
    val formattedNumber = PhoneNumberUtil.getInstance().format(number,
          PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    return if (maskNumber) maskDigits(formattedNumber) else formattedNumber
  }

  // Keeps only the last four characters visible.
  fun maskDigits(number: String): String {
    // The four characters come from the formatted text, spaces included. A shorter string is kept
    // whole after the six asterisks.
    return "******" + number.takeLast(4)
  }
}
