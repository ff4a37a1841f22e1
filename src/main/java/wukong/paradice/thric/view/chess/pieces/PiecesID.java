/*
 * Thirty-two piece identifiers alternating Hong and Hei; ordinals serve as keys into the board's
 * sparse array, so reordering the constants changes those keys.
 */
package wukong.paradice.thric.view.chess.pieces;

/**
 * 棋子ID
 */

public enum PiecesID {

	HongShuai,
	HeiJiang,
	HongShiLeft,
	HeiShiLeft,
	HongShiRight,
	HeiShiRight,
	HongXiangLeft,
	HeiXiangLeft,
	HongXiangRight,
	HeiXiangRight,
	HongMaLeft,
	HeiMaLeft,
	HongMaRight,
	HeiMaRight,
	HongCheLeft,
	HeiCheLeft,
	HongCheRight,
	HeiCheRight,
	HongPaoLeft,
	HeiPaoLeft,
	HongPaoRight,
	HeiPaoRight,
	HongBingOne,
	HeiZuOne,
	HongBingTwo,
	HeiZuTwo,
	HongBingThree,
	HeiZuThree,
	HongBingFour,
	HeiZuFour,
	HongBingFive,
	HeiZuFive;

}
