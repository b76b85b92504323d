/*
 * Abstracts a rectangular checkers board for game and rules code. It covers setting up pieces,
 * querying a square by column and row or by Location, moving, jumping, promoting and copying. Each
 * query comes in both coordinate forms, so callers can use either.
 */
package be.briletix.checkers.model.board;

import be.briletix.checkers.model.game.Move;

import java.util.List;

public interface Board {

    void setupPieces();

    int getCols();

    int getRows();

    boolean isWithinBounds(Location location);

    boolean hasPieceAt(int col, int row);

    Piece getPieceAt(int col, int row);

    void movePiece(Location from, Location to);

    boolean hasRedPiece(int col, int row);

    boolean hasBlackPiece(int col, int row);

    boolean hasRedKing(int col, int row);

    boolean hasBlackKing(int col, int row);

    void promotePiece(Location location);

    void jump(Move move);

    Board copy();

    List<Location> getPieceLocations(CheckerColor color);

    boolean hasKingAt(Location location);

    boolean hasRedPiece(Location location);

    boolean hasBlackPiece(Location location);

    boolean hasPieceAt(Location location);

    Piece getPieceAt(Location location);
}
