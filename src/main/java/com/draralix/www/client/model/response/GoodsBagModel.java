/*
 * Describes progress toward one prize collected in pieces: current is counted against total,
 * statusText is shown as is, and the nested PrizeBean gives the prize's name and cover. Both
 * counts are ints, so an unset value reads as 0 rather than null. statusText, current and prize
 * have no setter here.
 */
package com.draralix.www.client.model.response;

public class GoodsBagModel {

    private String prizePieceId;
    private String statusText;
    private int total;
    private int current;
    private PrizeBean prize;

    public String getPrizePieceId() {
        return prizePieceId;
    }

    public void setPrizePieceId(String prizePieceId) {
        this.prizePieceId = prizePieceId;
    }

    public String getStatusText() {
        return statusText;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrent() {
        return current;
    }

    public PrizeBean getPrize() {
        return prize;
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
