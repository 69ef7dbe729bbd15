/*
 * Holds one keyword entry as a single content string, readable and replaceable through its getter
 * and setter.
 */
package com.draralix.www.client.model.response;

public class KeywordListModel {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
