// Stand-in for Hyphenate chat (io.hyphenate:hyphenate-chat): keeps the message listeners and the imported
// messages; no message ever arrives from a cloud.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.List;

public class EMChatManager {
    private final List<EMMessageListener> listeners = new ArrayList<>();
    private final List<EMMessage> messages = new ArrayList<>();

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public void importMessages(List<EMMessage> list) {
        messages.addAll(list);
    }
}
