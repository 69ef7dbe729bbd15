package com.stfalcon.chatkit.commons.models;

/** Stand-in for ChatKit IUser: who wrote a message; getId() == the adapter's sender id marks one's own messages. */
public interface IUser {
    String getId();

    String getName();

    String getAvatar();
}
