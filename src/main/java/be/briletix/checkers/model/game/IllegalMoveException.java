/*
 * Unchecked exception for a move that is not legal, carrying that move along with the message.
 */
package be.briletix.checkers.model.game;

public class IllegalMoveException extends RuntimeException{

    private final Move move;

    public IllegalMoveException(String message, Move move) {
        super(message);
        this.move = move;
    }

    public IllegalMoveException(Move move) {
        super("The move " + move + " is not legal");
        this.move = move;
    }

}
