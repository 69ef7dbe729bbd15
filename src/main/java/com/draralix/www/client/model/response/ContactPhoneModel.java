/*
 * Plain data holder pairing a contact's descriptive text with a phone number, both strings,
 * exposed through getters and setters with no validation.
 */
package com.draralix.www.client.model.response;

public class ContactPhoneModel {
    private String  contactContent;
    private String  contactPhone;

    public String getContactContent() {
        return contactContent;
    }

    public void setContactContent(String contactContent) {
        this.contactContent = contactContent;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }
}
