package com.stfalcon.chatkit.commons.models;

/** Stand-in for ChatKit MessageContentType: messages with content other than text. */
public interface MessageContentType extends IMessage {

    /** A message showing an image (when getImageUrl() is not null), loaded through the ImageLoader. */
    interface Image extends IMessage {
        String getImageUrl();
    }
}
