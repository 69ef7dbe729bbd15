/*
 * Describes one area by name and areaId, with a list of child areas in sons, each again a name and
 * an areaId. Only one level of children is typed here, so a SonsBean cannot hold children of its
 * own.
 */
package com.draralix.www.client.model.response;

import java.util.List;

public class CityInfoModel {

    private String name;
    private String areaId;
    private List<SonsBean> sons;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public List<SonsBean> getSons() {
        return sons;
    }

    public static class SonsBean {

        private String name;
        private String areaId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }
    }
}
