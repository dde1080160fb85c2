/*
 * Checks the example programs' printed state dumps and token line by capturing standard output. It
 * also checks that find tells an underflow apart from a failed match.
 */
package examples;

import static org.junit.Assert.*;

import dk.brics.automaton.RegExp;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import krum.automaton.TokenAutomaton;
import krum.automaton.TokenResult;
import org.junit.Test;

public class ExamplesTest {
  @Test
  public void examplesPrintTheirTokens() {
    PrintStream console = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Output from all three mains goes into one buffer, so the checks below see their combined
    // text.
    System.setOut(new PrintStream(out));
    Union.main(null);
    Priority.main(null);
    Tokenize.main(null);
    System.setOut(console);
    String text = out.toString();
    assertTrue(text.startsWith("initial state: 0\nstate 0 [reject]:\n  b-b -> 1\n  f-f -> 2\n"));
    assertTrue(text.contains("state 5 [accept BAR]:\nstate 6 [accept FOO]:\n"));
    // Four pieces from split mean exactly three occurrences, since the text does not end with that
    // phrase.
    assertEquals(4, text.split("accept IDENTIFIER").length);
    assertTrue(text.endsWith("state 4 [accept KEYWORD_FOO]:\n  a-z -> 1\n"
        + "Token found: len = 3 type = KEYWORD_FOO\n"));
  }

  @Test
  public void findReportsUnderflowAndNoMatch() {
    TokenAutomaton words = new TokenAutomaton(new RegExp("[a-z_]+").toAutomaton());
    TokenResult result = new TokenResult();
    // All of x_y matches, but the final state still has transitions and more input may follow, so
    // find reports UNDERFLOW.
    assertFalse(words.find("x_y", 0, false, result));
    assertSame(TokenResult.UNDERFLOW, result.info);
    // At offset 3 the char is !, and the initial state neither accepts nor steps on it.
    assertFalse(words.find("x_y!", 3, true, result));
    assertSame(TokenResult.NO_MATCH, result.info);
  }
}
