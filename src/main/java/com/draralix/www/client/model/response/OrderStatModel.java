/*
 * Gson target for order statistics, holding one name-and-count entry per order state plus refund
 * and overall entries. Gson fills the fields by reflection from matching JSON keys, so a key
 * absent from the response leaves its entry null, and callers must check before reading the count.
 */
package com.draralix.www.client.model.response;

import com.google.gson.annotations.SerializedName;

public class OrderStatModel {

    /**
     * The JSON key "flag-1" cannot be a Java identifier, so it is mapped onto flag0; getFlag0
     * therefore returns the "flag-1" entry, while flag1 to flag5 match their keys directly.
     */
    @SerializedName("flag-1")
    private AllBean flag0;
    private AllBean flag1;
    private AllBean flag2;
    private AllBean flag3;
    private AllBean flag4;
    private AllBean flag5;
    private AllBean refound;
    private AllBean all;

    public AllBean getFlag0() {
        return flag0;
    }

    public void setFlag0(AllBean flag0) {
        this.flag0 = flag0;
    }

    public AllBean getFlag1() {
        return flag1;
    }

    public void setFlag1(AllBean flag1) {
        this.flag1 = flag1;
    }

    public AllBean getFlag2() {
        return flag2;
    }

    public void setFlag2(AllBean flag2) {
        this.flag2 = flag2;
    }

    public AllBean getFlag3() {
        return flag3;
    }

    public void setFlag3(AllBean flag3) {
        this.flag3 = flag3;
    }

    public AllBean getFlag4() {
        return flag4;
    }

    public void setFlag4(AllBean flag4) {
        this.flag4 = flag4;
    }

    public AllBean getFlag5() {
        return flag5;
    }

    public void setFlag5(AllBean flag5) {
        this.flag5 = flag5;
    }

    public AllBean getRefound() {
        return refound;
    }

    public void setRefound(AllBean refound) {
        this.refound = refound;
    }

    public AllBean getAll() {
        return all;
    }

    public void setAll(AllBean all) {
        this.all = all;
    }

    /**
     * Entry for one statistic: a display name and a count; because total is a primitive int, a
     * missing count reads as 0 rather than null.
     */
    public static class AllBean {

        private String name;
        private int total;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
