package krum.automaton;

import dk.brics.automaton.Automaton;
import dk.brics.automaton.State;

/** Finds the longest token at a position with a determinized automaton. */
public class TokenAutomaton {
  private final Automaton automaton;

  public TokenAutomaton(Automaton automaton) {
    this.automaton = automaton;
  }

  /** Returns true with the result set when the longest token at off is found. */
  public boolean find(CharSequence seq, int off, boolean endOfInput, TokenResult result) {
    result.seq = seq;
    result.off = off;
    result.info = TokenResult.NO_MATCH;
    State state = automaton.getInitialState();
    // The accept check runs after pos - off chars, so the last accept seen gives the longest
    // token.
    for (int pos = off; state != null; state = state.step(seq.charAt(pos++))) {
      if (state.isAccept()) {
        result.info = state.getInfo();
        result.len = pos - off;
      }
      if (pos == seq.length()) {
        // More input could extend the token, so this overrides even an earlier match.
        if (!endOfInput && state.hasTransitions())
          result.info = TokenResult.UNDERFLOW;
        break;
      }
    }
    return result.info != TokenResult.NO_MATCH && result.info != TokenResult.UNDERFLOW;
  }
}
