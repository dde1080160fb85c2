package examples;

import dk.brics.automaton.Automaton;
import dk.brics.automaton.RegExp;
import dk.brics.automaton.State;

import java.nio.CharBuffer;

import krum.automaton.TokenAutomaton;
import krum.automaton.TokenResult;

public class Tokenize {
  public static void main(String[] args) {
    // keywords as automaton: "foo"
    Automaton a1 = new RegExp("foo").toAutomaton();
    // mark accepting state(s) with token name:
    for (State s : a1.getAcceptStates())
      s.setInfo("KEYWORD_FOO");
    // identifiers as automaton: any sequence of lower-case letters:
    Automaton a2 = new RegExp("[a-z]+").toAutomaton();
    // mark accepting state(s) with token name:
    for (State s : a2.getAcceptStates())
      s.setInfo("IDENTIFIER");
    // minus removes the keyword strings from the identifiers,
    // union adds the keywords back with their own token name:
    Automaton u = a2.minus(a1).union(a1);
    // determinize for token matching:
    u.determinize();
    TokenAutomaton ta = new TokenAutomaton(u);
    CharBuffer seq = CharBuffer.allocate(10);
    seq.append("foo ");
    // Flip sets the limit to 4 and the position to 0, so the four written characters are read from
    // the start.
    seq.flip();
    TokenResult result = new TokenResult();
    // Neither pattern accepts a space, so a match cannot run past the three letters of "foo".
    boolean found = ta.find(seq, 0, true, result);
    if (found)
      System.out.println("Token found: len = " + result.len +
                         " type = " + result.info.toString());
    else
      System.out.println("No token found.");
  }
}
