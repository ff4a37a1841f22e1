/*
 * Each constant checks only the geometry of a move from the piece's current point to (x, y) and
 * reads blockers through the piece's Board. The helpers give the offsets, the palace test, the
 * occupant of a point and the count of pieces between two points. Red is the bottom side, so
 * direction and half-board tests depend on the piece's group.
 */
package wukong.paradice.thric.view.chess.pieces;

import wukong.paradice.thric.view.chess.Postion;

/**
 * 各种棋子的走法，序号与Board中的棋子种类一致
 * 只判断走法，目的点上是否己方棋子由Pieces.move判断
 */

public enum PiecesRule implements IRule {

	/** 帅/将：九宫内横竖走一步 */
	Jiang {
		@Override
		public boolean rule(Pieces pieces, int x, int y) {
			return Math.abs(dx(pieces, x)) + Math.abs(dy(pieces, y)) == 1 && inPalace(pieces, x, y);
		}
	},
	/** 仕/士：九宫内斜走一步 */
	Shi {
		@Override
		public boolean rule(Pieces pieces, int x, int y) {
			return Math.abs(dx(pieces, x)) == 1 && Math.abs(dy(pieces, y)) == 1 && inPalace(pieces, x, y);
		}
	},
	/** 相/象：斜走两格(田)，不过河，象眼有子不能走 */
	Xiang {
		@Override
		public boolean rule(Pieces pieces, int x, int y) {
			Postion p = pieces.getPostion();
			// Example: red at (2, 9) to (4, 7) passes since row 7 is 5 or more and the eye at (3,
			// 8) is empty.
			return Math.abs(dx(pieces, x)) == 2 && Math.abs(dy(pieces, y)) == 2 && isHong(pieces) == y >= 5
					&& at(pieces, (p.getX() + x) / 2, (p.getY() + y) / 2) == null;
		}
	},
	/** 马：走日，蹩马腿不能走 */
	Ma {
		@Override
		public boolean rule(Pieces pieces, int x, int y) {
			// The product |dx * dy| is 2 only for a one-by-two step, and integer halving turns the
			// short offset of 1 into 0, so (1, -2) tests the point one row up.
			int dx = dx(pieces, x);
			int dy = dy(pieces, y);
			//马腿是长边方向的第一格
			return Math.abs(dx * dy) == 2 && at(pieces, pieces.getPostion().getX() + dx / 2, pieces.getPostion().getY() + dy / 2) == null;
		}
	},
	/** 车：直线走，中间不能有子 */
	Che {
		@Override
		public boolean rule(Pieces pieces, int x, int y) {
			return (dx(pieces, x) == 0 || dy(pieces, y) == 0) && between(pieces, x, y) == 0;
		}
	},
	/** 炮：直线走，中间不能有子；吃子时中间正好隔一个子 */
	Pao {
		@Override
		public boolean rule(Pieces pieces, int x, int y) {
			// The target decides the count needed: an empty point needs 0 pieces between, an
			// occupied point exactly one screen.
			return (dx(pieces, x) == 0 || dy(pieces, y) == 0) && between(pieces, x, y) == (at(pieces, x, y) == null ? 0 : 1);
		}
	},
	/** 兵/卒：向前走一步，过河后也可横走一步 */
	Bing {
		@Override
		public boolean rule(Pieces pieces, int x, int y) {
			int dx = dx(pieces, x);
			int dy = dy(pieces, y);
			int py = pieces.getPostion().getY();
			// Red has crossed once its row is 4 or less, black once its row is 5 or more.
			boolean crossed = isHong(pieces) ? py <= 4 : py >= 5;
			return (dx == 0 && dy == (isHong(pieces) ? -1 : 1)) || (crossed && dy == 0 && Math.abs(dx) == 1);
		}
	};

	private static int dx(Pieces pieces, int x) {
		return x - pieces.getPostion().getX();
	}

	private static int dy(Pieces pieces, int y) {
		return y - pieces.getPostion().getY();
	}

	/** 红方在下 */
	private static boolean isHong(Pieces pieces) {
		return pieces.getPiecesGroup() == PiecesGroup.Hong;
	}

	private static boolean inPalace(Pieces pieces, int x, int y) {
		return x >= 3 && x <= 5 && (isHong(pieces) ? y >= 7 : y <= 2);
	}

	private static Pieces at(Pieces pieces, int x, int y) {
		return pieces.getBoard().getBoard()[x][y].getPieces();
	}

	/** 直线上两点之间的棋子数 */
	private static int between(Pieces pieces, int x, int y) {
		int sx = Integer.signum(dx(pieces, x));
		int sy = Integer.signum(dy(pieces, y));
		int count = 0;
		// Steps one point at a time from the piece toward (x, y), both ends excluded. Callers pass
		// only straight lines, since the && before it stops a diagonal target from reaching this
		// loop.
		for (int i = pieces.getPostion().getX() + sx, j = pieces.getPostion().getY() + sy; i != x || j != y; i += sx, j += sy) {
			if (at(pieces, i, j) != null) {
				count++;
			}
		}
		return count;
	}
}
