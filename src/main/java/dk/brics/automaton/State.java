package dk.brics.automaton;

import java.util.*;

/** Automaton state; an accept state carries an info object. */
public class State {
  record Transition(char min, char max, State to) {}

  boolean accept;
  Object info;
  int number;
  final List<Transition> transitions = new ArrayList<>();

  public void setInfo(Object info) {
    this.info = info;
  }

  public Object getInfo() {
    return info;
  }

  public int getNumber() {
    return number;
  }

  public boolean isAccept() {
    return accept;
  }

  /** Returns the state reached on the char, or null if none. */
  public State step(char ch) {
    // The first matching transition wins, so results are exact only for a determinized automaton.
    for (Transition t : transitions)
      if (t.min <= ch && ch <= t.max)
        return t.to;
    return null;
  }

  public boolean hasTransitions() {
    return !transitions.isEmpty();
  }

  @Override
  public String toString() {
    // number is 0 until Automaton.getStates assigns it.
    String out = "state " + number + (accept ? " [accept " + info + "]:\n" : " [reject]:\n");
    for (Transition t : transitions)
      out += "  " + t.min + "-" + t.max + " -> " + t.to.number + "\n";
    return out;
  }
}
