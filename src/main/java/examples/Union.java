package examples;

import dk.brics.automaton.Automaton;
import dk.brics.automaton.RegExp;
import dk.brics.automaton.State;

// Union of two simple strings - each needs to be annotated which one matched.
public class Union {
  public static void main(String[] args) {
    // "foo":
    Automaton a1 = new RegExp("foo").toAutomaton();
    // "bar":
    Automaton a2 = new RegExp("bar").toAutomaton();
    // mark accepting state(s) with token name:
    for (State s : a1.getAcceptStates())
      s.setInfo("FOO");
    // mark accepting state(s) with token name:
    for (State s : a2.getAcceptStates())
      s.setInfo("BAR");
    // union of both strings:
    Automaton u = a1.union(a2);
    // determinize for token matching:
    u.determinize();
    // The two words start with different letters, f and b, so after determinizing they leave the
    // initial state on separate transitions and end in distinct accept states.
    System.out.println("initial state: " + u.getInitialState().getNumber());
    for (State s : u.getStates())
      System.out.print(s.toString());
  }
}
