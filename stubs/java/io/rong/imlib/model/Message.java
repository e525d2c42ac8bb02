// Stand-in for RongCloud's Message: a content sent to or received from one conversation.
package io.rong.imlib.model;

public class Message {

    public enum SentStatus {
        /**
         * RongCloud also has RECEIVED and READ, missing here.
         */
        SENDING, FAILED, SENT
    }

    private String targetId;
    private Conversation.ConversationType conversationType;
    private MessageContent content;
    private SentStatus sentStatus;
    private long sentTime;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getContent() {
        return content;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }
}
