// Stand-in for Hyphenate chat (io.hyphenate:hyphenate-chat): keeps the message listeners, the imported messages
// and the sent ones, by conversation, in memory; nothing is sent to a cloud and no message ever arrives from one.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private final List<EMMessageListener> listeners = new ArrayList<>();
    private final List<EMMessage> messages = new ArrayList<>();
    private final Map<String, EMConversation> conversations = new HashMap<>();

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public void importMessages(List<EMMessage> list) {
        messages.addAll(list);
    }

    public void sendMessage(EMMessage message) {
        EMConversation c = conversations.get(message.getTo());
        if (c == null) conversations.put(message.getTo(), c = new EMConversation());
        c.messages.add(message);
    }

    /** the conversation with the account username, null when nothing has been sent to it */
    public EMConversation getConversation(String username) {
        return conversations.get(username);
    }
}
