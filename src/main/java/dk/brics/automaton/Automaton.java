/*
 * Builds char-range automata and combines them, keeping each accept state's info object. union
 * gives a fresh start state the transitions of both initial states, which can leave it
 * nondeterministic. determinize and minus both run the shared subset construction, so the states
 * they produce step on disjoint char ranges. getStates walks the reachable states breadth-first
 * and writes each state's number as it goes.
 */
package dk.brics.automaton;

import java.util.*;

/** Finite automaton over chars; accept states keep their info through the operations. */
public class Automaton {
  State initial = new State();

  public State getInitialState() {
    return initial;
  }

  /** Returns the reachable states, numbered from 0 in the order found. */
  public List<State> getStates() {
    // The list is both the result and the work queue, so states are numbered in the order they are
    // first reached, starting with initial as 0.
    List<State> states = new ArrayList<>(List.of(initial));
    for (int i = 0; i < states.size(); i++) {
      states.get(i).number = i;
      for (State.Transition t : states.get(i).transitions)
        if (!states.contains(t.to()))
          states.add(t.to());
    }
    return states;
  }

  public List<State> getAcceptStates() {
    return getStates().stream().filter(State::isAccept).toList();
  }

  public Automaton union(Automaton other) {
    Automaton result = new Automaton();
    State start = result.initial;
    start.transitions.addAll(initial.transitions);
    start.transitions.addAll(other.initial.transitions);
    start.accept = initial.accept || other.initial.accept;
    // If this automaton's start accepts, its info wins over the other's.
    start.info = initial.accept ? initial.info : other.initial.info;
    return result;
  }

  public Automaton minus(Automaton other) {
    // Every state of other is excluded, so a subset accepts only if none of its accepting members
    // comes from other.
    return subsets(List.of(initial, other.initial), new HashSet<>(other.getStates()));
  }

  public void determinize() {
    // Only the initial reference is replaced; the new states share no objects with the old ones.
    initial = subsets(List.of(initial), Set.of()).initial;
  }

  // Subset construction; excluded accept states reject, sets of only excluded states are dropped.
  private static Automaton subsets(List<State> start, Set<State> excluded) {
    Map<Set<State>, State> made = new HashMap<>();
    Deque<Set<State>> work = new ArrayDeque<>(List.of(new LinkedHashSet<>(start)));
    Automaton result = new Automaton();
    // The start set is keyed by the same object that sits in the queue.
    made.put(work.peek(), result.initial);
    while (!work.isEmpty()) {
      Set<State> set = work.poll();
      State state = made.get(set);
      List<State> accepts = set.stream().filter(State::isAccept).toList();
      // accepts keeps set order, and the first accepting member supplies the info; for minus,
      // states of this automaton come first.
      state.accept = !accepts.isEmpty() && Collections.disjoint(accepts, excluded);
      if (state.accept)
        state.info = accepts.get(0).info;
      // split the chars where a transition starts or ends
      TreeSet<Integer> points = new TreeSet<>();
      // With transitions a-z and f-f the points are a, f, g and z+1, giving intervals a-e, f-f and
      // g-z.
      for (State member : set)
        for (State.Transition t : member.transitions)
          points.addAll(List.of((int) t.min(), t.max() + 1));
      for (int point : points) {
        Integer end = points.higher(point);
        if (end == null)
          break;
        Set<State> target = new LinkedHashSet<>();
        for (State member : set)
          for (State.Transition t : member.transitions)
            if (t.min() <= point && point <= t.max())
              target.add(t.to());
        // This also skips an empty target, an interval no transition covers, because any set
        // contains all of an empty set.
        if (!excluded.containsAll(target)) {
          // Equal sets map to one state, so each distinct subset is queued only once.
          State to = made.computeIfAbsent(target, key -> {
            work.add(key);
            return new State();
          });
          state.transitions.add(new State.Transition((char) point, (char) (end - 1), to));
        }
      }
    }
    return result;
  }
}
