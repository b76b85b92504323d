/*
 * Stores move entries as a stack. logMove puts the newest entry at the front, pop returns newest
 * first, and pop on an empty log throws, so check hasMoreLogs first.
 */
package be.mimetec.model.log;

import be.mimetec.model.Move;

import java.util.LinkedList;

public class CheckersLog {

    private final LinkedList<LogMessage> logs = new LinkedList<>();

    public void logMove(Move move, boolean kinged) {
        logs.addFirst(new LogMessage(move, kinged));
    }

    public LogMessage pop() {
        return logs.pop();
    }

    public boolean hasMoreLogs() {
        return !logs.isEmpty();
    }
}
