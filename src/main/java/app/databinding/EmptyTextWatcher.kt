package app.databinding

/**
 * The no-op TextWatcher under the name the direct deposit and address forms use.
 */
open class EmptyTextWatcher : EmailTextWatcher()
