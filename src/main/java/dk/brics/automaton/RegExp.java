/*
 * Compiles the expression into a chain of states, one step for each char or bracket class. A class
 * adds one transition for each char or range to the next state, and + also gives that next state
 * self-loops on the same ranges. The last state accepts.
 */
package dk.brics.automaton;

/** Chars and classes such as [a-z_], each may be followed by + (one or more). */
public class RegExp {
  private final String expression;

  public RegExp(String expression) {
    this.expression = expression;
  }

  public Automaton toAutomaton() {
    Automaton result = new Automaton();
    State state = result.initial;
    for (int i = 0; i < expression.length(); i++) {
      String chars = expression.substring(i, i + 1);
      if (chars.equals("[")) {
        // A class needs a closing ]; without one indexOf gives -1 and substring throws.
        int end = expression.indexOf(']', i);
        chars = expression.substring(i + 1, end);
        i = end;
      }
      // Looks at the char after the token, which for a class is the char after ].
      boolean plus = expression.startsWith("+", i + 1);
      State next = new State();
      for (int j = 0; j < chars.length(); j++) {
        char min = chars.charAt(j);
        char max = min;
        // In a-z the dash takes the next char as max; a dash at the end of the class is taken as a
        // plain char.
        if (j + 2 < chars.length() && chars.charAt(j + 1) == '-')
          max = chars.charAt(j += 2);
        state.transitions.add(new State.Transition(min, max, next));
        if (plus)
          next.transitions.add(new State.Transition(min, max, next));
      }
      if (plus)
        i++;
      state = next;
    }
    // An empty expression makes the initial state itself accepting.
    state.accept = true;
    return result;
  }
}
