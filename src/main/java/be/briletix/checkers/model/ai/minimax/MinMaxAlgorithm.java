/*
 * Chooses a move by minimax over copied game states up to a fixed depth. aimax plays each legal
 * root move on a copy and hands the result to miniMax. miniMax maximizes on plies where the side
 * to move is the side on turn in initialGame and minimizes on the others. Leaves are scored for
 * that side. After a move that reports MUST_JUMP the turn is not ended, so the same side moves
 * again on the next ply.
 */
package be.briletix.checkers.model.ai.minimax;

import be.briletix.checkers.model.ai.AIMoveStrategy;
import be.briletix.checkers.model.ai.BoardEvaluator;
import be.briletix.checkers.model.ai.CheckersBoardEvaluator;
import be.briletix.checkers.model.ai.MoveScore;
import be.briletix.checkers.model.ai.random.RandomAIMoveStrategy;
import be.briletix.checkers.model.board.CheckerColor;
import be.briletix.checkers.model.game.CheckersGame;
import be.briletix.checkers.model.game.GameState;
import be.briletix.checkers.model.game.Move;
import be.briletix.checkers.model.game.MoveResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain minimax search.
 * No pruning or alpha / beta is in here.
 */
public class MinMaxAlgorithm implements AIMoveStrategy {

    private final CheckersGame initialGame;
    private BoardEvaluator evaluator;
    private int maxDepth;

    /**
     * Uses CheckersBoardEvaluator for scoring.
     */
    public MinMaxAlgorithm(CheckersGame game, int maxDepth) {
        this(game, new CheckersBoardEvaluator(), maxDepth);
    }

    public MinMaxAlgorithm(CheckersGame aGame, BoardEvaluator evaluator, int maxDepth) {
        this.initialGame = aGame;
        this.evaluator = evaluator;
        this.maxDepth = maxDepth;
    }

    public Move createMove() {
        return getBestMove();
    }

    public Move getBestMove() {
        return aimax(initialGame);
    }

    Move aimax(CheckersGame game) {
        int bestScore = Integer.MIN_VALUE;
        Move bestMove = null;

        // A finished game gives null rather than a move.
        if (game.isGameOver()) {
            return bestMove;
        }
        List<MoveScore> scores = new ArrayList<MoveScore>();

        for (Move move : game.getLegalMoves()) {
            CheckersGame current = game.copy();
            if (current.performMove(move) != MoveResult.MUST_JUMP) {
                current.endTurn();
            }

            // Depth starts at 0 after the root move, so maxDepth 2 covers three plies: the root
            // move plus two more before the leaves are scored.
            int score = miniMax(current, 0, maxDepth);
            scores.add(new MoveScore(move, score));
        }

        // Strict greater-than keeps the first of equal scores, so ties go to the earliest legal
        // move.
        for (MoveScore current : scores) {
            if (current.getScore() > bestScore) {
                bestMove = current.getMove();
                bestScore = current.getScore();
            }
        }
        // Fall back to a random move when no move could be chosen
        if (bestMove == null) {
            System.out.println("RANDOM");
            return new RandomAIMoveStrategy(game).createMove();
        }
        return bestMove;
    }

    private int miniMax(CheckersGame game, int currentDepth, int maxDepth) {
        // scores are from the side of the AI, which maximizes on its own turns
        CheckerColor aiColor = initialGame.getCurrentPlayer().getColor();
        // initialGame itself never receives a move here, because only copies are played on, so
        // aiColor stays the same across the whole search.
        boolean maximizing = game.getCurrentPlayer().getColor() == aiColor;
        int bestScore;
        if (maximizing) {
            // These start values are returned unchanged when a position that is neither GAME_OVER
            // nor DRAW has no legal moves.
            bestScore = -100000;
        } else {
            bestScore = 100000;
        }

        // Terminal states and the depth limit end the recursion. The score is taken from aiColor's
        // side whoever is on turn.
        if (game.getGameState() == GameState.GAME_OVER || game.getGameState() == GameState.DRAW ||
                currentDepth >= maxDepth) {
            return evaluator.evaluate(game, aiColor);
        }

        for (Move move : game.getLegalMoves()) {
            CheckersGame current = game.copy();
            if (current.performMove(move) != MoveResult.MUST_JUMP) {
                current.endTurn();
            }
            int score = miniMax(current, currentDepth + 1, maxDepth);
            if (maximizing) {
                if (score > bestScore) {
                    bestScore = score;
                }
            } else {
                if (score < bestScore) {
                    bestScore = score;
                }
            }
        }
        return bestScore;
    }

}
