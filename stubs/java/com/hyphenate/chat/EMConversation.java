// Stand-in for Hyphenate chat (io.hyphenate:hyphenate-chat): the messages exchanged with one account, oldest first.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    final List<EMMessage> messages = new ArrayList<>();

    public List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }
}
