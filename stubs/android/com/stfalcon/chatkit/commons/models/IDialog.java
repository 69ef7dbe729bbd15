package com.stfalcon.chatkit.commons.models;

/** Stand-in for ChatKit IDialog: marks a conversation model; nothing in the app reads one through it. */
public interface IDialog<MESSAGE extends IMessage> {
}
