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

    public void setLotteryTotal(String lotteryTotal) {
        this.lotteryTotal = lotteryTotal;
    }

    public int getGotPrize() {
        return gotPrize;
    }

    public void setGotPrize(int gotPrize) {
        this.gotPrize = gotPrize;
    }

    public PrizePieceBean getPrizePiece() {
        return prizePiece;
    }

    public void setPrizePiece(PrizePieceBean prizePiece) {
        this.prizePiece = prizePiece;
    }

    public PrizeTicketBean getPrizeTicket() {
        return prizeTicket;
    }

    public void setPrizeTicket(PrizeTicketBean prizeTicket) {
        this.prizeTicket = prizeTicket;
    }

    public static class PrizePieceBean {

        private PrizeBean prize;

        public PrizeBean getPrize() {
            return prize;
        }

        public void setPrize(PrizeBean prize) {
            this.prize = prize;
        }
    }

    public static class PrizeTicketBean {

        private PrizeBean prize;

        public PrizeBean getPrize() {
            return prize;
        }

        public void setPrize(PrizeBean prize) {
            this.prize = prize;
        }
    }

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
