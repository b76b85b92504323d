/*
 * A square of the board given by its column and row. Two Locations with the same column and row
 * are equal, so a Location built from a click matches one built by the game, and it prints as
 * (col,row).
 */
package be.mimetec.model;

public class Location {

    private final int col;
    private final int row;

    public Location(final int col, final int row) {
        this.col = col;
        this.row = row;
    }

    public int getCol() {
        return col;
    }

    public int getRow() {
        return row;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Location)) return false;

        Location that = (Location) o;

        return col == that.col && row == that.row;
    }

    @Override
    public int hashCode() {
        return 31 * col + row;
    }

    @Override
    public String toString() {
        return "(" + col + "," + row + ")";
    }
}
