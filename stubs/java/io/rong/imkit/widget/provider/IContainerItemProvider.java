// Stand-in for RongCloud's IContainerItemProvider: the type an app's own message template is registered under (RongIM.registerMessageTemplate).
package io.rong.imkit.widget.provider;

import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider {

    /** A template that shows one message type T in a chat. */
    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider {
    }
}
