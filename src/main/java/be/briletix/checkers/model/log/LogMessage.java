/*
 * Pairs a move with its result and renders it as the column,row coordinates of origin and
 * destination, adding K when the move crowned the piece.
 */
package be.briletix.checkers.model.log;

import be.briletix.checkers.model.board.Location;
import be.briletix.checkers.model.game.Move;
import be.briletix.checkers.model.game.MoveResult;

public class LogMessage {

    private Move move;
    private final MoveResult moveResult;

    public LogMessage(Move move, MoveResult moveResult) {
        this.move = move;
        this.moveResult = moveResult;
    }

    public boolean isKinged() {
        return moveResult == MoveResult.CROWNED;
    }

    public Move getMove() {
        return move;
    }

    @Override
    public String toString() {
        Location origin = move.getOrigin();
        Location destination = move.getDestination();
        // Example: a move from column 2 row 5 to column 3 row 4 with a CROWNED result gives
        // [2,5]-[3,4]K.
        return String.format("[%s,%s]-[%s,%s]%s", origin.getCol(), origin.getRow(),
                        destination.getCol(), destination.getRow(), (isKinged() ?"K":""));
    }
}
