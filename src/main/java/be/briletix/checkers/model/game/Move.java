/*
 * Describes a move as origin and destination squares compared together, so a move built elsewhere
 * matches an entry in a game's legal-move list.
 */
package be.briletix.checkers.model.game;

import be.briletix.checkers.model.board.Location;

public class Move {

    private final Location origin;
    private final Location destination;

    public Move(Location origin, Location destination) {
        this.origin = origin;
        this.destination = destination;
    }

    public Location getOrigin() {
        return origin;
    }

    public Location getDestination() {
        return destination;
    }

    /**
     * Only a jump changes the row by two: (5,5) to (3,3) gives 2, and a step such as (1,5) to
     * (2,4) gives 1.
     */
    public boolean isJump() {
        return Math.abs(origin.getRow() - destination.getRow()) == 2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing classes means a subclass instance never equals a plain Move.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Move that = (Move) o;
        return origin.equals(that.origin) && destination.equals(that.destination);
    }

    @Override
    public int hashCode() {
        return 31 * origin.hashCode() + destination.hashCode();
    }

    @Override
    public String toString() {
        return "[from=" + origin + ", to=" + destination + "]";
    }
}
