package examples;

import dk.brics.automaton.Automaton;
import dk.brics.automaton.RegExp;
import dk.brics.automaton.State;

// Match either "foo" (as a keyword) or a string of lower-case letters (as an identifier),
// giving "foo" the higher priority.
public class Priority {
  public static void main(String[] args) {
    Automaton a1 = new RegExp("foo").toAutomaton();
    Automaton a2 = new RegExp("[a-z]+").toAutomaton();
    for (State s : a1.getAcceptStates())
      s.setInfo("KEYWORD_FOO");
    for (State s : a2.getAcceptStates())
      s.setInfo("IDENTIFIER");
    // Subtracting a1 first leaves no string accepted by both automata, so "foo" can only reach a
    // KEYWORD_FOO state and the keyword wins over IDENTIFIER.
    Automaton u = a2.minus(a1).union(a1);
    u.determinize();
    System.out.println("initial state: " + u.getInitialState().getNumber());
    for (State s : u.getStates())
      System.out.print(s.toString());
  }
}
