/*
 * Scores a position as the bonuses of the given color's pieces minus the same bonuses for the
 * opponent's pieces. Every square is visited. A king counts 220 and a plain piece 200. A piece on
 * the first or last column adds 5 while the game's turn counter is at most 6. A non-king piece on
 * the first or last row adds 10.
 */
package be.briletix.checkers.model.ai;

import be.briletix.checkers.model.board.Board;
import be.briletix.checkers.model.board.CheckerColor;
import be.briletix.checkers.model.board.Piece;
import be.briletix.checkers.model.game.CheckersGame;

public class CheckersBoardEvaluator implements BoardEvaluator {
    private static final int PIECE = 200;
    private static final int KING = 220;
    private static final int EDGE = 5;
    private static final int FLOOR = 10;

    @Override
    public int evaluate(CheckersGame checkersGame, CheckerColor color) {
        // Example: red plain piece at column 3, row 0, and one black king elsewhere, scored for
        // red after turn 6: 200 + 10 - 220 = -10.
        int score = 0;
        Board board = checkersGame.getBoard();
        for (int col = 0; col < board.getCols(); col++) {
            for (int row = 0; row < board.getRows(); row++) {
                // isOwnedBy is called on every result, so an empty square has to come back as an
                // object that owns neither color.
                Piece piece = board.getPieceAt(col, row);
                if (piece.isOwnedBy(color)) {
                    if (piece.isKing()) {
                        score += KING;
                    } else if (piece.isPiece()) {
                        score += PIECE;
                    }

                    // The edge bonus counts only in the opening, while getTurn() is 6 or less.
                    if (checkersGame.getTurn() <= 6) {
                        if (isPieceAtEdge(board, col)) {
                            score += EDGE;
                        }
                    }

                    // Kings get no back-row bonus, only plain pieces do.
                    if (!piece.isKing()) {
                        if (row == 0) {
                            score += FLOOR;
                        } else if (row == board.getRows() - 1) {
                            score += FLOOR;
                        }
                    }
                } else if (piece.isOwnedBy(color.getOpposite())) { // Opponent Piece
                    if (piece.isKing()) {
                        score -= KING;
                    } else if (piece.isPiece()) {
                        score -= PIECE;
                    }
                    if (checkersGame.getTurn() <= 6) {
                        if (isPieceAtEdge(board, col)) {
                            score -= EDGE;
                        }
                    }
                    if (!piece.isKing()) {
                        if (row == 0) {
                            score -= FLOOR;
                        } else if (row == board.getRows() - 1) {
                            score -= FLOOR;
                        }
                    }
                }
            }
        }
        return score;
    }

    private boolean isPieceAtEdge(Board board, int col) {
        // An edge here means the first or last column only; rows are handled by the FLOOR bonus.
        return col == 0 || col == board.getCols() - 1;
    }

}
