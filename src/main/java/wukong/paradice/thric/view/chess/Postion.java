/*
 * Mutable column and row together with the piece standing there. Board keeps one for each point,
 * and also uses it to hand back pixel coordinates with no piece.
 */
package wukong.paradice.thric.view.chess;

import wukong.paradice.thric.view.chess.pieces.Pieces;

/**
 * 棋盘上的点位(x:列 0~8, y:行 0~9)，记录该点上的棋子
 */

public class Postion {

	private int x;
	private int y;
	/** 该点上的棋子，没有为null */
	private Pieces pieces;

	public Postion(int x, int y, Pieces pieces) {
		this.x = x;
		this.y = y;
		this.pieces = pieces;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public Pieces getPieces() {
		return pieces;
	}

	public void setPieces(Pieces pieces) {
		this.pieces = pieces;
	}
}
