// Stand-in for RongCloud's MediaMessageContent: the base of file-carrying messages such as images.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public abstract class MediaMessageContent extends MessageContent {
}
