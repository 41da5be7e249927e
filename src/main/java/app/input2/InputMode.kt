package app.input2

/**
 * Tells which kind of input the user is working with now.
 */
public interface InputMode {
    public fun getMode(): InputType
}
