package com.draralix.www.client.model.response;

/**
 * Has no fields: no caller reads anything from the session list yet.
 */
public class SessionListModel {
}
