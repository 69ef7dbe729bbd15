/*
 * Reports the outcome of one lottery play: lotteryTotal as a string, the gotPrize flag, and two
 * wrappers, prizePiece and prizeTicket. Each wrapper holds the same PrizeBean type with a name and
 * cover. Nothing here ties which wrapper is filled to gotPrize, so each wrapper needs a null check
 * before its prize is read.
 */
package com.draralix.www.client.model.response;

public class LotteryPlayModel {

    private String lotteryTotal;
    /**
     * 1 when this play won a prize.
     */
    private int gotPrize;
    private PrizePieceBean prizePiece;
    private PrizeTicketBean prizeTicket;

    public String getLotteryTotal() {
        return lotteryTotal;
    }

    public int getGotPrize() {
        return gotPrize;
    }

    public PrizePieceBean getPrizePiece() {
        return prizePiece;
    }

    public PrizeTicketBean getPrizeTicket() {
        return prizeTicket;
    }

    public static class PrizePieceBean {

        private PrizeBean prize;

        public PrizeBean getPrize() {
            return prize;
        }
    }

    public static class PrizeTicketBean {

        private PrizeBean prize;

        public PrizeBean getPrize() {
            return prize;
        }
    }

    /**
     * Shared by both wrappers, and a separate type from GoodsBagModel.PrizeBean despite having the
     * same two fields.
     */
    public static class PrizeBean {

        private String name;
        private String cover;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
