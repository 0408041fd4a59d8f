// Stand-in for chatkit (com.stfalcon.chatkit): a message's author.
package com.stfalcon.chatkit.commons.models;

public interface IUser {
    String getId();

    String getName();

    String getAvatar();
}
