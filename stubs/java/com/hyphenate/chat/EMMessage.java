// Stand-in for Hyphenate chat (io.hyphenate:hyphenate-chat): a text chat message, to or from one account.
package com.hyphenate.chat;

public class EMMessage {

    public enum Direct {
        SEND, RECEIVE
    }

    private final String to;
    private final Direct direct;
    private final EMTextMessageBody body;

    private EMMessage(String to, Direct direct, EMTextMessageBody body) {
        this.to = to;
        this.direct = direct;
        this.body = body;
    }

    /** a text message to the account username, to be sent with EMChatManager.sendMessage */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(username, Direct.SEND, new EMTextMessageBody(content));
    }

    public String getTo() {
        return to;
    }

    public Direct direct() {
        return direct;
    }

    public EMTextMessageBody getBody() {
        return body;
    }
}
