/*
 * Two sides, Hong and Hei, each listing the sixteen PiecesID values it owns, with its general
 * first.
 */
package wukong.paradice.thric.view.chess.pieces;

/**
 * 棋子分组
 */
public enum PiecesGroup {

	Hong(
			new PiecesID[]{
					PiecesID.HongShuai,
					PiecesID.HongShiLeft, PiecesID.HongShiRight,
					PiecesID.HongXiangLeft, PiecesID.HongXiangRight,
					PiecesID.HongMaLeft, PiecesID.HongMaRight,
					PiecesID.HongCheLeft, PiecesID.HongCheRight,
					PiecesID.HongPaoLeft, PiecesID.HongPaoRight,
					PiecesID.HongBingOne, PiecesID.HongBingTwo, PiecesID.HongBingThree, PiecesID.HongBingFour, PiecesID.HongBingFive
			}),

	Hei(
			new PiecesID[]{
					PiecesID.HeiJiang,
					PiecesID.HeiShiLeft, PiecesID.HeiShiRight,
					PiecesID.HeiXiangLeft, PiecesID.HeiXiangRight,
					PiecesID.HeiMaLeft, PiecesID.HeiMaRight,
					PiecesID.HeiCheLeft, PiecesID.HeiCheRight,
					PiecesID.HeiPaoLeft, PiecesID.HeiPaoRight,
					PiecesID.HeiZuOne, PiecesID.HeiZuTwo, PiecesID.HeiZuThree, PiecesID.HeiZuFour, PiecesID.HeiZuFive
			});

	private PiecesGroup(PiecesID[] pieceIDS) {
		this.pieceIDS = pieceIDS;
	}

	/**
	 * getPieceIDS returns this array itself, so a caller that changes it changes the enum
	 * constant's list.
	 */
	private PiecesID[] pieceIDS;

	public PiecesID[] getPieceIDS() {
		return pieceIDS;
	}
}
