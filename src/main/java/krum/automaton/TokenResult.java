package krum.automaton;

/**
 * Token match result. An instance of this object is passed to the TokenAutomaton's
 * method find().
 */
public class TokenResult {
  /** match occurred, return state's info field */
  public Object info;
  /** match occurred, matched string length */
  public int len;
  /**
   * All fields are public and non-final; callers read them directly after find() returns true, as
   * Tokenize does with len and info.
   */
  public int off;
  public CharSequence seq;

  /** Symbolic result: no match occurred */
  public static final Object NO_MATCH = "NO_MATCH";
  /** Symbolic result: end of string encountered */
  public static final Object UNDERFLOW = "UNDERFLOW";
}
