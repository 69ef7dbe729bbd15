package com.draralix.www.client.model.im;

import com.stfalcon.chatkit.commons.models.IDialog;

import java.util.ArrayList;

/**
 * One conversation for a ChatKit dialogs list: its title and picture, members, latest message
 * and unread count.
 */
public class Dialog implements IDialog<Message> {

    private String id;
    private String dialogName;
    private String dialogPhoto;
    private ArrayList<User> users;
    private Message lastMessage;
    private int unreadCount;

    public Dialog(String id, String name, String photo, ArrayList<User> users, Message lastMessage,
                  int unreadCount) {
        this.id = id;
        this.dialogName = name;
        this.dialogPhoto = photo;
        this.users = users;
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
    }

    public String getId() {
        return id;
    }

    public ArrayList<User> getUsers() {
        return users;
    }
}
