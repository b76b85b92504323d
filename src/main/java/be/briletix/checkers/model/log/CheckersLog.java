/*
 * Stack of played moves and their results; logMove pushes to the front, so pop yields the newest
 * entry first.
 */
package be.briletix.checkers.model.log;

import be.briletix.checkers.model.game.Move;
import be.briletix.checkers.model.game.MoveResult;

import java.util.LinkedList;

public class CheckersLog {

    private final LinkedList<LogMessage> logs = new LinkedList<>();

    public void logMove(Move move, MoveResult moveResult) {
        logs.addFirst(new LogMessage(move, moveResult));
    }

    /**
     * LinkedList.pop throws NoSuchElementException on an empty log, so check hasMoreLogs first.
     */
    public LogMessage pop() {
        return logs.pop();
    }

    public boolean hasMoreLogs() {
        return !logs.isEmpty();
    }
}
