/*
 * A pair of origin and destination squares, compared on both locations, so a Move built from two
 * clicked squares equals a generated one with the same squares.
 */
package be.mimetec.model;

public class Move {

    private final Location from;
    private final Location to;

    public Move(final int fromCol, final int fromRow, final int toCol, final int toRow) {
        this(new Location(fromCol, fromRow), new Location(toCol, toRow));
    }

    public Move(final Location from, final Location to) {
        this.from = from;
        this.to = to;
    }

    public Move reverse() {
        // Makes new Location objects from the coordinates, giving the same path walked from
        // destination back to origin.
        return new Move(this.to.getCol(), this.to.getRow(), this.from.getCol(), this.from.getRow());
    }

    public Location getOrigin() {
        return from;
    }

    public Location getDestination() {
        return to;
    }

    public boolean isJump() {
        // Decided by row distance alone: a difference of 2 either way is a capture, as (2,5) to
        // (4,3) gives 5 - 3 = 2, while a one-row step is not.
        return ((from.getRow() - to.getRow() == 2) || (from.getRow() - to.getRow() == -2));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Move that = (Move) o;

        if (!from.equals(that.from)) return false;
        if (!to.equals(that.to)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so equal moves hash alike.
        int result = from.hashCode();
        result = 31 * result + to.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "[" + "from=" + from + ", to=" + to + "]";
    }
}
