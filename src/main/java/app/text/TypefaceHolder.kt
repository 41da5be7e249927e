package app.text

/**
 * One per text that resolves its own typeface; create() hands out a new one for each caller.
 */
class TypefaceHolder
