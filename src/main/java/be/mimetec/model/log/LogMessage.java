/*
 * Pairs a move with a flag for whether it made the piece a king, and renders both as a short text.
 */
package be.mimetec.model.log;

import be.mimetec.model.Location;
import be.mimetec.model.Move;

public class LogMessage {

    private Move move;
    private boolean kinged;

    public LogMessage(Move move, boolean kinged) {
        this.move = move;
        this.kinged = kinged;
    }

    public boolean isKinged() {
        return kinged;
    }

    public Move getMove() {
        return move;
    }

    @Override
    public String toString() {
        Location from = move.getOrigin();
        Location to = move.getDestination();
        // Prints column before row at each end. Origin col 2 row 5 to col 3 row 4 with a king
        // gives [2,5]-[3,4]K, and without one no K is added.
        return String.format("[%s,%s]-[%s,%s]%s",
                from.getCol(), from.getRow(),
                to.getCol(), to.getRow(), (kinged) ? "K" : "");
    }
}
