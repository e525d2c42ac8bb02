// Stand-in for RongCloud's UIConversation: a conversation as shown in a conversation list.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public class UIConversation {

    private final Conversation conversation;

    public UIConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public MessageContent getMessageContent() {
        return conversation.getLatestMessage();
    }
}
