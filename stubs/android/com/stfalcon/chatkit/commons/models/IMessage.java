package com.stfalcon.chatkit.commons.models;

import java.util.Date;

/** Stand-in for ChatKit IMessage: a message as MessagesListAdapter shows it. */
public interface IMessage {
    String getId();

    String getText();

    IUser getUser();

    Date getCreatedAt();
}
