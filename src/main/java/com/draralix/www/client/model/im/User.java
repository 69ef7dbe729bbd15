/*
 * Holds a participant built in one constructor call and never changed afterwards. getId, getName
 * and getAvatar serve ChatKit's IUser, while the online flag is extra and read only through
 * isOnline.
 */
package com.draralix.www.client.model.im;

import com.stfalcon.chatkit.commons.models.IUser;

/**
 * A chat participant as ChatKit shows it: id, display name and avatar URL.
 */
public class User implements IUser {

    private String id;
    private String name;
    private String avatar;
    private boolean online;

    public User(String id, String name, String avatar, boolean online) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.online = online;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public boolean isOnline() {
        return online;
    }
}
