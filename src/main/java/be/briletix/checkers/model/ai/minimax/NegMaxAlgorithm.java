/*
 * Chooses a move by negamax. Each position is scored for the side to move there, and a child's
 * score is negated when the turn passes to the other side. aimax plays every legal move of
 * initialGame on a copy, searches the rest with negMax and returns the highest-scoring move, with
 * no random fallback. A jump that must continue keeps the same side on move, so that child's score
 * keeps its sign.
 */
package be.briletix.checkers.model.ai.minimax;

import be.briletix.checkers.model.ai.AIMoveStrategy;
import be.briletix.checkers.model.ai.BoardEvaluator;
import be.briletix.checkers.model.ai.MoveScore;
import be.briletix.checkers.model.board.CheckerColor;
import be.briletix.checkers.model.game.CheckersGame;
import be.briletix.checkers.model.game.Move;
import be.briletix.checkers.model.game.MoveResult;

import java.util.ArrayList;
import java.util.List;

public class NegMaxAlgorithm implements AIMoveStrategy {

    private final CheckersGame initialGame;
    private final BoardEvaluator evaluator;
    private final int maxDepth;

    public NegMaxAlgorithm(CheckersGame aGame, BoardEvaluator evaluator, int maxDepth) {
        this.initialGame = aGame;
        this.evaluator = evaluator;
        this.maxDepth = maxDepth;
    }

    @Override
    public Move createMove() {
        Move move = aimax(initialGame);
        System.out.println("AI MOVE: " + move);
        return move;
    }

    Move aimax(CheckersGame game) {
        int bestScore = Integer.MIN_VALUE;
        Move bestMove = null;

        if (game.isGameOver()) {
            return bestMove;
        }

        List<MoveScore> scores = new ArrayList<MoveScore>();

        // Moves and copies come from initialGame; the game argument only decides the early return.
        for (Move move : initialGame.getLegalMoves()) {
            CheckersGame current = initialGame.copy();
            int sign = -1;
            if (current.performMove(move) == MoveResult.MUST_JUMP) {
                sign = 1;
            } else {
                current.endTurn();
            }

            // Example: after a plain move the opponent is on move; if its best is 30 from its own
            // side, negMax returns 30 and this move scores -30.
            int score = (sign * negMax(current, 0));
            scores.add(new MoveScore(move, score));
        }

        for (MoveScore current : scores) {
            if (current.getScore() > bestScore) {
                bestMove = current.getMove();
                bestScore = current.getScore();
            }
        }
        // This stays null when the game is over or there are no legal moves.
        return bestMove;
    }

    // Recursive function.
    public int negMax(CheckersGame checkersGame, int depth) {
        // This start value is returned as is when a position that is not over has no legal moves.
        int bestScore = -100000;
        // At a leaf the evaluator scores for whoever is on move, as negation needs. With depth
        // starting at 0, maxDepth 2 stops after three plies counting the root move.
        if (checkersGame.isGameOver() || depth == maxDepth) {
            CheckerColor color = checkersGame.getCurrentPlayer().getColor();
            return evaluator.evaluate(checkersGame, color);
        } else {
            for (Move move : checkersGame.getLegalMoves()) {
                CheckersGame current = checkersGame.copy();
                // negate only when the turn goes to the other side, not while the same piece jumps on
                int sign = -1;
                if (current.performMove(move) == MoveResult.MUST_JUMP) {
                    sign = 1;
                } else {
                    current.endTurn();
                }
                int score = (sign * negMax(current, depth + 1));
                // Strict greater-than keeps the first of equally good moves.
                if (score > bestScore) {
                    bestScore = score;
                }
            }
        }
        return bestScore;
    }

}
